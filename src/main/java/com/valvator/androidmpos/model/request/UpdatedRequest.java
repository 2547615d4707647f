package com.valvator.androidmpos.model.request;

class UpdatedRequest {

    /**
     * EventId is a String here, unlike the int EventId in MonthlyParkerRequest.
     */
    private String EventId;
    private String LastUpdated;

    public UpdatedRequest(String eventId, String lastUpdated) {
        EventId = eventId;
        LastUpdated = lastUpdated;
    }
}
