/*
 * Records a voided reservation: Gson maps the res_id and voiddate keys onto camelCase string
 * fields that stay null until set.
 */
package com.valvator.androidmpos.model.response.syncupdate;

import com.google.gson.annotations.SerializedName;

public class ReservationVoid {
    @SerializedName("res_id")
    private String resId;
    @SerializedName("voiddate")
    private String voidDate;

    public String getResId() {
        return resId;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public String getVoidDate() {
        return voidDate;
    }

    public void setVoidDate(String voidDate) {
        this.voidDate = voidDate;
    }
}
