package oracle.apps.fnd.util;

import java.io.Serializable;

import oracle.apps.fnd.common.VersionInfo;

/**
 * An interval over Comparable values, representing both open and closed
 * endpoints.
 */
public class Interval implements Serializable, Duplicable {

	public static final String RCS_ID = "$Header: Interval.java 120.0 2005/05/07 11:19:55 appldev ship $";
	public static final boolean RCS_ID_RECORDED = VersionInfo.recordClassVersion(RCS_ID, "oracle.apps.fnd.util");


	/**
	 * The starting point for this interval.
	 */
	protected Comparable start;

	/**
	 * The ending point for this interval.
	 */
	protected Comparable end;

	/**
	 * Whether the starting point is open or closed.
	 */
	protected boolean startOpen;

	/**
	 * Whether the ending point is open or closed.
	 */
	protected boolean endOpen;

	/**
	 * Whether calls to union and intersection should return (this MODIFIED
	 * self to represent the new interval), or an unshared "fresh" object.
	 */
	protected boolean selfMutating;

	/**
	 * Creates an interval with no endpoints set.
	 */
	public Interval() {
	}


	/**
	 * Creates a non-self-mutating interval based on the given endpoints.
	 */
	public Interval(Comparable start, boolean openStart, Comparable end, boolean openEnd)
	{
		this(start, openStart, end, openEnd, false);
	}


	/**
	 * Creates a blank interval with the given self-mutating behavior.
	 */
	public Interval(boolean selfMut){
		this.selfMutating = selfMut;
	}


	/**
	 * Creates an interval based on the given endpoints, and with given
	 * self-mutating behavior.
	 */
	public Interval(Comparable start, boolean openStart, Comparable end, boolean openEnd, boolean selfMut){
		// Endpoints are not checked against each other; with start after end, contains is false
		// for every value.
		this.start = start;
		this.startOpen = openStart;
		this.end = end;
		this.endOpen = openEnd;
		this.selfMutating = selfMut;
	}


	/**
	 * Creates an interval based on another interval.
	 */
	public Interval(Interval other){
		copyIntoSelf(other);
	}


// ****************************************************
// Duplicable interface
// ****************************************************

	/**
	 * Sets all this object's attributes to be the same as the given Interval.
	 */
	public void copyIntoSelf(Interval other){
		// Endpoint references are shared, not copied, and the self-mutating flag is copied too.
		this.start = other.start;
		this.startOpen = other.startOpen;
		this.end = other.end;
		this.endOpen = other.endOpen;
		this.selfMutating = other.selfMutating;
	}


	/**
	 * Creates a shallow copy of this interval.
	 */
	public Object clone()
	{
		try {
			// all fields are shared, so inherited method is fine;
			// references are shared, but that's ok, because they're
			// immutable
			return (super.clone());
		}catch(CloneNotSupportedException exc) {
			throw new InternalError("Cloning is supported.");
		}
	}


// ****************************************************
// adjustment methods
// ****************************************************

	/**
	 * Returns the starting point for this interval.
	 */
	public Comparable getStart()
	{
		return start;
	}


	/**
	 * Whether the starting point for this interval is open or closed.
	 */
	public boolean isStartOpen()
	{
		return startOpen;
	}


	/**
	 * Sets the starting point for this interval.  Setting the start to null
	 * means that the interval is infinitely negative; it will have open
	 * ends.
	 */
	public void setStart(Comparable value, boolean open){
		// A null start forces startOpen true. The constructors store flags as given, but contains
		// and the compare methods never read the open flag of a null endpoint.
		start = value;
		startOpen = (value == null) || open;
	}


	/**
	 * Returns the ending point for this interval.
	 */
	public Comparable getEnd()
	{
		return end;
	}


	/**
	 * Whether the ending point for this interval is open or closed.
	 */
	public boolean isEndOpen()
	{
		return endOpen;
	}


	/**
	 * Sets the ending point for this interval.  Setting the end to null
	 * means that the interval is infinitely positive; it will have open
	 * ends.
	 */
	public void setEnd(Comparable value, boolean open){
		end = value;
		endOpen = (value == null) || open;
	}


