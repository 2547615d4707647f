/*
 * Replacement of the card terminal API that AdyenPayment and AdyenVoidAPI post to (not the real
 * service): an HTTPS server on 127.0.0.1 (the app's network stack takes HTTPS only) that the app reaches through its own settings
 * (MPOSPaymentDeviceURL, the terminal list at MPOSPaymentDeviceManagementURL, AdyenTapToPayVoidUrl).
 * POST / takes a SaleToPOIRequest and answers by its MessageCategory: Payment (approved or refused
 * from the amount and the card presented on the terminal), TransactionStatus (the stored result of
 * the payment named by SaleID and ServiceID), Reversal (of a stored approved payment, once),
 * CardAcquisition (the presented card's track 2 or wallet token), EnableService and Admin (a
 * presented barcode). GET /terminals lists the terminals; POST /payments/<psp>/reversals voids a
 * stored payment by its reference. Every call needs the x-API-key header. After loseNextAnswer the
 * next payment is taken but its answer is lost on the way (the app gets a 502 from the gateway).
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import javax.net.ssl.SSLContext;

public class AdyenTerminalServer {

    /** A card held to a terminal: its number, brand and the funds behind it (minor units). */
    public static class Card {
        final String pan, brand, walletToken;
        final long fundsMinor;

        public Card(String pan, String brand, long fundsMinor) {
            this(pan, brand, fundsMinor, null);
        }

        public Card(String pan, String brand, long fundsMinor, String walletToken) {
            this.pan = pan;
            this.brand = brand;
            this.fundsMinor = fundsMinor;
            this.walletToken = walletToken;
        }
    }

    private final Gson gson = new Gson();
    private final String apiKey;
    private final List<String> terminals = new ArrayList<>();
    private final Map<String, Card> cards = new ConcurrentHashMap<>();
    private final Map<String, String> barcodes = new ConcurrentHashMap<>();
    /** Payment results by SaleID + "/" + ServiceID, and the same results by POI transaction id. */
    private final Map<String, JsonObject> payments = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> byTransaction = new ConcurrentHashMap<>();
    private final Map<String, Boolean> reversed = new ConcurrentHashMap<>();
    private final List<String> categories = new ArrayList<>();
    private final AtomicLong nextId = new AtomicLong(881000000000001L);
    private final AtomicBoolean loseAnswer = new AtomicBoolean();
    private HttpsServer server;

    public AdyenTerminalServer(String apiKey, String... terminalIds) {
        this.apiKey = apiKey;
        for (String id : terminalIds) terminals.add(id);
    }

    /** Starts on a free port with the given TLS context and returns the port. */
    public synchronized int start(SSLContext tls) throws IOException {
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    public String url(String path) {
        return "https://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** The card the customer holds to the terminal for the next payment or card read. */
    public void presentCard(String terminal, Card card) {
        cards.put(terminal, card);
    }

    /** The terminal takes the next payment, but its answer never reaches the app. */
    public void loseNextAnswer() {
        loseAnswer.set(true);
    }

    /** The barcode the terminal's camera sees at the next scan. */
    public void presentBarcode(String terminal, String data) {
        barcodes.put(terminal, data);
    }

    /** MessageCategory of each request taken, in order. */
    public synchronized List<String> categories() {
        return new ArrayList<>(categories);
    }

    public boolean isReversed(String transactionId) {
        return reversed.getOrDefault(transactionId, false);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            if (!apiKey.equals(ex.getRequestHeaders().getFirst("x-API-key"))) {
                reply(ex, 401, "{\"status\":401,\"message\":\"Invalid API key\"}");
                return;
            }
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod()) && path.endsWith("/terminals")) {
                reply(ex, 200, terminalList());
                return;
            }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (path.endsWith("/reversals")) {
                String[] parts = path.split("/");
                reply(ex, 200, checkoutReversal(parts[parts.length - 2]));
                return;
            }
            JsonObject request = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("SaleToPOIRequest");
            String answer = gson.toJson(answer(request));
            if (request.has("PaymentRequest") && loseAnswer.getAndSet(false)) {
                reply(ex, 502, "{\"message\":\"Bad Gateway\"}");
                return;
            }
            reply(ex, 200, answer);
        } catch (RuntimeException e) {
            reply(ex, 400, "{\"message\":\"" + e + "\"}");
        }
    }

    private JsonObject answer(JsonObject request) {
        JsonObject header = request.getAsJsonObject("MessageHeader");
        String category = header.get("MessageCategory").getAsString();
        synchronized (this) {
            categories.add(category);
        }
        String poiid = str(header, "POIID");
        JsonObject response = new JsonObject();
        JsonObject responseHeader = header.deepCopy();
        responseHeader.addProperty("MessageType", "Response");
        response.add("MessageHeader", responseHeader);
        if (!terminals.contains(poiid)) {
            // an unknown terminal is answered with an event, as the app expects it
            JsonObject event = new JsonObject();
            event.addProperty("EventToNotify", "Reject");
            event.addProperty("EventDetails", "message=Terminal+" + poiid + "+not+found");
            JsonObject notification = new JsonObject();
            notification.add("MessageHeader", responseHeader);
            notification.add("EventNotification", event);
            return wrap("SaleToPOIRequest", notification);
        }
        switch (category) {
            case "Payment":
                response.add("PaymentResponse", pay(poiid, header, request.getAsJsonObject("PaymentRequest")));
                break;
            case "TransactionStatus":
                response.add("TransactionStatusResponse", status(request.getAsJsonObject("TransactionStatusRequest")));
                break;
            case "Reversal":
                response.add("ReversalResponse", reverse(request.getAsJsonObject("ReversalRequest")));
                break;
            case "CardAcquisition":
                response.add("CardAcquisitionResponse", acquire(poiid));
                break;
            case "Admin":
                response.add("AdminResponse", scan(poiid));
                break;
            default:
                response.add(category + "Response", result("Success", null, null));
        }
        return wrap("SaleToPOIResponse", response);
    }

    private JsonObject pay(String poiid, JsonObject header, JsonObject paymentRequest) {
        JsonObject transaction = paymentRequest.getAsJsonObject("PaymentTransaction");
        double amount = transaction.getAsJsonObject("AmountsReq").get("RequestedAmount").getAsDouble();
        long minor = Math.round(amount * 100);
        JsonObject payment = new JsonObject();
        payment.add("SaleData", paymentRequest.getAsJsonObject("SaleData"));
        Card card = cards.remove(poiid);
        if (card == null) {
            payment.add("Response", result("Failure", "Cancel", "message=No card presented"));
        } else if (!luhn(card.pan)) {
            payment.add("Response", result("Failure", "Refusal", "refusalReason=Invalid card number&rejectReason=Invalid card number"));
        } else if (minor <= 0 || minor > card.fundsMinor) {
            payment.add("Response", result("Failure", "Refusal", "refusalReason=Not enough balance&rejectReason=Not enough balance"));
        } else {
            String transactionId = String.valueOf(nextId.getAndIncrement());
            String last4 = card.pan.substring(card.pan.length() - 4);
            String additional = "paymentMethod=" + card.brand + "&cardSummary=" + last4
                    + "&authCode=" + transactionId.substring(transactionId.length() - 6)
                    + "&acquirerResponseCode=APPROVED&posAuthAmountValue=" + minor
                    + "&posAuthAmountCurrency=" + str(transaction.getAsJsonObject("AmountsReq"), "Currency");
            payment.add("Response", result("Success", null, additional));
            JsonObject poiData = new JsonObject();
            JsonObject poiTransaction = new JsonObject();
            poiTransaction.addProperty("TransactionID", transactionId);
            poiTransaction.addProperty("TimeStamp", Instant.now().toString());
            poiData.add("POITransactionID", poiTransaction);
            payment.add("POIData", poiData);
            byTransaction.put(transactionId, payment);
        }
        payments.put(str(header, "SaleID") + "/" + str(header, "ServiceID"), payment);
        return payment;
    }

    private JsonObject status(JsonObject statusRequest) {
        JsonObject reference = statusRequest.getAsJsonObject("MessageReference");
        JsonObject payment = payments.get(str(reference, "SaleID") + "/" + str(reference, "ServiceID"));
        JsonObject status = new JsonObject();
        if (payment == null) {
            status.add("Response", result("Failure", "NotFound", "message=Transaction not found"));
            return status;
        }
        status.add("Response", result("Success", null, null));
        JsonObject body = new JsonObject();
        body.add("PaymentResponse", payment);
        JsonObject repeated = new JsonObject();
        repeated.add("RepeatedResponseMessageBody", body);
        status.add("RepeatedMessageResponse", repeated);
        return status;
    }

    private JsonObject reverse(JsonObject reversalRequest) {
        JsonObject original = reversalRequest.getAsJsonObject("OriginalPOITransaction").getAsJsonObject("POITransactionID");
        String transactionId = str(original, "TransactionID");
        JsonObject reversal = new JsonObject();
        JsonObject payment = byTransaction.get(transactionId);
        if (payment == null) {
            reversal.add("Response", result("Failure", "NotFound", "message=Original transaction not found"));
        } else if (reversed.putIfAbsent(transactionId, true) != null) {
            reversal.add("Response", result("Failure", "NotAllowed", "message=Transaction already reversed"));
        } else {
            reversal.add("Response", result("Success", null, null));
            reversal.add("POIData", payment.get("POIData"));
        }
        return reversal;
    }

    private String checkoutReversal(String pspReference) {
        JsonObject answer = new JsonObject();
        answer.addProperty("paymentPspReference", pspReference);
        boolean known = byTransaction.containsKey(pspReference) && reversed.putIfAbsent(pspReference, true) == null;
        answer.addProperty("status", known ? "received" : "refused");
        return gson.toJson(answer);
    }

    private JsonObject acquire(String poiid) {
        Card card = cards.remove(poiid);
        JsonObject acquisition = new JsonObject();
        if (card == null) {
            acquisition.add("Response", result("Failure", "Cancel", "message=No card presented"));
            return acquisition;
        }
        acquisition.add("Response", result("Success", null, null));
        JsonObject cardData = new JsonObject();
        if (card.walletToken != null) {
            cardData.addProperty("PaymentBrand", card.brand);
            JsonObject loyalty = new JsonObject();
            loyalty.addProperty("Token", card.walletToken);
            acquisition.add("LoyaltyAccount", loyalty);
        } else {
            JsonObject track = new JsonObject();
            track.addProperty("TrackNumb", 2);
            track.addProperty("TrackValue", ";" + card.pan + "=2812101?");
            JsonArray tracks = new JsonArray();
            tracks.add(track);
            JsonObject sensitive = new JsonObject();
            sensitive.add("TrackData", tracks);
            cardData.add("SensitiveCardData", sensitive);
        }
        JsonObject instrument = new JsonObject();
        instrument.add("CardData", cardData);
        acquisition.add("PaymentInstrumentData", instrument);
        return acquisition;
    }

    private JsonObject scan(String poiid) {
        String data = barcodes.remove(poiid);
        JsonObject admin = new JsonObject();
        if (data == null) {
            admin.add("Response", result("Failure", "Cancel", "message=No barcode seen"));
            return admin;
        }
        JsonObject barcode = new JsonObject();
        barcode.addProperty("Data", data);
        JsonObject scanData = new JsonObject();
        scanData.add("Barcode", barcode);
        admin.add("Response", result("Success", null,
                "additionalData=" + URLEncoder.encode(gson.toJson(scanData), StandardCharsets.UTF_8)));
        return admin;
    }

    private String terminalList() {
        JsonArray data = new JsonArray();
        for (String id : terminals) {
            JsonObject terminal = new JsonObject();
            terminal.addProperty("id", id);
            terminal.addProperty("deviceModel", id.split("-")[0]);
            data.add(terminal);
        }
        JsonObject list = new JsonObject();
        list.addProperty("itemsTotal", terminals.size());
        list.addProperty("pagesTotal", 1);
        list.add("data", data);
        return gson.toJson(list);
    }

    private static JsonObject result(String result, String errorCondition, String additional) {
        JsonObject response = new JsonObject();
        response.addProperty("Result", result);
        if (errorCondition != null) response.addProperty("ErrorCondition", errorCondition);
        if (additional != null) response.addProperty("AdditionalResponse", additional);
        return response;
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject root = new JsonObject();
        root.add(key, value);
        return root;
    }

    private static String str(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static boolean luhn(String pan) {
        int sum = 0;
        for (int i = 0; i < pan.length(); i++) {
            int digit = pan.charAt(pan.length() - 1 - i) - '0';
            if (digit < 0 || digit > 9) return false;
            if (i % 2 == 1) digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            sum += digit;
        }
        return pan.length() >= 12 && sum % 10 == 0;
    }

    private static void reply(HttpExchange ex, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
