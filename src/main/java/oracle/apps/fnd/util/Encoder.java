/*
 * A contract for encoding a whole byte array in one call; unlike Decoder it declares no checked
 * exception, so callers need no error handling.
 */
package oracle.apps.fnd.util;

import oracle.apps.fnd.common.VersionInfo;

/**
 * An <code>Encoder</code> is used to encode a data byte array.
 */
public interface Encoder
{
  public static final String RCS_ID = "$Header: Encoder.java 120.0 2005/05/07 11:19:49 appldev noship $";
  public static final boolean RCS_ID_RECORDED = VersionInfo.recordClassVersion( RCS_ID, "oracle.apps.fnd.util");

  /**
   * Encodes a data byte array.
   *
   * @param input The data byte array to be encoded.
   * @return The output encoded byte array.
   */
  abstract byte[] encode(byte[] input);
}
