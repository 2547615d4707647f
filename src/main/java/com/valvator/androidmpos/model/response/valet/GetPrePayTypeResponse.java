/*
 * Wraps one result string in a capitalised field, read and written through getGetPrePayTypeResult
 * and its setter.
 */
package com.valvator.androidmpos.model.response.valet;

public class GetPrePayTypeResponse {

    private String GetPrePayTypeResult;

    public String getGetPrePayTypeResult() {
        return GetPrePayTypeResult;
    }

    public void setGetPrePayTypeResult(String getPrePayTypeResult) {
        GetPrePayTypeResult = getPrePayTypeResult;
    }
}
