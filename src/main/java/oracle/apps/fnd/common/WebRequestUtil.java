/*
 * Gives a servlet request its context.
 */
package oracle.apps.fnd.common;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class WebRequestUtil
{
  public static final String RCS_ID = "$Header$";
  public static final boolean RCS_ID_RECORDED = VersionInfo.recordClassVersion( RCS_ID, "oracle.apps.fnd.common" );

  /**
   * @return the request's context, made from the site's DBC file
   */
  public static WebAppsContext validateContext(HttpServletRequest request, HttpServletResponse response)
  {
    return new WebAppsContext(DBC.getFileName());
  }
}
