/*
 * A contract for turning an encoded byte array back into its data, usually by reversing an
 * Encoder. The single method takes the whole input at once and reports bad input through the
 * checked DataVerificationException, which callers must handle or declare.
 */
package oracle.apps.fnd.util;

import oracle.apps.fnd.common.VersionInfo;
import oracle.apps.fnd.security.DataVerificationException;

/**
 * A <code>Decoder</code> is used to decode a data byte array.
 * It's usually a reverse procedure of an <code>Encoder</code>.
 */
public interface Decoder
{
  public static final String RCS_ID = "$Header: Decoder.java 120.0 2005/05/07 11:19:47 appldev noship $";
  public static final boolean RCS_ID_RECORDED = VersionInfo.recordClassVersion( RCS_ID, "oracle.apps.fnd.util");

  /**
   * Decodes a data byte array.
   *
   * @param in The input data byte array.
   * @return The output decoded byte array.
   * @throws oracle.apps.fnd.security.DataVerificationException
   *         When some error occurs in decoding data.
   */
  abstract byte[] decode(byte[] in)
    throws DataVerificationException;
}
