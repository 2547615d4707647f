package com.valvator.androidmpos.tktprovider.galaxy;

/**
 * Reply of the Galaxy entry call: a status ("accepted" when the pass may enter) and a message,
 * shown when it may not.
 */
public class EntryResponse {

    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
