package oracle.apps.fnd.util;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.net.URL;
import java.util.Hashtable;

import oracle.apps.fnd.common.VersionInfo;

/**
 * This stub can be used when we need to forward all the methods to base stub
 * except getParameter method.
 * Using this stub we will be able to take the control of getParamter.
 */
public class ForwardingStub implements AppletStub  {

  public static final String RCS_ID="$Header: ForwardingStub.java 120.0 2005/05/07 11:19:52 appldev ship $";
  public static final boolean RCS_ID_RECORDED =
    VersionInfo.recordClassVersion(RCS_ID, "oracle.apps.fnd.util");


  /**
   * Each constructor sets only one of m_baseApplet and m_baseAppletStub; every delegating method
   * uses the applet when it is set and otherwise the stub.
   */
  private Applet     m_baseApplet;
  private Hashtable  m_params;
  private AppletStub m_baseAppletStub;


  /**
   * Public constructor. The key here is the parent stub. It is used to
   * delegate most of the calls to.
   * @param baseStub - the stub to delegate the calls to.
   */
  public ForwardingStub(AppletStub baseStub)
  {
    m_baseAppletStub = baseStub;
    // Hashtable rejects null keys and values, which is why setParameter drops null names and maps
    // null values to "".
    m_params = new Hashtable();
  }

  /**
   * Public constructor. The key here is the parent applet. It is used to
   * delegate most of the calls to.
   * @param applet - the applet to delegate the calls to.
   */
  public ForwardingStub(Applet applet)
  {
    m_baseApplet = applet;
    m_params = new Hashtable();
  }


  /**
   * Clear the applet parameters in the collection
   */
  public synchronized void clearParameters()
  {
    // Removes only the local overrides; the base applet's or stub's parameters are untouched.
    m_params.clear();
  }

  /**
   * Set the parameter value. If the name parameter already exists in the,
   * list, it will be replaced.
   * @param name - the name of the parameter
   * @param value - the value, null values will be converted to empty strings.
   */
  public synchronized void setParameter(String name, String value)
  {
    // null names are ignored
    if (name == null) return;

    // remove the parameter to keep the definitive version
    if (m_params.containsKey(name))
      m_params.remove(name);
    // null values are ok.
    // An empty string is stored rather than nothing, so a null value still shadows the base value;
    // only clearParameters lets base values show through again.
    m_params.put(name, (value==null)?"":value);
  }

  // *********************************************************************
  // interface AppletStub implementation
  // *********************************************************************

  
  /**
   * Interface implementation
   * @see java.applet.AppletStub
   */
  public void appletResize(int width, int height) { }
  
  /**
   * Interface implementation
   * @see java.applet.AppletStub
   */
  public AppletContext getAppletContext()
  {
    if (m_baseApplet != null) 
      return getBaseApplet().getAppletContext();
    else
      return getBaseAppletStub().getAppletContext();
  }

  /**
   * Interface implementation
   * @see java.applet.AppletStub
   */
  public URL getCodeBase()
  {
    if (m_baseApplet != null) 
      return getBaseApplet().getCodeBase();
    else
      return getBaseAppletStub().getCodeBase();
  }

  /**
   * Interface implementation
   * @see java.applet.AppletStub
   */
  public URL getDocumentBase()
  {
    if (m_baseApplet != null) 
      return getBaseApplet().getDocumentBase();
    else
      return getBaseAppletStub().getDocumentBase();
  }

  /**
   * Interface implementation
   * @see java.applet.AppletStub
   */
  public String getParameter(String name)
  {
    // check the local collection first. if not present pass the
    // request to the parent stub
    String sRetVal = (String)m_params.get(name);
    // Lookup is by exact, case-sensitive key; only a missing entry falls through to the base, so a
    // local empty string is returned as is.
    if (sRetVal == null)
    {
      if (m_baseApplet != null)
      {
        sRetVal = getBaseApplet().getParameter(name);
      }
      else
      {
      sRetVal = getBaseAppletStub().getParameter(name);
      }
    }
    
    return sRetVal;
  }

  /**
   * Interface implementation
   * @see java.applet.AppletStub
   */
  public boolean isActive()
  {
    if (m_baseApplet != null)
      return getBaseApplet().isActive();
    else
      return getBaseAppletStub().isActive();
  }

  // *********************************************************************
  // private functions
  // *********************************************************************

  private AppletStub getBaseAppletStub() {
    return m_baseAppletStub;
  }

  private java.applet.Applet getBaseApplet() {
    return m_baseApplet;
  }

}/* ForwardingStub */
