package com.telvitia.snap.util.inkcapture;

import android.graphics.Point;
import android.util.Base64;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Provides binary and string representations of the data encoded as a BinaryInk object.
 */
public class BinaryInkEncoding extends InkEncoding {

	//region private static constants

	private static final int VAL_XY_0 = 1; // 8 bits: 1 - 256
	/**
	 * Coordinate header codes: 0 means the value is zero and stores no bits. 1 and 2 mean a
	 * positive or negative magnitude of 1-256 in 8 bits, and 3 and 4 the same for 257-4352 in 12
	 * bits.
	 */
	private static final int VAL_XY_1 = 257; // 12 bits: 257 - 4352


	///<summary>The number of values used in VAL_XY</summary>
	private static final int VAL_XY_COUNT = 5;

	///<summary>The length in bits of the header used for the X/Y values</summary>
	private static final int LEN_XY_HEADER = 5;

	///<summary>The base values of the encodings for differences</summary>
	private static final int VAL_DELTA_0 = 1; // 2 bits: 1 - 4
	/**
	 * Delta header codes follow the same pattern: 0 for zero, then odd positive and even negative
	 * pairs for the 2, 3, 5 and 12 bit ranges, giving codes 0-8.
	 */
	private static final int VAL_DELTA_1 = 5; // 3 bits: 5 - 12
	private static final int VAL_DELTA_2 = 13; // 5 bits: 13 - 44
	private static final int VAL_DELTA_3 = 45; // 12 bits: 45 - 4140

	///<summary>The number of values in the deltas encoding</summary>
	private static final int VAL_DELTA_COUNT = 9;

	///<summary>The number of bits that will be used for the delta header</summary>
	private static final int LEN_DELTA_HEADER = 7;



	//endregion

	//region constructors

	public BinaryInkEncoding() {
		super();
	}

	public BinaryInkEncoding(List<Point[]> aoList) {
		super();
		super.AddRange(aoList);
	}

	//endregion

	//region private static methods

	/**
	 * Decodes bit values out of a byte array, starting at the index and returning the specified length
	 * @param baData Byte array containing the data
	 * @param nDataLength Total count of significant bits in the byte array
	 * @param nIndex The bit index to start reading from
	 * @param nLength The number of bits to read
	 * @return An integer containing the value of the bits read from the byte array
	 */
	private static int Decode(byte []baData, int nDataLength, int nIndex, int nLength) {
		// Ensure we can decode the data
		if (nIndex + nLength > nDataLength)
			return 0;

		// Bits are read most significant first. For nIndex=5 and nLength=8, the low 3 bits of byte
		// 0 are kept, byte 1 is appended, and the result is shifted right by 3. A read past
		// nDataLength returns 0, which callers treat as an end marker.
		int nBits = 8;
		int nByte = nIndex / nBits;
		int nVal = (int)(baData[nByte]) & 0x000000ff;
		int nIter = nLength;
		int nRem = nIndex % nBits;

		// For the first byte, mask the current value unless we are starting at the beginning
		if (nRem != 0) {
			nVal = nVal & (0x000000ff >>> nRem);
			nIter = nIter - (nBits - nRem);
		} else
			nIter = nIter - nBits;

		// Process the character
		while (nIter > 0) {
			nVal = nVal << nBits;
			nVal = nVal | ((int)baData[++nByte] & 0x000000ff);
			nIter = nIter - nBits;
		}

		// if nIter < 0, we iterated past the end of the data, adjust the bits
		if (nIter < 0)
			nVal = nVal >>> -nIter;
		return nVal;
	}

