/*
 * Carries a single lot id; it is 0 until setLotId is called.
 */
package com.valvator.androidmpos.model.request;

public class CountRequest {

	
	private int LotId;

	public int getLotId() {
		return LotId;
	}

	public void setLotId(int lotId) {
		LotId = lotId;
	}
	
	
	
	
}
