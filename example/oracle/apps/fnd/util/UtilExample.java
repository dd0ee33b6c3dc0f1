/*
 * Starts the library's web utilities the way a servlet container would: Jetty on localhost, on
 * the port that the system property port gives (8080 when unset), with one servlet at /.
 * GET /?name=FILE[&inline=true] sets the Content-Disposition header for FILE and writes the
 * browser detected and the encoded file name; POST /?name=FILE stages the body as a BLOB and
 * writes the URL that serves it. DBCFILE defaults to example/apps.dbc.
 */
package oracle.apps.fnd.util;

import java.io.IOException;
import java.io.PrintWriter;
import java.sql.SQLException;
import java.util.Properties;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.apps.fnd.common.VersionInfo;
import oracle.jbo.domain.BlobDomain;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

public class UtilExample extends HttpServlet
{
  public static final String RCS_ID = "$Header$";
  public static final boolean RCS_ID_RECORDED = VersionInfo.recordClassVersion( RCS_ID, "oracle.apps.fnd.util" );

  public static void main(String[] args) throws Exception
  {
    if (System.getProperty("DBCFILE") == null)
      System.setProperty("DBCFILE", "example/apps.dbc");
    Server server = new Server();
    ServerConnector connector = new ServerConnector(server);
    connector.setHost("localhost");
    connector.setPort(Integer.parseInt(System.getProperty("port", "8080")));
    server.addConnector(connector);
    ServletContextHandler context = new ServletContextHandler(ServletContextHandler.SESSIONS);
    context.addServlet(new ServletHolder(new UtilExample()), "/");
    server.setHandler(context);
    server.start();
    server.join();
  }

  @Override
  protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException
  {
    String name = request.getParameter("name");
    FileNameUtil.setDownloadableFileName(request, response, name, "download", "true".equals(request.getParameter("inline")));
    response.setContentType("text/plain; charset=UTF-8");
    PrintWriter out = response.getWriter();
    out.println(new BrowserDetector(request).toString());
    out.println(FileNameUtil.getDownloadableFileName(request, name, "download"));
  }

  @Override
  protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException
  {
    // The body is read first, so that a form content type does not turn it into parameters.
    byte[] bytes = request.getInputStream().readAllBytes();
    Properties props = new Properties();
    props.setProperty(DataStreaming.FILE_NAME, request.getParameter("name"));
    props.setProperty(DataStreaming.CONTENT_TYPE, request.getContentType());
    props.setProperty(DataStreaming.FILE_SIZE, String.valueOf(bytes.length));
    String url;
    try
    {
      url = DataStreaming.putBLOB(new BlobDomain(bytes), props, request, response);
    }
    catch (SQLException e)
    {
      throw new ServletException(e);
    }
    response.setContentType("text/plain; charset=UTF-8");
    response.getWriter().println(url);
  }
}
