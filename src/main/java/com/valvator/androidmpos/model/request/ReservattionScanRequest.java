/*
 * Wraps a list of scan statuses; the Gson annotation makes the list serialize under the key
 * ScanStatus instead of the field name.
 */
package com.valvator.androidmpos.model.request;

import com.google.gson.annotations.SerializedName;
import com.valvator.androidmpos.model.defaults.ReservationScanStatus;

import java.util.List;

public class ReservattionScanRequest {

    @SerializedName("ScanStatus")
    List<ReservationScanStatus> scanStatus;

    public ReservattionScanRequest(List<ReservationScanStatus> scanStatuses) {
        this.scanStatus = scanStatuses;
    }
}
