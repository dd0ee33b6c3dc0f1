/*
 * Writes log messages to System.err, one line each: the level, the module and the message.
 */
package oracle.apps.fnd.common;

public class AppsLog
{
  public static final String RCS_ID = "$Header$";
  public static final boolean RCS_ID_RECORDED = VersionInfo.recordClassVersion( RCS_ID, "oracle.apps.fnd.common" );

  /**
   * @param module The class or module that logs
   * @param message The message
   * @param level The level, 1 for the finest and 6 for the gravest
   */
  public void write(String module, String message, int level)
  {
    System.err.println("[" + level + "] " + module + ": " + message);
  }
}
