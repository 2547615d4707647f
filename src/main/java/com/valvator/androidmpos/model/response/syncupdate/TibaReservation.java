/*
 * Carries one reservation credential record as mutable state: identifiers for the credential,
 * machines, events and user, plus text for credential data, status, dates and a transaction id.
 * Every field is read and written through a matching getter and setter with no checks or
 * conversion. Dates are kept as strings, so any parsing or formatting happens in the calling code.
 */
package com.valvator.androidmpos.model.response.syncupdate;

/**
 * No constructor is defined, so the String fields start as null and the int fields as 0, unlike
 * ReservationsSetting and Services, which preset their strings to empty.
 */
public class TibaReservation {

    private int credentialId;
    private String credentials;
    private int distributedMachineId;
    private String distributedDate;
    private String status;
    private int distributedEventId;
    private String xActionId;
    private String dateTimeUsed;
    private int machineId;
    private String userId;
    private int eventId;

    public int getCredentialId() {
        return credentialId;
    }

    public void setCredentialId(int credentialId) {
        this.credentialId = credentialId;
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public int getDistributedMachineId() {
        return distributedMachineId;
    }

    public void setDistributedMachineId(int distributedMachineId) {
        this.distributedMachineId = distributedMachineId;
    }

    public int getDistributedEventId() {
        return distributedEventId;
    }

    public void setDistributedEventId(int distributedEventId) {
        this.distributedEventId = distributedEventId;
    }

    public int getMachineId() {
        return machineId;
    }

    public void setMachineId(int machineId) {
        this.machineId = machineId;
    }

    public String getCredentials() {
        return credentials;
    }

    public void setCredentials(String credentials) {
        this.credentials = credentials;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDistributedDate() {
        return distributedDate;
    }

    public void setDistributedDate(String distributedDate) {
        this.distributedDate = distributedDate;
    }

    /**
     * The accessor names keep the field's lowercase x followed by an uppercase A, giving
     * getxActionId and setxActionId rather than getXActionId.
     */
    public String getxActionId() {
        return xActionId;
    }

    public void setxActionId(String xActionId) {
        this.xActionId = xActionId;
    }

    public String getDateTimeUsed() {
        return dateTimeUsed;
    }

    public void setDateTimeUsed(String dateTimeUsed) {
        this.dateTimeUsed = dateTimeUsed;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
