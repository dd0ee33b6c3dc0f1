/*
 * Declares ordering through compareTo with a raw Object argument. Because it shares its simple
 * name with java.lang.Comparable, classes in this package that write Comparable without an import
 * get this interface, and the two types are unrelated.
 */
package oracle.apps.fnd.util;

import oracle.apps.fnd.common.VersionInfo;

/**
 * Interface to be implemented by classes that can be compared
 * and ordered with each other.
 */
public interface Comparable
{
  public static final String RCS_ID = "$Header: Comparable.java 120.0 2005/05/07 11:19:45 appldev ship $";
  public static final boolean RCS_ID_RECORDED = VersionInfo.recordClassVersion( RCS_ID, "oracle.apps.fnd.util");

  /**
   * Compares this object with the specified object for order. Returns a
   * negative integer, zero, or a positive integer as this object is less
   * than, equal to, or greater than the specified object.<p>
   *
   * <b>Note:</b> It is strongly recommended, but not strictly required
   * that <tt>(x.compareTo(y)==0) == (x.equals(y))</tt>.
   *
   * @param   o the Object to be compared.
   * @return  a negative integer, zero, or a positive integer as this object
   *          is less than, equal to, or greater than the specified object.
   */
  public abstract int compareTo(Object o);

}
