/*
 * Wraps one string result; the field name starts with a capital letter, so the setter assigns it
 * without this.
 */
package com.valvator.androidmpos.model.response.valet;

public class GetAltRateStructureResponse {

    private String GetAltRateStructureResult;

    public String getGetAltRateStructureResult() {
        return GetAltRateStructureResult;
    }

    public void setGetAltRateStructureResult(String getAltRateStructureResult) {
        GetAltRateStructureResult = getAltRateStructureResult;
    }
}
