/*
 * Wraps LocalException records under the JSON key Exceptions; each element uses its own
 * underscore-prefixed keys and omits its transient id.
 */
package com.valvator.androidmpos.model.request;

import com.google.gson.annotations.SerializedName;
import com.valvator.androidmpos.model.defaults.LocalException;

import java.util.List;

public class LocalExceptionRequest {

	
	@SerializedName("Exceptions")
	private List<LocalException> exceptions;

	public List<LocalException> getExceptions() {
		return exceptions;
	}

	public void setExceptions(List<LocalException> exceptions) {
		this.exceptions = exceptions;
	}
	
	
	
}
