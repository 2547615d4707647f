/*
 * Describes one exception record for sending, mapping its fields to underscore-prefixed JSON keys
 * through Gson annotations.
 */
package com.valvator.androidmpos.model.defaults;

import com.google.gson.annotations.SerializedName;

public class LocalException {
	
	/**
	 * Transient, so Gson skips it: the id stays on the device and is never written to or read from
	 * JSON.
	 */
	private transient int excetptionId;
	
	@SerializedName("_ExceptionDatetime")
	private String excetptionDate ="";
	
	@SerializedName("_Message")
	private String message ="";
	
	@SerializedName("_ApplicationName")
	private String ApplicationName;
	
	@SerializedName("_Source")
	private String source ="";
	
	@SerializedName("_StackTrace")
	private String stackTrace ="";
	
	public int getExcetptionId() {
		return excetptionId;
	}
	public void setExcetptionId(int excetptionId) {
		this.excetptionId = excetptionId;
	}
	public String getExcetptionDate() {
		return excetptionDate;
	}
	public void setExcetptionDate(String excetptionDate) {
		this.excetptionDate = excetptionDate;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public String getSource() {
		return source;
	}
	public void setSource(String source) {
		this.source = source;
	}
	public String getStackTrace() {
		return stackTrace;
	}
	public void setStackTrace(String stackTrace) {
		this.stackTrace = stackTrace;
	}
	public String getApplicationName() {
		return ApplicationName;
	}
	public void setApplicationName(String applicationName) {
		ApplicationName = applicationName;
	}
	
	public LocalException(){}
	
	public LocalException(String date, String msg, String source, String trace){
		this.excetptionDate = date;
		this.message = msg;
		// A null trace falls back to the message, so the stack trace key still carries text, e.g.
		// trace null and msg "timeout" gives a stack trace of "timeout".
		this.stackTrace = trace == null ? msg : trace;
		this.source = source;
	}
}
