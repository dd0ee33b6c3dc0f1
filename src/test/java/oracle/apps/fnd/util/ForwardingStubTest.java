/*
 * Checks that ForwardingStub answers getParameter from its own parameters first and from the
 * wrapped AppletStub otherwise, and that the other AppletStub calls return the wrapped stub's
 * results.
 */
package oracle.apps.fnd.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.net.URL;

import org.junit.Test;

public class ForwardingStubTest
{
  /**
   * Unstubbed calls on this mock return null or false.
   */
  private final AppletStub base = mock(AppletStub.class);
  private final ForwardingStub stub = new ForwardingStub(base);

  @Test
  public void setParameterOverridesTheBaseUntilCleared()
  {
    when(base.getParameter("mode")).thenReturn("base");
    assertEquals("base", stub.getParameter("mode"));
    stub.setParameter("mode", "local");
    assertEquals("local", stub.getParameter("mode"));
    // Setting null keeps the override: it reads as an empty string and still hides the base value.
    stub.setParameter("mode", null);
    assertEquals("", stub.getParameter("mode"));
    // clearParameters drops every override, so the base value shows again.
    stub.clearParameters();
    assertEquals("base", stub.getParameter("mode"));
  }

  @Test
  public void otherCallsGoToTheBaseStub() throws Exception
  {
    // These URLs are only compared by identity and are never opened.
    URL code = new URL("http://localhost/code/");
    URL document = new URL("http://localhost/page.html");
    AppletContext context = mock(AppletContext.class);
    when(base.getCodeBase()).thenReturn(code);
    when(base.getDocumentBase()).thenReturn(document);
    when(base.getAppletContext()).thenReturn(context);
    when(base.isActive()).thenReturn(true);
    // assertSame shows that the very object the base returns is passed through.
    assertSame(code, stub.getCodeBase());
    assertSame(document, stub.getDocumentBase());
    assertSame(context, stub.getAppletContext());
    assertTrue(stub.isActive());
  }
}
