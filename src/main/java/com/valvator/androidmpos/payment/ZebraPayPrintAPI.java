/*
 * One shared object acts as both the receipt printer and a payment device, sending print and sale
 * requests through ZCPaymentAPI_MSCLib over Bluetooth and reporting outcomes on the app event bus.
 * connectPaymentDevice or initPaymentLibrary must run first to build mPayLib. print and
 * createTransaction record the flow in mFrom and call Process, and the library later answers
 * through onResultsComplete on this same object. That callback branches on mFrom: it posts a
 * PrintBusData for print flows or a PaymentResponse filled by processResultsComplete for a sale,
 * and on result code -700 it rebuilds the library and resends the last request. payInProgress
 * stops a second sale from being sent while one is outstanding.
 */
package com.valvator.androidmpos.payment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.telvitia.snap.responsebase.DataResponseBase;
import com.telvitia.snap.responsebase.ResponseBase;
import com.telvitia.zcpaymentapi.Device;
import com.telvitia.zcpaymentapi.IResultsCallback;
import com.telvitia.zcpaymentapi.PayPrintRequestBase;
import com.telvitia.zcpaymentapi.PayResultsBase;
import com.telvitia.zcpaymentapi.PayTransactionRequestBase;
import com.telvitia.zcpaymentapi.commIO.CommIO;
import com.telvitia.zcpaymentapi.commIO.ICommIO;
import com.telvitia.zcpaymentapi.commIO.IConnectedCallback;
import com.telvitia.zcpaymentapi.zcpaymentapi_msclib.ZCPaymentAPI_MSCLib;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.event.PaymentResponse;
import com.valvator.androidmpos.event.PrintBusData;
import com.valvator.androidmpos.model.defaults.PaymentDeviceList;
import com.valvator.androidmpos.printing.BasePrinter;
import com.valvator.androidmpos.printing.Printer;
import com.valvator.androidmpos.printing.PrinterType;
import com.valvator.androidmpos.util.Constants;
import com.valvator.androidmpos.util.LogUtil;
import com.valvator.androidmpos.util.Utils;

/**
 * This class extends BasePrinter to establish connectivity with printers which are Zebra MSC Libraries. In summary, the
 * following are its roles:
 * <p>
 * <br><br>1)&nbsp;&nbsp;Integration with Zebra MSC Libraries.
 * <br><br>2)&nbsp;&nbsp;Establishing printer connectivity.
 * <br><br>3)&nbsp;&nbsp;Error handling for printer issues.
 *
 */
public class ZebraPayPrintAPI extends BasePrinter implements IConnectedCallback, IResultsCallback, Printer, PaymentDevice {

    private static final String TAG = ZebraPayPrintAPI.class.getSimpleName();
    /**
     * Created once by getInstance; initialized is volatile, so the unlocked first check sees a
     * fully created instance.
     */
    private static ZebraPayPrintAPI instance;
    private static volatile boolean initialized = false;
    /**
     * Static, so the library built by the latest initPaymentLibrary call is the one every later
     * Process and shutdown uses. It is null until that first call.
     */
    private static volatile ZCPaymentAPI_MSCLib mPayLib;
    private String printData;
    /**
     * Set when a sale is handed to Process. It is cleared by onResultsComplete, by a failed
     * Process call or by shutdown, and while it is set startPayment sends nothing.
     */
    private Boolean payInProgress = Boolean.valueOf(false);
    private int lineCount;
    /**
     * mFrom records which flow sent the last request, and onResultsComplete branches on it. amt,
     * orderNumber and printData keep the last payment amount, its order and the print text.
     */
    private String mFrom, amt, orderNumber;
    /**
     * Created lazily by bindContext, getCardData or supportsWalletNfc. onPause and shutdown skip
     * it while it is still null.
     */
    private ZebraWalletNfcReader walletNfcReader;

    private ZebraPayPrintAPI() {
    }

