/*
 * Stand-in for the site's database and its vendor JDBC driver. It accepts jdbc:oracle: URLs and
 * hands each on to an H2 database in memory, in H2's compatibility mode for that database; one
 * database per name that the URL gives, kept for the life of the JVM. When it creates a database it
 * runs the schema that ships with the library. Its connections hand back prepared statements as
 * OraclePreparedStatement, a proxy that delegates every call to H2's statement.
 */
package oracle.jdbc;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Logger;

public class OracleDriver implements Driver
{
  private static final String PREFIX = "jdbc:oracle:";
  private static final String SCHEMA = "/oracle/apps/fnd/util/DataStreaming.sql";

  /** The names of the databases that have been created. */
  private static final Set<String> s_created = new HashSet<String>();

  // DriverManager loads the class through META-INF/services; as with any driver, loading
  // registers it.
  static
  {
    try
    {
      DriverManager.registerDriver(new OracleDriver());
    }
    catch (SQLException e)
    {
      throw new ExceptionInInitializerError(e);
    }
  }

  public Connection connect(String url, Properties info) throws SQLException
  {
    if (!acceptsURL(url))
      return null;
    // Characters that H2 reads as settings are kept out of the database name.
    String name = url.substring(PREFIX.length()).replaceAll("[^A-Za-z0-9]", "_");
    Connection conn = DriverManager.getConnection("jdbc:h2:mem:" + name + ";MODE=Oracle;DB_CLOSE_DELAY=-1", info);
    synchronized (s_created)
    {
      if (s_created.add(name))
        createSchema(conn);
    }
    return (Connection) proxy(Connection.class, conn);
  }

  private static void createSchema(Connection conn) throws SQLException
  {
    String script;
    try (InputStream in = OracleDriver.class.getResourceAsStream(SCHEMA))
    {
      script = new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
    catch (IOException e)
    {
      throw new SQLException("Cannot read " + SCHEMA, e);
    }
    try (Statement st = conn.createStatement())
    {
      for (String sql : script.split(";"))
      {
        if (!sql.isBlank())
          st.execute(sql);
      }
    }
  }

  /**
   * A proxy of the given type over target; what prepareStatement returns comes back as an
   * OraclePreparedStatement.
   */
  private static Object proxy(Class<?> type, Object target)
  {
    InvocationHandler handler = (proxy, method, args) ->
    {
      Object result;
      try
      {
        result = method.invoke(target, args);
      }
      catch (InvocationTargetException e)
      {
        throw e.getCause();
      }
      if (method.getReturnType() == PreparedStatement.class)
        return proxy(OraclePreparedStatement.class, result);
      return result;
    };
    return Proxy.newProxyInstance(OracleDriver.class.getClassLoader(), new Class<?>[] { type }, handler);
  }

  public boolean acceptsURL(String url)
  {
    return url != null && url.startsWith(PREFIX);
  }

  public DriverPropertyInfo[] getPropertyInfo(String url, Properties info)
  {
    return new DriverPropertyInfo[0];
  }

  public int getMajorVersion()
  {
    return 1;
  }

  public int getMinorVersion()
  {
    return 0;
  }

  public boolean jdbcCompliant()
  {
    return false;
  }

  public Logger getParentLogger() throws SQLFeatureNotSupportedException
  {
    throw new SQLFeatureNotSupportedException();
  }
}
