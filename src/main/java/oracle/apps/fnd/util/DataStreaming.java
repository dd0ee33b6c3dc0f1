/*
 * Stages a BLOB for download. putBLOB takes a new number from the FND_LOBS_S sequence and stores
 * the BLOB in the HTTP session under that number. It then stores each caller property, plus a hash
 * of the BLOB, under keys derived from the number, and returns a URL carrying it. The constants
 * are the property keys callers fill in for the page that serves the data. Once obtained, the
 * connection is closed on every exit, and most failures are logged and turned into a null return.
 */
package oracle.apps.fnd.util;

import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.apps.fnd.common.AppsLog;
import oracle.apps.fnd.common.VersionInfo;
import oracle.apps.fnd.common.WebAppsContext;
import oracle.apps.fnd.common.WebRequestUtil;
import oracle.apps.fnd.security.Security;
import oracle.jbo.domain.BlobDomain;
import oracle.jdbc.OraclePreparedStatement;

/**
 * <p>Purpose: <BR>
 * Utility class holding the constants used as keys for storing attributes
 * in the session and a public method for storing BLOB data into the session.
 * </p>
 */

public class DataStreaming
{
  public static final String RCS_ID = "$Header: DataStreaming.java 120.0.12020000.2 2014/12/26 11:10:20 kwalsh noship $";
  public static final boolean RCS_ID_RECORDED = VersionInfo.recordClassVersion( RCS_ID, "oracle.apps.fnd.util" );

  // Keys of the properties stored in the session
  public static final String FILE_NAME = "FILE_NAME";
  /**
   * The stored key text here is 'CNT_TYPE', not the constant's name.
   */
  public static final String CONTENT_TYPE = "CNT_TYPE";
  public static final String FILE_SIZE = "FILE_SIZE";

  public static final String CNT_DISPO_TYPE = "CNT_DISPOSITION_TYPE";

  public static final String ERROR_MESSAGE = "ERR_MESG";

  public static final String APP_SHORT_NAME = "APP_SHORT_NAME";

  /**
    * Store the given blob in to the session
    *
    * @param file The BLOB to be stored
    * @param props The properties to store along with the BLOB
    * @param req The HttpServletRequest object
    * @param resp The HttpServletResponse object
    * @return url of the page which will serve the data, or null on failure
    */
  public static String putBLOB( BlobDomain file,Properties props,HttpServletRequest req,HttpServletResponse resp) throws IOException,SQLException
  {
    // Validates the request's context first; the context supplies the log and the JDBC connection,
    // which this method closes before it returns.
    WebAppsContext ctx = WebRequestUtil.validateContext(req,resp);
    AppsLog appsLog = ctx.getAppsLog();

    HttpSession session = req.getSession();

    String fileIdStr = null;

    String CLASS_NAME="oracle.apps.fnd.util.DataStreaming";

    Connection conn = ctx.getJDBCConnection();

    try
    {

      if(file == null)
      {
        // A null BLOB is only logged; control then reaches the final return null after the
        // connection closes.
        appsLog.write(CLASS_NAME, "The BLOB data passed is null" , 6);
      }
      else
      {
        OraclePreparedStatement ps = null;
        ResultSet rs = null;
        try
        {
          // The sequence query yields the id; the loop keeps the value of the last row returned.
          ps = (OraclePreparedStatement) conn.prepareStatement("select fnd_lobs_s.nextval from dual");
          rs = ps.executeQuery();

          while(rs.next())
          {
            fileIdStr = rs.getString(1);
          }
        }
        catch (SQLException sqle)
        {
          appsLog.write(CLASS_NAME, "Exception occured while fetching next val of sequence FND_LOBS_S. Details-" + sqle.getMessage(), 6);
          // Returning here still runs both finally blocks, which close the statement and then the
          // connection.
          return null;
        }
        finally
        {
          if(ps != null)
          {
            if(rs != null)
              rs.close();
            ps.close();
          }
        }

        // The BLOB itself goes straight into the HttpSession under the bare id, e.g. '1234'.
        session.setAttribute(fileIdStr,file);

        // Hashes the BLOB's string form with Security.hash; the result is stored under the bare id
        // through the context further down.
        String hashStr = (new Security()).hash(file.toString());
        // Push all the keys and values which will be used by the streaming page

        Enumeration e = props.propertyNames();

        while (e.hasMoreElements())
        {
          String key = e.nextElement().toString();
          String value = props.getProperty(key);
          appsLog.write(CLASS_NAME, "Param Name-" + key + " ;Param value-" + value, 1);
          // Each property is stored under id + '_' + key, so FILE_NAME for id 1234 becomes
          // '1234_FILE_NAME'. A null props fails at propertyNames and ends in the general catch,
          // which returns null.
          ctx.setSessionAttribute(fileIdStr + "_" + key,value);
        }

        ctx.setSessionAttribute(fileIdStr,hashStr);

          // For id 1234 this gives '/OA_HTML/jsp/fnd/AOLDataStreaming.jsp?fileId=1234'.
          String url = "/OA_HTML/jsp/fnd/AOLDataStreaming.jsp?fileId=" + fileIdStr;
          appsLog.write(CLASS_NAME, "Url returned -" + url, 1);

        return url;
      }
    }
    catch (Exception e)
    {
          // Any failure besides the sequence query's SQLException is logged here and mapped to
          // null.
          appsLog.write(CLASS_NAME, e.getMessage(), 6);
      return null;
    }
    finally
    {
      // Runs on every exit from the try, including the early returns; an exception thrown by close
      // itself propagates to the caller.
      conn.close();
    }
    return null;
  }

}
