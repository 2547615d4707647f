/*
 * Stand-in of the Uniterm card terminal (not the real device or its native library): a Robolectric
 * shadow of com.selnebex.uniterm.service.UnitermNativeBridge that plays the terminal behind
 * UnitermService. Use it with @Config(shadows = UnitermTerminal.class, instrumentedPackages =
 * "com.selnebex.uniterm.service"). It lists one paired reader, takes the card that a test presents
 * and sends each sale on to the payment server named by its config (payment_server.host, HTTPS,
 * the request's username and password). When that server can't be reached and stand-in is enabled,
 * it approves the sale offline, keeps it, sends it on at "standin send" and lists the outcomes at
 * "standin listresp". Every request it takes is kept for the test to read.
 */
package stubs.device;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.HttpsURLConnection;

@Implements(className = "com.selnebex.uniterm.service.UnitermNativeBridge", isInAndroidSdk = false)
public class UnitermTerminal {

    public static final String READER_NAME = "D180 Reader";
    public static final String READER_MAC = "00:1B:10:60:21:7C";

    private static final Map<String, String> config = new ConcurrentHashMap<>();
    private static final List<HashMap<String, String>> requests = new ArrayList<>();
    /** Sales approved offline: u_ttid, ordernum, amount, account, cardtype, then the server's answer. */
    private static final List<Map<String, String>> standIn = new ArrayList<>();
    private static volatile String[] card;

    /** The card the customer holds to the reader for the next sale: number and brand. */
    public static void presentCard(String pan, String brand) {
        card = new String[]{pan, brand};
    }

    public static synchronized List<HashMap<String, String>> requests() {
        return new ArrayList<>(requests);
    }

    public static Map<String, String> config() {
        return config;
    }

    public static synchronized void reset() {
        config.clear();
        requests.clear();
        standIn.clear();
        card = null;
    }

    @Implementation
    protected static void __staticInitializer__() {
        // no native library to load
    }

    @Implementation
    protected static boolean initialize_native(Context ctx, String inipath) {
        return true;
    }

    @Implementation
    protected static void merge_ini_native(String path, String configString) {
    }

    @Implementation
    protected static boolean modifyconfig_native(HashMap<String, String> request) {
        config.putAll(request);
        return true;
    }

    @Implementation
    protected static void register_product_native(String prodinfo, String prodname, String vendor, String ver, String serial,
                                                  String email, String address, String phone, String cert) {
    }

    @Implementation
    protected static void log_external_message_native(String str1, String str2) {
    }

    @Implementation
    protected static Bitmap tiff_to_bitmap_native(byte[] tiff) {
        return null;
    }

    @Implementation
    protected static byte[] bitmap_to_tiff_native(Bitmap bitmap) {
        return new byte[0];
    }

    @Implementation
    protected static HashMap<String, String> run_trans_native(HashMap<String, String> request) {
        synchronized (UnitermTerminal.class) {
            requests.add(new HashMap<>(request));
        }
        HashMap<String, String> out = new HashMap<>();
        String action = String.valueOf(request.get("u_action"));
        switch (action) {
            case "bluetoothlist":
                out.put("DataBlock", "name,mac,uid\n" + READER_NAME + "," + READER_MAC + ",1\n");
                break;
            case "devicetypes":
                out.put("DataBlock", "devicetype,model,connectivity\nidtech_augusta,Augusta,usb\nd180,D180,bluetooth\n");
                break;
            case "txnrequest":
            case "txnquick":
                sale(request, out);
                break;
            case "status":
                out.put("u_errorcode", "SUCCESS");
                out.put("verbiage", card == null ? "Present card" : "Processing");
                out.put("u_cancelable", card == null ? "yes" : "no");
                break;
            case "cancel":
                out.put("code", "DENY");
                out.put("verbiage", "Cancelled");
                break;
            case "standin":
                standIn(request, out);
                break;
            case "sysinfo":
                out.put("code", "AUTH");
                out.put("u_device", String.valueOf(request.get("u_device")));
                out.put("stats.standin_pending", String.valueOf(pending()));
                break;
            default:
                out.put("code", "DENY");
                out.put("verbiage", "Unsupported action " + action);
        }
        if (request.containsKey("u_id")) out.put("u_id", request.get("u_id"));
        return out;
    }

