/*
 * Carries a user name, set once by the constructor, with no getter.
 */
package com.valvator.androidmpos.model.request;

public class GetSaltRequest {

	private String UserName;
	
	public GetSaltRequest(String user){
		this.UserName = user;
	}
	
}
