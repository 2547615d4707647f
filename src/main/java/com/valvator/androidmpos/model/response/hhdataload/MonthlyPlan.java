/*
 * Holds a monthly plan's id, description, event-specific value, daily limit, parking lots string
 * and validation id. Gson fills each field from a JSON key that differs from its Java name; for
 * example, monthlyplan_id fills mpId. Renaming a field is harmless, but changing an annotation
 * breaks the mapping. Keys missing from the JSON keep the initial values of zero or an empty
 * string.
 */
package com.valvator.androidmpos.model.response.hhdataload;

import com.google.gson.annotations.SerializedName;

public class MonthlyPlan {

    @SerializedName("monthlyplan_id")
    private int mpId = 0;
    @SerializedName("monthlyplan_desc")
    private String mpDesc = "";
    @SerializedName("eventSpecific")
    private int mpEventSpecific=0;
    @SerializedName("dailyLimit")
    private int mpDailyLimit= 0;
    /**
     * The parking lots come as one string, not a list; this class does not split it.
     */
    @SerializedName("parkingLots")
    private String mpParkingLots= "";
    @SerializedName("monthlyplan_validationid")
    private int validationId = 0;

    public int getMpId() {
        return mpId;
    }

    public void setMpId(int mpId) {
        this.mpId = mpId;
    }

    public String getMpDesc() {
        return mpDesc;
    }

    public void setMpDesc(String mpDesc) {
        this.mpDesc = mpDesc;
    }

    public int getMpEventSpecific() {
        return mpEventSpecific;
    }

    public void setMpEventSpecific(int mpEventSpecific) {
        this.mpEventSpecific = mpEventSpecific;
    }

    public int getMpDailyLimit() {
        return mpDailyLimit;
    }

    public void setMpDailyLimit(int mpDailyLimit) {
        this.mpDailyLimit = mpDailyLimit;
    }

    public String getMpParkingLots() {
        return mpParkingLots;
    }

    public void setMpParkingLots(String mpParkingLots) {
        this.mpParkingLots = mpParkingLots;
    }

    public int getValidationId() {
        return validationId;
    }

    public void setValidationId(int validationId) {
        this.validationId = validationId;
    }
}