    /**
     * Double-checked locking: the second check inside the lock keeps two racing threads from each
     * creating an instance.
     */
    public static ZebraPayPrintAPI getInstance() {
        if (!initialized) {
            synchronized (ZebraPayPrintAPI.class) {
                if (!initialized) {
                    instance = new ZebraPayPrintAPI();
                    initialized = true;
                }
            }
        }
        return instance;
    }

    /**
     * The reader is created even for a non-Activity context, but only an Activity context is bound
     * to it.
     */
    public synchronized void bindContext(Context context) {
        if (walletNfcReader == null) {
            walletNfcReader = new ZebraWalletNfcReader();
        }
        if (context instanceof Activity) {
            walletNfcReader.bindContext(context);
        }
    }

    public void initPaymentLibrary() {
        Device device = new Device();
        device.CommType = ICommIO.ECommType.BT;
        // This object serves as both the connected callback and the results callback, so every
        // later result arrives in onResultsComplete. Each call replaces the previous library
        // object.
        mPayLib = new ZCPaymentAPI_MSCLib(device, this, this);
        InitPayService();
    }

    private void InitPayService() {
        try {
            Bundle options = new Bundle();
            // Starts the library with empty options. A failure is only logged, so the caller
            // cannot tell that setup failed.
            mPayLib.Init(options);
        } catch (Exception e) {
            Utils.addExceptionToLocalTable(e.getMessage(), "108 - Error in payment", Log.getStackTraceString(e), true);
        }
    }

    @SuppressLint("LongLogTag")
    @Override
    public boolean print(String fromScreen, String txt) {
        Log.d(TAG, "print: text = " + txt);
        // Returns true as soon as the request is queued; the real outcome arrives later as a
        // PrintBusData event.
        startPrint(fromScreen, txt);
        return true;
    }


    /**
     * Printing goes through mPayLib rather than a separate printer link, so this reports no
     * printer type and no connection.
     */
    @Override
    public PrinterType getPrinterType() {
        return PrinterType.NONE;
    }

    @Override
    public boolean getPrinterConnectionStatus() {
        return false;
    }

    @Override
    public boolean checkMacAddress(String mac_address) {
        return false;
    }

    @Override
    public void onStop() {

    }

    public void startPrint(String fromScreen, String txt) {
        // mFrom must be set before Process, because the result callback uses it to decide which
        // event to post.
        mFrom = fromScreen;
        PrintBusData printBusData = new PrintBusData();
        printData = txt;
        try {
            PayPrintRequestBase Request = new PayPrintRequestBase();
            Request.setPrintLines(printData);
            // If initPaymentLibrary has not run, mPayLib is null, so this throws and the catch
            // below posts an exception event.
            mPayLib.Process(Request);
            LogUtil.LOGE("toPrint", printData);
        } catch (Exception e) {
            Utils.addExceptionToLocalTable(e.getMessage(), "109 - Error in printer", Log.getStackTraceString(e), true);

            // The failure event carries "exception" in from and the flow name in message.
            printBusData.from = "exception";
            printBusData.message = mFrom;
            MposApp.getEventBus().post(printBusData);
        }
    }

    public void stopPaymentLibrary() {
        // The null check covers a library that was never built. The object stays referenced after
        // shutdown.
        if (mPayLib != null) {
            mPayLib.shutdown();
        }
    }

    public void startPayment(String amt) {
        PaymentResponse paymentResponse = new PaymentResponse();
        // amt and mFrom are stored before the in-progress check, so even a call that returns early
        // replaces the stored amount.
        this.amt = amt;
        mFrom = "payment";
        try {
            if (payInProgress.booleanValue()) {
                return;
            }
            payInProgress = Boolean.valueOf(true);
            PayTransactionRequestBase Request = new PayTransactionRequestBase("sale", this.amt, "0123456");
            mPayLib.Process(Request);
        } catch (Exception e) {
            Utils.addExceptionToLocalTable(e.getMessage(), "108 - Error in payment", Log.getStackTraceString(e), true);
            // Posted with from "payment exception" and message "payment", for the payment screens.
            paymentResponse.from = "payment exception";
            paymentResponse.message = mFrom;
            MposApp.getEventBus().post(paymentResponse);
            // The flag is held until the result arrives, and released here only when Process fails.
            payInProgress = Boolean.valueOf(false);
        }
    }

