/*
 * Classifies a client from its HTTP headers. The constructor runs browser detection, OS detection
 * and Accept-Language parsing once, each writing its own fields, and after that the object is only
 * read through getters. Browser detection lowercases the User-Agent and tests tokens in a fixed
 * order. It cuts a version string out around the matched token and derives an integer major
 * version from it; any parse failure resets both to the unknown values. OS detection scans the
 * same string on its own, so neither result depends on the other. toString renders every result
 * into one bracketed line.
 */
package oracle.apps.fnd.util;

import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import oracle.apps.fnd.common.VersionInfo;

public class BrowserDetector
{
    public static final String RCS_ID = "$Header: BrowserDetector.java 120.2.12020000.4 2015/10/16 21:42:16 dmiller ship $";
    /**
     * Evaluated once when the class is initialized, so the version is recorded as a side effect of
     * loading the class.
     */
    public static final boolean RCS_ID_RECORDED = VersionInfo.recordClassVersion( RCS_ID, "oracle.apps.fnd.util");

        /**
         * Returned when browser type is unknown
         */
        public static final int BROWSER_UNKNOWN =  0;
        /**
         * Codes returned by getBrowser; each detection branch sets one of these together with its
         * matching boolean flag, so the code and the flag always agree.
         */
        public static final int BROWSER_NETSCAPE = 1;
        public static final int BROWSER_IE = 2;
        public static final int BROWSER_MOZZILA = 3;
        public static final int BROWSER_FIREFOX = 4;
        public static final int BROWSER_SAFARI = 5;
        public static final int BROWSER_CHROME = 6;
        public static final int BROWSER_EDGE = 7;

        /**
         * Returned when os type is unknown
         */
        public static final int OS_UNKNOWN = 0;
        /**
         * Codes returned by getOS, set by _detectOS together with one matching flag; an agent that
         * matches none of its tests leaves OS_UNKNOWN.
         */
        public static final int OS_WINDOWS = 1;
        public static final int OS_MAC = 2;
        public static final int OS_SUN = 3;
        public static final int OS_LINUX = 4;
        public static final int OS_ANDROID = 5;
        public static final int OS_IOS = 6;

        /**
         * Returned when version is unknown.
         */
        public static final String VERSION_UNKNOWN = null;
        /**
     * Returned when major version is unknown
         */
        public static final int MAJOR_VERSION_UNKNOWN = 0;

        /**
         * Results start as the unknown values, so an agent without the word mozilla reports
         * unknown everywhere without any branch assigning them.
         */
        private int _browser = BROWSER_UNKNOWN;
        private int _os = OS_UNKNOWN;
        private int _majorVersion = MAJOR_VERSION_UNKNOWN;
        private String _version = VERSION_UNKNOWN;

        /**
         * Browser flags; at most one is true because the detection branches exclude each other.
         */
        private boolean _ie =  false;
        private boolean _ns =  false;
        private boolean _ff = false;
        private boolean _mz = false;
        private boolean _sf = false;
        private boolean _ch = false;
        private boolean _ed = false;

        /**
         * OS flags; as with the browser flags, at most one is set.
         */
        private boolean _win = false;
        private boolean _sun = false;
        private boolean _mac = false;
        private boolean _linux = false;

        private boolean _android = false;
        private boolean _ios = false;

        /**
         * Both stay null when the request carries no Accept-Language header.
         */
        private String[] _languages = null;
        private String _language = null;

  /**
   * @param request        HttpServletRequest object
   */
  public BrowserDetector(HttpServletRequest request)
    {
      // Either header may be absent; getHeader then yields null, which each detector handles.
      this(request.getHeader("User-Agent"),request.getHeader("Accept-Language"));
    }

    private BrowserDetector(String userAgent, String acceptLanguage)
        {
  // _detectBrowser writes _os only for a null agent, and _detectOS does nothing for a null agent,
  // so the three steps never overwrite each other's results.
  _detectBrowser(userAgent);
  _detectOS(userAgent);
    _parseLang(acceptLanguage);
        }

