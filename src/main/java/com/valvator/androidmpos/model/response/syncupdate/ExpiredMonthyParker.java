/*
 * Carries a single monthly parker id; the Gson annotation names its key explicitly, matching the
 * field name.
 */
package com.valvator.androidmpos.model.response.syncupdate;

import com.google.gson.annotations.SerializedName;

public class ExpiredMonthyParker {
    @SerializedName("monthlyParkerId")
    private int monthlyParkerId;

    public int getMonthlyParkerId() {
        return monthlyParkerId;
    }

    public void setMonthlyParkerId(int monthlyParkerId) {
        this.monthlyParkerId = monthlyParkerId;
    }
}
