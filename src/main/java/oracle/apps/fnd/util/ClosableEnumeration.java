/*
 * An Enumeration that adds close(), so callers can end their use of it explicitly; it declares no
 * other behavior.
 */
package oracle.apps.fnd.util;

import java.util.Enumeration;

import oracle.apps.fnd.common.VersionInfo;

public interface ClosableEnumeration extends Enumeration
{
  public static final String RCS_ID = "$Header: ClosableEnumeration.java 120.0 2005/05/07 11:19:43 appldev noship $";
  public static final boolean RCS_ID_RECORDED = VersionInfo.recordClassVersion( RCS_ID, "oracle.apps.fnd.util");

  /**
   * Closes the enumeration
   */
  public abstract void close();

}
