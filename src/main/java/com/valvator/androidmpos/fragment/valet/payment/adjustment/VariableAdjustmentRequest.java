package com.valvator.androidmpos.fragment.valet.payment.adjustment;

/**
 * JSON body for GetReservationVariableAdjustment: the reservation and transaction of
 * AdjustmentRequest, with the machine and the user asking for the validation.
 */
public class VariableAdjustmentRequest extends AdjustmentRequest {
  private int machineId;
  private int userId;

  public int getMachineId() {
    return machineId;
  }

  public void setMachineId(int machineId) {
    this.machineId = machineId;
  }

  public int getUserId() {
    return userId;
  }

  public void setUserId(int userId) {
    this.userId = userId;
  }
}
