/*
 * Stand-in for the vendor's UI collection library's ImmutableArray: only the members that this
 * library calls. It copies the elements given to a constructor and gives read access to them. It
 * has no equals or hashCode of its own; the subclasses add those.
 */
package oracle.bali.share.collection;

import java.util.Collections;
import java.util.Enumeration;
import java.util.Vector;

public class ImmutableArray
{
  private final Object[] m_elements;

  public ImmutableArray()
  {
    m_elements = new Object[0];
  }

  public ImmutableArray(Object[] objs)
  {
    m_elements = objs.clone();
  }

  public ImmutableArray(Enumeration enumeration)
  {
    m_elements = Collections.list(enumeration).toArray();
  }

  public ImmutableArray(Vector vector)
  {
    m_elements = vector.toArray();
  }

  public int size()
  {
    return m_elements.length;
  }

  public Object get(int index)
  {
    return m_elements[index];
  }
}
