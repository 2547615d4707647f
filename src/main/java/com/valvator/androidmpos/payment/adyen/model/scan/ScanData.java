package com.valvator.androidmpos.payment.adyen.model.scan;

import com.google.gson.annotations.SerializedName;

/**
 * Class for scan data information sent from the Adyen terminal
 */
public class ScanData {
    /**
     * The key matches the field name, which shares its name with its type.
     */
    @SerializedName("Barcode")
    private Barcode Barcode;

    public Barcode getBarcode() {
        return Barcode;
    }
}