    private void _detectBrowser(String userAgent)
    {
        if (userAgent==null)
        {
      _browser = BROWSER_UNKNOWN;
      _os = OS_UNKNOWN;
      _majorVersion = MAJOR_VERSION_UNKNOWN;
      _version = VERSION_UNKNOWN;
        }
        else
        {
      // Lowercasing makes every token test case-insensitive. The branches are ordered because some
      // browsers' agents contain other browsers' tokens, and the first match wins.
      userAgent = userAgent.toLowerCase();
      int nMozillaIndex = userAgent.indexOf("mozilla");
      if (nMozillaIndex!=-1)
      {
              int nStartIndex;

        // Example: for 'mozilla/4.0 (compatible; msie 8.0; windows nt 6.1)' the version starts
        // five characters past 'msie', skipping 'msie ', and ends at the next ';', giving '8.0'
        // and major 8.
        if ((nStartIndex=userAgent.indexOf("msie"))!=-1)
        {
          _browser = BROWSER_IE;
          _ie =  true;
            try
                {
              _version = userAgent.substring(nStartIndex+5,userAgent.indexOf(";",nStartIndex));
                          _majorVersion = _getMajorVersion(_version);
            }
            catch (StringIndexOutOfBoundsException e)
            {
                                            // Reached when no ';' follows the token: indexOf
                                            // returns -1, and substring rejects an end before the
                                            // start.
                                            _majorVersion = MAJOR_VERSION_UNKNOWN;
                _version = VERSION_UNKNOWN;
            }

          }
         else if ((nStartIndex=userAgent.indexOf("netscape"))!=-1)
            {
              _browser =  BROWSER_NETSCAPE;
              _ns = true;
              try
              {
                // Takes everything from the '/' after the token to the end of the agent, so any
                // trailing text stays in the version; the major version reads only up to the first
                // dot.
                _version = userAgent.substring(userAgent.indexOf("/",nStartIndex)+1,userAgent.length());
                          _majorVersion = _getMajorVersion(_version);
              }
              catch (StringIndexOutOfBoundsException e)
              {
                                            _majorVersion = MAJOR_VERSION_UNKNOWN;
                _version = VERSION_UNKNOWN;
              }
            }
         else if ((nStartIndex=userAgent.indexOf("firefox"))!=-1)
            {
              _browser =  BROWSER_FIREFOX;
              _ff = true;
              try
              {
                // Example: '... gecko/20100101 firefox/45.0' gives '45.0' and major 45. This test
                // comes before the gecko test because Firefox agents also contain 'gecko'.
                _version = userAgent.substring(userAgent.indexOf("/",nStartIndex)+1,userAgent.length());
                          _majorVersion = _getMajorVersion(_version);
              }
              catch (StringIndexOutOfBoundsException e)
              {
                                            _majorVersion = MAJOR_VERSION_UNKNOWN;
                _version = VERSION_UNKNOWN;
              }
            }
         else if ((nStartIndex=userAgent.indexOf("edge"))!=-1)
            {
              // Tested before chrome and safari because Edge agents carry those tokens too.
              _browser =  BROWSER_EDGE;
              _ed = true;
              try
              {
                                        // The version ends at the next space, or at the end of the
                                        // agent when edge is the last token: 'chrome/46.0
                                        // safari/537.36 edge/13.10586' gives '13.10586' and major
                                        // 13.
                                        int nEndIndex = userAgent.indexOf(" ",nStartIndex);
                                        if(nEndIndex == -1)
                                        {
                                            nEndIndex = userAgent.length();
                                        }
                                        _version = userAgent.substring(userAgent.indexOf("/",nStartIndex)+1, nEndIndex);
                          _majorVersion = _getMajorVersion(_version);
              }
              catch (StringIndexOutOfBoundsException e)
              {
                                            _majorVersion = MAJOR_VERSION_UNKNOWN;
                _version = VERSION_UNKNOWN;
              }
            }
         else if ((nStartIndex=userAgent.indexOf("chrome"))!=-1)
            {
              // Chrome is tested before safari because Chrome agents also contain 'safari'.
              _browser =  BROWSER_CHROME;
              _ch = true;
              try
              {
                                        // Example: 'chrome/46.0.2490.80 safari/537.36' stops at
                                        // the space, giving '46.0.2490.80' and major 46.
                                        int nEndIndex = userAgent.indexOf(" ",nStartIndex);
                                        if(nEndIndex == -1)
                                        {
                                            nEndIndex = userAgent.length();
                                        }
                                        _version = userAgent.substring(userAgent.indexOf("/",nStartIndex)+1, nEndIndex);
                          _majorVersion = _getMajorVersion(_version);
              }
              catch (StringIndexOutOfBoundsException e)
              {
                                            _majorVersion = MAJOR_VERSION_UNKNOWN;
                _version = VERSION_UNKNOWN;
              }
            }
            else if ((nStartIndex=userAgent.indexOf("safari"))!=-1)
            {
              // Reached only when msie, netscape, firefox, edge and chrome are all absent. The
              // version is the text after 'safari/', e.g. 'version/9.0 safari/601.1.56' gives
              // '601.1.56' and major 601.
              _browser =  BROWSER_SAFARI;
              _sf = true;

              try
              {
                _version = userAgent.substring(userAgent.indexOf("/",nStartIndex)+1,userAgent.length());
                          _majorVersion = _getMajorVersion(_version);
              }
              catch (StringIndexOutOfBoundsException e)
              {
                                            _majorVersion = MAJOR_VERSION_UNKNOWN;
                _version = VERSION_UNKNOWN;
              }
            }
            else if (((nStartIndex=userAgent.indexOf("trident"))!=-1))
            {
              // Agents with 'trident' but without 'msie' are still reported as IE.
              _browser =  BROWSER_IE;
              _ie =  true;
              try
              {
                // Skips the eight characters of 'trident/' and stops at the next ';'. For example,
                // 'trident/7.0; rv:11.0' yields '7.0', whose leading 7 plus 4 becomes version '11'
                // and major 11.
                _version = userAgent.substring(nStartIndex+8,userAgent.indexOf(";",nStartIndex));
                                        // IE version is the Trident major version plus 4
                                        int nDotIndex = _version.indexOf(".");
                                        if (nDotIndex!=-1) {
                                            _version = Integer.toString(Integer.parseInt(_version.substring(0, nDotIndex)) + 4);
                                        }
                                        else {
                                            _version = Integer.toString(Integer.parseInt(_version) + 4);
                                        }
                          _majorVersion = _getMajorVersion(_version);
              }
              catch (StringIndexOutOfBoundsException ex)
              {
                                            _majorVersion = MAJOR_VERSION_UNKNOWN;
                _version = VERSION_UNKNOWN;
              }
                                    catch (NumberFormatException ne)
                                    {
                                            // This branch calls parseInt directly instead of going
                                            // through _getMajorVersion, so it must catch a
                                            // non-numeric Trident value itself.
                                            _majorVersion = MAJOR_VERSION_UNKNOWN;
                                            _version = VERSION_UNKNOWN;
                                    }
            }
            else if ((nStartIndex=userAgent.indexOf("gecko"))!=-1)
            {
              // Gecko is tested after firefox, edge, chrome and safari because their agents
              // contain it as well.
              _browser = BROWSER_MOZZILA;
              _mz= true;
              try
              {
                // The version runs from just after 'rv:' to two characters before 'gecko',
                // dropping the ') ' between them: 'rv:1.9.2) gecko/20100101' gives '1.9.2' and
                // major 1. Without 'rv:' the version stays unknown.
                if (userAgent.indexOf("rv:") != -1)
                {
                _version = userAgent.substring(userAgent.indexOf("rv:")+3,nStartIndex-2);
                          _majorVersion = _getMajorVersion(_version);
                }
              }
              catch (StringIndexOutOfBoundsException e)
              {
                _majorVersion = MAJOR_VERSION_UNKNOWN;
                _version = VERSION_UNKNOWN;
              }
            }
      else
      {
              // Any other agent containing mozilla is reported as Netscape.
              _browser = BROWSER_NETSCAPE;
              _ns = true;
              // Example: 'mozilla/5.0 (x11)' skips the eight characters of 'mozilla/' and gives
              // '5.0' and major 5.
              try
              {
                // version follows "mozilla/" up to the first space
                _version = userAgent.substring(nMozillaIndex+8,userAgent.indexOf(" ",nMozillaIndex));
                          _majorVersion = _getMajorVersion(_version);
              }
              catch (StringIndexOutOfBoundsException e)
              {
                                            // Reached when no space follows mozilla, which makes
                                            // the end index -1.
                                            _majorVersion = MAJOR_VERSION_UNKNOWN;
                _version = VERSION_UNKNOWN;
              }
      }
      }
        }
    }

