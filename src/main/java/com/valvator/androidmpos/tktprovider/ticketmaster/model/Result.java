/*
 * Holds status and message strings exposed only through getters; no method here assigns them.
 */
package com.valvator.androidmpos.tktprovider.ticketmaster.model;

public class Result {

    private String status, message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

}
