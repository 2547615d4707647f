/*
 * Carries a lot id and a status string for a filtered query; the lot id is 0 and the status null
 * until set.
 */
package com.valvator.androidmpos.model.request;

public class FilterRequest {

	private int LotId;
	private String Status;
	
	
	public int getLotId() {
		return LotId;
	}
	public void setLotId(int lotId) {
		LotId = lotId;
	}
	public String getStatus() {
		return Status;
	}
	public void setStatus(String status) {
		Status = status;
	}
	
	
	
}
