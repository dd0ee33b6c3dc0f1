package oracle.apps.fnd.util;

import java.io.Serializable;

import oracle.apps.fnd.common.VersionInfo;

/**
 * Nodes for the Interval Tree.
 * Inserted in the tree by their inclosing Interval.low value, this holds a single
 * Interval and possibly other objects as the IntervalNode.data
 */
public	class	IntervalNode implements Serializable {

	public static final String RCS_ID = "$Header: IntervalNode.java 120.0 2005/05/07 11:19:56 appldev ship $";
	public static final boolean RCS_ID_RECORDED = VersionInfo.recordClassVersion(RCS_ID, "oracle.apps.fnd.util");


	public	Comparable low;		// Low end of this interval
	public	Comparable high;	// High end of this interval
	/**
	 * Package-private, unlike low, high and data, so only classes in this package can read or set
	 * it.
	 */
	Comparable max;			// Max high end of this and all child nodes
	public	Object data;		// data attached to this interval

boolean	color;
IntervalNode parent, left, right;
IntervalTree	it;

	/**
	 * A new node is detached: no parent, children or owning tree, color false, and low, high, max
	 * and data all null.
	 */
	public	IntervalNode( ) {

		color = false;
		parent = null;
		left = null;
		right = null;
		it = null;
	}
}
