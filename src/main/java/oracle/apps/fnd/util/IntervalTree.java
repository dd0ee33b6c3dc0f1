/*
 * The tree that owns IntervalNodes; a node names it through its it field.
 */
package oracle.apps.fnd.util;

import java.io.Serializable;

import oracle.apps.fnd.common.VersionInfo;

public class IntervalTree implements Serializable
{
  public static final String RCS_ID = "$Header$";
  public static final boolean RCS_ID_RECORDED = VersionInfo.recordClassVersion( RCS_ID, "oracle.apps.fnd.util" );
}
