/*
 * The context of a web request. Besides what AppsContext holds, it keeps its own table of session
 * attributes, apart from the HttpSession.
 */
package oracle.apps.fnd.common;

import java.util.HashMap;

public class WebAppsContext extends AppsContext
{
  public static final String RCS_ID = "$Header$";
  public static final boolean RCS_ID_RECORDED = VersionInfo.recordClassVersion( RCS_ID, "oracle.apps.fnd.common" );

  private HashMap<String, String> m_sessionAttributes = new HashMap<String, String>();

  public WebAppsContext(String dbcFileName)
  {
    super(dbcFileName);
  }

  /**
   * Sets the attribute in this context's table, replacing any value it had.
   */
  public void setSessionAttribute(String name, String value)
  {
    m_sessionAttributes.put(name, value);
  }
}