    @Override
    public void onConnected(CommIO ioObject) {
        // Builds a result with code 0 and runs the same init-complete path the library would
        // trigger.
        ResponseBase rv = new ResponseBase(0);
        onInitComplete(rv);
    }

    @Override
    public void onResultsComplete(DataResponseBase<PayResultsBase> baseDataResponse) {

        PrintBusData printBusData = new PrintBusData();
        // A sale's result is posted instead as a PaymentResponse, for the payment screens.
        PaymentResponse paymentResponse = null;
        boolean printPayment = true;

        // On an Error result with code -700, the library is rebuilt and the last request is resent
        // instead of reporting the result.
        if (baseDataResponse.getResultType().name().equals("Error") && baseDataResponse.getResultCode() == -700) {

            initPaymentLibrary();
            if (mFrom.equals("payment")) {
                // The flag is cleared first so that startPayment's guard does not drop the resend,
                // which reuses the stored amt.
                payInProgress = Boolean.valueOf(false);
                startPayment(amt);
            } else {
                // A print resend reuses the stored mFrom and printData.
                startPrint(mFrom, printData);
            }


            // Returning here skips the try and finally below, so no event is posted for this
            // attempt; the resent request's result posts one.
            return;

        }
        try {
            if ((mFrom.equals("cashout")) || mFrom.equals("SaveTransactionReservation") || mFrom.equals("SaveTransactionCredit") || mFrom.equals("SaveTransactionScan")) {
                if (ResponseBase.EResultType.Success == baseDataResponse.getResultType()) {
                    PayResultsBase payPrintResponseBase = baseDataResponse.getData();
                    // Only a PRINT result sets the outcome, through a case-insensitive check of
                    // zc_resultsMessage against "Success". For other request types, from and
                    // message stay unset.
                    if (payPrintResponseBase.getRequestType().equalsIgnoreCase("PRINT")) {
                        printPayment = false;
                        String status = payPrintResponseBase.getResultsParam("zc_resultsMessage");
                        if (status.equalsIgnoreCase("Success")) {
                            printBusData.from = mFrom;
                            printBusData.message = "success";// setting response to print bus data to display to the user,
                        } else {
                            printBusData.from = mFrom;
                            printBusData.message = "failure";
                        }
                    }
                } else {
                    // Any non-Success result type in a print flow is reported as failure.
                    printBusData.from = mFrom;
                    printBusData.message = "failure";// setting response to print bus data to display to the user,
                }
            } else if (mFrom.equals("payment")) {
                paymentResponse = new PaymentResponse();
                // The sale flow posts the PaymentResponse, so printBusData is ignored for it.
                processResultsComplete(baseDataResponse, paymentResponse);
            }
        } catch (Exception exception) {
            // printPayment becomes false only once a PRINT result has been seen. A null status
            // makes equalsIgnoreCase throw after that, giving "exception", while an earlier throw
            // gives "payment exception".
            printBusData.from = printPayment ? "payment exception" : "exception";
            printBusData.message = mFrom;
            Utils.addExceptionToLocalTable(exception.getMessage(), "108 - Error in payment",
                    Log.getStackTraceString(exception), true);
        } finally {
            // Exactly one event is posted per result: the PaymentResponse for a sale, otherwise
            // the PrintBusData.
            MposApp.getEventBus().post(paymentResponse != null ? paymentResponse : printBusData);
            // Clears the flag after any result, including print results, so a new sale can start.
            if (payInProgress.booleanValue()) {
                payInProgress = Boolean.valueOf(false);
            }
        }
    }

    @Override
    public void onInitComplete(ResponseBase initResponse) {
        // Both a real init callback and the one faked by onConnected end in processInitComplete.
        processInitComplete(initResponse);

    }

    @Override
    public void setPrinterType(PrinterType printerType) {

    }

