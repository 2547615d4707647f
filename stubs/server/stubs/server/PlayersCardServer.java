/*
 * Replacement of the players-card service that PcController calls (not the real service): an
 * HTTPS server on 127.0.0.1, reached through the PlayersCardTokenUrl and PlayersCardEntryUrl
 * settings. POST /token takes the client-credentials grant with Basic credentials
 * (PlayersCardUsername/Password) and gives an access token; GET /players/<account>/profile/track2
 * with that token in the Authorization header answers the player's rank (ApiResponseMessage
 * Status 1), Status 13 for a missing or unknown token, Status 2 for an unknown account.
 */
package stubs.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.SSLContext;

public class PlayersCardServer {

    private final String clientId, clientSecret;
    private final Map<String, String> ranks = new ConcurrentHashMap<>();
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private HttpsServer server;

    public PlayersCardServer(String clientId, String clientSecret) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
    }

    public void addPlayer(String accountId, String rankName) {
        ranks.put(accountId, rankName);
    }

    /** Starts on a free port and returns its base URL (https://127.0.0.1:port). */
    public synchronized String start(SSLContext tls) throws IOException {
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/token", this::token);
        server.createContext("/players/", this::entry);
        server.start();
        return "https://127.0.0.1:" + server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    private void token(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String header = ex.getRequestHeaders().getFirst("Authorization");
        String expected = "Basic " + Base64.getEncoder().encodeToString((clientId + ":" + clientSecret).getBytes(StandardCharsets.UTF_8));
        if (!expected.equals(header == null ? null : header.trim()) || !body.contains("grant_type=client_credentials")) {
            reply(ex, 401, "{\"error\":\"invalid_client\"}");
            return;
        }
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        JsonObject answer = new JsonObject();
        answer.addProperty("access_token", token);
        answer.addProperty("token_type", "Bearer");
        answer.addProperty("expires_in", 3600);
        reply(ex, 200, answer.toString());
    }

    private void entry(HttpExchange ex) throws IOException {
        String[] path = ex.getRequestURI().getPath().split("/");
        // /players/<account>/profile/track2
        String account = path.length > 2 ? path[2] : "";
        String token = ex.getRequestHeaders().getFirst("Authorization");
        JsonObject status = new JsonObject();
        JsonObject answer = new JsonObject();
        if (token == null || !tokens.contains(token)) {
            status.addProperty("Status", 13);
        } else if (!ranks.containsKey(account)) {
            status.addProperty("Status", 2);
        } else {
            status.addProperty("Status", 1);
            JsonObject payload = new JsonObject();
            payload.addProperty("RankName", ranks.get(account));
            answer.add("Payload", payload);
        }
        answer.add("ApiResponseMessage", status);
        reply(ex, 200, answer.toString());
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
