/*
 * Holds one stored status record: a numeric id, a PSP reference, the payment object kept as a
 * string, the creation date as a string, and a flag for whether the record exists in ValvaTor.
 */
package com.valvator.androidmpos.payment.adyen.model.status;

public class AdyenStatusResponse {

	private int id;
	private String pspReference;
	private String paymentObj;
	private String createdDate;
	/**
	 * existsInValvaTor is an int flag, not a boolean.
	 */
	private int existsInValvaTor;
	
	/**
	 * Leaves id and existsInValvaTor at 0 and all strings null until setters or a deserializer
	 * fill them.
	 */
	public AdyenStatusResponse() {
		
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getPspReference() {
		return pspReference;
	}

	public void setPspReference(String pspReference) {
		this.pspReference = pspReference;
	}

	public String getPaymentObj() {
		return paymentObj;
	}

	public void setPaymentObj(String paymentObj) {
		this.paymentObj = paymentObj;
	}

	public String getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}

	public int getExistsInValvaTor() {
		return existsInValvaTor;
	}

	public void setExistsInValvaTor(int existsInValvaTor) {
		this.existsInValvaTor = existsInValvaTor;
	}
	
	
}
