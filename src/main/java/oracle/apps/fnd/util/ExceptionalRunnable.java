/*
 * A task interface like Runnable whose run() may throw any Exception, so callers pass work that
 * fails with checked exceptions and handle them where they call it.
 */
package oracle.apps.fnd.util;

import oracle.apps.fnd.common.VersionInfo;

/**
 * A Runnable which can throw an exception
 */
public interface ExceptionalRunnable
{
  public static final String RCS_ID = "$Header: ExceptionalRunnable.java 120.0 2005/05/07 11:19:50 appldev noship $";
  public static final boolean RCS_ID_RECORDED = VersionInfo.recordClassVersion( RCS_ID, "oracle.apps.fnd.util");

  public abstract void run() throws  Exception;
}
