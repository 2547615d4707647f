/*
 * Holds the result of saving a status: a success flag, an error message and a server UTC time
 * string. isSuccess accepts a boolean, a non-zero number or the text "true"; null gives false.
 */
package com.valvator.androidmpos.activity.fv.model;

public class FvStatusSaveResponse {
    private Object success;
    private String errorMsg;
    private String serverTimeUtc;

    public boolean isSuccess() {
        if (success instanceof Boolean) {
            return (Boolean) success;
        }
        if (success instanceof Number) {
            return ((Number) success).intValue() != 0;
        }
        return success != null && "true".equalsIgnoreCase(success.toString());
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getServerTimeUtc() {
        return serverTimeUtc;
    }
}