	/**
	 * Finds the XY difference (coordinate number) given by the bits starting at nIndex pulled from
	 * baData. The base value is added to the difference, the sign is handled
	 * @param baData Byte array containing the data
	 * @param nDataLength Total count of significant bits in the byte array
	 * @param oMap Contains the name-value map with the iDataIndex value
	 * @param iXY The XY coordinate number to decode
	 * @return The value of the XY coordinate
	 */
	private static int DecodeXY(byte []baData, int nDataLength, IntMapWrapper oMap, int iXY) {
		int nVal;
		int iIndex = oMap.getValue("iDataIndex");
		int iLength;
		int iBase;

		// Code 0 returns 0 without consuming bits, matching a zero coordinate stored without
		// payload.
		if (iXY == 1 || iXY == 2) {
			iLength = 8;
			iBase = VAL_XY_0;
		} else if (iXY == 3 || iXY == 4) {
			iLength = 12;
			iBase = VAL_XY_1;
		} else {
			return 0;
		}

		nVal = iBase + Decode(baData, nDataLength, iIndex, iLength);

		// Even codes are negative, mirroring EncodeXY.
		if (iXY % 2 == 0) {
			nVal = -nVal;
		}

		oMap.setValue("iDataIndex", iIndex + iLength);

		return nVal;
	}

	/**
	 * Finds the XY difference (coordinate number) given by the bits starting at nIndex pulled from
	 * baData. The base value is added to the difference, the sign is handled
	 * @param baData Byte array containing the data
	 * @param nDataLength Total count of significant bits in the byte array
	 * @param oMap Contains the name-value map with the iDataIndex value
	 * @param iDelta The delta to decode
	 * @return The value of the delta
	 */
	private static int DecodeDelta(byte []baData, int nDataLength, IntMapWrapper oMap,  int iDelta) {
		int nVal;
		int iIndex = oMap.getValue("iDataIndex");
		int iLength;
		int iBase;

		switch (iDelta) {
			case 1:
			case 2:
				iLength = 2;
				iBase = VAL_DELTA_0;
				break;
			case 3:
			case 4:
				iLength = 3;
				iBase = VAL_DELTA_1;
				break;
			case 5:
			case 6:
				iLength = 5;
				iBase = VAL_DELTA_2;
				break;
			case 7:
			case 8:
				iLength = 12;
				iBase = VAL_DELTA_3;
				break;
			default:
				return 0;
		}

		nVal = iBase + Decode(baData, nDataLength, iIndex, iLength);

		if (iDelta % 2 == 0) {
			nVal = -nVal;
		}


		oMap.setValue("iDataIndex", iIndex + iLength);

		return nVal;
	}

	/**
	 * Adds the value of iLength bits from nValue to oBytes. oBytes is passed in this way because the start
	 * may have leftover bits from various values Encode so they are handled by recognizing the bits in iData
	 * @param oBytes The stream to place the resulting bytes
	 * @param oMap Contains the name/value pairs iData, iDataLength
	 * @param nValue The value to store in oBytes
	 * @param nLength The number of bits to store from nValue
	 */
	private static void Encode(List<Byte> oBytes, IntMapWrapper oMap, int nValue, int nLength) {
		// nValue must fit in nLength bits, since it is ORed in without masking. Pending bits sit
		// in the low iDataLength bits of iData. The (byte) cast keeps only 8 bits per output byte,
		// so older bits above them do not matter. An nLength of 0 changes nothing.
		int nBits = 8;
		int iData = oMap.getValue("iData");
		int iDataLength = oMap.getValue("iDataLength");

		// Shift the data and add the new data
		iData = iData << nLength;
		iData = iData | nValue;

		// Update the available count
		iDataLength += nLength;

		// Append bytes until the available count is less than one byte
		while (iDataLength >= nBits) {
			iDataLength -= nBits;
			// Shift the current data - iAvailable and add the result as
			// a byte
			nValue = iData >>> iDataLength;
			oBytes.add(Byte.valueOf((byte) nValue));
		}

		oMap.setValue("iData", iData);
		oMap.setValue("iDataLength", iDataLength);
	}

