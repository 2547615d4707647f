/*
 * Carries a machine name, set once by the constructor, with no getter.
 */
package com.valvator.androidmpos.model.request;

public class HHDataLoadRequest {

	
	private String MachineName;
	
	
	public HHDataLoadRequest(String name){
		this.MachineName =name;
	}
}
