/*
 * A context made from a DBC file. The constructor loads the file as properties: the keys
 * APPS_JDBC_URL, APPS_JDBC_USER and APPS_JDBC_PASSWORD say how to reach the site database, and
 * every line is also a profile value. The JDBC connection is opened on the first request for it
 * and closed by free.
 */
package oracle.apps.fnd.common;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

public class AppsContext
{
  public static final String RCS_ID = "$Header$";
  public static final boolean RCS_ID_RECORDED = VersionInfo.recordClassVersion( RCS_ID, "oracle.apps.fnd.common" );

  private Properties m_dbc = new Properties();
  private ProfileStore m_profileStore;
  private AppsLog m_appsLog = new AppsLog();
  private Connection m_conn = null;

  /**
   * @param dbcFileName The DBC file to load
   * @throws IllegalStateException when the file cannot be read
   */
  public AppsContext(String dbcFileName)
  {
    try (InputStream in = new FileInputStream(dbcFileName))
    {
      m_dbc.load(in);
    }
    catch (IOException e)
    {
      throw new IllegalStateException("Cannot read DBC file " + dbcFileName, e);
    }
    m_profileStore = new ProfileStore(m_dbc);
  }

  public ProfileStore getProfileStore()
  {
    return m_profileStore;
  }

  public AppsLog getAppsLog()
  {
    return m_appsLog;
  }

  /**
   * Opens the connection that the DBC file describes when first asked, and returns that one after.
   */
  public Connection getJDBCConnection() throws SQLException
  {
    if (m_conn == null)
    {
      m_conn = DriverManager.getConnection(m_dbc.getProperty("APPS_JDBC_URL"),
                                           m_dbc.getProperty("APPS_JDBC_USER"),
                                           m_dbc.getProperty("APPS_JDBC_PASSWORD"));
    }
    return m_conn;
  }

  /**
   * Closes the connection if it was opened.
   */
  public void free()
  {
    if (m_conn != null)
    {
      try
      {
        m_conn.close();
      }
      catch (SQLException e)
      {
        m_appsLog.write("oracle.apps.fnd.common.AppsContext", e.getMessage(), 6);
      }
      m_conn = null;
    }
  }
}