	/**
	 * Finds the difference for iCoord (coordinate number) that will be stored with iBytes bits by
	 * Encode. The base value is subtracted/signs handled so minimal bits may be used
	 * @param oMap Contains the values of coord, bits, and bytes
	 */
	private static void EncodeDelta(IntMapWrapper oMap) {
		// For example, -7 gives code 4 and the stored value 7-5=2 in 3 bits, and DecodeDelta
		// returns -(5+2). Zero gives code 0 and no bits.
		int nValue;
		int iLength;
		int nCoord;

		if (oMap != null && oMap.getValue("iCoord") != 0) {
			nCoord = oMap.getValue("iCoord");

			if (nCoord < 0) {
				nCoord = -nCoord;
				nValue = 2;
			} else
				nValue = 1;

			if (nCoord < VAL_DELTA_1) {
				nCoord -= VAL_DELTA_0;
				iLength = 2;
			} else if (nCoord < VAL_DELTA_2) {
				nValue += 2;
				nCoord -= VAL_DELTA_1;
				iLength = 3;
			} else if (nCoord < VAL_DELTA_3) {
				nValue += 4;
				nCoord -= VAL_DELTA_2;
				iLength = 5;
			} else {
				nValue += 6;
				nCoord -= VAL_DELTA_3;
				iLength = 12;
			}
		} else
			nValue = iLength = nCoord = 0;

		if (oMap != null) {
			oMap.setValue("iCoord", nCoord);
			oMap.setValue("iValue", nValue);
			oMap.setValue("iBytes", iLength);
		}
	}

	/**
	 * Finds the XY value for iCoord (coordinate number) that will be stored with iBytes bits by
	 * Encode. The base value is subtracted/signs handled so minimal bits may be used
	 * @param oMap Contains the values of coord, bits, and bytes
	 */
	private static void EncodeXY(IntMapWrapper oMap) {
		// For example, 300 gives code 3 and stores 300-257=43 in 12 bits.
		int nValue;
		int iLength;
		int nCoord;

		if (oMap != null && oMap.getValue("iCoord") != 0) {
			nCoord = oMap.getValue("iCoord");

			if (nCoord < 0) {
				nCoord = -nCoord;
				nValue = 2;
			} else
				nValue = 1;

			if (nCoord < VAL_XY_1) {
				nCoord -= VAL_XY_0;
				iLength = 8;
			} else {
				nValue += 2;
				nCoord -= VAL_XY_1;
				iLength = 12;
			}
		} else {
			nValue = 0;
			iLength = 0;
			nCoord = 0;
		}

		if (oMap != null) {
			oMap.setValue("iCoord", nCoord);
			oMap.setValue("iValue", nValue);
			oMap.setValue("iBytes", iLength);
		}
	}

	//endregion

	//region public override methods