	/**
	 * Returns whether union() and intersection() on this Interval will
	 * modify it, or return a new Interval.
	 */
	public boolean isSelfMutating()
	{
		return selfMutating;
	}


	/**
	 * Sets whether union() and intersection() will modify this interval,
	 * or return a new Interval.
	 */
	public void setSelfMutating(boolean value)
	{
		selfMutating = value;
	}


// ****************************************************
// fetching methods
// ****************************************************

	/**
	 * Whether this interval contains the given value, respecting open and
	 * closed endpoints.
	 */
	public boolean contains(Comparable value){
		// A null start gives minComp 1 and a null end maxComp -1, so an unbounded side passes
		// whether or not it is flagged open. Example: [1,5) contains 1 but not 5.
		int minComp = (start == null)
			? 1	// null represents extreme left, always positive side
			: value.compareTo(start);

		int maxComp = (end == null)
			? -1	// null represents extreme right, always negative side
			: value.compareTo(end);

		return ( (startOpen ? minComp > 0 : minComp >= 0) &&
				 (endOpen ? maxComp < 0 : maxComp <= 0) );
	}


	/**
	 * compares starting points for intervals. Returns negative int if this
	 * interval's starting point is less along the number line than the other
	 * interval's starting point; returns positive int if greater.  Considers
	 * open intervals' to have an infinitely small increment from closed
	 * intervals, meaning that [ gets lessthan (.  null
	 * represents infinity, meaning that (null, ) is less than any interval.
	 */
	public int compareStarts(Interval other)
	{
		// fine to compare majorly and minorly, start versus start, because
		// the method caters it for us
		int result;

		// A null start is minus infinity and sorts first. At equal values a closed start sorts
		// before an open one: [1 is less than (1.
		if ( (this.start == null) && (other.start == null) )
		{
			result = 0;
		}
		else if (this.start == null)
		{
			result = 1;
		}
		else if (other.start == null)
		{
			result = -1;
		}
		else
		{
			result = other.start.compareTo(this.start);
			if (result == 0)
			{
				// favor the left side
				if ( (! (this.startOpen)) && (other.startOpen) )
				{
					result = 1;
				}
				else if ( (this.startOpen) && (! (other.startOpen)) )
				{
					result = -1;
				}
			}
		}

		// result holds other compared with this, so negating it gives this compared with other.
		return -result; // this is basically the reverse order
	}


	/**
	 * compares ending points for intervals. Returns negative int if this
	 * interval's ending point is less along the number line than the other
	 * interval's ending point; returns positive int if greater.  Considers
	 * open intervals' to have an infinitely small increment from closed
	 * intervals, meaning that ] gets greater than ).  null
	 * represents infinity, meaning that ( , null) is greater than any interval.
	 */
	public int compareEnds(Interval other)
	{
		// fine to compare majorly and minorly, end versus end, because
		// the method caters it for us
		int result;

		// A null end is plus infinity and sorts last. At equal values a closed end sorts after an
		// open one: 5] is greater than 5).
		if ( (this.end == null) && (other.end == null) )
		{
			result = 0;
		}
		else if (this.end == null)
		{
			result = -1;
		}
		else if (other.end == null)
		{
			result = 1;
		}
		else
		{
			result = other.end.compareTo(this.end);
			if (result == 0)
			{
				// favor the right side
				if ( (! (this.endOpen)) && (other.endOpen) )
				{
					result = -1;
				}
				else if ( (this.endOpen) && (! (other.endOpen)) )
				{
					result = 1;
				}
			}
		}

		return -result; // this is basically the reverse order
	}


	/**
	 * Whether this interval contains the other interval.
	 */
	public boolean contains(Interval other)
	{
		// Ties use the open/closed order of compareStarts and compareEnds, so [1,5] contains (1,5)
		// but (1,5) does not contain [1,5].
		return ( (this.compareStarts(other) <= 0) &&
				 (this.compareEnds(other) >= 0) );
	}


