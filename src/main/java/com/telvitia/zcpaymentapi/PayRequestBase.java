package com.telvitia.zcpaymentapi;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * <code>PayRequestBase</code> is the base request parameters abstract class.
 * <p>
 * The request is comprised of a set of parameters describing the request.
 */
public abstract class PayRequestBase implements IPayRequestBase, Parcelable {

	//FIELDS
	/** Map of request object properties. */
	private Map<String, String> requestParams;

	/**
	 * Default constructor.
	 */
	public PayRequestBase() {
		// List must be initialized before using them.
		this.requestParams = new HashMap<String, String>();
	}//constructor

	/**
	 * Protected constructor used for creating parcelable instances of the class.
	 *
	 * @param in The parcel to read and instantiate the class into.
	 */
	protected PayRequestBase(Parcel in) {
		// Create the list and then read to it
		this.requestParams = new HashMap<String, String>();
		// Read the data into the created list
		readFromParcel(in);
	}//constructor

	@Override
	public String getReference() {
		// Returns "" when no reference was set.
		return getRequestParam("zc_request_reference");
	}//getReference

	@Override
	public void addRequestParam(String paramName, String paramValue) {
		// Replaces any existing value for the name; HashMap also accepts null names and values.
		requestParams.put(paramName, paramValue);
	}//addRequestParam

	@Override
	public String getRequestParam(String paramName) {
		// An absent name gives "", but a name stored with a null value returns null.
		return requestParams.containsKey(paramName) ?
				requestParams.get(paramName) : "";
	}//getRequestParam

	@Override
	public Map<String, String> getRequestParams() {
		// Returns a copy, so changes to it don't affect the request.
		Map<String, String> requestParamMap = new HashMap<String, String>();
		// Add all child to the returned map
		if (!requestParams.isEmpty()) {
			requestParamMap.putAll(this.requestParams);
		}//if
		return requestParamMap;
	}//getRequestParams

	/**
	 * This method reads the passed parcel and adds all the info found to the current property.
	 *
	 * @param in The parcel to extract the content of.
	 */
	protected void readFromParcel(Parcel in) {
		if (null != in) {
			// Parcel format is a count followed by key and value string pairs; it must mirror
			// writeToParcel. A repeated key keeps the later value.
			int countItems = in.readInt();
			for (int i = 0; i < countItems; i++) {
				this.addRequestParam(in.readString(), in.readString());
			}//for
		}//if
	}//readFromParcel

	@Override
	abstract public IExtensibleEnum getRequestType();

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
			Map<String, String> requestParamMap = this.getRequestParams();
			// Write the number of elements before writing the elements
			dest.writeInt(requestParamMap.size());
			// Write the elements when valid and available
			if (!requestParamMap.isEmpty()) {
				// HashMap order decides the pair order, which the reader doesn't depend on.
				Iterator<String> iter = requestParamMap.keySet().iterator();
				while (iter.hasNext()) {
					String key = iter.next();
					dest.writeString(key);
					dest.writeString(requestParamMap.get(key));
				}//while
			}//if
		}//if
	}//writeToParcel
}
