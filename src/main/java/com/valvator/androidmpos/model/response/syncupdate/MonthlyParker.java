/*
 * Holds one monthly parker's account, name, event, limits, usage counts, expiration and plan id.
 * Gson annotations map differently named keys onto fields: mP_Id to mpId, expirationDate to
 * expirationTime and monthlyplan_id to monthlyPlanId, while the capitalised name fields take
 * lowercase keys. Every field starts as an empty string or 0, and setters overwrite values without
 * checks.
 */
package com.valvator.androidmpos.model.response.syncupdate;

import com.google.gson.annotations.SerializedName;

public class MonthlyParker {
    @SerializedName("accountNumber")
    private String AccountNumber = "";
    /**
     * The key's mixed case must match exactly, because Gson matches keys case-sensitively.
     */
    @SerializedName("mP_Id")
    private int mpId = 0;
    @SerializedName("lastName")
    private String LastName = "";
    @SerializedName("firstName")
    private String FirstName = "";
    private int eventId = 0;
    /**
     * The limit and use counters are independent ints; nothing here compares uses with limits or
     * increments them.
     */
    private int validationToApply = 0;
    private int dailyLimit = 0;
    private int eventLimit = 0;
    private int dailyUses = 0;
    /**
     * Stores the incoming expirationDate value as raw text under a field named for time; no
     * parsing happens here.
     */
    @SerializedName("expirationDate")
    private String expirationTime = "";
    private int eventUses = 0;
    /**
     * The key is in snake case, unlike the others, so the annotation is what links it to the
     * camelCase field.
     */
    @SerializedName("monthlyplan_id")
    private int monthlyPlanId = 0;

    public String getAccountNumber() {
        return AccountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        AccountNumber = accountNumber;
    }

    public int getMpId() {
        return mpId;
    }

    public void setMpId(int mpId) {
        this.mpId = mpId;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public int getValidationToApply() {
        return validationToApply;
    }

    public void setValidationToApply(int validationToApply) {
        this.validationToApply = validationToApply;
    }

    public int getDailyLimit() {
        return dailyLimit;
    }

    public void setDailyLimit(int dailyLimit) {
        this.dailyLimit = dailyLimit;
    }

    public int getEventLimit() {
        return eventLimit;
    }

    public void setEventLimit(int eventLimit) {
        this.eventLimit = eventLimit;
    }

    public int getDailyUses() {
        return dailyUses;
    }

    public void setDailyUses(int dailyUses) {
        this.dailyUses = dailyUses;
    }

    public int getEventUses() {
        return eventUses;
    }

    public int getMonthlyPlanId() {
        return monthlyPlanId;
    }

    public void setMonthlyPlanId(int monthlyPlanId) {
        this.monthlyPlanId = monthlyPlanId;
    }

    public void setEventUses(int eventUses) {
        this.eventUses = eventUses;
    }

    public String getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(String expirationTime) {
        this.expirationTime = expirationTime;
    }
}
