/*
 * Read-only record for one event: event id and code, a UTC date-time string and an HMAC key.
 * Values are exposed only through getters, with no setters.
 */
package com.valvator.androidmpos.tktprovider.ticketmaster.model.offline;

public class SecretInfo {

    private String eventId;
    private String eventCode;
    private String utcDateTime;
    private String hmacKey;

    public String getEventId() {
        return eventId;
    }

    public String getEventCode() {
        return eventCode;
    }

    public String getUtcDateTime() {
        return utcDateTime;
    }

    public String getHmacKey() {
        return hmacKey;
    }

}
