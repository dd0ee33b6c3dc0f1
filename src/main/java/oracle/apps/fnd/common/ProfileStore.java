/*
 * The profile values that a DBC file sets, one NAME=value a line.
 */
package oracle.apps.fnd.common;

import java.util.Properties;

public class ProfileStore
{
  public static final String RCS_ID = "$Header$";
  public static final boolean RCS_ID_RECORDED = VersionInfo.recordClassVersion( RCS_ID, "oracle.apps.fnd.common" );

  private Properties m_values;

  ProfileStore(Properties values)
  {
    m_values = values;
  }

  /**
   * @return the value set for the name, or null when none is
   */
  public String getProfile(String name)
  {
    return m_values.getProperty(name);
  }
}
