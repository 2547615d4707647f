/*
 * Maps one JSON object to three String ids linking a zone to a lot. The no-argument constructor
 * sets each id to an empty string, and the three-argument constructor takes them in the order
 * zoneLotId, zoneId, lotId.
 */
package com.valvator.androidmpos.model.response.hhdataload;

import com.google.gson.annotations.SerializedName;

/**
 * Relation between a zone and a lot.
 */
public class ZoneLot {

    /**
     * Gson reads and writes this field under the key "zoneLotId", not under the Java field name,
     * and likewise "zoneId" and "lotId" below.
     */
    @SerializedName("zoneLotId")
    private String ZL_ZoneLotId;
    @SerializedName("zoneId")
    private String ZL_ZoneId;
    @SerializedName("lotId")
    private String ZL_LotId;

    public ZoneLot() {
        ZL_ZoneLotId = "";
        ZL_ZoneId = "";
        ZL_LotId = "";
    }

    public ZoneLot(String ZL_ZoneLotId, String ZL_ZoneId, String ZL_LotId) {
        this.ZL_ZoneLotId = ZL_ZoneLotId;
        this.ZL_ZoneId = ZL_ZoneId;
        this.ZL_LotId = ZL_LotId;
    }

    public String getZL_ZoneId() {
        return ZL_ZoneId;
    }

    public void setZL_ZoneId(String zl_zoneId) {
        ZL_ZoneId = zl_zoneId;
    }

    public String getZL_ZoneLotId() {
        return ZL_ZoneLotId;
    }

    public void setZL_ZoneLotId(String zl_zoneLotId) {
        ZL_ZoneLotId = zl_zoneLotId;
    }

    public String getZL_LotId() {
        return ZL_LotId;
    }

    public void setZL_LotId(String zl_lotId) {
        ZL_LotId = zl_lotId;
    }

}
