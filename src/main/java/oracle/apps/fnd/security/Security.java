/*
 * Hashes strings: the SHA-256 digest of the string's UTF-8 bytes, in hex.
 */
package oracle.apps.fnd.security;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;

import oracle.apps.fnd.common.VersionInfo;

public class Security
{
  public static final String RCS_ID = "$Header$";
  public static final boolean RCS_ID_RECORDED = VersionInfo.recordClassVersion( RCS_ID, "oracle.apps.fnd.security" );

  public String hash(String value)
  {
    try
    {
      MessageDigest digest = MessageDigest.getInstance("SHA-256");
      return HexFormat.of().formatHex(digest.digest(value.getBytes(StandardCharsets.UTF_8)));
    }
    catch (NoSuchAlgorithmException e)
    {
      // Every Java platform has SHA-256.
      throw new IllegalStateException(e);
    }
  }
}
