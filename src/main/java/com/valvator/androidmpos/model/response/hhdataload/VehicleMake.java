/*
 * Describes a vehicle make by int id, name, shortlist value and shortlist order, each read by Gson
 * from a snake_case JSON key such as vehiclemake_shortlist_order. Only the name has an
 * initialiser, so a missing name key leaves an empty string while missing int keys read zero.
 */
package com.valvator.androidmpos.model.response.hhdataload;

import com.google.gson.annotations.SerializedName;

public class VehicleMake {

    /**
     * The annotation values, not the field names, must match the JSON keys.
     */
    @SerializedName("vehiclemake_id")
    private int vehiclemakeId;
    @SerializedName("vehiclemake_name")
    private String vehiclemakeName= "";
    @SerializedName("vehiclemake_shortlist")
    private int vehiclemakeShortlist;
    @SerializedName("vehiclemake_shortlist_order")
    private int vehiclemakeShortlistOrder;

    public int getVehiclemakeId() {
        return vehiclemakeId;
    }

    public void setVehiclemakeId(int vehiclemakeId) {
        this.vehiclemakeId = vehiclemakeId;
    }

    public String getVehiclemakeName() {
        return vehiclemakeName;
    }

    public void setVehiclemakeName(String vehiclemakeName) {
        this.vehiclemakeName = vehiclemakeName;
    }

    public int getVehiclemakeShortlist() {
        return vehiclemakeShortlist;
    }

    public void setVehiclemakeShortlist(int vehiclemakeShortlist) {
        this.vehiclemakeShortlist = vehiclemakeShortlist;
    }

    public int getVehiclemakeShortlistOrder() {
        return vehiclemakeShortlistOrder;
    }

    public void setVehiclemakeShortlistOrder(int vehiclemakeShortlistOrder) {
        this.vehiclemakeShortlistOrder = vehiclemakeShortlistOrder;
    }
}