    private static void sale(HashMap<String, String> request, HashMap<String, String> out) {
        String[] presented = card;
        card = null;
        if (presented == null) {
            out.put("code", "DENY");
            out.put("u_errorcode", "TIMEOUT");
            out.put("verbiage", "No card presented");
            return;
        }
        JsonObject sale = new JsonObject();
        sale.addProperty("ordernum", request.get("ordernum"));
        sale.addProperty("amount", request.get("amount"));
        sale.addProperty("account", presented[0]);
        sale.addProperty("cardtype", presented[1]);
        try {
            JsonObject answer = post(request.get("username"), request.get("password"), sale);
            copyAnswer(answer, out);
            out.put("u_standin", "no");
        } catch (IOException offline) {
            if (!"yes".equals(config.get("standin.enabled"))) {
                out.put("code", "DENY");
                out.put("u_errorcode", "COMM_ERROR");
                out.put("verbiage", "Host unreachable");
                return;
            }
            Map<String, String> kept = new HashMap<>();
            synchronized (UnitermTerminal.class) {
                kept.put("u_ttid", "SI" + (standIn.size() + 1));
                kept.put("ordernum", request.get("ordernum"));
                kept.put("amount", request.get("amount"));
                kept.put("account", presented[0]);
                kept.put("cardtype", presented[1]);
                standIn.add(kept);
            }
            out.put("code", "AUTH");
            out.put("u_standin", "yes");
            out.put("ttid", kept.get("u_ttid"));
            out.put("auth", config.getOrDefault("standin.auth_code", "SI") + standIn.size());
            out.put("authamount", request.get("amount"));
            out.put("account", mask(presented[0]));
            out.put("cardtype", presented[1]);
            out.put("verbiage", "APPROVED OFFLINE");
        }
    }

    private static void standIn(HashMap<String, String> request, HashMap<String, String> out) {
        String what = String.valueOf(request.get("u_standin"));
        if ("send".equals(what)) {
            for (Map<String, String> kept : standInCopy()) {
                if (kept.containsKey("code")) continue;
                JsonObject sale = new JsonObject();
                sale.addProperty("ordernum", kept.get("ordernum"));
                sale.addProperty("amount", kept.get("amount"));
                sale.addProperty("account", kept.get("account"));
                sale.addProperty("cardtype", kept.get("cardtype"));
                try {
                    JsonObject answer = post(request.get("username"), request.get("password"), sale);
                    kept.put("code", answer.get("code").getAsString());
                    kept.put("ttid", answer.get("ttid").getAsString());
                    kept.put("auth", answer.get("auth").getAsString());
                    kept.put("timestamp", answer.get("timestamp").getAsString());
                } catch (IOException stillOffline) {
                    break;
                }
            }
            out.put("code", "AUTH");
        } else if ("listresp".equals(what)) {
            StringBuilder csv = new StringBuilder("u_ttid,ttid,timestamp,code\n");
            for (Map<String, String> kept : standInCopy()) {
                if (kept.containsKey("code")) {
                    csv.append(kept.get("u_ttid")).append(',').append(kept.get("ttid")).append(',')
                            .append(kept.get("timestamp")).append(',').append(kept.get("code")).append('\n');
                }
            }
            out.put("DataBlock", csv.toString());
        } else if ("getresp".equals(what)) {
            out.put("ttid", request.get("ttid"));
            for (Map<String, String> kept : standInCopy()) {
                if (kept.get("u_ttid").equals(request.get("ttid")) || String.valueOf(kept.get("ttid")).equals(request.get("ttid"))) {
                    out.put("auth", kept.getOrDefault("auth", ""));
                    out.put("code", kept.getOrDefault("code", "PENDING"));
                }
            }
        }
    }

    private static JsonObject post(String user, String password, JsonObject sale) throws IOException {
        String host = config.get("payment_server.host");
        if (host == null) throw new IOException("no payment server configured");
        HttpsURLConnection connection = (HttpsURLConnection) new URL("https://" + host + "/api/v2/transaction").openConnection();
        connection.setConnectTimeout(2000);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        String auth = String.valueOf(user).replace(":", "|") + ":" + password;
        connection.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString(auth.getBytes(StandardCharsets.UTF_8)));
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream body = connection.getOutputStream()) {
            body.write(sale.toString().getBytes(StandardCharsets.UTF_8));
        }
        if (connection.getResponseCode() != 200) throw new IOException("payment server answered " + connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static void copyAnswer(JsonObject answer, HashMap<String, String> out) {
        out.put("code", answer.get("code").getAsString());
        out.put("ttid", answer.get("ttid").getAsString());
        out.put("auth", answer.get("auth").getAsString());
        out.put("authamount", answer.get("authamount").getAsString());
        out.put("account", mask(answer.get("account").getAsString()));
        out.put("cardtype", answer.get("cardtype").getAsString());
        out.put("verbiage", "AUTH".equals(out.get("code")) ? "APPROVED" : "DECLINED");
    }

    private static int pending() {
        int count = 0;
        for (Map<String, String> kept : standInCopy()) if (!kept.containsKey("code")) count++;
        return count;
    }

    private static synchronized List<Map<String, String>> standInCopy() {
        return new ArrayList<>(standIn);
    }

    private static String mask(String pan) {
        return "XXXXXXXXXXXX" + pan.substring(pan.length() - 4);
    }
}
