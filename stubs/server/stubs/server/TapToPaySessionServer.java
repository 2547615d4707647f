/*
 * Replacement of the tap-to-pay session endpoint that MyAuthenticationService posts to (not the
 * real service), reached through the TapToPaySessionUrl setting: an HTTPS server on 127.0.0.1.
 * POST {merchantAccount, setupToken} with the x-api-key header answers {"sdkData": ...}: the
 * merchant account, the setup token and the time, in Base64, signed with the server's own key.
 * A wrong key, an unknown merchant account or an empty setup token is refused.
 */
package stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.SSLContext;

public class TapToPaySessionServer {

    private final String apiKey;
    private final String merchantAccount;
    private final byte[] signingKey = new byte[32];
    private final List<String> setupTokens = new ArrayList<>();
    private HttpsServer server;

    public TapToPaySessionServer(String apiKey, String merchantAccount) {
        this.apiKey = apiKey;
        this.merchantAccount = merchantAccount;
        new SecureRandom().nextBytes(signingKey);
    }

    /** Starts on a free port with the given TLS context and returns the session URL. */
    public synchronized String start(SSLContext tls) throws IOException {
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/sessions", this::handle);
        server.start();
        return "https://127.0.0.1:" + server.getAddress().getPort() + "/sessions";
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** The setup tokens that sessions were given for, in order. */
    public synchronized List<String> setupTokens() {
        return new ArrayList<>(setupTokens);
    }

    /** True when sdkData is one this server signed. */
    public boolean isSigned(String sdkData) {
        int dot = sdkData.lastIndexOf('.');
        return dot > 0 && sign(sdkData.substring(0, dot)).equals(sdkData.substring(dot + 1));
    }

    private void handle(HttpExchange ex) throws IOException {
        if (!"POST".equals(ex.getRequestMethod()) || !apiKey.equals(ex.getRequestHeaders().getFirst("x-api-key"))) {
            reply(ex, 401, "{\"status\":401,\"errorCode\":\"000\",\"message\":\"HTTP Status Response - Unauthorized\"}");
            return;
        }
        JsonObject request = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        String account = request.has("merchantAccount") ? request.get("merchantAccount").getAsString() : "";
        String setupToken = request.has("setupToken") ? request.get("setupToken").getAsString() : "";
        if (!merchantAccount.equals(account)) {
            reply(ex, 403, "{\"status\":403,\"message\":\"Not allowed for merchant account " + account + "\"}");
            return;
        }
        if (setupToken.isEmpty()) {
            reply(ex, 422, "{\"status\":422,\"message\":\"setupToken is missing\"}");
            return;
        }
        synchronized (this) {
            setupTokens.add(setupToken);
        }
        JsonObject session = new JsonObject();
        session.addProperty("merchantAccount", account);
        session.addProperty("setupToken", setupToken);
        session.addProperty("issuedAt", Instant.now().toString());
        String payload = Base64.getUrlEncoder().withoutPadding().encodeToString(session.toString().getBytes(StandardCharsets.UTF_8));
        JsonObject answer = new JsonObject();
        answer.addProperty("id", "CS" + Integer.toHexString(setupToken.hashCode()).toUpperCase());
        answer.addProperty("sdkData", payload + "." + sign(payload));
        reply(ex, 201, answer.toString());
    }

    private String sign(String payload) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signingKey, "HmacSHA256"));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(payload.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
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
