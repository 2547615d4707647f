/*
 * Read-only record of a deleted monthly plan, with getters and no setters. Nothing in the class
 * writes its fields, so the ints default to 0 and the two date strings to null.
 */
package com.valvator.androidmpos.model.response.syncupdate;

public class DeletedMonthlyPlans {
    private int id;
    private int monthlyPlanId;
    private int eventId;
    private int eventMonthlyPlanId;
    private String deletedOn;
    private String updatedOn;

    public int getId() {
        return id;
    }

    public int getMonthlyPlanId() {
        return monthlyPlanId;
    }

    public int getEventId() {
        return eventId;
    }

    public int getEventMonthlyPlanId() {
        return eventMonthlyPlanId;
    }

    public String getDeletedOn() {
        return deletedOn;
    }

    public String getUpdatedOn() {
        return updatedOn;
    }
}