	@Override
	public byte[] getBinaryValue() {
		// No segments yields an empty array, from which setBinaryValue builds no segments.
		int nSegments = super.getSegmentCount();

		if (nSegments == 0)
			return (new byte[0]);

		int iIndex = 0; //Pending bit data
		int iDataLength = 0; //Number of pending bits in iIndex
		int i, j;
		int nXValue; //X value to store
		int nYValue; //Y value to store
		int nXBytes = 0; //Bits needed for nXValue
		int nYBytes = 0; //Bits needed for nYValue
		int nXHeader = 0; //Header value for nXValue
		int nYHeader = 0; //Header value for nYValue
		int nCurrX;
		int nCurrY;
		int nNewValue;
		int nPoints;

		List<Byte> oBytes = new ArrayList<Byte>();
		Point []oSegment;
		Point oLastPoint;
		IntMapWrapper oMap = null;

		for (i = 0; i < nSegments; i++) {
			oSegment = super.getSegment(i);
			nPoints = oSegment.length;

			//Points after the first are stored as the delta from the previous
			//point; segments are separated by an empty delta header
			if (nPoints > 0) {
				// Before every segment except the first, an all-zero delta header ends the
				// previous segment. Segments without points are skipped, so they do not survive a
				// round trip. The stream has no final marker; the decoder relies on zero padding
				// or the end of data reading as 0.
				if (oBytes.size() > 0 || iDataLength > 0) {
					oMap = new IntMapWrapper("iData", iIndex,
						"iDataLength", iDataLength);
					Encode(oBytes, oMap, 0x0, LEN_DELTA_HEADER);
					iIndex = oMap.getValue("iData");
					iDataLength = oMap.getValue("iDataLength");
				}

				//Store the first point as absolute coordinates
				oLastPoint = oSegment[0];
				nCurrX = oLastPoint.x;
				nCurrY = oLastPoint.y;

				// The map must be seeded with every key it will be given, because setValue rejects
				// unknown names. The seeded code and bit-count values are overwritten.
				oMap = new IntMapWrapper("iCoord", nCurrX,
					"iValue", nXHeader,
					"iBytes", nXBytes);

				EncodeXY(oMap);

				nCurrX = oMap.getValue("iCoord");
				nXHeader = oMap.getValue("iValue");
				nXBytes = oMap.getValue("iBytes");

				oMap = new IntMapWrapper("iCoord", nCurrY,
					"iValue", nYHeader,
					"iBytes", nYBytes);

				EncodeXY(oMap);

				nCurrY = oMap.getValue("iCoord");
				nYHeader = oMap.getValue("iValue");
				nYBytes = oMap.getValue("iBytes");

				//Now, encode this point into the current byte, header first
				nNewValue = ((nXHeader * VAL_XY_COUNT) + nYHeader) + 1;

				// The combined code is X*5+Y+1, at most 25, so it fits in 5 bits. The +1 keeps 0
				// free for the decoder's end check.
				oMap = new IntMapWrapper("iData", iIndex,
					"iDataLength", iDataLength);

				Encode(oBytes, oMap, nNewValue, LEN_XY_HEADER);
				Encode(oBytes, oMap, nCurrX, nXBytes);
				Encode(oBytes, oMap, nCurrY, nYBytes);

				iIndex = oMap.getValue("iData");
				iDataLength = oMap.getValue("iDataLength");


				//Store each point to the stream
				for (j = 1; j < nPoints; j++) {
					//Get the differentials
					nXValue = oSegment[j].x - oLastPoint.x;
					// A repeated point has both deltas zero and is still written as code 1 with no
					// payload, so point counts survive a round trip.
					nYValue = oSegment[j].y - oLastPoint.y;

					//Encode the values
					oMap = new IntMapWrapper("iCoord", nXValue,
						"iValue", nXHeader,
						"iBytes", nXBytes);

					EncodeDelta(oMap);

					nXValue = oMap.getValue("iCoord");
					nXHeader = oMap.getValue("iValue");
					nXBytes = oMap.getValue("iBytes");

					oMap = new IntMapWrapper("iCoord", nYValue,
						"iValue", nYHeader,
						"iBytes", nYBytes);

					EncodeDelta(oMap);

					nYValue = oMap.getValue("iCoord");
					nYHeader = oMap.getValue("iValue");
					nYBytes = oMap.getValue("iBytes");

					//Encode the point into the current byte, header first
					nNewValue = ((nXHeader * VAL_DELTA_COUNT) + nYHeader) + 1;

					// The combined code is X*9+Y+1, at most 81, so it fits in 7 bits. 0 again
					// stays free to end a segment.
					oMap = new IntMapWrapper("iData", iIndex,
						"iDataLength", iDataLength);

					Encode(oBytes, oMap, nNewValue, LEN_DELTA_HEADER);
					Encode(oBytes, oMap, nXValue, nXBytes);
					Encode(oBytes, oMap, nYValue, nYBytes);

					iIndex = oMap.getValue("iData");
					iDataLength = oMap.getValue("iDataLength");

					oLastPoint = oSegment[j];
				}
			}
		}

		//Complete the current byte if there is something in it
		if (iDataLength > 0) {
			oMap = new IntMapWrapper("iData", iIndex,
				"iDataLength", iDataLength);
			// Pads with zero bits up to a whole byte.
			Encode(oBytes, oMap, 0, 8 - iDataLength);
		}

		//iterate through each of the bytes and put them in a byte[]
		byte []baValue = new byte[oBytes.size()];
		for (i = 0; i < oBytes.size(); i++) {
			baValue[i] = oBytes.get(i).byteValue();
		}
		return baValue;
	}

