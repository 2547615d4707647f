package com.telvitia.zcpaymentapi;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * <code>PayResultsBase</code> is the base results parameters generic implementation.
 * <p>
 * The results hold the request type in a parameter named "zc_results_request_type", and
 * the results text and code in parameters named "zc_results_text" and "zc_results_code".
 */
public class PayResultsBase implements IPayResultsBase, Parcelable {

	//FIELDS
	/** The resultsParams. */
	private Map<String, String> resultsParams;

	// Constructor for a payment results object
	/**
	 * Constructor that sets only the request type of the result object.
	 *
	 * @param type The request type of this result base object.
	 * @see #PayResultsBase(PayResultsBase)
	 */
	public PayResultsBase(IExtensibleEnum type) {
		super();
		this.resultsParams = new HashMap<String, String>();
		// Stores type.toString(); for ERequestType entries that is the constant name, e.g.
		// "Print". A null type throws NullPointerException.
		this.addResultsParam("zc_results_request_type", type.toString());
	}//default Constructor

	/**
	 * Constructor for payment results. Sets the request type, text and code.
	 *
	 * @param type The request type of this result base object.
	 * @param text The result text description associated with this result.
	 * @param code The result code associated with this result.
	 * @see #PayResultsBase(PayResultsBase)
	 */
	public PayResultsBase(IExtensibleEnum type, String text, String code) {
		super();
		this.resultsParams = new HashMap<String, String>();
		this.addResultsParam("zc_results_request_type", type.toString());
		// Text and code are stored as given, null included.
		this.addResultsParam("zc_results_text", text);
		this.addResultsParam("zc_results_code", code);
	}//text code Constructor

	/**
	 * Instantiates a new PayResultsBase object instance.
	 *
	 * @param prb The instance to copy fields and properties from.
	 */
	public PayResultsBase(PayResultsBase prb) {
		super();
		this.resultsParams = new HashMap<String, String>();
		// A null source gives empty results with no request type, so getRequestType returns "".
		if (null != prb) {
			this.resultsParams.putAll(prb.resultsParams);
		}//if
	}//copy Constructor

	/**
	 * Constructor for payment results, parcelable creation.
	 *
	 * @param in The parcel to instantiate the results object from.
	 */
	protected PayResultsBase(Parcel in) {
		this.resultsParams = new HashMap<String, String>();
		readFromParcel(in);
	}//parcelable constructor

	@Override
	public String getRequestType() {
		// The request type comes back as text, not as an IExtensibleEnum.
		return this.getResultsParam("zc_results_request_type");
	}//getRequestType

	@Override
	public String getResultsText() {
		return this.getResultsParam("zc_results_text");
	}//getResultsText

	@Override
	public String getResultsCode() {
		return this.getResultsParam("zc_results_code");
	}//getResultsCode

	@Override
	public String getResultsParam(String paramName) {
		try {
			// An absent name gives "", but a name stored with a null value returns null.
			return resultsParams.containsKey(paramName) ? resultsParams.get(paramName) : "";
		}//try
		catch (Exception e) {
			return "";
		}//catch
	}//getResultsParam

	@Override
	public Map<String, String> getResultsParams() {
		// Returns a copy, so changes to it don't affect these results.
		Map<String, String> resultsParamMap = new HashMap<String, String>();
		// Add all child to the returned map
		if (!this.resultsParams.isEmpty()) {
			resultsParamMap.putAll(this.resultsParams);
		}//if
		return resultsParamMap;
	}//getResultsParams

	@Override
	public void setResultsText(String text) {
		this.addResultsParam("zc_results_text", text);
	}//setResultsText

	@Override
	public void setResultsCode(String code) {
		this.addResultsParam("zc_results_code", code);
	}//setResultsCode

	@Override
	public void addResultsParam(String paramName, String paramValue) {
		try {
			// Replaces any existing value for the name.
			this.resultsParams.put(paramName, paramValue);
		}//try
		catch (Exception e) {
			// errors are ignored
		}//catch
	}//addResultsParam

	/**
	 * This method reads the passed parcel and adds all the info found to the current property.
	 *
	 * @param in Parcel The parcel to extract the content of.
	 */
	public void readFromParcel(Parcel in) {
		if (null != in) {
			// Reads the count and then key and value string pairs, mirroring writeToParcel. A
			// count of zero or less reads nothing, and a repeated key keeps the later value.
			int countItems = in.readInt();
			for (int i = 0; i < countItems; i++) {
				this.addResultsParam(in.readString(), in.readString());
			}//for
		}//if
	}//readFromParcel

	/**
	 * Only one type of contents
	 *
	 * @return Integer content type identifier
	 */
	@Override
	public int describeContents() {
		return 0; //There is only one type of content.
	}//describeContents

	/**
	 * This method writes the class members in the passed parcel.
	 *
	 * @param dest  The parcel receiving the write instructions.
	 * @param flags Unused parameter.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Validate received arguments
		if (null != dest) {
			Map<String, String> resultsParamMap = this.getResultsParams();
			// Write the number of elements before writing the elements
			dest.writeInt(resultsParamMap.size());
			// Write the elements when valid and available
			if (!resultsParamMap.isEmpty()) {
				// HashMap order decides the pair order, which the reader doesn't depend on.
				Iterator<String> iter = resultsParamMap.keySet().iterator();
				while (iter.hasNext()) {
					String key = iter.next();
					dest.writeString(key);
					dest.writeString(resultsParamMap.get(key));
				}//while
			}//if
		}//if
	}//writeToParcel

	/** Basic CREATOR implementation to create the parcelable instance from an incoming parcel. */
	public static final Parcelable.Creator<PayResultsBase> CREATOR = new Parcelable.Creator<PayResultsBase>() {

		@Override
		public PayResultsBase createFromParcel(Parcel in) {
			// Always builds a plain PayResultsBase, so a subclass needs its own CREATOR to keep
			// its type across a parcel.
			return new PayResultsBase(in);
		}//createFromParcel

		@Override
		public PayResultsBase[] newArray(int size) {
			return new PayResultsBase[size];
		}//newArray
	};
}
