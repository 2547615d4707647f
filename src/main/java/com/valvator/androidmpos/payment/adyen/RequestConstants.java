/*
 * Builds JSON bodies for terminal requests: a fixed reversal template whose brace-wrapped
 * placeholders must be substituted before sending, and a transaction status request assembled as
 * nested model objects. The status request is serialized with the app's shared Gson instance.
 */
package com.valvator.androidmpos.payment.adyen;

import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.payment.adyen.model.MessageHeader;
import com.valvator.androidmpos.payment.adyen.model.status.BaseStatusRequest;
import com.valvator.androidmpos.payment.adyen.model.status.MessageReference;
import com.valvator.androidmpos.payment.adyen.model.status.StatusRequest;
import com.valvator.androidmpos.payment.adyen.model.status.TransactionStatusRequest;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.Utils;

public class RequestConstants {

    /**
     * Placeholders such as {saleId}, {serviceID} and {TransactionID} are literal text here; the
     * reversal reason is always MerchantCancel.
     */
    static final String reversalRequest = "{\n" +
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


    /**
     * The serviceId argument names the earlier payment being queried and goes only into the
     * message reference; the header gets its own new ID.
     */
    public static String createStatusRequest(String serviceId){

        BaseStatusRequest statusRequest = new BaseStatusRequest();
        StatusRequest request  = new StatusRequest();

        MessageHeader header = new MessageHeader();
        // The same "ValvaTor-" plus machine ID value is used again for the reference, so both name
        // this sale system.
        header.setSaleID("ValvaTor-"+Utils.getMachineID());
        header.setPOIID(PreferenceManager.getAdyenDevice());

        // random ten-digit service id for this status request
        long numAleatorios = (long)Math.floor(Math.random()*9000000000L)+1000000000L;
        // Math.random() is in [0,1), so the floor gives 0 to 8999999999 and the sum gives
        // 1000000000 to 9999999999; for example, 0.5 gives 4500000000 + 1000000000 = 5500000000.
        header.setServiceID(String.valueOf(numAleatorios));

        header.setMessageCategory("TransactionStatus");

        request.setMessageHeader(header);

        TransactionStatusRequest transactionStatusRequest = new TransactionStatusRequest();
        MessageReference reference = new MessageReference();
        // The reference category says the queried transaction was a Payment, while the header
        // category names this message as a status query.
        reference.setMessageCategory("Payment");
        reference.setSaleID("ValvaTor-"+Utils.getMachineID());
        reference.setServiceID(serviceId);

        transactionStatusRequest.setMessageReference(reference);

        request.setTransactionStatusRequest(transactionStatusRequest);

        statusRequest.setStatusRequest(request);

       // Nesting is BaseStatusRequest, then StatusRequest holding the header and the
       // TransactionStatusRequest with its reference.
       return MposApp.getGson().toJson(statusRequest);

    }

}