    @Override
    public String getPrintingErrorMessage() {
        // The printing and connection errors both show the same pairing message.
        return Utils.getString(R.string.print_failed_pair);
    }

    @Override
    public String getConnectionErrorMessage() {
        return Utils.getString(R.string.print_failed_pair);
    }

    @Override
    public void setListener(Listener pl) {

    }

    /**
     * Like the other empty overrides below, this does nothing for this device.
     */
    @Override
    public void getAuthNumber(String totalAmount) {

    }

    @Override
    public void voidFailedTransactions(String mTxnId) {

    }

    @Override
    public void getStoreAndFwdTxns() {

    }

    @Override
    public void syncStoreAndFwd() {

    }

    @Override
    public void updateConfig(int operationType) {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void cancelTransaction() {

    }

    @Override
    public void connectPaymentDevice() {
        // Each call builds a new library object and starts it again.
        initPaymentLibrary();
    }

    @Override
    public void createTransaction(PaymentRequest paymentRequest) {
        // Turns the formatted total into a string without a decimal point, e.g. "12.50" becomes
        // "1250".
        String amt = Utils.formatDecimal(paymentRequest.getTotalAmount()).replace(".", "");
        // Stored so processResultsComplete can copy it into the card details.
        orderNumber = paymentRequest.getOrderNumber();
        startPayment(amt);
    }

    /**
     * Fills paymentResponse from a sale result. It always sets from to "payment" and records the
     * approval, decline or failure in a CreditCardDetails attached to the response.
     */
    private void processResultsComplete(DataResponseBase<PayResultsBase> baseDataResponse, PaymentResponse paymentResponse) {
        paymentResponse.from = "payment";
        // message changes to failure only for a null or non-Success result. A declined sale keeps
        // "success" and reports the decline through the card details' status.
        paymentResponse.message = "success";

        CreditCardDetails creditCardDetails = new CreditCardDetails();
        creditCardDetails.setOrderNumber(orderNumber);

        try {
            if (baseDataResponse != null) {
                if (ResponseBase.EResultType.Success == baseDataResponse.getResultType()) {
                    PayResultsBase payPrintResponseBase = baseDataResponse.getData();
                    // The request type is compared case-insensitively with the TRANSACTION string
                    // resource. For any other type, only the order number is filled in.
                    if (payPrintResponseBase.getRequestType().equalsIgnoreCase(Utils.getString(R.string.TRANSACTION))) {
                        // Boolean.valueOf yields true only for "true" in any case, so a missing or
                        // other value is treated as declined.
                        boolean approved = Boolean.valueOf(payPrintResponseBase.getResultsParam(Utils.getString(R.string.zc_approved)));
                        if (approved) {
                            approved = true;
                            // String.valueOf turns a missing parameter into the text "null" rather
                            // than leaving it null.
                            String zc_maskedPan = String.valueOf(payPrintResponseBase.getResultsParam(Utils.getString(R.string.zc_maskedPan)));
                            String zc_authcode = String.valueOf(payPrintResponseBase.getResultsParam(Utils.getString(R.string.zc_authcode)));
                            String zc_invoiceNumber = String.valueOf(payPrintResponseBase.getResultsParam(Utils.getString(R.string.zc_invoiceNumber)));
                            String zc_resultsText = String.valueOf(payPrintResponseBase.getResultsParam(Utils.getString(R.string.zc_resultsText)));
                            String zc_resultsCode = String.valueOf(payPrintResponseBase.getResultsParam(Utils.getString(R.string.zc_resultsCode)));
                            String zc_cardType = String.valueOf(payPrintResponseBase.getResultsParam(Utils.getString(R.string.zc_cardType)));

                            // Joins five result fields with colons, e.g. PAN mask, auth code,
                            // invoice, text and code become "mask:auth:inv:text:code", which is
                            // stored through setCCEncrypted.
                            String zc_cardFss = zc_maskedPan + ":" + zc_authcode + ":" + zc_invoiceNumber + ":" + zc_resultsText + ":" + zc_resultsCode;


                            creditCardDetails.setStatus(approved);
                            creditCardDetails.setApprovalCode(zc_authcode);
                            creditCardDetails.setCardType(zc_cardType);
                            creditCardDetails.setCCEncrypted(zc_cardFss);
                            creditCardDetails.setCCMask(zc_maskedPan);
                            // Keeps the last four characters, e.g. "************1234" gives
                            // "1234". A mask of four characters or fewer is kept whole.
                            creditCardDetails.setCcLastFour(zc_maskedPan.length() > 4 ? zc_maskedPan.substring(zc_maskedPan.length() - 4) : zc_maskedPan);
                            creditCardDetails.setCCNumber(zc_invoiceNumber);
                            creditCardDetails.setResponseCode(zc_resultsCode);
                            creditCardDetails.setResponseText(zc_resultsText);

                        } else {
                            approved = false;
                            String result = Utils.getString(R.string.paystatus_declined);
                            creditCardDetails.setStatus(approved);

                            String resultsMessage = payPrintResponseBase.getResultsParam(Utils.getString(R.string.zc_resultsMessage));
                            if (resultsMessage != null) {
                                // A decline message of "success" is reported as "failure". A null
                                // message keeps the paystatus_declined text.
                                result = resultsMessage.equalsIgnoreCase("success") ? "failure" : resultsMessage;
                            }
                            creditCardDetails.setErrorMessage(result);
                        }
                    }

                } else {
                    // A non-Success result type marks both the response and the card details as
                    // failure.
                    paymentResponse.message = "failure";
                    creditCardDetails.setStatus(false);
                    creditCardDetails.setErrorMessage("failure");
                }
            } else {
                paymentResponse.message = "failure";
                creditCardDetails.setStatus(false);
                creditCardDetails.setErrorMessage("failure");
            }

            // An exception above skips this assignment, so the response is posted without the card
            // details built in this call.
            paymentResponse.creditCardDetails = creditCardDetails;

        } catch (Exception e) {
            // The exception is only logged, so onResultsComplete still posts the response.
            Utils.addExceptionToLocalTable(e.getMessage(), "108 - Error in payment", Log.getStackTraceString(e), true);
            LogUtil.LOGE(Constants.TAG, Constants.TAG, e);
        }

    }

    @Override
    public PaymentDeviceList getPaymentDeviceList() {
        // This device offers no device list.
        return null;
    }

    /**
     * The printer connection hooks do nothing, because the connection is made through
     * initPaymentLibrary instead.
     */
    @Override
    public void disconnect() {

    }

    @Override
    public void connect() throws Exception {

    }

    @Override
    public void onDisconnected() {

    }

    @Override
    public void checkConnectionTryConnect() {

    }

    @Override
    public void onPause() {
        // Only pauses the wallet reader if one has been created.
        if (walletNfcReader != null) {
            walletNfcReader.onPause();
        }
    }

    @Override
    public void getCardData() {
        if (walletNfcReader == null) {
            // A reader created here has no bound context unless bindContext ran before.
            walletNfcReader = new ZebraWalletNfcReader();
        }
        walletNfcReader.startRead();
    }

    @Override
    public boolean supportsWalletNfc() {
        if (walletNfcReader == null) {
            walletNfcReader = new ZebraWalletNfcReader();
        }
        // Answers through the reader, creating one first if needed.
        return walletNfcReader.isWalletNfcSupported();
    }

    @Override
    public void shutdown() {
        // The reader is shut down first, then the library, and the flag is reset last.
        if (walletNfcReader != null) {
            walletNfcReader.shutdown();
        }
        stopPaymentLibrary();
        // No result can arrive once the library is down, so a pending sale no longer holds the
        // flag.
        payInProgress = Boolean.valueOf(false);
    }

    /**
     * Has no body, so init-complete callbacks change no state.
     */
    private void processInitComplete(ResponseBase initResponse) {
    }

    /**
     * Has no body; the library is set up through connectPaymentDevice or initPaymentLibrary
     * instead.
     */
    @Override
    public void init() {

    }
}
