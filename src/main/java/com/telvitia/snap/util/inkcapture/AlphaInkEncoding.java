package com.telvitia.snap.util.inkcapture;

import android.graphics.Point;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * Provides a string representation of the data encoded as an AlphaInk object.
 */
public class AlphaInkEncoding extends InkEncoding {


	/**
	 * Index 26 ('0') stands for a delta of zero, and index 26+d stands for a delta of d. One
	 * character therefore covers deltas from -26 ('z') to +26 ('Z').
	 */
	public final String ENCODE_CHARS = "zyxwvutsrqponmlkjihgfedcba0ABCDEFGHIJKLMNOPQRSTUVWXYZ";

	/// <summary>
	/// Instantiates a new object.
	/// </summary>
	public AlphaInkEncoding() {
		super ();
	}

	/**
	 * The given arrays are stored as they are, not copied.
	 */
	public AlphaInkEncoding(List<Point[]> aoList) {
		super ();
		super.AddRange (aoList);
	}


	@Override
	public byte[] getBinaryValue() {
		// Convert the string value into ASCII bytes.
		try {
			// Every Java platform supports US-ASCII, so the catch is not expected to run.
			return getStringValue ().getBytes ("US-ASCII");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace ();
			return null;
		}
	}

	@Override
	public void setBinaryValue(byte[] baValue) {
		// Recreate the string from the ASCII bytes, then call setStringValue
		if (baValue == null) {
			// A null array takes the empty-string path, which leaves the current segments
			// unchanged.
			setStringValue ("");
			return;
		}
		try {
			setStringValue (new String (baValue, "US-ASCII"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace ();
		}
	}

	@Override
	public String getStringValue() {
		List<Point[]> aoSegments = super.getSegments ();

		int nSegments = aoSegments.size ();

		if (nSegments == 0)
			return "";

		StringBuilder sBuilder = new StringBuilder();

		// The count is written as four hex digits and includes segments that are skipped below.
		// setStringValue ignores it: reading starts at position 5, and segments are found by their
		// commas.
		sBuilder.append (String.format ("%04X", nSegments));

		// For each segment
		for (int i = 0; i < nSegments; i++) {
			Point[] oSegment = aoSegments.get (i);
			// Each segment is written as ",x,y," with its first point in lowercase hex, then one
			// character pair per point. The leading comma of the next segment ends this segment's
			// pairs.
			int nPoints = oSegment.length;

			// Check for valid input.
			if (nPoints <= 0)
				continue;

			// Append the starting point.
			sBuilder.append (String.format (",%x,%x,", oSegment [0].x, oSegment [0].y));

			// For each point pair
			for (int j = 1; j < nPoints; j++) {
				// Deltas are taken from the previous input point, not from the last written step,
				// so split steps never drift.
				int dX = oSegment [j].x - oSegment [j - 1].x;
				int dY = oSegment [j].y - oSegment [j - 1].y;

				// We don't encode the point if the deltas are zero.
				if (dX == 0 && dY == 0)
					continue;

				// Overflow check. Applies if either delta is > 26.
				if (Math.abs (dX) > 26 || Math.abs (dY) > 26) {
					// Divide the point. The number of divisions will be
					// based on the largest difference
					int nDivCount;
					int nDelta;
					int nLastDelta;
					boolean bRemainder;
					double dRatio;

					// The split runs along the longer axis in equal steps of at most 26, and the
					// other axis follows dRatio. nLastDelta carries the truncated sum, so the
					// pieces add up exactly. For dX=55, dY=11: nDivCount=2 and nDelta=19, giving
					// pairs (19,3), (19,4) and then the remainder (17,4).
					if ((Math.abs (dX) - 1) > (Math.abs (dY) - 1)) {
						nDivCount = (Math.abs (dX) - 1) / 26;
						nDelta = dX / (nDivCount + 1);
						bRemainder = dX % (nDivCount + 1) != 0;
						// When the division is exact, one more full step replaces the remainder
						// pair.
						if (bRemainder)
							nDelta += (int) Math.signum (dX);
						else
							nDivCount += 1;

						dRatio = dY / ((double)dX);
						nLastDelta = 0;

						for (int k = 1; k <= nDivCount; k++) {
							sBuilder.append (ENCODE_CHARS.toCharArray ()[nDelta + 26]);
							int nCurDelta = (int) (((k * nDelta) * dRatio));
							sBuilder.append (ENCODE_CHARS.toCharArray ()[(nCurDelta - nLastDelta) + 26]);
							nLastDelta = nCurDelta;
						}

						if (bRemainder) {
							sBuilder.append (ENCODE_CHARS.toCharArray ()[(dX - (nDelta * nDivCount)) + 26]);
							sBuilder.append (ENCODE_CHARS.toCharArray ()[(dY - nLastDelta) + 26]);
						}
					} else {
						nDivCount = (Math.abs (dY) - 1) / 26;
						nDelta = dY / (nDivCount + 1);
						bRemainder = dY % (nDivCount + 1) != 0;
						if (bRemainder)
							nDelta += (int) Math.signum (dY);
						else
							nDivCount += 1;

						dRatio = dX / ((double) dY);
						nLastDelta = 0;

						for (int k = 1; k <= nDivCount; k++) {
							int nCurDelta = (int) (((k * nDelta) * dRatio));
							sBuilder.append (ENCODE_CHARS.toCharArray ()[(nCurDelta - nLastDelta) + 26]);
							sBuilder.append (ENCODE_CHARS.toCharArray ()[nDelta + 26]);
							nLastDelta = nCurDelta;
						}

						if (bRemainder) {
							sBuilder.append (ENCODE_CHARS.toCharArray ()[(dX - nLastDelta) + 26]);
							sBuilder.append (ENCODE_CHARS.toCharArray ()[(dY - (nDelta * nDivCount)) + 26]);
						}
					}
				}
				else {
					sBuilder.append (ENCODE_CHARS.toCharArray ()[dX + 26]);
					sBuilder.append (ENCODE_CHARS.toCharArray ()[dY + 26]);
				}
			}
		}

		return sBuilder.toString ();
	}

	/**
	 * Segments are replaced only after the whole string parses. Null, short or malformed input
	 * leaves the current segments unchanged, because the exception is swallowed.
	 */
	@Override
	public void setStringValue(String sValue) {
		List<Point[]> aoSegment = new ArrayList<Point[]>();

		try {
		
			// Check for valid input.
			if (sValue == null || 4 >= sValue.length ())
				return;

			List<Point> alSegment = new ArrayList<Point>();

			int nLength = sValue.length ();
			// Skips the four count digits and the comma that opens the first segment.
			int nPos = 5;
			double dLastSlope;
			int i;
			Point oLastPt;
			Point oNewPt;

			while (nLength > nPos) {
				// Get the first point.
				i = sValue.indexOf (',', nPos);

				if (i == -1)
					throw new IllegalArgumentException ("Invalid encoding.");

				int nStartX = Integer.valueOf (sValue.substring (nPos, i), 16);
				nPos = i + 1;

				i = sValue.indexOf (',', nPos);

				if (i == -1)
					throw new IllegalArgumentException ("Invalid encoding.");

				int nStartY = Integer.valueOf (sValue.substring (nPos, i), 16);
				nPos = i + 1;
				oLastPt = new Point (nStartX, nStartY);
				alSegment.add (oLastPt);

				// oNewPt is the most recently decoded point, oLastPt the last point kept.
				oNewPt = oLastPt;
				dLastSlope = 0.0;

				int nCurrentX;
				int nCurrentY;
				// Process the data one character pair at a time.
				while (sValue.length () > nPos && sValue.toCharArray ()[nPos] != ',') {
					// Deltas add to the most recently decoded point, because the last kept point
					// may since have been moved by a merge.
					nCurrentX = oNewPt.x + ENCODE_CHARS.indexOf (sValue.toCharArray ()[nPos++]) - 26;
					nCurrentY = oNewPt.y + ENCODE_CHARS.indexOf (sValue.toCharArray ()[nPos++]) - 26;
					oNewPt = new Point (nCurrentX, nCurrentY);

					// The second point is always kept, and it sets the first slope.
					if (alSegment.size () == 1) {
						alSegment.add (oNewPt);
						dLastSlope = ((double) (oNewPt.y - oLastPt.y)) /
							(oNewPt.x - oLastPt.x);
						oLastPt = oNewPt;
						continue;
					}

					// Points that continue the same slope collapse into one, so decoding can
					// return fewer points per segment than were encoded. oLastPt is not moved when
					// the last point is replaced.
					double dNewSlope = ((double) (oNewPt.y - oLastPt.y)) /
						(oNewPt.x - oLastPt.x);

					// Remove unnecessary points in a segment to reduce the overall
					// signature data. Here we are checking to see if the new point
					// forms a straight line with the previous two points. If it
					// does, just change the position of the last point, otherwise
					// add a new point.
					Point oPrevPt = alSegment.get (alSegment.size () - 2);
					Point oEndPt = alSegment.get (alSegment.size () - 1);
					if (Math.abs (dLastSlope - dNewSlope) < .00001
						&& (long) (oEndPt.x - oPrevPt.x) * (oNewPt.x - oEndPt.x)
							+ (long) (oEndPt.y - oPrevPt.y) * (oNewPt.y - oEndPt.y) > 0) {
						alSegment.set (alSegment.size () - 1, oNewPt);
						continue;
					}

					oLastPt = oNewPt;
					dLastSlope = dNewSlope;
					alSegment.add (oLastPt);
				}

				// Increment position past comma delimeter.
				nPos = nPos + 1;
				aoSegment.add (alSegment.toArray (new Point [alSegment.size ()]));
				alSegment.clear ();
			}
			super.setSegments (aoSegment);
		}
		catch (Exception ex) {
			// Don't really need to catch an exception, just abandon the method.
		}

	}
	
}
