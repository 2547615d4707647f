/*
 * Holds receipt text, two barcodes and facility, key and identifier strings for a digital receipt
 * request.
 */
package com.valvator.androidmpos.model.request;

import com.google.gson.annotations.SerializedName;

public  class DigitalReceipt{

        /**
         * Gson writes and reads this field under the key ReceiptText rather than receipt.
         */
        @SerializedName("ReceiptText")
	private String receipt;
	private String barcode1;
	private String barcode2;
	private String facilityName;
	private String apiKey;
	/**
	 * No format or uniqueness is checked here; the caller supplies the value.
	 */
	private String uniqueIdentifier;


	/**
	 * Only the barcodes start as empty text; receipt, facilityName, apiKey and uniqueIdentifier
	 * stay null until their setters run.
	 */
	public DigitalReceipt(){
		this.barcode1 ="";
		this.barcode2 ="";
	}

	
	
	public String getReceipt() {
		return receipt;
	}




	public void setReceipt(String receipt) {
		this.receipt = receipt;
	}




	public String getBarcode1() {
		return barcode1;
	}


	public void setBarcode1(String barcode1) {
		this.barcode1 = barcode1;
	}


	public String getBarcode2() {
		return barcode2;
	}


	public void setBarcode2(String barcode2) {
		this.barcode2 = barcode2;
	}

	public String getFacilityName() {
        return facilityName;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setFacilityName(String facilityName) {
        this.facilityName = facilityName;
    }

	public String getUniqueIdentifier() {
		return uniqueIdentifier;
	}

	public void setUniqueIdentifier(String uniqueIdentifier) {
		this.uniqueIdentifier = uniqueIdentifier;
	}
}
