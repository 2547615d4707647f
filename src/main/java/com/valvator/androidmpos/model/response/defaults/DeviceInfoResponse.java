/*
 * Reads a boolean status flag that Gson maps from the JSON key "Status"; it defaults to false.
 */
package com.valvator.androidmpos.model.response.defaults;

import com.google.gson.annotations.SerializedName;

public class DeviceInfoResponse {
    @SerializedName("Status")
    boolean status;

    public boolean isStatus() {
        return status;
    }
}