    private void _detectOS(String userAgent)
    {
        // A null agent leaves OS_UNKNOWN and every OS flag false.
        if (userAgent!=null)
        {
      userAgent = userAgent.toLowerCase();
      // Tests run in order and the first match wins. Android is tested before linux, and
      // iphone/ipad before mac, because those agents also contain 'linux' or 'mac'.
      if (userAgent.indexOf("win")!=-1)
      {
        _os = OS_WINDOWS;
        _win = true;
      } else if (userAgent.indexOf("android")!=-1)
      {
        _os = OS_ANDROID;
        _android = true;
      } else if ((userAgent.indexOf("iphone")!=-1) || (userAgent.indexOf("ipad")!=-1) )
      {
        _os = OS_IOS;
        _ios = true;
      }
      else if (userAgent.indexOf("mac")!=-1)
      {
        _os =  OS_MAC;
        _mac = true;
      }
      else if (userAgent.indexOf("sun")!=-1)
      {
        _os = OS_SUN;
        _sun = true;
      }
      else if (userAgent.indexOf("linux")!=-1)
      {
        _os =  OS_LINUX;
        _linux = true;
      }
        }
    }

    private void _parseLang(String acceptLanguage)
    {
      // Without the header, _languages and _language both stay null.
      if ( acceptLanguage != null )
      {
        acceptLanguage = acceptLanguage.toLowerCase();
                    // Example: 'en-US,en;q=0.9,fr' becomes the tokens 'en-us', 'en;q=0.9' and
                    // 'fr', which are stored as 'en-us', 'en' and 'fr', with _language set to
                    // 'en-us'. Quality values are dropped and the header's order is kept.
                    StringTokenizer st = new StringTokenizer(acceptLanguage,",");

                    // countTokens sizes the array before the loop. A header with no tokens gives
                    // an empty array and leaves _language null.
                    int nCount = st.countTokens();
                    _languages = new String[nCount];
                    for (int i=0;i<nCount;i++)
                    {
                        String sTempLang = st.nextToken();
                        int nSColonIndex = sTempLang.indexOf(";");
                        if (nSColonIndex!=-1)
                        {
                            _languages[i] = sTempLang.substring(0,nSColonIndex).trim();
                        }
                        else
                        {
                            _languages[i] = sTempLang.trim();
                        }
                        //just use the 1st One
                        if (_language==null) _language=_languages[i];

                    }
      }
    }

