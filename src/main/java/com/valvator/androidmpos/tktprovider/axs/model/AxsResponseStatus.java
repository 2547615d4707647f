/*
 * Holds the error code and message that Gson reads from an AXS reply's ResponseStatus object; each
 * stays null when its key is absent.
 */
package com.valvator.androidmpos.tktprovider.axs.model;

import com.google.gson.annotations.SerializedName;

/**
 * Model class for AXS Response status
 */
public class AxsResponseStatus {

    @SerializedName("ErrorCode")
    private String errorCode;

    @SerializedName("Message")
    private String message;

    public String getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
