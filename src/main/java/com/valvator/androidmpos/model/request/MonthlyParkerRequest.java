/*
 * Holds an event id and an updated-after string, both set only through the constructor.
 */
package com.valvator.androidmpos.model.request;

public class MonthlyParkerRequest {

    int EventId;
    String UpdatedAfter;

    public MonthlyParkerRequest(int eventID, String updateAfter) {
        EventId = eventID;
        UpdatedAfter = updateAfter;
    }
}