  /**
   * Extract the major version number from a version string
   * Major version is everything before the first dot
   */
  private int _getMajorVersion(String version)
    {
    // Returns MAJOR_VERSION_UNKNOWN (0) whenever the leading part is not a plain integer, so no
    // parse exception reaches the callers: '46.0.2490' gives 46, '11' gives 11, and '5a' and '.5'
    // give 0.
    int nMajorVersion = MAJOR_VERSION_UNKNOWN;
                int nDotIndex = version.indexOf(".");
                if (nDotIndex!=-1)
                {
                        try
            {
                                nMajorVersion = Integer.parseInt(version.substring(0,nDotIndex));
                        }
            catch (StringIndexOutOfBoundsException e)
                        {
                                nMajorVersion = MAJOR_VERSION_UNKNOWN;
                        }
                        catch (NumberFormatException ne)
            {
                                nMajorVersion = MAJOR_VERSION_UNKNOWN;
                        }
                }
                else
                {
                        try
            {
                                nMajorVersion = Integer.parseInt(version);
                        }
                        catch (NumberFormatException ne)
            {
                                nMajorVersion = MAJOR_VERSION_UNKNOWN;
                        }
    }
    return nMajorVersion;
    }

    /**
     * One of the BROWSER_ codes, fixed at construction.
     */
    public int getBrowser(){return _browser;}

