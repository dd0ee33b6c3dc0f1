/*
 * Checks that HashableArray equality and hashCode depend on the order of elements, that equals
 * also accepts a plain Object[], that the class works as a HashMap key, and that null elements
 * neither break comparison nor printing.
 */
package oracle.apps.fnd.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Vector;

import org.junit.Test;

public class HashableArrayTest
{
  private final HashableArray xy = new HashableArray(new Object[] { "x", "y" });
  /**
   * The same elements built through the Vector constructor, so equality does not depend on the
   * constructor used.
   */
  private final HashableArray sameXy = new HashableArray(new Vector(Arrays.asList("x", "y")));

  @Test
  public void orderMattersForEqualsAndHashCode()
  {
    HashableArray yx = new HashableArray(new Object[] { "y", "x" });
    assertEquals(xy, sameXy);
    assertEquals(xy.hashCode(), sameXy.hashCode());
    assertNotEquals(xy, yx);
    // For these two values the test requires the swapped order to change the hash, not only
    // equality.
    assertNotEquals(xy.hashCode(), yx.hashCode());
    assertNotEquals(xy, new HashableArray(new Object[] { "x" }));
    // A String is not an array, so it never equals a HashableArray.
    assertFalse(xy.equals((Object) "x"));
  }

  @Test
  public void equalsComparesWithAPlainArray()
  {
    assertTrue(xy.equals(new Object[] { "x", "y" }));
    assertFalse(xy.equals(new Object[] { "y", "x" }));
  }

  @Test
  public void worksAsAHashMapKey()
  {
    HashMap<HashableArray, String> map = new HashMap<HashableArray, String>();
    map.put(xy, "found");
    // The lookup uses a different but equal key, so it only finds the entry when hashCode and
    // equals agree.
    assertEquals("found", map.get(sameXy));
  }

  @Test
  public void nullElementsCompareAndPrintWithoutFailing()
  {
    HashableArray xNull = new HashableArray(new Object[] { "x", null });
    assertEquals(xNull, new HashableArray(new Object[] { "x", null }));
    assertNotEquals(xNull, xy);
    // toString writes each element after a tab and a space, and writes a null as "null".
    assertTrue(xNull.toString().endsWith("\t null"));
  }
}
