/*
 * Names the site's DBC file: the properties file that holds the database connection settings and
 * the profile values.
 */
package oracle.apps.fnd.common;

public class DBC
{
  public static final String RCS_ID = "$Header$";
  public static final boolean RCS_ID_RECORDED = VersionInfo.recordClassVersion( RCS_ID, "oracle.apps.fnd.common" );

  /**
   * @return the path that the system property DBCFILE gives, or null when it is unset
   */
  public static String getFileName()
  {
    return System.getProperty("DBCFILE");
  }
}
