/*
 * Drives the valet payment screen's network calls: each request method shows a progress dialog,
 * posts JSON to a named endpoint through the shared RequestManager, and registers this object as
 * both success and error listener. Replies come back through onResponse, which picks the view
 * update by the response's runtime type, while onErrorResponse marks the network unavailable and
 * closes the dialog. Barcode scans go to Tiba pass validation, reservation scan, or the variable
 * reservation check, depending on which valet mode is enabled. Accepted Tiba passes are kept in a
 * list so the same permit is refused when scanned again, until that list is replaced after a
 * pickup ticket is set.
 */
package com.valvator.androidmpos.fragment.valet.payment;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.dialogs.ProgressDialogs;
import com.valvator.androidmpos.event.PermitResponse;
import com.valvator.androidmpos.fragment.events.fragments.BaseValidationFragment;
import com.valvator.androidmpos.fragment.valet.payment.adjustment.AdjustmentFragment;
import com.valvator.androidmpos.fragment.valet.payment.api.CheckValidationRequest;
import com.valvator.androidmpos.fragment.valet.payment.api.CheckValidationResponse;
import com.valvator.androidmpos.model.response.AddPaymentResponse;
import com.valvator.androidmpos.model.response.login.LoginResponse;
import com.valvator.androidmpos.model.response.login.Machine;
import com.valvator.androidmpos.model.response.login.ZipUser;
import com.valvator.androidmpos.model.valet.pickup.PickUpPrePayTicketRequest;
import com.valvator.androidmpos.model.valet.pickup.PickUpTicketResponse;
import com.valvator.androidmpos.model.valet.pickup.PickUpZQuick;
import com.valvator.androidmpos.model.valet.pickup.setPickUpTicketResponse;
import com.valvator.androidmpos.network.NetworkRequest;
import com.valvator.androidmpos.network.RequestManager;
import com.valvator.androidmpos.network.SuccessListener;
import com.valvator.androidmpos.network.VolleyErrorListener;
import com.valvator.androidmpos.printing.PrinterType;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ValetPaymentPresenterImpl<T> implements ValetPaymentPresenter, SuccessListener, VolleyErrorListener {


    private static final String TAG = ValetPaymentPresenterImpl.class.getSimpleName();
    private static final String SEPARATOR = ",";
    /**
     * Held weakly; every request method dereferences it to show the progress dialog, so calls rely
     * on the context still being alive.
     */
    private WeakReference<Context> weakCtx;
    private ValetPaymentPresenter.ValetView valetView;
    /**
     * Parsed once from the stored login JSON in the constructor; the machine and user ids sent
     * with requests are read from it.
     */
    private final LoginResponse loginResponse;

    private boolean isEventMultipleValidation;

    /**
     * Tiba passes accepted during the current payment; matched case-insensitively by
     * isPassAlreadyUsed and swapped for a new empty list in resetPaymentDetails.
     */
    private List<TibaValetPass> tibaPasses;

    public ValetPaymentPresenterImpl(WeakReference<Context> ctx, ValetPaymentPresenter.ValetView valetView) {
        this.weakCtx = ctx;
        this.valetView = valetView;
        loginResponse = MposApp.getGson().fromJson(PreferenceManager.getLoginDetails(), LoginResponse.class);

        // True only when the setting reads "1", ignoring case; any other value, such as "0",
        // leaves it false.
        isEventMultipleValidation = (DBManager.getInstance().getSettingsValue("EventModeMultipleValidations").equalsIgnoreCase("1"));
        tibaPasses = new ArrayList<>();
    }

    @Override
    public void setPickUpParamsReqCash(String cardNumber, String cashReceived) {
        ProgressDialogs.getInstance().show(weakCtx.get(), weakCtx.get().getString(R.string.please_wait));
        // The cash variant posts cashReceived unchanged as the request body to setPickupTicket;
        // the reply is routed in onResponse by its setPickUpTicketResponse type.
        NetworkRequest<setPickUpTicketResponse> hTTPGsonPostRequest = new NetworkRequest<>(Request.Method.POST, Utils.getBaseUrl("setPickupTicket"),
                setPickUpTicketResponse.class, cashReceived, this, this);
        RequestManager.getInstance().addRequest(hTTPGsonPostRequest);
    }

    @Override
    public void setPickUpParamsReqCredit(String cashReceived) {
        ProgressDialogs.getInstance().show(weakCtx.get(), weakCtx.get().getString(R.string.please_wait));
        // Same endpoint and response type as the cash variant, so both end in resetPaymentDetails
        // when the reply arrives.
        NetworkRequest<setPickUpTicketResponse> hTTPGsonPostRequest = new NetworkRequest<>(Request.Method.POST, Utils.getBaseUrl("setPickupTicket"),
                setPickUpTicketResponse.class, cashReceived, this, this);
        RequestManager.getInstance().addRequest(hTTPGsonPostRequest);
    }

    @Override
    public void setprintReceiptConditionsDirectReq(String requestJson) {
        ProgressDialogs.getInstance().show(weakCtx.get(), weakCtx.get().getString(R.string.please_wait));
        // Shows the dialog first, then hands the JSON to RequestManager's direct print call
        // instead of building a NetworkRequest here.
        RequestManager.getInstance().printReceiptConditionsDirect(requestJson);
    }

    @Override
    public void setAddPaymentReq(String request) {
        ProgressDialogs.getInstance().show(weakCtx.get(), weakCtx.get().getString(R.string.please_wait));
        // The reply arrives as AddPaymentResponse and is passed whole to the view's
        // updateAddPaymentResponse.
        NetworkRequest<AddPaymentResponse> hTTPGsonRequest = new NetworkRequest<>(Request.Method.POST, Utils.getBaseUrl("AddPayment"), AddPaymentResponse.class,
                request, this, this);
        RequestManager.getInstance().addRequest(hTTPGsonRequest);
    }

    @Override
    public void getTicketDetails(String ticket, String isPrepay) {
        ProgressDialogs.getInstance().show(weakCtx.get(), weakCtx.get().getString(R.string.fetching_ticket_details));
        // The body is built by getReqParams; a reply whose zQuick list is empty only closes the
        // dialog.
        NetworkRequest<PickUpTicketResponse> request = new NetworkRequest<>(Request.Method.POST, Utils.getBaseUrl("getPickupTicket"),
                PickUpTicketResponse.class, getReqParams(ticket, isPrepay), this, this);
        RequestManager.getInstance().addRequest(request);
    }

    /**
     * Serializes the pickup lookup as JSON: the ticket and prepay flag as given, plus machine id,
     * user id and the receipt printer model from preferences.
     */
    private String getReqParams(String ticket, String isPrepay) {
        PickUpPrePayTicketRequest pickupRequest = new PickUpPrePayTicketRequest();
        pickupRequest.setTicketNumber(ticket);
        pickupRequest.setMachineid(getMachineId());
        pickupRequest.setUserid(getZipUserID());
        pickupRequest.setIsPrepay(isPrepay);
        pickupRequest.setPrinterName(PreferenceManager.getPrinterModel(PrinterType.RECEIPT));
        return MposApp.getGson().toJson(pickupRequest);
    }


    /**
     * Uses the first machine in the login response, so the login data must hold at least one
     * machine or get(0) throws.
     */
    public int getMachineId() {
        return loginResponse.getMachine().get(0).getMachine_id();
    }

    /**
     * Same rule as getMachineId, applied to the first zip user.
     */
    public int getZipUserID() {
        return loginResponse.getZipUser().get(0).getZipuser_id();
    }

    @Override
    public void onBarcodeScan(PermitResponse permitResponse) {
        // TextUtils.isEmpty treats null and "" alike, so a scan without a permit does nothing.
        if (!TextUtils.isEmpty(permitResponse.getPermit())) {
            // Tiba mode takes priority over reservation mode; when neither is on, the permit goes
            // to the variable reservation check.
            if (Utils.isValetTibaEnabled()) {
                // A permit already in tibaPasses is refused locally with a failure screen, and no
                // request is sent.
                if (!isPassAlreadyUsed(permitResponse.getPermit())) {
                    checkValidationAPI(permitResponse.getPermit());
                } else {
                    Utils.showFailureFragment(valetView.getFragmentManger().beginTransaction(), Utils.getString(R.string.tiba_valet_pass_already_used, permitResponse.getPermit()));
                }
            } else if (Utils.isValetReservationEnabled()) {
                AdjustmentFragment adjustmentFragment = valetView.getAdjustmentFragment();
                // Without an adjustment fragment the scan is dropped.
                if (adjustmentFragment != null) {
                    adjustmentFragment.onReservationScan(permitResponse.getPermit());
                }
            } else {
                AdjustmentFragment adjustmentFragment = valetView.getAdjustmentFragment();
                if (adjustmentFragment != null) {
                    adjustmentFragment.checkVariableReservation(permitResponse.getPermit());
                }
            }
        }
    }

    private boolean isPassAlreadyUsed(String passId) {
        // Linear case-insensitive match, so "ab12" and "AB12" count as the same pass.
        for (TibaValetPass tibaPass : tibaPasses) {
            if (passId.equalsIgnoreCase(tibaPass.getPassId())) {
                return true;
            }
        }
        return false;
    }

    private void checkValidationAPI(String permit) {
        ProgressDialogs.getInstance().show(weakCtx.get(), weakCtx.get().getString(R.string.fetching_ticket_details));
        NetworkRequest<CheckValidationResponse> request = new NetworkRequest<>(Request.Method.POST, Utils.getBaseUrl("CheckValidation"),
                CheckValidationResponse.class, MposApp.getGson().toJson(new CheckValidationRequest(permit)), this, this);
        // The permit is the request tag; onResponse reads it back with tag.toString() to record
        // the pass and build its messages.
        RequestManager.getInstance().addRequestWithTag(request, permit);
    }

    @Override
    public void onResponse(Object tag, Object response) {
        valetView.isNetWorkAvailable(true);
        if (valetView != null) {
            // Dispatch is by response class; a response of any other type leaves the view and the
            // dialog untouched.
            if (response instanceof PickUpTicketResponse) {
                PickUpTicketResponse ticketResponse = (PickUpTicketResponse) response;
                if (!ticketResponse.getzQuick().isEmpty()) {
                    valetView.updateTicketDetails(ticketResponse);
                } else {
                    ProgressDialogs.getInstance().dissmiss();
                }
            } else if (response instanceof setPickUpTicketResponse) {
                setPickUpTicketResponse pickUpTicketResponse = (setPickUpTicketResponse) response;
                if (pickUpTicketResponse.getReceipt() != null && !pickUpTicketResponse.getReceipt().isEmpty()) {
                    valetView.updatesetPickupTicket(pickUpTicketResponse.getReceipt());
                }
                // Runs whether or not a receipt came back, so every setPickupTicket reply clears
                // the passes and resets the view.
                resetPaymentDetails();
            } else if (response instanceof AddPaymentResponse) {
                valetView.updateAddPaymentResponse((AddPaymentResponse) response);
            } else if (response instanceof CheckValidationResponse) {
                CheckValidationResponse checkValidationResponse = (CheckValidationResponse) response;
                int validationID = Utils.tryParseInt(checkValidationResponse.getValidationId());
                BaseValidationFragment validationFragment = valetView.getValidationFragment();

                // All three must hold; e.g. success 1 with validationId "57" and a validation
                // fragment records the pass, applies validation 57 to the scanned permit and shows
                // the success screen, while an id that parses to 0 shows the failure screen
                // instead.
                if (checkValidationResponse.getSuccess() != 0 && validationID != 0 && validationFragment != null) {
                    tibaPasses.add(new TibaValetPass(checkValidationResponse.getValidationId(), tag.toString()));
                    validationFragment.updateValidationOnReservation(validationID, tag.toString(), null);

                    // Result screens are shown only when a fragment manager is available.
                    if (valetView.getFragmentManger() != null) {
                        Utils.showSuccessFragment(valetView.getFragmentManger().beginTransaction());
                    }
                } else {
                    if (valetView.getFragmentManger() != null) {
                        Utils.showFailureFragment(valetView.getFragmentManger().beginTransaction(), Utils.getString(R.string.tiba_valet_check_failed, tag.toString()));
                    }
                }
                // Of the success paths, only this one and an empty ticket lookup dismiss the
                // progress dialog here.
                ProgressDialogs.getInstance().dissmiss();
            }
        }
    }


    private void resetPaymentDetails() {
        // A fresh list is assigned instead of clearing, so a list returned earlier by
        // getTibaPasses keeps its old entries.
        tibaPasses = new ArrayList<>();
        valetView.reset();
    }

    @Override
    public void onErrorResponse(Object tag, VolleyError error) {
        // Applies to every request made here, whatever its tag or type.
        valetView.isNetWorkAvailable(false);
        ProgressDialogs.getInstance().dissmiss();
    }

    @Override
    public void updateTicketDetails(PickUpZQuick pickUpZQuick) {

    }

    @Override
    public void updatesetPickupTicket(PickUpZQuick pickUpZQuick) {

    }

    @Override
    public List<TibaValetPass> getTibaPasses() {
        // Returns the live list, so changes made by the caller affect the duplicate check.
        return tibaPasses;
    }

}
