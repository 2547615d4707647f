/*
 * Carries one server time string, which Gson maps from the JSON key timeFromSQL into the field
 * timeFromServer.
 */
package com.valvator.androidmpos.model.response.hhdataload;

import com.google.gson.annotations.SerializedName;

public class Time {
    @SerializedName("timeFromSQL")
    private String timeFromServer;

    public String getTimeFromServer() {
        return timeFromServer;
    }

    public void setTimeFromServer(String timeFromServer) {
        this.timeFromServer = timeFromServer;
    }
}
