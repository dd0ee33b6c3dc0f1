/*
 * Checks FileNameUtil on one name with non-ASCII letters and a space. setDownloadableFileName sets
 * the Content-Disposition header, and getDownloadableFileName returns the name encoded with the
 * profile charset. Both depend on the browser, which is detected from the User-Agent of a request
 * built by BrowserDetectorTest.request.
 */
package oracle.apps.fnd.util;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.Test;

/**
 * The DBC file of the tests sets FND_DOWNLOAD_FILENAME_ENCODING to ISO-8859-1.
 */
public class FileNameUtilTest
{
  private static final String IE8 = "Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 6.1)";
  private static final String IE11 = "Mozilla/5.0 (Windows NT 10.0; Trident/7.0; rv:11.0) like Gecko";
  private static final String ANDROID_CHROME = "Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Mobile Safari/537.36";
  private static final String FIREFOX = "Mozilla/5.0 (X11; Linux x86_64; rv:120.0) Gecko/20100101 Firefox/120.0";
  /**
   * Two é letters and a space, so each case shows how multi-byte characters and the space come
   * out.
   */
  private static final String NAME = "r\u00e9sum\u00e9 v1.pdf";

  /**
   * verify requires exactly one setHeader call with exactly this value.
   */
  private static void assertHeader(String userAgent, String acceptLanguage, boolean inline, String expected)
  {
    HttpServletResponse response = mock(HttpServletResponse.class);
    FileNameUtil.setDownloadableFileName(BrowserDetectorTest.request(userAgent, acceptLanguage), response, NAME, "download", inline);
    verify(response).setHeader("Content-Disposition", expected);
  }

  private static String downloadable(String userAgent, String fileName)
  {
    return FileNameUtil.getDownloadableFileName(BrowserDetectorTest.request(userAgent, null), fileName, "download");
  }

  @Test
  public void setDownloadableFileNameSetsTheHeaderPerBrowser()
  {
    // IE 8 and Android Chrome get a plain Filename= with é in UTF-8 as %C3%A9 and the space left
    // as it is.
    assertHeader(IE8, null, false, "Attachment; Filename=r%C3%A9sum%C3%A9 v1.pdf");
    assertHeader(ANDROID_CHROME, null, false, "Attachment; Filename=r%C3%A9sum%C3%A9 v1.pdf");
    // IE 11 and Firefox get Filename*=charset'language'name with the space as %20. With no
    // Accept-Language the language is en; with "fr;q=0.8" it is fr, and inline=true turns
    // Attachment into Inline.
    assertHeader(IE11, null, false, "Attachment; Filename*=UTF-8'en'r%C3%A9sum%C3%A9%20v1.pdf");
    assertHeader(FIREFOX, "fr;q=0.8", true, "Inline; Filename*=UTF-8'fr'r%C3%A9sum%C3%A9%20v1.pdf");
  }

  @Test
  public void getDownloadableFileNameEncodesWithTheProfilePerBrowser()
  {
    // The same browsers as in the header test, but the name is encoded with the profile's
    // ISO-8859-1, so é is the single byte %E9 rather than %C3%A9.
    assertEquals("r%E9sum%E9 v1.pdf", downloadable(IE8, NAME));
    assertEquals("r%E9sum%E9 v1.pdf", downloadable(ANDROID_CHROME, NAME));
    // For Firefox the prefix names the profile charset.
    assertEquals("ISO-8859-1'en'r%E9sum%E9%20v1.pdf", downloadable(FIREFOX, NAME));
  }

  @Test
  public void otherBrowserGetsTheGivenNameForNonAscii()
  {
    // With no user agent, a name with non-ASCII letters is replaced by the default name plus the
    // original extension ("download.pdf"), or by the default name alone when there is no
    // extension. An ASCII name comes back unchanged, space included.
    assertEquals("download.pdf", downloadable(null, NAME));
    assertEquals("download", downloadable(null, "r\u00e9sum\u00e9"));
    assertEquals("plain v1.pdf", downloadable(null, "plain v1.pdf"));
  }
}
