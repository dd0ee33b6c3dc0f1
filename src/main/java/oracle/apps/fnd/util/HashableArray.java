/*
 * Gives an ImmutableArray element-wise equality and a matching hash so it can serve as a key in
 * hash-based collections. The equals overloads all lead to equals(ImmutableArray), which compares
 * sizes and then each position with Objects.equals; hashCode combines element hashes as
 * java.util.List does.
 */
package oracle.apps.fnd.util;

import java.util.Enumeration;
import java.util.Objects;
import java.util.Vector;

import oracle.bali.share.collection.ImmutableArray;

/**
 * HashableArray extends the functionality of ImmutableArray to be both Equivalently Hashable 
 * as well as Equalable.
 */
public class HashableArray extends ImmutableArray {

	public static final String RCS_ID = "$Header: HashableArray.java 120.0 2005/05/07 11:19:54 appldev noship $";


    public HashableArray()
    {
    }

    public HashableArray(Object[] anArray)
    {
        super(anArray);
    }

    public HashableArray(Enumeration anEnumeration)
    {
        super(anEnumeration);
    }

    public HashableArray(Vector aVector)
    {
        super(aVector);
    }
    
    /**
	 * equals
	 * 
	 * @param Object[] 
	 * @return boolean
	 */
    public boolean equals(Object[] other)
    {
        // Wrapping the array gives it the static type ImmutableArray, so the call resolves to the
        // element-wise overload and not to equals(Object).
        return this.equals(new ImmutableArray(other));
    }

	/**
	 * equals
	 * 
	 * @param Object 
	 * @return boolean
	 */
    @Override
	public boolean equals(Object other)
    {
        // Any ImmutableArray can compare equal, not only a HashableArray; null fails instanceof
        // and gives false.
        if (!(other instanceof ImmutableArray))
            return false;
        return equals((ImmutableArray) other);
    }
    
	/**
	 * equals
	 * 
	 * @param ImmutableArray 
	 * @return boolean
	 */
    public boolean equals(ImmutableArray other)
    {
        if (other.size() != this.size())
            return false;
        for (int i = 0; i < this.size(); i++)
        {
            if (!Objects.equals(this.get(i), other.get(i)))
                return false;
        }
        return true;
    }
    
	/**
	 * hashCode
	 * 
	 * @return int
	 */
    @Override
	public int hashCode()
    {
        int result = 1;
        for (int i = 0; i < this.size(); i++)
        {
            Object obj = this.get(i);
            // Order matters and null counts as 0: for elements a and b the result is
            // 31*(31+a.hashCode())+b.hashCode().
            result = 31 * result + ((obj == null) ? 0 : obj.hashCode());
        }
        return result;
    }
    
    @Override
	public String toString(){
    	
    	String str = "[HashableArray + \r\n";
    	for(int i = 0; i < size(); i++)
    		str += "\t " + get(i);
    	
    	return str;
    }
}
