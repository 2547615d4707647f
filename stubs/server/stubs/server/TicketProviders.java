/*
 * Replacement of the outside ticket providers and the Flash Vision image signing, for the tests
 * and runs here (not the real services): one plain HTTP server on 127.0.0.1 that answers, each
 * under its own path, Ticketmaster (/tm), SeatGeek (/sg), AXS (/axs), Universe (/universe),
 * Galaxy (/galaxy), Parkonect (/parkonect) and the image signing (/fv), as the app's controllers
 * call them; HTTPS with the backend replacement's certificate (BackendServer), so one trust covers
 * both. The app finds each through the settings and external sources of HHDataLoad (see
 * url(provider)). It keeps the passes a test gives it and what was scanned, and answers from that:
 * a known pass is admitted once, a second scan is refused as used, an unknown one is not found.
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

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class TicketProviders {

    /** Passes per provider: barcode to whether it was used. */
    private final Map<String, Map<String, Boolean>> passes = new ConcurrentHashMap<>();
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final Map<String, String> tmHmacKeys = new ConcurrentHashMap<>();
    /** Ticketmaster's offline uploads: api key to the passes sent with it. */
    private final Map<String, Set<String>> tmUploads = new ConcurrentHashMap<>();
    private final Set<String> checkedInParkonect = new HashSet<>();
    private int nextDeviceId = 1;
    private int nextParkonectPass = 9001;
    private final Gson gson = new Gson();
    private HttpsServer server;

    public int start() throws IOException {
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(BackendServer.serverSslContext()));
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** The base address of a provider ("tm", "sg", "axs", "universe", "galaxy", "parkonect", "fv"). */
    public String url(String provider) {
        return "https://127.0.0.1:" + server.getAddress().getPort() + "/" + provider;
    }

    /** A pass the provider knows, not yet used. */
    public void addPass(String provider, String barcode) {
        passes.computeIfAbsent(provider, k -> new ConcurrentHashMap<>()).put(barcode, false);
    }

    public boolean isUsed(String provider, String barcode) {
        return Boolean.TRUE.equals(passes.getOrDefault(provider, Map.of()).get(barcode));
    }

    /** The passes uploaded offline to the Ticketmaster source with this api key. */
    public Set<String> tmUploaded(String apiKey) {
        return tmUploads.getOrDefault(apiKey, Set.of());
    }

    /** "known" (and now used), "used" or "unknown". */
    private synchronized String admit(String provider, String barcode) {
        Map<String, Boolean> known = passes.getOrDefault(provider, Map.of());
        if (barcode == null || !known.containsKey(barcode)) {
            return "unknown";
        }
        if (known.get(barcode)) {
            return "used";
        }
        known.put(barcode, true);
        return "known";
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String provider = path.split("/")[1];
            String rest = path.substring(provider.length() + 1);
            switch (provider) {
                case "tm": ticketmaster(ex, rest, body); break;
                case "sg": seatGeek(ex, rest, body); break;
                case "axs": axs(ex, body); break;
                case "universe": universe(ex, body); break;
                case "galaxy": galaxy(ex, body); break;
                case "parkonect": parkonect(ex, rest, body); break;
                case "fv": imaging(ex, rest, body); break;
                default: send(ex, 404, "text/plain", "no such provider");
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    // ---- Ticketmaster: {result:{status,message}, data} ----

    private void ticketmaster(HttpExchange ex, String rest, String body) throws IOException {
        if (ex.getRequestHeaders().getFirst("X-Api-Key") == null || ex.getRequestHeaders().getFirst("X-Api-Key").isEmpty()) {
            json(ex, 401, tm("BAD_TOKEN", "No api key", null));
            return;
        }
        JsonElement req = JsonParser.parseString(body.isEmpty() ? "{}" : body);
        switch (rest) {
            case "/device/init": {
                JsonObject in = req.getAsJsonObject();
                JsonObject info = new JsonObject();
                synchronized (this) {
                    info.addProperty("deviceId", nextDeviceId++);
                }
                info.addProperty("gateId", in.get("lotId").getAsInt());
                info.addProperty("gateName", "Gate " + in.get("lotId").getAsInt());
                info.addProperty("eventId", "EV-" + str(in, "venueId"));
                json(ex, 200, tm("SUCCESS", "", info));
                break;
            }
            case "/offline/secrets": {
                String eventId = "EV-" + str(req.getAsJsonObject(), "venueId");
                JsonObject secret = new JsonObject();
                secret.addProperty("eventId", eventId);
                secret.addProperty("eventCode", eventId);
                secret.addProperty("utcDateTime", java.time.Instant.now().toString());
                secret.addProperty("hmacKey", tmHmacKeys.computeIfAbsent(eventId, k -> randomHex(16)));
                JsonArray list = new JsonArray();
                list.add(secret);
                json(ex, 200, tm("SUCCESS", "", list));
                break;
            }
            case "/entry": {
                String outcome = admit("tm", str(req.getAsJsonObject(), "token"));
                if (outcome.equals("known")) {
                    JsonObject info = new JsonObject();
                    info.add("tickets", new JsonArray());
                    json(ex, 200, tm("SUCCESS", "", info));
                } else {
                    json(ex, 200, outcome.equals("used") ? tm("ALREADY_SCANNED", "Ticket already scanned", null)
                            : tm("NOT_FOUND", "Ticket not found", null));
                }
                break;
            }
            case "/offline/upload":
                for (JsonElement scan : req.getAsJsonArray()) {
                    admit("tm", str(scan.getAsJsonObject(), "token"));
                    tmUploads.computeIfAbsent(ex.getRequestHeaders().getFirst("X-Api-Key"), k -> ConcurrentHashMap.newKeySet())
                            .add(str(scan.getAsJsonObject(), "token"));
                }
                json(ex, 200, tm("SUCCESS", "", null));
                break;
            default:
                json(ex, 404, tm("BAD_REQUEST", "Unknown call", null));
        }
    }

    private static JsonObject tm(String status, String message, JsonElement data) {
        JsonObject result = new JsonObject();
        result.addProperty("status", status);
        result.addProperty("message", message);
        JsonObject out = new JsonObject();
        out.add("result", result);
        out.add("data", data);
        return out;
    }

    // ---- SeatGeek: token, device registration, scan ----

    private void seatGeek(HttpExchange ex, String rest, String body) throws IOException {
        JsonObject req = JsonParser.parseString(body.isEmpty() ? "{}" : body).getAsJsonObject();
        if (rest.equals("/oauth/token")) {
            if (str(req, "client_id").isEmpty() || str(req, "client_secret").isEmpty()) {
                json(ex, 401, message("error", "invalid_client"));
                return;
            }
            String token = randomHex(12);
            tokens.add(token);
            JsonObject out = new JsonObject();
            out.addProperty("access_token", token);
            out.addProperty("expires_in", 3600);
            json(ex, 200, out);
            return;
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !tokens.contains(auth.replace("Bearer ", ""))) {
            json(ex, 401, message("message", "Unauthorized"));
        } else if (rest.equals("/api/v1/scanner/register")) {
            json(ex, 200, new JsonObject());
        } else if (rest.equals("/api/v1/scanner/scan")) {
            String outcome = admit("sg", str(req, "barcode"));
            if (outcome.equals("known")) {
                json(ex, 200, new JsonObject());
            } else if (outcome.equals("used")) {
                json(ex, 422, message("message", "Ticket already scanned"));
            } else {
                json(ex, 404, message("message", "Ticket not found"));
            }
        } else {
            json(ex, 404, message("message", "Unknown call"));
        }
    }

    // ---- AXS: one scan call; EntryStatus 0 admits ----

    private void axs(HttpExchange ex, String body) throws IOException {
        String token = ex.getRequestHeaders().getFirst("X-VTX-AUTHTOKEN");
        JsonObject out = new JsonObject();
        JsonObject status = new JsonObject();
        if (token == null || token.isEmpty()) {
            json(ex, 401, out);
            return;
        }
        String barcode = str(JsonParser.parseString(body).getAsJsonObject(), "Barcode");
        String outcome = admit("axs", barcode);
        // 0 admitted; 2 a known pass already used; 1 not an AXS pass.
        out.addProperty("EntryStatus", outcome.equals("known") ? 0 : outcome.equals("used") ? 2 : 1);
        out.addProperty("EntryStatusName", outcome.equals("known") ? "Admitted" : outcome.equals("used") ? "Already used" : "Not found");
        status.addProperty("ErrorCode", outcome.equals("known") ? "" : outcome);
        status.addProperty("Message", outcome.equals("known") ? "" : outcome.equals("used") ? "Ticket already used" : "Ticket not found");
        out.add("ResponseStatus", status);
        JsonArray tickets = new JsonArray();
        if (outcome.equals("known")) {
            JsonObject ticket = new JsonObject();
            ticket.addProperty("TicketId", Math.abs(barcode.hashCode()));
            tickets.add(ticket);
        }
        out.add("Tickets", tickets);
        json(ex, 200, out);
    }

    // ---- Universe: GraphQL order item state and check-in ----

    private void universe(HttpExchange ex, String body) throws IOException {
        JsonObject req = JsonParser.parseString(body).getAsJsonObject();
        String query = str(req, "query");
        JsonObject variables = req.getAsJsonObject("variables");
        JsonObject out = new JsonObject();
        JsonObject data = new JsonObject();
        if (query.contains("orderItemCheckIn")) {
            String id = str(variables.getAsJsonObject("input"), "id");
            String outcome = admit("universe", id);
            JsonObject checkIn = new JsonObject();
            JsonArray errors = new JsonArray();
            if (outcome.equals("known")) {
                JsonObject item = new JsonObject();
                item.addProperty("id", id);
                item.addProperty("checkInState", "CHECKED_IN");
                checkIn.add("orderItem", item);
            } else {
                errors.add(outcome.equals("used") ? "Already checked in" : "Order item invalid");
            }
            checkIn.add("errors", errors);
            data.add("orderItemCheckIn", checkIn);
        } else {
            String id = str(variables, "id");
            Map<String, Boolean> known = passes.getOrDefault("universe", Map.of());
            if (!known.containsKey(id)) {
                JsonArray errors = new JsonArray();
                errors.add(message("message", "Order item not found"));
                out.add("errors", errors);
                json(ex, 200, out);
                return;
            }
            JsonObject item = new JsonObject();
            item.addProperty("checkInState", known.get(id) ? "CHECKED_IN" : "PENDING");
            data.add("orderItem", item);
        }
        out.add("data", data);
        json(ex, 200, out);
    }

    // ---- Galaxy: entry by pass id ----

    private void galaxy(HttpExchange ex, String body) throws IOException {
        if (ex.getRequestHeaders().getFirst("x-api-key") == null) {
            json(ex, 401, message("message", "No api key"));
            return;
        }
        String outcome = admit("galaxy", str(JsonParser.parseString(body).getAsJsonObject(), "passId"));
        JsonObject out = new JsonObject();
        out.addProperty("status", outcome.equals("known") ? "accepted" : "rejected");
        out.addProperty("message", outcome.equals("known") ? "" : outcome.equals("used") ? "Pass already used" : "Pass not found");
        json(ex, 200, out);
    }

    // ---- Parkonect: JSON lookup, XML check-in ----

    private void parkonect(HttpExchange ex, String rest, String body) throws IOException {
        if (rest.equals("/lookup")) {
            String barcode = str(JsonParser.parseString(body).getAsJsonObject(), "Barcode");
            JsonObject out = new JsonObject();
            JsonArray reservations = new JsonArray();
            Map<String, Boolean> known = passes.getOrDefault("parkonect", Map.of());
            if (known.containsKey(barcode)) {
                JsonObject reservation = new JsonObject();
                reservation.addProperty("Barcode", barcode);
                reservation.addProperty("Status", known.get(barcode) ? "CheckedIn" : "Active");
                reservations.add(reservation);
            }
            out.addProperty("Message", reservations.size() == 0 ? "No reservation for " + barcode : "");
            out.add("Reservations", reservations);
            json(ex, 200, out);
        } else if (rest.equals("/checkin")) {
            Matcher m = Pattern.compile("<Barcode>(.*?)</Barcode>").matcher(body);
            String barcode = m.find() ? m.group(1) : "";
            String message;
            String status = "";
            synchronized (this) {
                if (barcode.isEmpty()) {
                    // A sale gets a new pass, checked in at once.
                    barcode = "PK" + nextParkonectPass++;
                    passes.computeIfAbsent("parkonect", k -> new ConcurrentHashMap<>()).put(barcode, true);
                    checkedInParkonect.add(barcode);
                    status = "CheckedIn";
                    message = "Checked in";
                } else if (!passes.getOrDefault("parkonect", Map.of()).containsKey(barcode)) {
                    message = "No reservation for " + barcode;
                } else if (checkedInParkonect.contains(barcode)) {
                    message = "Already checked in";
                } else {
                    passes.get("parkonect").put(barcode, true);
                    checkedInParkonect.add(barcode);
                    status = "CheckedIn";
                    message = "Checked in";
                }
            }
            send(ex, 200, "application/xml", "<CheckInResponse><Message>" + message + "</Message><Info><Status>" + status
                    + "</Status><Barcode>" + (status.isEmpty() ? "" : barcode) + "</Barcode></Info></CheckInResponse>");
        } else {
            send(ex, 404, "application/xml", "<Error/>");
        }
    }

    // ---- Flash Vision image signing: signed links to images served here ----

    private void imaging(HttpExchange ex, String rest, String body) throws IOException {
        if (rest.equals("/image-signing")) {
            if (ex.getRequestHeaders().getFirst("authorization") == null || ex.getRequestHeaders().getFirst("authorization").isEmpty()) {
                json(ex, 401, message("message", "Unauthorized"));
                return;
            }
            JsonArray signed = new JsonArray();
            for (JsonElement path : JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("unsignedImages")) {
                String p = path.getAsString().replaceFirst("^/+", "");
                signed.add(url("fv") + "/images/" + p + "?sig=" + Integer.toHexString(p.hashCode()));
            }
            JsonObject out = new JsonObject();
            out.add("signedImages", signed);
            json(ex, 200, out);
        } else if (rest.startsWith("/images/")) {
            String sig = ex.getRequestURI().getQuery();
            String p = rest.substring("/images/".length());
            if (sig == null || !sig.equals("sig=" + Integer.toHexString(p.hashCode()))) {
                send(ex, 403, "text/plain", "bad signature");
                return;
            }
            // A picture of its own path: one colour per path.
            BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = image.createGraphics();
            g.setColor(new Color(p.hashCode() & 0xFFFFFF));
            g.fillRect(0, 0, 64, 48);
            g.dispose();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            send(ex, 200, "image/png", png.toByteArray());
        } else {
            send(ex, 404, "text/plain", "no such call");
        }
    }

    // ---- helpers ----

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static JsonObject message(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    private static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        new SecureRandom().nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }

    private void json(HttpExchange ex, int code, JsonElement body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", gson.toJson(body));
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        send(ex, code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
