/*
 * Supported VAS kinds, whose toString gives a description text; Pass decodes them by declaration
 * order.
 */
package com.zebra.nfcvas;

public enum VasType {
    APPLE_VAS("ApplePay"),
    GOOGLE_SMART_TAP("AndroidPay"),
    UNKNOWN("Unknown");

    private final String fieldDescription;

    VasType(String value){
        fieldDescription = value;
    }

    @Override
    public String toString() {
        return this.fieldDescription;
    }
}
