/*
 * Runs a refund as a small state machine kept in refundState. initiateRefund posts the refund
 * request. On success, onResponse builds a receipt from the view's ticket details and prints the
 * customer copy. onPrintComplete moves the printing state to success or failure, and print()
 * retries the customer copy after a failure. isRefundComplete is true only once the customer copy
 * has printed, and reset returns the state to IDLE.
 */
package com.valvator.androidmpos.fragment.refund.confirm;

import android.util.Pair;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.device.DeviceManager;
import com.valvator.androidmpos.dialogs.ProgressDialogs;
import com.valvator.androidmpos.event.PrintBusData;
import com.valvator.androidmpos.fragment.refund.models.RefundRequest;
import com.valvator.androidmpos.fragment.refund.models.RefundResponse;
import com.valvator.androidmpos.fragment.refund.models.TicketDetails;
import com.valvator.androidmpos.fragment.refund.ticket.RefundTicketDetails;
import com.valvator.androidmpos.fragment.refund.utils.RefundStates;
import com.valvator.androidmpos.network.NetworkRequest;
import com.valvator.androidmpos.network.RequestManager;
import com.valvator.androidmpos.network.SuccessListener;
import com.valvator.androidmpos.network.VolleyErrorListener;
import com.valvator.androidmpos.printing.PrintReceipt;
import com.valvator.androidmpos.printing.PrinterType;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.Utils;

import java.util.LinkedHashMap;

public class RefundConfirmPresenterImpl implements RefundConfirmPresenter, SuccessListener<RefundResponse>, VolleyErrorListener {

    /**
     * Null until the first initiateRefund or reset call.
     */
    private RefundConfirmView view;
    private RefundStates refundState;
    /**
     * first holds the customer copy text and second the merchant copy text. It is null until a
     * successful refund response has built a receipt.
     */
    private Pair<String, String> printOutPair;


    public RefundConfirmPresenterImpl(RefundConfirmView view) {
        this.view = view;
    }


    @Override
    public void initiateRefund(int zipTicketId, int sponsorId) {
        setState(RefundStates.REFUND_START);
        // Dismissed in onResponse or onErrorResponse.
        ProgressDialogs.getInstance().show(view.getFragmentContext(), "Refund in progress...");
        // The JSON body carries the ticket, sponsor, current user and machine ids.
        final String body = MposApp.getGson().toJson(new RefundRequest(zipTicketId, sponsorId, Utils.getZipUserID(), Utils.getMachineID()));
        final NetworkRequest<RefundResponse> request = new NetworkRequest<RefundResponse>(Request.Method.POST, Utils.getBaseUrl("GetRefundDetails"),
                RefundResponse.class, body, this, this, true);
        RequestManager.getInstance().addRequestWithTag(request, "refund_ticket");
    }


    private void setState(RefundStates refundState) {
        this.refundState = refundState;
    }


    @Override
    public void onPrintComplete(PrintBusData data) {

        // A print event with an empty source only closes the progress dialog.
        if (data.from.isEmpty()) {
            ProgressDialogs.getInstance().dissmiss();
            return;
        }

        // Only events from "receipt_refund", the source used by both print calls here, change
        // state. Events from other sources are ignored.
        if (data.from.equals("receipt_refund")) {
            if (!data.message.equals("success")) {
                showPrinterError(data);
                return;
            }

            // From CUSTOMER_COPY_PRINTING_START this moves to CUSTOMER_COPY_PRINTING_SUCCESS,
            // which makes isRefundComplete true before the view is told the job is done.
            setPrintSuccessStatus(true);
            view.refundJobCompleted();
        }
    }


    @Override
    public void print() {
        startPrint();
    }


    @Override
    public boolean isRefundComplete() {
        // True only in CUSTOMER_COPY_PRINTING_SUCCESS; false when no refund has started.
        return refundState != null && refundState.name().equals(RefundStates.CUSTOMER_COPY_PRINTING_SUCCESS.name());
    }


    @Override
    public void reset() {
        setState(RefundStates.IDLE);
    }


    private void startPrint() {
        // Without a built receipt nothing prints and no dialog appears.
        if (printOutPair == null) {
            return;
        }

        ProgressDialogs.getInstance().show(view.getFragmentContext(), Utils.getString(R.string.printing_progress));

        // Printing starts only from REFUND_SUCCESS (first print) or CUSTOMER_COPY_PRINTING_FAILED
        // (retry). In any other state, such as while a copy is already printing, the dialog just
        // shown is closed at once. Example: a jam sets CUSTOMER_COPY_PRINTING_FAILED, and print()
        // then resends the customer copy.
        switch (refundState) {
            case REFUND_SUCCESS:
            case CUSTOMER_COPY_PRINTING_FAILED:
                startPrintCustomerCopy();
                break;
            default:
                ProgressDialogs.getInstance().dissmiss();
        }
    }


