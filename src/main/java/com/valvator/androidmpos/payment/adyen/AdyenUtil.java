/*
 * Builds terminal request payloads and turns decoded terminal replies into PaymentResponse events
 * posted on the app event bus. onPaymentResult routes a reply map by its root key to
 * processPaymentResponse or to an error response. processPaymentResponse parses the
 * AdditionalResponse query string with parseAdditionalResponse, then hands a success to
 * sendTxnSuccess or a failure to getErrorResponse, and each handled path ends in
 * sendPaymentResponse. getSaleToAcquireData turns balance-account splits into a split query string
 * and records the computed split details through generateBalanceAccountInfo. The terminal ID saved
 * in preferences supplies the POIID of status requests, and fixed JSON templates hold other
 * message shapes.
 */
package com.valvator.androidmpos.payment.adyen;

import android.os.Build;

import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.database.manager.TableBalanceAccounts;
import com.valvator.androidmpos.event.PaymentResponse;
import com.valvator.androidmpos.network.RequestManager;
import com.valvator.androidmpos.payment.CreditCardDetails;
import com.valvator.androidmpos.payment.adyen.model.MessageHeader;
import com.valvator.androidmpos.payment.adyen.model.ba.BalanceAccount;
import com.valvator.androidmpos.payment.adyen.model.status.BaseStatusRequest;
import com.valvator.androidmpos.payment.adyen.model.status.MessageReference;
import com.valvator.androidmpos.payment.adyen.model.status.StatusRequest;
import com.valvator.androidmpos.payment.adyen.model.status.TransactionStatusRequest;
import com.valvator.androidmpos.util.AnalyticsManager;
import com.valvator.androidmpos.util.Constants;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.Utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdyenUtil {
    private static final String TAG = AdyenUtil.class.getSimpleName();
    /**
     * Every payment-response diagnostic in this class goes to the activity log under this tag.
     */
    private static final String T2P_DIAG = "T2P_DIAG";

    /**
     * Builds a TransactionStatus query for an earlier Payment message. serviceId must be that
     * payment's ServiceID and goes only into MessageReference, while the header gets a fresh
     * random ServiceID of its own. POIID comes from the terminal saved in preferences, so a
     * terminal must already be chosen, and the object tree is serialized with the app's Gson.
     */
    public static String createStatusRequest(String serviceId) {
        BaseStatusRequest statusRequest = new BaseStatusRequest();
        StatusRequest saleToPoiRequest = new StatusRequest();

        MessageHeader messageHeader = new MessageHeader();
        messageHeader.setSaleID("Acme-" + Utils.getMachineID());
        messageHeader.setPOIID(PreferenceManager.getAdyenDevice());
        // Random ten-digit ID: Math.random() in [0,1) times 9,000,000,000, floored, plus
        // 1,000,000,000 gives 1,000,000,000 to 9,999,999,999. For example, 0.5 gives
        // 5,500,000,000.
        messageHeader.setServiceID(String.valueOf((long) Math.floor(Math.random() * 9_000_000_000L) + 1_000_000_000L));
        messageHeader.setMessageCategory("TransactionStatus");
        saleToPoiRequest.setMessageHeader(messageHeader);

        TransactionStatusRequest transactionStatusRequest = new TransactionStatusRequest();
        MessageReference messageReference = new MessageReference();
        messageReference.setMessageCategory("Payment");
        // The reference uses the same machine-derived SaleID as the header, so the payment is
        // looked up under this machine's SaleID.
        messageReference.setSaleID("Acme-" + Utils.getMachineID());
        messageReference.setServiceID(serviceId);

        transactionStatusRequest.setMessageReference(messageReference);
        saleToPoiRequest.setTransactionStatusRequest(transactionStatusRequest);
        statusRequest.setStatusRequest(saleToPoiRequest);

        return MposApp.getGson().toJson(statusRequest);
    }

    /**
     * Routes a decoded terminal reply by its root key and posts one PaymentResponse per route;
     * responseMap must be a Map or null. A SaleToPOIResponse carrying PaymentResponse.Response
     * goes on to processPaymentResponse, and any other SaleToPOIResponse becomes PAYMENT_FAILED. A
     * SaleToPOIRequest becomes TERMINAL_NOT_FOUND, and an unknown root or null becomes
     * UNKNOWN_RESPONSE.
     */
    public static void onPaymentResult(String orderNumber, Object responseMap, int paymentMethod, String sequenceNumber) {
        Map<String, Object> output = (Map) responseMap;
        Map map;

        if (output !=null ) {
            if (output.containsKey("SaleToPOIResponse")) {
                Utils.addActivityLog("t2p decoded response: order=" + orderNumber + ", root=SaleToPOIResponse", T2P_DIAG);
                map = (Map) output.get("SaleToPOIResponse");
                // The map is descended one level at a time, so a missing PaymentResponse or
                // Response key falls through to the generic failure below instead of throwing.
                if (map.containsKey("PaymentResponse")) {
                    map = (Map) map.get("PaymentResponse");
                    if (map.containsKey("Response")) {
                        processPaymentResponse(orderNumber, map, paymentMethod, sequenceNumber);
                        return;
                    }
                }
                PaymentResponse errorResponse = getErrorResponse("Payment processing failed", orderNumber, "PAYMENT_FAILED");
                sendPaymentResponse(errorResponse);
                return ;
            } else if (output.containsKey("SaleToPOIRequest")) {
                Utils.addActivityLog("t2p decoded response: order=" + orderNumber + ", root=SaleToPOIRequest", T2P_DIAG);
                map = (Map) output.get("SaleToPOIRequest");
                String reason = "Terminal not found";
                // Without EventNotification the default reason "Terminal not found" is kept.
                if (map.containsKey("EventNotification")) {
                    Map<String, Object> eventNotification = (Map) map.get("EventNotification");
                    String eventDetails = (String) eventNotification.get("EventDetails");
                    Utils.addActivityLog("t2p event notification: order=" + orderNumber
                            + ", eventToNotify=" + safeValue((String) eventNotification.get("EventToNotify"))
                            + ", eventDetails=" + shorten(eventDetails), T2P_DIAG);
                    // Strips the "message=" key and turns plus signs into spaces, so
                    // "message=Card+removed" becomes "Card removed". A null EventDetails yields
                    // the literal "<empty>" as the reason.
                    reason = safeValue(eventDetails).replace("message=", "").replace("+", " ");
                }
                PaymentResponse errorResponse = getErrorResponse(reason, orderNumber, "TERMINAL_NOT_FOUND");
                sendPaymentResponse(errorResponse);
                return ;
            } else {
                Utils.addActivityLog("t2p decoded response: order=" + orderNumber + ", root=Unknown", T2P_DIAG);
                PaymentResponse errorResponse = getErrorResponse("Unknown response", orderNumber, "UNKNOWN_RESPONSE");
                sendPaymentResponse(errorResponse);
                return ;
            }
        }else {
            Utils.addActivityLog("t2p decoded response: order=" + orderNumber + ", root=null", T2P_DIAG);
            PaymentResponse errorResponse = getErrorResponse("Unknown response", orderNumber, "UNKNOWN_RESPONSE");
            sendPaymentResponse(errorResponse);
        }

    }

    /**
     * Handles a PaymentResponse map whose Response entry holds Result, ErrorCondition and the
     * AdditionalResponse query string. A Result of "Success" in any letter case posts a success
     * built from AdditionalResponse and POIData.POITransactionID. Any other result posts a failure
     * whose reason and error code are derived below.
     */
    public static void processPaymentResponse(String orderNumber, Map<String, Object> map, int paymentMethod, String sequenceNumber) {
        // POIData is read from the payment response, not from its Response part
        Map<String, Object> paymentResponse = map;
        map = (Map) map.get("Response");
        String message = "";
        // Parsing a null AdditionalResponse gives an empty map, so the lookups below return null
        // rather than throwing.
        HashMap<String, String> additionalResponse = parseAdditionalResponse((String) map.get("AdditionalResponse"));
        String rejectReason = additionalResponse.get("rejectReason");
        String additionalMessage = additionalResponse.get("message");
        String additionalResponseRaw = (String) map.get("AdditionalResponse");
        Utils.addActivityLog("t2p payment response: order=" + orderNumber
                + ", result=" + safeValue((String) map.get("Result"))
                + ", errorCondition=" + safeValue((String) map.get("ErrorCondition"))
                + ", rejectReason=" + safeValue(rejectReason)
                + ", message=" + safeValue(additionalMessage)
                + ", additionalResponse=" + shorten(additionalResponseRaw), T2P_DIAG);

        if (map.get("Result") != null && "Success".equalsIgnoreCase((String) map.get("Result"))) {
            // On success, POITransactionID inside POIData supplies the TransactionID and TimeStamp
            // passed on to sendTxnSuccess.
            Map<String, Object> responsePOITransaction = (Map) ((Map) paymentResponse.get("POIData")).get("POITransactionID");
            Utils.addActivityLog("t2p payment success: order=" + orderNumber
                            + ", transactionId=" + safeValue((String) responsePOITransaction.get("TransactionID"))
                            + ", paymentMethod=" + safeValue(additionalResponse.get("paymentMethod"))
                            + ", acquirerResponse=" + safeValue(additionalResponse.get("acquirerResponseCode")),
                    T2P_DIAG);
            sendTxnSuccess(additionalResponse, orderNumber, (String) responsePOITransaction.get("TransactionID"), (String) responsePOITransaction.get("TimeStamp"), paymentMethod, sequenceNumber);
            return;
        } else {
            // Reason precedence is rejectReason, then message, then a generic text naming the
            // order.
            message = additionalResponse.get("rejectReason");
            if (message == null) {
                message = additionalResponse.get("message");
                if (message == null) {
                    message = "Payment failed for order number :" + orderNumber;
                }
            }
        }

        // "Communication timeout" in any letter case becomes COMMUNICATION_TIMEOUT. Other values
        // are upper-cased with the root locale, so the result does not depend on the device
        // language ("Refusal" becomes "REFUSAL"), and a missing value becomes UNKNOWN_ERROR.
        String error = (String) map.get("ErrorCondition");
        if ("Communication timeout".equalsIgnoreCase(error)) {
            error = "COMMUNICATION_TIMEOUT";
        }
        error = error != null ? error.toUpperCase(Locale.ROOT) : "UNKNOWN_ERROR";
        Utils.addActivityLog("t2p payment failure: order=" + orderNumber
                        + ", mappedErrorCode=" + error
                        + ", finalReason=" + safeValue(message),
                T2P_DIAG);
        AnalyticsManager.logCreditFailure(orderNumber, message, error, additionalResponse.get("traceparent"), "ADYEN");
        // Only failures whose AdditionalResponse carries traceparent also raise a non-fatal report
        // with that trace ID in its message.
        if (additionalResponse.get("traceparent") != null) {
            AnalyticsManager.logNonFatalException(new Throwable(message + ", traceId= " + additionalResponse.get("traceparent")));
        }
        PaymentResponse errorResponse = getErrorResponse(message, orderNumber, error);
        sendPaymentResponse(errorResponse);
    }

    /**
     * Substitutes "<empty>" for null or empty values, so the log lines never print null.
     */
    private static String safeValue(String value) {
        return value == null || value.isEmpty() ? "<empty>" : value;
    }

    /**
     * Caps logged text at 300 characters: a 450-character value logs its first 300 plus
     * "...(truncated)", and null or empty logs "<empty>".
     */
    private static String shorten(String value) {
        if (value == null || value.isEmpty()) {
            return "<empty>";
        }
        if (value.length() <= 300) {
            return value;
        }
        return value.substring(0, 300) + "...(truncated)";
    }

    /**
     * Builds and posts the success event from the parsed AdditionalResponse fields plus the
     * terminal's transaction ID and timestamp. Missing keys stay null in CreditCardDetails and
     * appear as the text "null" inside the pipe-joined string.
     */
    public static void sendTxnSuccess(HashMap<String, String> responseMap, String orderNumber, String responseTransactionId, String responseTxnTimeStamp, int paymentMethod, String sequenceNumber) {
        // Joins the machine ID and the machine sequence number as text; the leading empty string
        // makes + a string join even if both parts are numbers.
        String msmNum = "" + Utils.getMachineID() + PreferenceManager.getMachineSeqNum();
        String cardType = responseMap.get("paymentMethod");
        String cardNumber = responseMap.get("cardSummary");
        String authCode = responseMap.get("authCode");
        String responseCode = responseMap.get("acquirerResponseCode");
        // Any acquirer code containing APPROVED is reduced to exactly APPROVED for the response
        // text and the joined record, while the raw code still goes to the error code field below.
        if (responseCode != null && responseCode.contains("APPROVED")) {
            responseCode = "APPROVED";
        }

        // Nine fields joined by | in a fixed order: card summary, auth code, machine number,
        // response code, transaction ID, payment method, order number, timestamp, sequence number.
        String cEncrypted = responseMap.get("cardSummary") + "|" + authCode + "|" +
                msmNum + "|" +
                responseCode + "|" + responseTransactionId + "|" + paymentMethod + "|" +
                orderNumber + "|" + responseTxnTimeStamp + "|" + sequenceNumber;

        PaymentResponse paymentResponse = new PaymentResponse();
        paymentResponse.message = "success";
        paymentResponse.from = "payment";
        CreditCardDetails creditCardDetails = new CreditCardDetails();
        creditCardDetails.setStatus(true);
        creditCardDetails.setApprovalCode(authCode);
        creditCardDetails.setCardType(cardType);
        creditCardDetails.setCCEncrypted(cEncrypted);
        creditCardDetails.setCCMask(responseMap.get("cardSummary"));
        creditCardDetails.setCcLastFour(cardNumber);
        creditCardDetails.setCCNumber(msmNum);
        // The response code slot carries the terminal transaction ID, while the normalized
        // acquirer code goes into the response text.
        creditCardDetails.setResponseCode(responseTransactionId);
        creditCardDetails.setResponseText(responseCode);
        creditCardDetails.setOrderNumber(orderNumber);
        // posAuthAmountValue is divided by 100 here and turned into a two-decimal string.
        creditCardDetails.setAuthAmount(parseAmount(responseMap.get("posAuthAmountValue")));
        creditCardDetails.setErrorCode(responseMap.get("acquirerResponseCode"));
        paymentResponse.creditCardDetails = creditCardDetails;

        sendPaymentResponse(paymentResponse);
    }

    /**
     * Divides by 100 and formats two decimals, so "1234" gives 12.34 and then "12.34". A null or
     * non-numeric input throws inside and returns "0.0" instead.
     */
    public static String parseAmount(String amount) {
        try {
            return String.format("%.2f", (Double.parseDouble(amount) / 100));
        } catch (Exception e) {
            return "0.0";
        }
    }

    /**
     * Splits an "a=1&b=2" string on & and then on =, fully decoding each value with decodeOutput.
     * A pair with no = or an empty value maps to the empty string, and a repeated key keeps its
     * last value. Null input gives an empty map, never null.
     */
    public static HashMap<String, String> parseAdditionalResponse(String additionalResponse) {
        HashMap<String, String> hashMap = new HashMap<>();
        if (additionalResponse != null) {
            String[] arr = additionalResponse.split("&");
            for (String d : arr) {
                String[] res = d.split("=");
                String value = "";
                if (res.length > 1 && res[1] != null) {
                    value = decodeOutput(res[1]);
                }
                hashMap.put(res[0], value);
            }
        }
        return hashMap;
    }

    /**
     * Every result from this class, success or failure, is delivered only as an event-bus post;
     * callers get nothing back directly.
     */
    public static void sendPaymentResponse(PaymentResponse paymentResponse) {
        MposApp.getEventBus().post(paymentResponse);
    }

    /**
     * Building the failure also writes the error log and the analytics failure report, while
     * posting is left to the caller.
     */
    public static PaymentResponse getErrorResponse(String message, String orderNumber, String errorCode) {
        PaymentResponse paymentResponse = new PaymentResponse();
        paymentResponse.from = "payment";
        paymentResponse.message = "failure";

        CreditCardDetails creditCardDetails = new CreditCardDetails();
        creditCardDetails.setStatus(false);
        creditCardDetails.setErrorMessage(message);
        creditCardDetails.setOrderNumber(orderNumber);
        creditCardDetails.setErrorCode(errorCode);
        paymentResponse.setCreditCardDetails(creditCardDetails);

        Utils.logPrinterAndPaymentError("TxnrequestResponse: payment failed: " + message, TAG);
        AnalyticsManager.logCreditFailure(orderNumber, creditCardDetails.getErrorMessage(), errorCode, "", "ADYEN");
        return paymentResponse;
    }

    // URL-decodes repeatedly until the value no longer changes
    private static String decodeOutput(String input) {
        // Each pass decodes once and stops when a pass changes nothing, so "x%2520y" becomes
        // "x%20y", then "x y", then stays. A malformed escape makes decode throw, the value is
        // kept as it is, and the loop returns it.
        while (true) {
            String output = input;
            try {
                output = URLDecoder.decode(input, "UTF-8");
            } catch (Exception e) {
                // keep the undecoded value
            }
            if (input.equals(output))
                return output;
            input = output;
        }
    }

    /**
     * JSON message templates in which brace tokens such as {service_id} are placeholders. The
     * token spelling differs between templates ({poiid}, {poi_id}, {POIID}), so any replacement
     * has to use each template's own spelling.
     */
    final static String cardAcquisitionRequest = "{\"SaleToPOIRequest\":{\"MessageHeader\":{\"ProtocolVersion\":\"3.0\",\"MessageClass\":\"Service\",\"MessageCategory\":\"CardAcquisition\",\"MessageType\":\"Request\",\"ServiceID\":\"{service_id}\",\"SaleID\":\"{sale_id}\",\"POIID\":\"{poiid}\"},\"CardAcquisitionRequest\":{\"SaleData\":{\"SaleTransactionID\":{\"TransactionID\":\"{ttid}\",\"TimeStamp\":\"{timestamp}\"}},\"CardAcquisitionTransaction\":{}}}}";
    final static String scanRequest = "{\"SaleToPOIRequest\":{\"MessageHeader\":{\"ProtocolVersion\":\"3.0\",\"MessageClass\":\"Service\",\"MessageCategory\":\"Admin\",\"MessageType\":\"Request\",\"ServiceID\":\"{service_id}\",\"SaleID\":\"{sale_id}\",\"POIID\":\"{poi_id}\"},\"AdminRequest\":{\"ServiceIdentification\":\"{request}\"}}}";
    final static String abortTxnRequest = "{\"SaleToPOIRequest\":{\"MessageHeader\":{\"ProtocolVersion\":\"3.0\",\"MessageClass\":\"Service\",\"MessageCategory\":\"EnableService\",\"MessageType\":\"Request\",\"ServiceID\":\"{service_id}\",\"SaleID\":\"{sale_id}\",\"POIID\":\"{poiid}\"},\"EnableServiceRequest\":{\"TransactionAction\":\"AbortTransaction\",\"DisplayOutput\":{\"Device\":\"CustomerDisplay\",\"InfoQualify\":\"Display\",\"OutputContent\":{\"PredefinedContent\":{\"ReferenceID\":\"{icon}\"},\"OutputFormat\":\"Text\",\"OutputText\":[{\"Text\":\"{message}\"}]}}}}}";
    final static String displayOutputRequest = "{\"SaleToPOIRequest\":{\"MessageHeader\":{\"MessageClass\":\"Device\",\"MessageCategory\":\"Display\",\"MessageType\":\"Request\",\"ProtocolVersion\":\"3.0\",\"SaleID\":\"{sale_id}\",\"ServiceID\":\"{service_id}\",\"POIID\":\"{poiid}\"},\"DisplayRequest\":{\"DisplayOutput\":[{\"Device\":\"CustomerDisplay\",\"InfoQualify\":\"Display\",\"OutputContent\":{\"OutputFormat\":\"Text\",\"OutputText\":[{\"Text\":\"Cardreadcomplete.Pleasewait...\",\"Language\":\"en\"}]}}]}}}";
    /**
     * Identifies the sale to reverse by the terminal TransactionID and TimeStamp, the same pair
     * that sendTxnSuccess records.
     */
    final static String reversalRequest = "{\n" +
            "    \"SaleToPOIRequest\":{\n" +
            "        \"MessageHeader\":{\n" +
            "            \"ProtocolVersion\":\"3.0\",\n" +
            "            \"MessageClass\":\"Service\",\n" +
            "            \"MessageCategory\":\"Reversal\",\n" +
            "            \"MessageType\":\"Request\",\n" +
            "            \"SaleID\":\"{saleId}\",\n" +
            "            \"ServiceID\":\"{serviceID}\",\n" +
            "            \"POIID\":\"{POIID}\"\n" +
            "        },\n" +
            "        \"ReversalRequest\":{\n" +
            "            \"OriginalPOITransaction\":{\n" +
            "                \"POITransactionID\":{\n" +
            "                    \"TransactionID\":\"{TransactionID}\",\n" +
            "                    \"TimeStamp\":\"{TimeStamp}\"\n" +
            "                }\n" +
            "            },\n" +
            "            \"ReversalReason\":\"MerchantCancel\"\n" +
            "        }\n" +
            "    }\n" +
            "}";
    //Adyen BA
    final static String saleToAcquireData = "split.api=1&split.nrOfItems={item_count}&split.totalAmount={total_amount}&split.currencyCode={currency_code}&split.item1.amount={split_amount}&split.item1.type=BalanceAccount&split.item1.account={balance_account_id}&split.item1.reference=reference_split_1&split.item1.description=customer_balance_account";
    final static String saleToAcquireData2 = "&split.item2.amount={fee_amount}&split.item2.type=BalanceAccount&split.item2.account={fee_balance_account_id}&split.item2.reference=fee_reference&split.item2.description=fee_balance_account";

    /**
     * Turns balance-account splits into the split query string, with amounts in cents. It sorts
     * the caller's list in place by configured amount, largest first, so zero-amount accounts come
     * last. Fixed ($) amounts are taken as they are, percentage (%) amounts are taken of the
     * rounded total, and the first account with amount 0 gets what is left. Example: total 100, A
     * 10%, B $5, C 0 gives 10.00, 5.00 and 85.00, totalAmount=10000, and items 1000, 500, 8500.
     */
    public static String getSaleToAcquireData(double amount, String currencyCode, List<BalanceAccount> balanceAccountList, String orderNumber) {
        Collections.sort(balanceAccountList, Comparator.comparingDouble(BalanceAccount::getAmount).reversed());
        // The total is rounded to cents first, so percentages and the remainder all start from the
        // same two-decimal value.
        BigDecimal totalAmount = BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP);
        BigDecimal totalSplitAmount = BigDecimal.ZERO;

        for (BalanceAccount balanceAccount : balanceAccountList) {
            String type = "";
            // A null split type counts as empty, and any type other than $ or % leaves that
            // account's calculated amount as it was.
            if(balanceAccount.getSplitType() != null)
                type = balanceAccount.getSplitType().trim();

            if ("$".equals(type)) {
                BigDecimal amountInFixed = BigDecimal.valueOf(balanceAccount.getAmount()).setScale(2, RoundingMode.HALF_UP);
                balanceAccount.setCalculatedAmount(amountInFixed.doubleValue());
                totalSplitAmount = totalSplitAmount.add(amountInFixed);
            } else if ("%".equals(type)) {
                // Percentage of the total rounded half-up to cents: 10% of 33.33 is 3.333, which
                // gives 3.33.
                BigDecimal amountInPercentage = totalAmount.multiply(BigDecimal.valueOf(balanceAccount.getAmount()))
                        .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
                balanceAccount.setCalculatedAmount(amountInPercentage.doubleValue());
                totalSplitAmount = totalSplitAmount.add(amountInPercentage);
            }
        }

        // the first account with no configured amount receives the remainder
        for(BalanceAccount balanceAccount : balanceAccountList){
            // Tests the configured amount, not the type. A "$" account with 0, like the
            // getBalanceAccounts fallback, first gets 0.00 above and then the whole remainder
            // here; only the first such account is filled.
            if(balanceAccount.getAmount() == 0){
                BigDecimal remainingAmount = totalAmount.subtract(totalSplitAmount).setScale(2, RoundingMode.HALF_UP);
                balanceAccount.setCalculatedAmount(remainingAmount.doubleValue());
                totalSplitAmount.add(remainingAmount);
                break;
            }
        }
        StringBuilder sb = new StringBuilder();
        // nrOfItems counts every account in the list.
        sb.append("split.api=1&split.nrOfItems=")
          .append(balanceAccountList.size() )
          .append("&split.totalAmount=")
          .append(totalAmount.movePointRight(2).setScale(0, RoundingMode.HALF_UP).intValue()) //multiply value with 100
          .append("&split.currencyCode=")
          .append(currencyCode)
          .append("&");

        for (int i = 0; i < balanceAccountList.size(); i++) {
            int index = i + 1;
            BalanceAccount balanceAccount = balanceAccountList.get(i);
            // Converts the calculated amount to whole cents, so 85.00 becomes 8500.
            int splitAmount = (BigDecimal.valueOf(balanceAccount.getCalculatedAmount()))
                    .setScale(2, RoundingMode.HALF_UP)
                    .movePointRight(2)
                    .setScale(0, RoundingMode.HALF_UP)
                    .intValue(); //multiply value with 100

            // Item keys are numbered from 1 in sorted order, and every pair, including the last,
            // ends with &.
            sb.append("split.item")
              .append(index)
              .append(".amount=")
              .append(splitAmount)
              .append("&split.item")
              .append(index)
              .append(".type=BalanceAccount&split.item")
              .append(index)
              .append(".account=")
              .append(balanceAccount.getAccount())
              .append("&split.item")
              .append(index)
              .append(".reference=reference_split_")
              .append(index)
              .append("&split.item")
              .append(index)
              .append(".description=description_split_")
              .append(index)
              .append("&");
        }
        // Must run after the amounts are calculated, because the recorded details read
        // getCalculatedAmount.
        RequestManager.getInstance().addTransactionDetails(generateBalanceAccountInfo(orderNumber, amount, balanceAccountList));
        String storeName = DBManager.getInstance().getSettingsValue(Constants.ADYEN_STORE_NAME);
        // The store pair is added only when a store name is configured; either way the string ends
        // with &.
        if (storeName != null && !storeName.isEmpty()) {
            sb.append("store=").append(storeName).append("&");
        }
        return sb.toString();
    }

    /**
     * Returns the stored split accounts for this key. When none exist, it returns a single "$"
     * account with amount 0 on the configured balance account ID, which getSaleToAcquireData then
     * gives the entire total.
     */
    public static List<BalanceAccount> getBalanceAccounts(int primaryKey) {
        List<BalanceAccount> balanceAccounts = new TableBalanceAccounts().getBalanceAccounts(primaryKey);
        if (balanceAccounts != null && !balanceAccounts.isEmpty())
            return balanceAccounts;

        balanceAccounts = new ArrayList<>();
        BalanceAccount account = new BalanceAccount();
        account.setSplitType("$");
        account.setAmount(0);
        account.setAccount(DBManager.getInstance().getSettingsValue(Constants.ADYEN_BALANCE_ACCOUNT_ID));
        balanceAccounts.add(account);
        return balanceAccounts;
    }

    /**
     * Model list used by hasScannerSupport whenever the barcode-models setting is empty.
     */
    static private String devModels = "S1E Barcode,S1E2L,S1F2,S1F2L,S1U2,S1E2-L,S1F2-L";

    /**
     * True when Build.MODEL matches an entry of the comma list, with both trimmed and compared
     * ignoring case. A configured list replaces the built-in one rather than adding to it.
     */
    public static boolean hasScannerSupport() {
        String setting = Utils.getSetting(Constants.ADYEN_BARCODE_ENABLED_MODELS);
        String value = Utils.checkStringNotEmpty(setting) ? setting : devModels;
        String[] deviceArray = value.split(",");
        String deviceModel = Build.MODEL != null ? Build.MODEL.trim() : "";
        for (String device : deviceArray) {
            if (device != null && deviceModel.equalsIgnoreCase(device.trim()))
                return true;
        }
        return false;
    }

    /**
     * Key code parsed from settings by Utils.tryParseInt; a missing or invalid setting yields
     * whatever that helper returns.
     */
    public static int getKeyCode() {
        return Utils.tryParseInt(Utils.getSetting(Constants.ADYEN_SCAN_KEY_CODE));
    }
    /**
     * Builds a JSON record of this order's splits, with hyphens removed from the order number
     * ("12-34" becomes "1234") and amounts as two-decimal values. transactionDetails is stored as
     * the array's JSON text, a string inside the object, not as a nested array. A null order
     * number throws NullPointerException, and a JSONException is rethrown unchecked.
     */
    public static String generateBalanceAccountInfo(String orderNumber, double amount, List<BalanceAccount> balanceAccountList) {
        JSONObject jsonObject = new JSONObject();
        JSONArray transactionDetails;
        try {
            jsonObject.put("orderNum", orderNumber.replace("-", ""));
            jsonObject.put("totalAmount", BigDecimal.valueOf(amount).setScale(2, BigDecimal.ROUND_HALF_UP));
            transactionDetails = new JSONArray();
            for(BalanceAccount balanceAccount: balanceAccountList){
                JSONObject object = new JSONObject();
                object.put("balanceAccount", balanceAccount.getAccount());
                object.put("splitAmount", BigDecimal.valueOf(balanceAccount.getCalculatedAmount()).setScale(2, BigDecimal.ROUND_HALF_UP));
                transactionDetails.put(object);
            }
            jsonObject.put("transactionDetails",transactionDetails.toString());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return jsonObject.toString();
    }

}
