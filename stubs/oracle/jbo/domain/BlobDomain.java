/*
 * Stand-in for the vendor's business-components framework's BlobDomain: it holds a BLOB's bytes,
 * and toString gives them in hex, so that the string form tells the content.
 */
package oracle.jbo.domain;

import java.util.HexFormat;

public class BlobDomain
{
  private final byte[] m_bytes;

  public BlobDomain(byte[] bytes)
  {
    m_bytes = bytes.clone();
  }

  @Override
  public String toString()
  {
    return HexFormat.of().formatHex(m_bytes);
  }
}