    public int getOS()
    {
      return  _os;
    }

    /**
     * 0 when the major version is unknown or could not be parsed.
     */
    public int getMajorVersion()
    {
      return  _majorVersion;
    }

    /**
     * Null when the version is unknown, since VERSION_UNKNOWN is null.
     */
    public String getVersion()
    {
     return  _version;
    }

    public boolean isIE()
    {
      return  _ie;
    }

    public boolean isNS()
    {
      return  _ns;
    }

    public boolean isFirefox()
    {
        return  _ff;
    }

    public boolean isSafari()
    {
        return  _sf;
    }

    public boolean isChrome()
    {
        return  _ch;
    }

    public boolean isMozzila()
    {
        return  _mz;
    }

    public boolean isEdge()
    {
        return  _ed;
    }

    public boolean isWindows()
    {
      return  _win;
    }

    public boolean isMac()
    {
      return  _mac;
    }

   public boolean isSunOS()
   {
      return _sun;
   }

   public boolean isLinux()
   {
      return _linux;
   }

  public boolean isAndroid()
    {
      return _android;
    }

  public boolean isIOS()
    {
      return _ios;
    }

    /**
     * Returns the internal array itself, so a caller's changes are visible to later calls; null
     * when no Accept-Language header was sent.
     */
    public String[] getLanguages()
    {
      return _languages;
    }

    /**
     * The first entry in the order the header listed it, whatever its quality value.
     */
    public String getLanguage()
    {
      return _language;
    }

    /**
     * Converts attributes into a displayable string
     */
    @Override
    public String toString()
    {
        // Each nested conditional picks the first true flag, which is the only true one because
        // detection sets at most one flag per group.
        String sOS = (isWindows()?"Windows":(isMac()?"Mac":(isSunOS()?"SunOS":(isLinux()?"Linux":(isAndroid()?"Android":(isIOS()?"iOS":"Unknown"))))));
        String sBrowser = (isIE()?"IE":(isNS()?"NS":(isFirefox()?"FireFox":(isSafari()?"Safari":(isChrome()?"Chrome":(isMozzila()?"Mozilla":(isEdge()?"Edge":"Unknown")))))));
        // For an IE 8 agent on Windows this begins '[Version=8.0,Major
        // Version=8,OS=Windows,Browser=IE,IsWindows=true,'; unknown values print as null and 0.
        return
            ("[" + "Version=" + getVersion() + "," + "Major Version=" + getMajorVersion() + "," +"OS=" + sOS + "," + "Browser=" + sBrowser + "," +
            "IsWindows=" + isWindows() + "," + "IsMac=" + isMac() + "," + "IsSun=" + isSunOS() + "," + "IsLinux=" + isLinux() + "," +
            "IsAndroid=" + isAndroid() + "," + "IsIOS=" + isIOS() + "," +"IsIE=" + isIE() + "," + "IsNS=" + isNS()+ "," +
            "IsFireFox=" + isFirefox() + "," + "IsSafari=" + isSafari() + "," + "IsChrome=" + isChrome() + "," + "IsEdge=" + isEdge() + "," +
            "IsMozilla=" + isMozzila() + "," + "Language=" + getLanguage() + "]");

    }




}
