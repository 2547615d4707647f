/*
 * Adds one payload of type T to the status fields of ResponseBase. Each constructor passes its
 * status arguments to the matching ResponseBase constructor and leaves the payload null, except
 * the copy constructor.
 */
package com.telvitia.snap.responsebase;

public class DataResponseBase<T> extends ResponseBase {
	
	private T responseData;
	
	public T getData() {
		return this.responseData;
	}
	
	public void setData(T value) {
		this.responseData = value;
	}
	
	public DataResponseBase(int result) {
		super(result);
	}
	
	public DataResponseBase(int result, String message) {
		super(result, message);
	}
	
	public DataResponseBase(int result, EResultType type, String message) {
		super(result, type, message);
	}
	
	public DataResponseBase(EResultType type, int result, String message, Exception exception) {
		super(type, result, message, exception);
	}
	
	public DataResponseBase(DataResponseBase<T> value) {
		super(value);
		this.setData(value.getData());
	}
	
	/**
	 * Takes status only, so parcel readers can rebuild it before setting data.
	 */
	public DataResponseBase(ResponseBase value) {
		super(value);
	}
}
