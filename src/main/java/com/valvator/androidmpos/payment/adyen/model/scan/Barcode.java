package com.valvator.androidmpos.payment.adyen.model.scan;

/**
 * Class for scan barcode information sent from the Adyen terminal
 */
public class Barcode {
    /**
     * There is no setter, so only deserialization fills this value.
     */
    private String Data;

    public String getData() {
        return Data;
    }
}
