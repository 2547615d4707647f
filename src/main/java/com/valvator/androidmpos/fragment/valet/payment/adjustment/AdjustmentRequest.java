/*
 * JSON body for the GetReservationAdjustment request; Gson writes both fields under their own
 * names, with the ticket's transaction id in xactionId.
 */
package com.valvator.androidmpos.fragment.valet.payment.adjustment;

import com.google.gson.annotations.SerializedName;

public class AdjustmentRequest {
  private String xactionId;

  @SerializedName("reservationId") private String reservationId;

  public String getXactionId() {
    return xactionId;
  }

  public void setXactionId(String xactionId) {
    this.xactionId = xactionId;
  }

  public String getReservationId() {
    return reservationId;
  }

  public void setReservationId(String reservationId) {
    this.reservationId = reservationId;
  }
}
