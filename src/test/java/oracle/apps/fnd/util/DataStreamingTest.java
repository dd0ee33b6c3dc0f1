/*
 * Checks that putBLOB puts the BLOB into the request's session under the file id that ends the URL
 * it returns, that a second call gets a larger id, and that a null BLOB or null properties give
 * null. The session is a mock, so the test only checks the setAttribute call.
 */
package oracle.apps.fnd.util;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.jbo.domain.BlobDomain;

import org.junit.Test;

/**
 * Runs on the stand-in database that the DBC file of the tests names.
 */
public class DataStreamingTest
{
  /**
   * The prefix of every URL that putBLOB returns; the file id is everything after it.
   */
  private static final String URL = "/OA_HTML/jsp/fnd/AOLDataStreaming.jsp?fileId=";

  private final HttpSession session = mock(HttpSession.class);
  private final HttpServletRequest request = mock(HttpServletRequest.class);
  {
    // This runs for every test instance, so each test gets its own mocks with getSession stubbed.
    when(request.getSession()).thenReturn(session);
  }

  /**
   * Fails with the URL as the message when the prefix is wrong; a suffix that is not a number
   * throws NumberFormatException.
   */
  private static long fileId(String url)
  {
    assertTrue(url, url.startsWith(URL));
    return Long.parseLong(url.substring(URL.length()));
  }

  @Test
  public void putBLOBStagesTheBlobUnderTheSequencesNextNumber() throws Exception
  {
    BlobDomain blob = new BlobDomain(new byte[] { 1, 2, 3 });
    Properties props = new Properties();
    props.setProperty(DataStreaming.FILE_NAME, "a.bin");
    // The response is null; the test expects putBLOB to manage without one.
    long first = fileId(DataStreaming.putBLOB(blob, props, request, null));
    verify(session).setAttribute(String.valueOf(first), blob);
    // Ids are not checked to be consecutive, only to grow from one call to the next.
    assertTrue(fileId(DataStreaming.putBLOB(blob, props, request, null)) > first);
  }

  @Test
  public void missingBlobOrPropertiesGivesNull() throws Exception
  {
    assertNull(DataStreaming.putBLOB(null, new Properties(), request, null));
    // Even an empty BLOB gives null when the properties are null.
    assertNull(DataStreaming.putBLOB(new BlobDomain(new byte[0]), null, request, null));
  }
}
