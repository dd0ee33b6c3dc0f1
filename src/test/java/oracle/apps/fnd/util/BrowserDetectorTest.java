/*
 * Checks how BrowserDetector reads a mocked request's User-Agent and Accept-Language headers:
 * which browser branch wins, the version string and its major number, the OS, the languages and
 * the start of toString. Each case goes through request, detect and assertBrowser, so one user
 * agent string drives every assertion.
 */
package oracle.apps.fnd.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import javax.servlet.http.HttpServletRequest;

import org.junit.Test;

public class BrowserDetectorTest
{
  /**
   * Only these two headers are stubbed, and a Mockito mock returns null for any other header. The
   * helper is package-visible so that FileNameUtilTest builds its requests the same way.
   */
  static HttpServletRequest request(String userAgent, String acceptLanguage)
  {
    HttpServletRequest request = mock(HttpServletRequest.class);
    when(request.getHeader("User-Agent")).thenReturn(userAgent);
    when(request.getHeader("Accept-Language")).thenReturn(acceptLanguage);
    return request;
  }

  /**
   * No Accept-Language is given, so only the user agent decides the results.
   */
  private static BrowserDetector detect(String userAgent)
  {
    return new BrowserDetector(request(userAgent, null));
  }

  /**
   * The user agent is the message of every assertion, so a failure names the case that broke.
   */
  private static void assertBrowser(String userAgent, int browser, String version, int majorVersion)
  {
    BrowserDetector bd = detect(userAgent);
    assertEquals(userAgent, browser, bd.getBrowser());
    assertEquals(userAgent, version, bd.getVersion());
    assertEquals(userAgent, majorVersion, bd.getMajorVersion());
  }

  /**
   * Several strings carry tokens of other branches: the Edge string also has Chrome and Safari,
   * the Android string has Safari, and the Firefox and Netscape strings have Gecko. Each still
   * gets the browser expected here, so moving a branch test earlier changes these results.
   */
  @Test
  public void browserBranchesMatchInOrder()
  {
    assertBrowser("Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 6.1)", BrowserDetector.BROWSER_IE, "8.0", 8);
    // The string form starts with the version, the major version, the OS name and the browser
    // name, in that order.
    assertTrue(detect("Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 6.1)").toString()
               .startsWith("[Version=8.0,Major Version=8,OS=Windows,Browser=IE,"));
    // There is no MSIE token here; the test expects IE, with the version taken from rv:, giving
    // "11" and major 11.
    assertBrowser("Mozilla/5.0 (Windows NT 10.0; Trident/7.0; rv:11.0) like Gecko", BrowserDetector.BROWSER_IE, "11", 11);
    assertBrowser("Mozilla/5.0 (Windows; U) Gecko/20070321 Netscape/8.1.3", BrowserDetector.BROWSER_NETSCAPE, "8.1.3", 8);
    assertBrowser("Mozilla/5.0 (X11; Linux x86_64; rv:120.0) Gecko/20100101 Firefox/120.0", BrowserDetector.BROWSER_FIREFOX, "120.0", 120);
    assertBrowser("Mozilla/5.0 (Windows NT 10.0) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/46.0.2486.0 Safari/537.36 Edge/13.10586",
                  BrowserDetector.BROWSER_EDGE, "13.10586", 13);
    assertBrowser("Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Mobile Safari/537.36",
                  BrowserDetector.BROWSER_CHROME, "120.0.0.0", 120);
    // The expected version is the one after Safari/, 604.1, not the one after Version/, 17.0.
    assertBrowser("Mozilla/5.0 (iPhone; CPU iPhone OS 17_0 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/17.0 Safari/604.1",
                  BrowserDetector.BROWSER_SAFARI, "604.1", 604);
    assertBrowser("Mozilla/5.0 (Macintosh; rv:1.9.2) Gecko/20100101", BrowserDetector.BROWSER_MOZZILA, "1.9.2", 1);
    // A Mozilla/ string with none of the tokens above counts as Netscape, with the version taken
    // from Mozilla/5.0.
    assertBrowser("Mozilla/5.0 (X11; SunOS sun4u)", BrowserDetector.BROWSER_NETSCAPE, "5.0", 5);
    // A string that does not start with Mozilla/ matches no branch: unknown browser, null version
    // and major 0.
    assertBrowser("Opera/9.80 (Windows NT 6.1)", BrowserDetector.BROWSER_UNKNOWN, null, 0);
  }