	@Override
	public void setBinaryValue(byte []baValue) {
		// Clear the current segments.
		super.clearSegments();

		// Get the size of the input data.
		int nInputLength = baValue.length * 8;

		// If the input was empty, we can't do anything.
		if (0 == nInputLength)
			return;

		// Setup default data.
		int iIndex = 0;
		int nCurX;
		int nCurY;

		List<Point> alPoints = new ArrayList<Point>();
		Point oLastPoint;

		IntMapWrapper oMap;

		int iSegmentPoint;

		// Loop for storing segments.
		do {
			// Read header for a new segment.
			iSegmentPoint = Decode(baValue, nInputLength, iIndex, LEN_XY_HEADER);
			iIndex += LEN_XY_HEADER;

			// A zero header means there are no more segments.
			if (iSegmentPoint == 0) {
				break;
			}

			// Decode the header to create X and Y points
			iSegmentPoint = iSegmentPoint - 1;

			// Retrieve the coordinate information
			oMap = new IntMapWrapper("iDataIndex", iIndex);
			// Division and remainder by VAL_XY_COUNT split the code back into the X and Y codes.
			nCurX = DecodeXY(baValue, nInputLength, oMap, iSegmentPoint / VAL_XY_COUNT);
			nCurY = DecodeXY(baValue, nInputLength, oMap, iSegmentPoint % VAL_XY_COUNT);
			iIndex = oMap.getValue("iDataIndex");
			oLastPoint = new Point(nCurX, nCurY);
			alPoints.add(oLastPoint);

			// Parse each point pair for the segment
			while (true) {
				// Read the point pair header.
				iSegmentPoint = Decode(baValue, nInputLength, iIndex, LEN_DELTA_HEADER);
				iIndex = iIndex + LEN_DELTA_HEADER;

				// If the segment point is zero, we're done.
				if (iSegmentPoint == 0)
					break;

				iSegmentPoint = iSegmentPoint - 1;

				oMap = new IntMapWrapper("iDataIndex", iIndex);
				nCurX = oLastPoint.x + DecodeDelta(baValue, nInputLength,oMap,
					iSegmentPoint / VAL_DELTA_COUNT);
				nCurY = oLastPoint.y + DecodeDelta(baValue, nInputLength,oMap,
					iSegmentPoint % VAL_DELTA_COUNT);
				iIndex = oMap.getValue("iDataIndex");


				// Last point becomes current point.
				oLastPoint = new Point(nCurX, nCurY);
				alPoints.add(oLastPoint);
			}

			// Initiate a new segment based on the current point array.
			super.Add(alPoints.toArray(new Point [alPoints.size()]));
			alPoints.clear();
		} while (iIndex < nInputLength);
	}

	@Override
	public String getStringValue() {

		String strBase64;

		// Base64.DEFAULT wraps long output in lines and ends it with a newline. Decoding with
		// DEFAULT accepts this.
		strBase64 = new String (Base64.encode (getBinaryValue (), Base64.DEFAULT));

		return strBase64;
	}

	@Override
	public void setStringValue(String sValue) {
		// Check for null, if so, clear the data.
		if (sValue == null) {
			clearSegments();
			return;
		}

		// Get the byte array and pass it to SetBinaryValue.
		byte[] baData = Base64.decode (sValue, Base64.DEFAULT);

		setBinaryValue (baData);
	}


	//endregion


	/**
	 * A simple object to be used as a map with int values and string names
	 * Allows passing by reference for primitive int
	 */
	private class IntMapWrapper {
		Map<String, Integer> innerMap;

		/**
		 * Arguments alternate String name and Integer value. Only the names given here can later
		 * be read or set.
		 */
		public IntMapWrapper(Object... aoInput) {
			innerMap = new HashMap<String, Integer>();

			if (aoInput == null || aoInput.length % 2 != 0) {
				throw new IllegalArgumentException("Illegal number of name/value pairs");
			}

			for (int i = 0; i < aoInput.length; i += 2) {
				innerMap.put((String) aoInput[i], (Integer) aoInput[i + 1]);
			}
		}

		public void setValue(String sName, int iValue) throws IllegalArgumentException{
			if (!innerMap.containsKey(sName))
				throw new IllegalArgumentException ("Attempted to store an unitialized value");

			innerMap.put(sName, iValue);
		}


		public int getValue(String sName) throws IllegalArgumentException{
			if (!innerMap.containsKey(sName))
				throw new IllegalArgumentException ("Attempted to retrieve an unknown value");

			return innerMap.get(sName);
		}
	}
}
