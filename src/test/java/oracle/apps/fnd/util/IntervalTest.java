/*
 * Checks Interval containment, intersection and union with open or closed ends and with null for
 * an unbounded end. Endpoints are Num, a small int holder that implements this package's
 * Comparable. Intersection and union return a new Interval unless setSelfMutating(true) was
 * called; then they change the receiver and return it.
 */
package oracle.apps.fnd.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class IntervalTest
{
  /** An int that implements this package's Comparable. */
  private static class Num implements Comparable
  {
    final int value;

    Num(int value)
    {
      this.value = value;
    }

    public int compareTo(Object o)
    {
      // Comparing with anything but a Num throws ClassCastException.
      return Integer.compare(value, ((Num) o).value);
    }

    @Override
    public String toString()
    {
      return String.valueOf(value);
    }
  }

  private static Num num(Integer value)
  {
    // null passes through, standing for an unbounded end.
    return value == null ? null : new Num(value);
  }

  /** Brackets as in the usual notation: '[' and ']' closed, '(' and ')' open, null unbounded. */
  private static Interval interval(char open, Integer start, Integer end, char close)
  {
    // The constructor takes start, start-open, end, end-open; only '(' and ')' make an end open.
    return new Interval(num(start), open == '(', num(end), close == ')');
  }

  private static String text(Interval i)
  {
    // An unbounded end prints as null, for example "(null,2]".
    return (i.isStartOpen() ? "(" : "[") + i.getStart() + "," + i.getEnd() + (i.isEndOpen() ? ")" : "]");
  }

  @Test
  public void containsRespectsOpenEndsAndNullInfinities()
  {
    Interval closedOpen = interval('[', 1, 5, ')');
    // [1,5) holds 1 but not 5, and (1,5] the reverse. A null end is unbounded even when its
    // bracket is closed: [null,5] holds -1000.
    assertTrue(closedOpen.contains(num(1)));
    assertFalse(closedOpen.contains(num(5)));
    Interval openClosed = interval('(', 1, 5, ']');
    assertFalse(openClosed.contains(num(1)));
    assertTrue(openClosed.contains(num(5)));
    assertTrue(interval('[', null, 5, ']').contains(num(-1000)));
    assertTrue(interval('[', 1, null, ']').contains(num(1000)));
    assertFalse(interval('[', 1, null, ']').contains(num(0)));
    // (1,5) lies inside [1,5], but not the other way round, because the closed ends add the points
    // 1 and 5.
    assertTrue(interval('[', 1, 5, ']').contains(interval('(', 1, 5, ')')));
    assertFalse(interval('(', 1, 5, ')').contains(interval('[', 1, 5, ']')));
    assertTrue(interval('(', null, null, ')').contains(interval('[', null, 5, ']')));
  }

  @Test
  public void intersectsAtATouchingClosedEndOnly()
  {
    assertTrue(interval('[', 1, 3, ']').intersects(interval('[', 3, 5, ']')));
    assertFalse(interval('[', 1, 3, ')').intersects(interval('[', 3, 5, ']')));
    assertFalse(interval('[', 3, 5, ']').intersects(interval('[', 1, 3, ')')));
    assertFalse(interval('[', 5, 6, ']').intersects(interval('[', 1, 2, ']')));
    // Two unbounded ends overlap in [-5,0].
    assertTrue(interval('(', null, 0, ']').intersects(interval('[', -5, null, ')')));
  }

  @Test
  public void intersectionKeepsTheCommonSpan()
  {
    Interval a = interval('[', 1, 5, ']');
    // [1,5] and (3,8] give (3,5]: the larger start with its openness and the smaller end with its
    // openness.
    Interval fresh = a.intersection(interval('(', 3, 8, ']'));
    assertEquals("(3,5]", text(fresh));
    assertNotSame(a, fresh);
    assertEquals("[1,5]", text(a));
    // [1,5] and (5,8] meet only at 5, which is open in one of them, so the result is null.
    assertNull(a.intersection(interval('(', 5, 8, ']')));

    a.setSelfMutating(true);
    // [1,5] and [0,2) give [1,2); a now holds it, and the same object is returned.
    assertSame(a, a.intersection(interval('[', 0, 2, ')')));
    assertEquals("[1,2)", text(a));
  }

  @Test
  public void unionSpansBothAndTheGap()
  {
    Interval a = interval('[', 1, 2, ']');
    // The union also covers the gap between the two: [1,2] and [5,6) give [1,6), with the end and
    // its openness taken from the higher interval.
    Interval fresh = a.union(interval('[', 5, 6, ')'));
    assertEquals("[1,6)", text(fresh));
    assertEquals("[1,2]", text(a));

    a.setSelfMutating(true);
    // An unbounded start is the lowest, so (null,0] and [1,2] give (null,2] with the open start.
    assertSame(a, a.union(interval('(', null, 0, ']')));
    assertEquals("(null,2]", text(a));
  }

  @Test
  public void cloneCopiesTheEndpoints()
  {
    Interval a = interval('(', 1, 5, ']');
    // clone returns Object, so the result is cast; the copy is a distinct object with the same
    // ends and the same openness.
    Interval copy = (Interval) a.clone();
    assertNotSame(a, copy);
    assertEquals("(1,5]", text(copy));
  }
}