  @Test
  public void versionThatDoesNotParseGivesUnknownValues()
  {
    // Here the MSIE version ends at ')' rather than at ';'. The browser is still IE, but the
    // version is null and the major is 0.
    assertBrowser("Mozilla/4.0 (compatible; MSIE 8.0)", BrowserDetector.BROWSER_IE, null, 0);
    // The Trident version is not a number, so IE is kept but no version is read.
    assertBrowser("Mozilla/5.0 (Windows NT 10.0; Trident/x.0; rv:11.0)", BrowserDetector.BROWSER_IE, null, 0);
    // Nothing follows Mozilla/5.0, so Netscape is kept but the version is null.
    assertBrowser("Mozilla/5.0", BrowserDetector.BROWSER_NETSCAPE, null, 0);
    // A version that is found but is not numeric is kept as written; only the major number falls
    // back to 0.
    assertBrowser("Mozilla/5.0 (X11) Firefox/beta", BrowserDetector.BROWSER_FIREFOX, "beta", 0);
  }

  @Test
  public void osTestsMatchInOrder()
  {
    // The Android string also contains Linux, and the iPad string contains Mac OS X. Android and
    // iOS still win, so those tests must run before the Linux and Mac ones. An OS that none of the
    // tests name, such as FreeBSD, is unknown.
    assertEquals(BrowserDetector.OS_WINDOWS, detect("Mozilla/5.0 (Windows NT 10.0)").getOS());
    assertEquals(BrowserDetector.OS_ANDROID, detect("Mozilla/5.0 (Linux; Android 10)").getOS());
    assertEquals(BrowserDetector.OS_IOS, detect("Mozilla/5.0 (iPad; CPU OS 17_0 like Mac OS X)").getOS());
    assertEquals(BrowserDetector.OS_MAC, detect("Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15)").getOS());
    assertEquals(BrowserDetector.OS_SUN, detect("Mozilla/5.0 (X11; SunOS sun4u)").getOS());
    assertEquals(BrowserDetector.OS_LINUX, detect("Mozilla/5.0 (X11; Linux x86_64)").getOS());
    assertEquals(BrowserDetector.OS_UNKNOWN, detect("Mozilla/5.0 (X11; FreeBSD)").getOS());
  }

  @Test
  public void noUserAgentIsUnknown()
  {
    // A missing User-Agent throws nothing: every field keeps its unknown value.
    BrowserDetector bd = detect(null);
    assertEquals(BrowserDetector.BROWSER_UNKNOWN, bd.getBrowser());
    assertEquals(BrowserDetector.OS_UNKNOWN, bd.getOS());
    assertNull(bd.getVersion());
    assertTrue(bd.toString().startsWith("[Version=null,Major Version=0,OS=Unknown,Browser=Unknown,"));
  }

  @Test
  public void acceptLanguageDropsQualityValues()
  {
    // Entries are split at commas and trimmed, their ;q= parts are dropped, and they are
    // lower-cased. getLanguage gives the first entry, and a missing header gives a null array.
    BrowserDetector bd = new BrowserDetector(request(null, "en-US,en;q=0.9, fr"));
    assertArrayEquals(new String[] { "en-us", "en", "fr" }, bd.getLanguages());
    assertEquals("en-us", bd.getLanguage());
    assertNull(detect(null).getLanguages());
  }
}