	/**
	 * Compares this interval's start to other's end. Returns negative int if
	 * this interval's starting point is less along the number line than the
	 * other interval's ending point.
	 */
	public int compareStartToGivenEnd(Interval other){
		int result;

		// Zero or less means this start is not after the other's end. Touching closed endpoints
		// count as overlapping: start [5 against end 5] gives 0; if either side is open the result
		// is 1.
		if ( (this.start == null) && (other.end == null) )
		{
			result = 0;
		}
		else if ( (this.start != null) && (other.end != null) )
		{
			result = other.end.compareTo(this.start);
			if (result == 0)
			{
				if ( (this.startOpen) || (other.endOpen) )
				{
					result = -1;
				}
			}
		}
		else
		{
			result = 1;
		}

		return -result; // this is basically the reverse order
	}


	/**
	 * Compares this interval's end to other's start. Returns negative int if
	 * this interval's ending point is less along the number line than the
	 * other interval's starting point.
	 */
	public int compareEndToGivenStart(Interval other){
		int result;

		// Zero or more means this end is not before the other's start. Equal endpoints give 0 when
		// both are closed and -1 when either is open.
		if ( (this.end == null) && (other.start == null) )
		{
			result = 0;
		}
		else if ( (this.end != null) && (other.start != null) )
		{
			result = other.start.compareTo(this.end);
			if (result == 0)
			{
				if ( (this.endOpen) || (other.startOpen) )
				{
					result = 1;
				}
			}
		}
		else
		{
			result = -1;
		}

		return -result; // this is basically the reverse order
	}


	/**
	 * Whether this interval and other interval intersect.
	 */
	public boolean intersects(Interval other){
		// [1,3] and [3,5] intersect at 3; [1,3) and [3,5] do not.
		return ( (this.compareEndToGivenStart(other) >= 0) &&
				(this.compareStartToGivenEnd(other) <= 0) );

	}


	/**
	 * Returns the interval containing the common span to both intervals.
	 * Before doing the computation, the method performs a quick intersection
	 * test (intersects), and if that fails, return null.
	 *
	 * <p>If this Interval is self-mutating, then this object is adjusted
	 * and returned; otherwise a new Interval is returned.
	 */
	public Interval intersection(Interval other){
		// failure means no intersection
		if (! intersects(other))
		{
			return null;
		}

		Interval result;
		if (selfMutating)
		{
			result = this;
		}
		else
		{
			// A fresh result is never self-mutating, whatever this interval is.
			result = new Interval();
		}

		// cache before modifying
		// this will optimize the case of result==this,
		// and cloning isn't needed because values are immutable

		Comparable oStart = this.start;
		Comparable oEnd = this.end;
		boolean oStartOpen = this.startOpen;
		boolean oEndOpen = this.endOpen;

		// Keeps the later of the two starts here and the earlier of the two ends below.
		if (this.compareStarts(other) >= 0)
		{
			result.start = oStart;
			result.startOpen = oStartOpen;
		}
		else
		{
			result.start = other.start;
			result.startOpen = other.startOpen;
		}

		if (this.compareEnds(other) <= 0)
		{
			result.end = oEnd;
			result.endOpen = oEndOpen;
		}
		else
		{
			result.end = other.end;
			result.endOpen = other.endOpen;
		}

		return result;
	}


	/**
	 * Returns the union of this interval and other.
	 *
	 * <p>If this Interval is self-mutating, then this object is adjusted
	 * and returned; otherwise a new Interval is returned.
	 */
	public Interval union(Interval other){
		Interval result;
		if (selfMutating)
		{
			result = this;
		}
		else
		{
			result = new Interval();
		}

		// cache before modifying
		// this will optimize the case of result==this,
		// and cloning isn't needed because values are immutable

		Comparable oStart = this.start;
		Comparable oEnd = this.end;
		boolean oStartOpen = this.startOpen;
		boolean oEndOpen = this.endOpen;

		// Keeps the earlier start and the later end with no overlap test, so disjoint [1,2] and
		// [5,6] give [1,6], gap included.
		if (this.compareStarts(other) <= 0)
		{
			result.start = oStart;
			result.startOpen = oStartOpen;
		}
		else
		{
			result.start = other.start;
			result.startOpen = other.startOpen;
		}

		if (this.compareEnds(other) >= 0)
		{
			result.end = oEnd;
			result.endOpen = oEndOpen;
		}
		else
		{
			result.end = other.end;
			result.endOpen = other.endOpen;
		}

		return result;
	}

}
