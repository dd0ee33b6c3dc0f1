/*
 * Extends Cloneable and redeclares clone() as public, so code holding only this interface type can
 * copy any implementor without reaching the protected Object.clone.
 */
package oracle.apps.fnd.util;

import oracle.apps.fnd.common.VersionInfo;

public interface Duplicable extends Cloneable
{
  public static final String RCS_ID = "$Header: Duplicable.java 120.0 2005/05/07 11:19:48 appldev ship $";
  public static final boolean RCS_ID_RECORDED = VersionInfo.recordClassVersion( RCS_ID, "oracle.apps.fnd.util" );

  public abstract Object clone();
}
