/*
 * Builds browser-specific file names for downloads. The public getDownloadableFileName looks up a
 * filename encoding once, caches it in a static field, and passes it to a private overload that
 * picks a name format from the BrowserDetector result. setDownloadableFileName writes the
 * Content-Disposition header itself and always uses UTF-8. Both paths rely on encode for
 * percent-encoding, and the fallback branch uses checkNonASCII and parseFileExtension to
 * substitute a plain name.
 */
package oracle.apps.fnd.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.apps.fnd.common.AppsContext;
import oracle.apps.fnd.common.DBC;
import oracle.apps.fnd.common.VersionInfo;

public class FileNameUtil {
  public static final String RCS_ID = "$Header: FileNameUtil.java 120.1.12020000.3 2015/10/22 23:26:20 pwhite ship $";
  public static final boolean RCS_ID_RECORDED = VersionInfo.recordClassVersion(RCS_ID, "oracle.apps.fnd.util");

  private static final String JAVA_DEFAULT_ENCODING = "UTF-8";
  private static final String DEFAULT_LANGUAGE = "en";
  /**
   * Filled on the first public getDownloadableFileName call and reused afterwards, so a later
   * change to the profile is not seen while the class stays loaded.
   */
  private static String javaEncoding = null;

  public static String getDownloadableFileName(HttpServletRequest request, String fileName, String file)
  {
     if (javaEncoding == null)
      {
        // fall back to the default encoding when the profile is not set
        AppsContext tmpCtx = new AppsContext(DBC.getFileName());
        // This profile sets the charset used to percent-encode names; a null result falls through
        // to UTF-8 below.
        String encoding = tmpCtx.getProfileStore().getProfile("FND_DOWNLOAD_FILENAME_ENCODING");
        tmpCtx.free();
        if (encoding == null)
            encoding = JAVA_DEFAULT_ENCODING;
        javaEncoding = encoding;
      }
    return getDownloadableFileName(request, fileName, file , javaEncoding);

  }

  public static void setDownloadableFileName(HttpServletRequest request, HttpServletResponse response, String fileName, String file, boolean inlineFile)
  {
    BrowserDetector bd = new BrowserDetector(request);
    String contentDisposition = "Attachment";
    if(inlineFile) contentDisposition = "Inline"; //download or open in browser
    if((bd.isAndroid() && bd.isChrome()) || (bd.isIE() && bd.getMajorVersion() == 8)) {
      // Android Chrome and IE8 get the plain Filename parameter
      String parsedFileName = encode(fileName, "UTF-8", false);
      response.setHeader("Content-Disposition", contentDisposition+"; Filename="+ parsedFileName);
    } else {
      // Other browsers get the RFC 5987 Filename* parameter
      String lang = bd.getLanguage();
      if(lang==null){
          lang=DEFAULT_LANGUAGE;
      }
      // Example: language fr and name "a b.txt" give UTF-8'fr'a%20b.txt, because encodeSpace is
      // true here.
      String parsedFileName = "UTF-8'"+ lang +"'" + encode(fileName,"UTF-8",true);
      response.setHeader("Content-Disposition", contentDisposition+"; Filename*="+ parsedFileName);
    }
  }

  /**
   * The checks run in order and the first match wins, so a request detected as IE never reaches
   * the later branches. Example with UTF-8, language fr and name "a b.txt": IE and Chrome get "a
   * b.txt", while Firefox gets "UTF-8'fr'a%20b.txt".
   */
  private static String getDownloadableFileName(HttpServletRequest request, String fileName, String file, String javaEncoding)
  {
    String outputFileName = fileName;
    BrowserDetector bd = new BrowserDetector(request);

      String lang = bd.getLanguage();
      if(lang==null){
          lang=DEFAULT_LANGUAGE;
      }
    
      if (bd.isIE())
      {
        outputFileName = encode(fileName, javaEncoding, false);
      }
      else  if (bd.isFirefox() ||  bd.isMozzila() || bd.isSafari() || bd.isEdge())
      {
        String parsedFileName = encode(fileName, javaEncoding, true);
          outputFileName = javaEncoding + "'" + lang + "'" + parsedFileName;
      }else if (bd.isChrome())
      {
          outputFileName = encode(fileName, javaEncoding, false);
      }
      else {
      //for other browsers, replace a name with non-ASCII characters by the given name plus the extension
      if(checkNonASCII(fileName)){
          // Example: fileName "résumé.pdf" with file "doc" gives "doc.pdf"; an all-printable-ASCII
          // name is returned unchanged.
          outputFileName = file+parseFileExtension(fileName);
      }
    }
    return outputFileName;
  }

