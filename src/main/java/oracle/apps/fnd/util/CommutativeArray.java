/*
 * An immutable array whose hash and equality ignore the order of its elements. hashCode XORs the
 * element hashes into a seed of 1 and caches the result. equals(ImmutableArray) checks that the
 * other array has the same size and holds the same elements, each as often as this one.
 * Storage and element access come from ImmutableArray through the constructors.
 */
package oracle.apps.fnd.util;

import java.util.Enumeration;
import java.util.Objects;
import java.util.Vector;

import oracle.apps.fnd.common.VersionInfo;
import oracle.bali.share.collection.ImmutableArray;

/**
 * <p>A CommutativeArray represents an immutable array of Objects.</p>
 * <p>A CommutativeArray can be created only through the specified constructors.</p>
 * <p>A CommutativeArray is just matter of different arrangement with the same element for the hashcode algorithm,
 *    e.g. xyzwuv and uvxyzw have the same hash code
 */

public class CommutativeArray extends ImmutableArray
{
  public static final String RCS_ID = "$Header: CommutativeArray.java 120.0 2005/05/07 11:19:44 appldev ship $";
  public static final boolean RCS_ID_RECORDED = VersionInfo.recordClassVersion( RCS_ID, "oracle.apps.fnd.util" );

  /**
   * Set once the first hashCode call has stored the hash, and never reset; the cache relies on the
   * elements never changing.
   */
  private volatile boolean isHashed = false;
  private int hashCode = 1;

  /**
    * Create an empty immutable array.
    */
	public CommutativeArray()
	{
		super();
	}

  /**
	 * Creates an immutable array with elements from the given array.
	 */
	public CommutativeArray(Object[] objs)
	{
		super(objs);
	}

  /**
	 * Creates an immutable array with elements returned by the given enumeration.
	 */
	public CommutativeArray(Enumeration enumeration)
	{
		super(enumeration);
	}

  /**
	 * Creates an immutable array with elements from the given vector.
	 */
	public CommutativeArray(Vector vector)
	{
		super(vector);
	}

  /**
	 * Returns hash code of this array. Hash code of an array is just an exclusive-or of
   * hash codes of elements.
	 */
	@Override
	public int hashCode()
	{
		if (isHashed)
			return this.hashCode;

		int hash = 1;

		for (int i = 0; i < size(); i++)
		{
			Object obj = get(i);
			// XOR does not depend on order, so [a,b] and [b,a] hash alike, and a null element adds
			// 0. Example: element hashes 3 and 5 give 1^3^5 = 7.
			hash ^= (obj == null)? 0 : obj.hashCode();
		}
		this.hashCode = hash;
		isHashed = true;
		return hash;
	}

  /**
	 * Compares this array to the given array.
   * Returns true if all objects in one array are in another array
	 */
	public boolean equals(ImmutableArray another)
	{
		// If the size is not equal we must return false;
		if (another.size() != size())
			return false;

    // Check all elements in "this" are in "another"
    boolean[] used = new boolean[this.size()];
    for (int i=0; i<this.size();i++)
    {
      // Element i passes if it equals an element of the other array that no earlier element
      // matched, so duplicates must occur as often in both. j visits every position once, starting
      // at i and wrapping with the modulo, so the same position is tried first.
      boolean found = false;
      for (int j=0;j<this.size();j++)
      {
        int k = (i+j)%this.size();
        if (!found && !used[k] && Objects.equals(this.get(i), another.get(k)))
        {
          used[k] = true;
          found = true;
        }

      }
      if (found == false)
      {
        // A single element with no match decides the result.
        return false;
      }
    }
    return true;
  }
}
