package com.telvitia.snap.util.inkcapture;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a list of point segments that subclasses turn into bytes and strings. Access to the list
 * goes through innerListLock.
 */
public abstract class InkEncoding {

	private Object innerListLock = new Object();

	private List<Point[]> innerList = null;

	//region constructors

	public InkEncoding() {
		innerList = new ArrayList<Point[]>();
	}

	/**
	 * @param aoList The list of points to use to populate this object.
	 */
	public InkEncoding(List<Point[]> aoList) {
		innerList = new ArrayList<Point[]>();
		AddRange(aoList);
	}

	//endregion

	public int getSegmentCount() {
		synchronized (innerListLock) {
			return innerList.size();
		}
	}


	/**
	 * Creates a deep copy of the point segments in the inner list and returns them.
	 * @return returns a copy of the InnerList segment points
	 */
	private List<Point[]> getInnerListCopy () {
		List<Point[]> oCopy = new ArrayList<Point[]>();

		synchronized (innerListLock) {
			for (Point[] aoSegment : innerList) {
				List<Point> alSubCopy = null;

				if (aoSegment != null) {
					alSubCopy = new ArrayList<Point>();
					for (Point oPoint : aoSegment) {
						alSubCopy.add (new Point (oPoint));
					}
				}

				Point[] aoCopy = alSubCopy == null ? null : alSubCopy.toArray(new Point [alSubCopy.size()]);
				oCopy.add(aoCopy);
			}
		}

		return oCopy;
	}

	/**
	 * Adds the segment to the collection of segments represented by this object.
	 * @param aoSegment The segment to add.
	 */
	public void Add(Point[] aoSegment) {

		if (aoSegment == null)
			throw new IllegalArgumentException("aoSegment");

		synchronized (innerListLock) {
			// The array itself is stored, not copied, so later changes by the caller show through.
			// getSegment and getSegments return deep copies.
			innerList.add(aoSegment);
		}
	}

	/**
	 * Adds a collection of segments to the object.
	 * @param aoSegments The segments to add.
	 */
	public void AddRange(List<Point[]> aoSegments) {
		// Each segment is added under its own lock. A null element throws after the earlier
		// elements have already been added.
		for (Point[] oSegment : aoSegments) {
			Add(oSegment);
		}
	}

	/**
	 * Adds a collection of segments to the object.
	 * @param oValue The segments to add.
	 */
	public void AddRange(InkEncoding oValue) {
		// Works from a copy, so passing this object adds its current segments once instead of
		// iterating a list that is growing.
		AddRange(oValue.getInnerListCopy());
	}

	/**
	 * Gets the segment at the specified index.
	 * @param nIndex The index of the segment to get.
	 * @return The segment at the specified index.
	 */
	public Point[] getSegment(int nIndex) {
		synchronized (innerListLock) {
			// An index out of range throws IndexOutOfBoundsException.
			Point[] poSegment = innerList.get(nIndex);

			if (poSegment != null) {
				Point[] aoCopy = new Point [poSegment.length];

				for (int i = 0; i < poSegment.length; i++) {
					aoCopy[i] = new Point(poSegment[i]);
				}
				return aoCopy;
			} 
		}

		return null;
	}

	/**
	 * @return A collection of segments represented by the object.
	 */
	public List<Point[]> getSegments() {
		return getInnerListCopy();
	}

	/**
	 * Replace the segments represented by this object.
	 * @param value The new segments to store.
	 * @throws IllegalArgumentException
	 */
	public void setSegments(List<Point[]> value) {
		if (value == null) {
			 throw new IllegalArgumentException();
		}

		synchronized (innerListLock) {
			// The lock is reentrant, so Add can take it again inside. Callers of the locked
			// methods never see the list half replaced.
			innerList.clear();
			AddRange(value);
		}
	}

	/**
	 * Clear the segments stored within the object.
	 */
	public void clearSegments() {
		synchronized (innerListLock) {
			innerList.clear();
		}
	}

	/**
	 * Gets the byte array representation of the encoding.
	 * @return The byte array.
	 */
	public abstract byte[] getBinaryValue();

	/**
	 * Constructs the internal representation of the segments based on the byte array value.
	 * @param baValue The byte array representing segments in the encoding.
	 */
	public abstract void setBinaryValue(byte[] baValue);

	/**
	 * Gets the string representation of the encoding.
	 * @return The string representation.
	 */
	public abstract String getStringValue();

	/**
	 * Constructs the internal representation of the segments based on the string value.
	 * @param sValue The string representation.
	 */
	public abstract void setStringValue(String sValue);
}