  /**
   * Returns true at the first char outside 32 to 126, so tabs and other control characters count
   * as well as non-ASCII letters; an empty string gives false.
   */
  private static boolean checkNonASCII(String strInput) {
      boolean found=false;
     for(int i=0;i<strInput.length();i++){
         char ch= strInput.charAt(i);
         if(ch>=32&&ch<=126){

         }else{
             found=true;
             break;
         }
     }
    return found;
  }

  /**
   * Takes everything from the last dot on, dot included: "a.tar.gz" gives ".gz", "a." gives ".",
   * and a name without a dot gives "".
   */
  private static String parseFileExtension(String fileName){
    String ext= "";
    
    int dotIndex= fileName.lastIndexOf(".");
    
    if(dotIndex!=-1){
        try{ 
            ext= fileName.substring(dotIndex,fileName.length());
        }catch(StringIndexOutOfBoundsException e){   
        ext= "";
        }
    }
    return ext;
  }

  /**
   * Percent-encodes every character outside the kept set as its bytes in the given encoding, or in
   * the platform default when that encoding is unsupported. With encodeSpace true a space
   * becomes %20; with false it stays a literal space. Example in UTF-8: "é" gives bytes 0xC3 0xA9,
   * written "%C3%A9".
   */
  private static String encode(String s,  String encoding, boolean encodeSpace)
  {
    String unreserved = "-_.!~*'()ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    String kept = encodeSpace ? unreserved : unreserved +" ";
    int upperCaseDiff = 'A' - 'a';
    StringBuffer buffer = new StringBuffer(s.length());
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    OutputStreamWriter writer;
    try
    {
      writer = new OutputStreamWriter(baos, encoding);
    } catch (UnsupportedEncodingException e)
    {
      writer = new OutputStreamWriter(baos);
    }
    for( int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      if (kept.indexOf(c) != -1) buffer.append(c);
      else {
        try {
            // Each char is flushed on its own so baos holds only that char's bytes, which are
            // emitted and then cleared by reset; a char the writer cannot write is skipped.
            writer.write(c);
            writer.flush();
          } catch (IOException e) {
            baos.reset();
            continue;
        }
        byte bytes[] = baos.toByteArray();
        for (int j = 0; j < bytes.length; j++) {
          buffer.append('%');
          char val;
          // The shift and the 0xF mask take the high nibble, then the low one; forDigit yields
          // lowercase a-f, and adding 'A'-'a' makes them uppercase, so 0xC3 becomes %C3.
          val = Character.forDigit((bytes[j] >> 4) & 0xF, 16);
          if (Character.isLetter(val))
            val += upperCaseDiff;
          buffer.append(val);
          val = Character.forDigit(bytes[j] & 0xF, 16);
          if (Character.isLetter(val))
            val += upperCaseDiff;
          buffer.append(val);
        }
        baos.reset();
      }
    }
    return buffer.toString();
  }

  /**
   * Returns the value of the first cookie whose name matches exactly, or null if none matches.
   */
  private static String getCookieValue(HttpServletRequest request, String cookieName)
  {
      String result = null;
      Cookie cookies[] = request.getCookies();
      boolean found = false;
      for (int c = 0; c < cookies.length && !found; ++c)
      {
          Cookie cookie = cookies[c];
          if(cookie.getName().equals(cookieName))
          {
              result = cookie.getValue();
              found = true;
          }
      }
      return result;
  }


    /**
     * Strips the directory part and a trailing .dbc: "/x/y/prod.dbc" gives "prod"; a path without
     * a separator is kept from its start.
     */
    private static String parseDBC(String dbcPath)
    {
        if(dbcPath == null) return null;

        int lwrIndex;
        int uprIndex;

        lwrIndex = dbcPath.lastIndexOf(File.separator);

        if (lwrIndex == -1)
            lwrIndex = 0;
        else
            lwrIndex += 1;

        uprIndex = dbcPath.length();

        if (dbcPath.endsWith(".dbc"))
            uprIndex -= 4;

        return dbcPath.substring(lwrIndex, uprIndex);
    }
}
