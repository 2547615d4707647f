/*
 * The contract between the adjustment screen and its presenter: the presenter starts reservation
 * lookups, and the view supplies the context and ticket price and takes the results.
 */
package com.valvator.androidmpos.fragment.valet.payment.adjustment;

import android.content.Context;

public interface AdjustmentPresenter {
  void getAdjustment(String reservationId, String xactionId);

  void getValidation(String reservationId, String xactionId);

  interface AdjustmentView {

    Context getContext();

    void updateReason(String reason);

    void updateReservationId(String reservationId);

    void updateAmount(String amount);

    void showFailureDialog(String msg);

    double getTicketPrice();

    void reset();

    void setVariableAdjustment(boolean enabled);
  }
}
