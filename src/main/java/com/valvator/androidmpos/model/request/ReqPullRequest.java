/*
 * Holds a transaction id, delivery location id and machine name, each assigned by a setter whose
 * parameter shadows the field, hence the this prefix.
 */
package com.valvator.androidmpos.model.request;

public class ReqPullRequest {
	
	private String XactionId;
	private int DeliveryLocationId;
	private String MachineName;
	
	public void setXactionId(String XactionId){
		this.XactionId = XactionId;
	}
	
	public void setDeliveryLocationId(int DeliveryLocationId){
		this.DeliveryLocationId = DeliveryLocationId;
	}
	
	public void setMachineName(String MachineName){
		this.MachineName = MachineName;
	}
	
}
