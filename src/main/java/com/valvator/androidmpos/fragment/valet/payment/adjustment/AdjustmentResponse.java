/*
 * Reply parsed by Gson for both lookups; isValid equal to 1 means adjustment and reason can be
 * used, and otherwise errorMsg may explain the failure.
 */
package com.valvator.androidmpos.fragment.valet.payment.adjustment;

public class AdjustmentResponse {
  private int isValid;
  private String reason;
  private String adjustment;
  private String errorMsg;

  public int isValid() {
    return isValid;
  }

  public void setValid(int valid) {
    isValid = valid;
  }

  public String getReason() {
    return reason;
  }

  public void setReason(String reason) {
    this.reason = reason;
  }

  public String getAdjustment() {
    return adjustment;
  }

  public String getErrorMsg() {
    return errorMsg;
  }

  public void setAdjustment(String adjustment) {
    this.adjustment = adjustment;
  }
}