    private void startPrintMerchantCopy() {
        setState(RefundStates.MERCHANT_COPY_PRINTING_START);

        DeviceManager.getInstance().printReceiptTicket("receipt_refund", printOutPair.second, false, false, PrinterType.RECEIPT);
    }


    private void showPrinterError(PrintBusData data) {
        ProgressDialogs.getInstance().dissmiss();

        // The receipt printer model is compared with "Intermec" ignoring case, so the view can
        // show a model-specific error.
        final boolean isIntermec = PreferenceManager.getPrinterModel(PrinterType.RECEIPT).equalsIgnoreCase("Intermec");
        setPrintSuccessStatus(false);
        view.showPrinterError(isIntermec);
    }


    private void setPrintSuccessStatus(boolean isSuccess) {


        // Only the two START states move on; in any other state the call leaves refundState
        // unchanged.
        switch (refundState) {
            case CUSTOMER_COPY_PRINTING_START:
                setState(isSuccess ? RefundStates.CUSTOMER_COPY_PRINTING_SUCCESS : RefundStates.CUSTOMER_COPY_PRINTING_FAILED);
                break;
            case MERCHANT_COPY_PRINTING_START:
                setState(isSuccess ? RefundStates.MERCHANT_COPY_PRINTING_SUCCESS : RefundStates.MERCHANT_COPY_PRINTING_FAILED);
                break;
        }
    }


    @Override
    public void onResponse(Object tag, RefundResponse response) {
        // success == 0 means the server refused the refund; any other value is treated as success.
        // On refusal the refund button is re-enabled so the user can retry.
        if (response.getSuccess() == 0) {
            ProgressDialogs.getInstance().dissmiss();
            view.showFailureMessage(response.getMessage());
            view.enableRefundButton();
            setState(RefundStates.REFUND_FAILED);
            return;
        }
        ProgressDialogs.getInstance().dissmiss();
        ProgressDialogs.getInstance().show(view.getFragmentContext(), Utils.getString(R.string.printing_progress));
        // Must be set before printReceipt, because startPrint only prints from REFUND_SUCCESS.
        setState(RefundStates.REFUND_SUCCESS);
        view.showSuccessMessage(response.getMessage());
        printReceipt(response.getAuthCode());
    }


    private void printReceipt(final String authCode) {

        final TicketDetails lookupDetails = view.getTicketDetails();
        final RefundTicketDetails ticketDetails = new RefundTicketDetails();
        ticketDetails.setMachineId(lookupDetails.getMachineId());
        ticketDetails.setMachineSeqNum(lookupDetails.getMachineSeq());
        ticketDetails.setParkingLotId(Utils.tryParseInt(lookupDetails.getLotId()));

        // Insertion order is kept, so receipt lines print in the order they are put.
        final LinkedHashMap<String, String> bodyMap = new LinkedHashMap<>();
        // The key is the formatted line with server time, user and machine; the value is the
        // amount negated, e.g. "12.50" becomes -12.5 before formatDecimal, prefixed by the
        // currency symbol.
        bodyMap.put(Utils.getString(R.string.refund_receipt_line1, Utils.updateToServerTime("MM/dd/yyyy h:mm a"), lookupDetails.getZipuser(), lookupDetails.getMachineId()),
                Utils.getString(R.string.currency_symbol) + " " + Utils.formatDecimal(Utils.convertStringToDouble(lookupDetails.getAmount()) * -1));


        // Exact, case-sensitive match; any other method, including null, takes the card branch and
        // marks the ticket as credit.
        if ("Cash".equals(lookupDetails.getMethod())) {
            bodyMap.put(Utils.getString(R.string.refund_receipt_cash_line, lookupDetails.getMethod()), "");
        } else {
            bodyMap.put(Utils.getString(R.string.refund_receipt_credit_line, lookupDetails.getCardNumber(), lookupDetails.getMethod()), "");
            ticketDetails.setCredit(true);
        }

        ticketDetails.setBodyMap(bodyMap);

        printOutPair = new PrintReceipt().getRefundReceipt(ticketDetails);
        System.out.println(printOutPair);
        // With the state at REFUND_SUCCESS, this sends the customer copy.
        startPrint();
    }


    private void startPrintCustomerCopy() {

        // The state is set before the job is sent, so the completion event is applied to the
        // customer copy.
        setState(RefundStates.CUSTOMER_COPY_PRINTING_START);
        DeviceManager.getInstance().printReceiptTicket("receipt_refund", printOutPair.first, false, false, PrinterType.RECEIPT);
    }


    @Override
    public void onErrorResponse(Object tag, VolleyError error) {
        // A network failure is handled like a refusal: a generic server error, the button
        // re-enabled and REFUND_FAILED.
        ProgressDialogs.getInstance().dissmiss();
        view.showFailureMessage(Utils.getString(R.string.server_error));
        view.enableRefundButton();
        setState(RefundStates.REFUND_FAILED);
    }

}
