/*
 * Checks that CommutativeArray equality ignores the order of elements but not their count or
 * values, that equal arrays hash alike whether built from an array or from a Vector, and that null
 * elements compare without an exception.
 */
package oracle.apps.fnd.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

public class CommutativeArrayTest
{
  private final CommutativeArray xyz = new CommutativeArray(new Object[] { "x", "y", "z" });

  @Test
  public void sameElementsInAnotherOrderAreEqualAndHashAlike()
  {
    // The same elements, in another order and built through the Vector constructor, so equality
    // does not depend on how the array was built.
    CommutativeArray zxy = new CommutativeArray(new Vector(Arrays.asList("z", "x", "y")));
    assertTrue(xyz.equals(zxy));
    assertEquals(xyz.hashCode(), zxy.hashCode());
  }

  @Test
  public void anotherSizeOrAMissingElementIsNotEqual()
  {
    assertFalse(xyz.equals(new CommutativeArray(new Object[] { "x", "y" })));
    // The size matches but one element differs, so the arrays are unequal.
    assertFalse(xyz.equals(new CommutativeArray(new Object[] { "x", "y", "w" })));
  }

  @Test
  public void nullElementsCompareWithoutFailing()
  {
    CommutativeArray xNull = new CommutativeArray(new Object[] { "x", null });
    // The null is matched with the null at the other position, while a non-null element in that
    // place gives inequality.
    assertTrue(xNull.equals(new CommutativeArray(new Object[] { null, "x" })));
    assertFalse(xNull.equals(new CommutativeArray(new Object[] { "x", "y" })));
  }
}
