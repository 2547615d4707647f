/*
 * Carries a reservation id string and a user id; Res_Id is null and userid is 0 until their
 * setters run.
 */
package com.valvator.androidmpos.model.request;

public class GetReservationRequest {

	private String Res_Id;
	private int userid;
	
	
	
	
	public String getRes_Id() {
		return Res_Id;
	}
	public void setRes_Id(String res_Id) {
		Res_Id = res_Id;
	}
	public int getUserid() {
		return userid;
	}
	public void setUserid(int userid) {
		this.userid = userid;
	}
	
	
	
}
