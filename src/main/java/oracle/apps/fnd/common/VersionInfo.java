/*
 * Records the RCS ids of the loaded classes, package by package. Each class calls
 * recordClassVersion from the initializer of its RCS_ID_RECORDED constant.
 */
package oracle.apps.fnd.common;

import java.util.Hashtable;
import java.util.Vector;

public class VersionInfo
{
  /**
   * Package name to the ids recorded under it; declared before RCS_ID_RECORDED so that it exists
   * when this class records itself.
   */
  private static final Hashtable<String, Vector<String>> s_versions = new Hashtable<String, Vector<String>>();

  public static final String RCS_ID = "$Header$";
  public static final boolean RCS_ID_RECORDED = VersionInfo.recordClassVersion( RCS_ID, "oracle.apps.fnd.common" );

  /**
   * Records the id under its package.
   *
   * @param rcsId The class's RCS id
   * @param packageName The class's package
   * @return true, so the result can initialize a constant
   */
  public static boolean recordClassVersion(String rcsId, String packageName)
  {
    s_versions.computeIfAbsent(packageName, p -> new Vector<String>()).add(rcsId);
    return true;
  }
}
