/*
 * Request body for an AXS scan call; Gson writes the barcode and device id under Barcode and
 * UniqueDeviceId, and only the constructor sets them.
 */
package com.valvator.androidmpos.tktprovider.axs.model;

import com.google.gson.annotations.SerializedName;

/**
 * Used as request while calling AXS API
 */
public class AxsScanRequest {
    @SerializedName("Barcode")
    private String barcode;

    @SerializedName("UniqueDeviceId")
    private String uniqueDeviceId;

    public AxsScanRequest(String barcode, String uniqueDeviceId) {
        this.barcode = barcode;
        this.uniqueDeviceId = uniqueDeviceId;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getUniqueDeviceId() {
        return uniqueDeviceId;
    }

}
