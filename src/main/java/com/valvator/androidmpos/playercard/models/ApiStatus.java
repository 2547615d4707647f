/*
 * Holds one integer status code, which PcEntryResponse carries as its response message.
 */
package com.valvator.androidmpos.playercard.models;

public class ApiStatus {
    private int Status;

    public ApiStatus() {
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }
}
