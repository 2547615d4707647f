/*
 * Looks up reservation adjustments by sending JSON POST requests, then turns the replies into
 * calls on the view. The two lookup methods share one response handler. Each request's tag carries
 * the reservation id and the lookup kind, so the handler can tell them apart. A progress dialog
 * opens before each request and is closed in both the success and error callbacks.
 */
package com.valvator.androidmpos.fragment.valet.payment.adjustment;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.dialogs.ProgressDialogs;
import com.valvator.androidmpos.network.NetworkRequest;
import com.valvator.androidmpos.network.RequestManager;
import com.valvator.androidmpos.network.SuccessListener;
import com.valvator.androidmpos.network.VolleyErrorListener;
import com.valvator.androidmpos.util.Utils;

import org.apache.http.util.TextUtils;

public class AdjustmentPresenterImpl
    implements AdjustmentPresenter, SuccessListener, VolleyErrorListener {
  private AdjustmentView adjustmentView;
  private static final String SKIDATA = "SKIDATA";
  private static final String VALIDATION = "VALIDATION";

  public AdjustmentPresenterImpl(AdjustmentView adjustmentView) {
    this.adjustmentView = adjustmentView;
  }

  @Override public void getAdjustment(String reservationId, String xactionId) {
    ProgressDialogs.getInstance()
        .show(adjustmentView.getContext(),
            Utils.getString(R.string.reservation_check_in_progress));

    AdjustmentRequest request = new AdjustmentRequest();
    request.setReservationId(reservationId);
    request.setXactionId(xactionId);
    // The tag is "reservationId:SKIDATA", which onResponse splits to recover the id and to tell
    // this reply apart from a validation reply.
    RequestManager.getInstance().addRequestWithTag(
        new NetworkRequest<>(Request.Method.POST, Utils.getBaseUrl("GetReservationAdjustment"),
            AdjustmentResponse.class, MposApp.getGson().toJson(request), this, this),
        String.format("%s:%s", reservationId, SKIDATA));
  }

    @Override
    public void getValidation(String reservationId, String xactionId) {
        ProgressDialogs.getInstance()
                .show(adjustmentView.getContext(),
                        Utils.getString(R.string.validation_check_in_progress));

        VariableAdjustmentRequest request = new VariableAdjustmentRequest();
        request.setReservationId(reservationId);
        request.setXactionId(xactionId);
        request.setMachineId(Utils.getMachineID());
        request.setUserId(Utils.getZipUserID());
        RequestManager.getInstance().addRequestWithTag(
                new NetworkRequest<>(Request.Method.POST, Utils.getBaseUrl("GetReservationVariableAdjustment"),
                        AdjustmentResponse.class, MposApp.getGson().toJson(request), this, this),
                String.format("%s:%s", reservationId, VALIDATION));
    }

  @Override public void onResponse(Object tag, Object result) {
    ProgressDialogs.getInstance().dissmiss();
    if (result instanceof AdjustmentResponse) {
      AdjustmentResponse adjustmentResponse = (AdjustmentResponse) result;
      // For the tag "R1:VALIDATION", tagStr is {"R1", "VALIDATION"}.
      String[] tagStr = tag.toString().split(":");
      String adjValue = adjustmentResponse.getAdjustment();
      if (adjustmentResponse.isValid() == 1) {
        // When isValid is 1, adjustment must hold a numeric string, or parseDouble throws.
        double adj = Double.parseDouble(adjValue);
          double ticketAmount = adjustmentView.getTicketPrice();
          String newAdjValue = null;
          if (VALIDATION.equals(tagStr[1])) {
              // A validation becomes a discount no larger than the ticket price: adj 15 with price
              // 10 gives "-10.0", while adj 4 gives "-4.0".
              newAdjValue = String.valueOf(Math.min(adj, ticketAmount) * -1);
              adjustmentView.setVariableAdjustment(true);
          } else {
              // A plain adjustment is passed on with the sign the server gave it.
              newAdjValue = String.valueOf(adj);
          }
          // Setting the amount text fires the fragment's watcher, which sends the value on to the
          // host.
          adjustmentView.updateAmount(newAdjValue);
        adjustmentView.updateReason(adjustmentResponse.getReason());
        adjustmentView.updateReservationId(tagStr[0]);
      } else {
        // When the server sends no error text, the message falls back to a generic one naming the
        // reservation.
        adjustmentView.showFailureDialog(TextUtils.isEmpty(adjustmentResponse.getErrorMsg()) ?
            Utils.getString(R.string.invalid_reservation, tagStr[0]) :
            adjustmentResponse.getErrorMsg());
      }
    }
  }

  /**
   * A network failure on either request shows the same message.
   */
  @Override public void onErrorResponse(Object tag, VolleyError error) {
    ProgressDialogs.getInstance().dissmiss();
    adjustmentView.showFailureDialog(
        Utils.getString(R.string.reservation_check_failed));
  }
}
