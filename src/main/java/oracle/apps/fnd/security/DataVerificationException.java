/*
 * Thrown when data fails to decode or verify.
 */
package oracle.apps.fnd.security;

import oracle.apps.fnd.common.VersionInfo;

public class DataVerificationException extends Exception
{
  public static final String RCS_ID = "$Header$";
  public static final boolean RCS_ID_RECORDED = VersionInfo.recordClassVersion( RCS_ID, "oracle.apps.fnd.security" );
}
