/*
 * Replacement of the app's backend for the tests and runs here (not the real service): an HTTPS
 * server on 127.0.0.1 with a self-signed certificate made at run time. It answers
 * POST /zServicesJSON/zServicesJSON.svc/<Method> with JSON (BackendMethods), takes the Basic
 * Authorization header, sets the .ASPXFORMSAUTH session cookie, takes the multipart uploads and
 * serves GET /ValvaTorAndroid.apk and the digital receipts.
 *
 * Start by hand: mvn -q -o test-compile exec:java -Dexec.mainClass=stubs.server.BackendServer
 *                -Dexec.classpathScope=test -Dexec.arguments=8443
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Base64;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class BackendServer {

    static final String SERVICE = "/zServicesJSON/zServicesJSON.svc/";
    static final String SESSION_COOKIE = ".ASPXFORMSAUTH";
    private static final char[] STORE_PASSWORD = "backend-replacement".toCharArray();
    /** Methods answered without a session: the ones the app calls before and at login. */
    private static final String[] OPEN = {"about", "getsalt", "login", "isiplicensed"};

    private static KeyStore keyStore;
    private static Path trustStore;

    final BackendData data;
    private final BackendMethods methods;
    /** Session cookie value to the user id it was given to. */
    final Map<String, Integer> sessions = new ConcurrentHashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private HttpsServer server;
    private ExecutorService executor;

    /** A server over the seed file stubs/server/backend-seed.json of the working directory. */
    public BackendServer() throws IOException {
        this(Paths.get("stubs", "server", "backend-seed.json"));
    }

    public BackendServer(Path seedFile) throws IOException {
        data = new BackendData(seedFile);
        methods = new BackendMethods(this);
    }

    /** Listens on 127.0.0.1 at the port (0 = a free port) and returns the port bound. */
    public synchronized int start(int port) throws IOException {
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(serverSslContext()));
        server.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.start();
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    /** What the app's Configuration screen takes as its server: 127.0.0.1:port. */
    public String hostPort() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    /** Sets a setting that HHDataLoad hands out, e.g. the address of another stand-in. */
    public void setSetting(String name, String value) {
        synchronized (data) {
            JsonObject row = data.find("settings", "setting", name);
            if (row == null) {
                row = data.add("settings", new JsonObject());
                row.addProperty("setting", name);
            }
            row.addProperty("value", value);
            data.touch(row);
        }
    }

    /** Sets a field on every record of a table, e.g. ("facility", "facility_mode", 0) for valet. */
    public void setField(String table, String key, Object value) {
        synchronized (data) {
            for (JsonObject row : data.rows(table)) {
                row.add(key, BackendMethods.o("v", value).get("v"));
                data.touch(row);
            }
        }
    }

    /** Makes version code the app's current one and serves the bytes as /ValvaTorAndroid.apk. */
    public void publishApk(int versionCode, byte[] apk) {
        synchronized (data) {
            data.config.addProperty("apkVersion", String.valueOf(versionCode));
            data.files.put("/ValvaTorAndroid.apk", apk);
        }
    }

    /** The records of one table as the server keeps them (a copy), e.g. "transactions". */
    public String table(String name) {
        synchronized (data) {
            return gson.toJson(BackendData.outAll(data.rows(name)));
        }
    }

    // ---- the certificate ----

    /** The key pair and self-signed certificate (CN=localhost, IP 127.0.0.1), made once per JVM. */
    private static synchronized KeyStore keyStore() throws IOException {
        if (keyStore == null) {
            try {
                Path dir = Files.createTempDirectory("backend-tls");
                Path file = dir.resolve("server.p12");
                Process p = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                        "-genkeypair", "-alias", "backend", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                        "-dname", "CN=localhost, O=Backend replacement", "-ext", "SAN=ip:127.0.0.1,dns:localhost",
                        "-storetype", "PKCS12", "-keystore", file.toString(),
                        "-storepass", new String(STORE_PASSWORD), "-keypass", new String(STORE_PASSWORD))
                        .redirectErrorStream(true).start();
                String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                if (p.waitFor() != 0) {
                    throw new IOException("keytool failed: " + output);
                }
                KeyStore ks = KeyStore.getInstance("PKCS12");
                try (InputStream in = Files.newInputStream(file)) {
                    ks.load(in, STORE_PASSWORD);
                }
                KeyStore trust = KeyStore.getInstance("PKCS12");
                trust.load(null, null);
                trust.setCertificateEntry("backend", ks.getCertificate("backend"));
                trustStore = dir.resolve("truststore.p12");
                try (OutputStream out = Files.newOutputStream(trustStore)) {
                    trust.store(out, STORE_PASSWORD);
                }
                keyStore = ks;
            } catch (IOException e) {
                throw e;
            } catch (Exception e) {
                throw new IOException(e);
            }
        }
        return keyStore;
    }

    /** The server side TLS context; other stand-in servers may use it too, so one trust covers all. */
    public static SSLContext serverSslContext() throws IOException {
        try {
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keyStore(), STORE_PASSWORD);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), null, new SecureRandom());
            return context;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /** A client TLS context that trusts this certificate. */
    public static SSLContext clientSslContext() throws IOException {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            KeyStore trust = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(trustStorePath())) {
                trust.load(in, STORE_PASSWORD);
            }
            tmf.init(trust);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, tmf.getTrustManagers(), new SecureRandom());
            return context;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    public static X509Certificate certificate() throws IOException {
        try {
            return (X509Certificate) keyStore().getCertificate("backend");
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /** A PKCS12 trust store holding only this certificate; its password is trustStorePassword(). */
    public static Path trustStorePath() throws IOException {
        keyStore();
        return trustStore;
    }

    public static String trustStorePassword() {
        return new String(STORE_PASSWORD);
    }

    /**
     * Makes this JVM trust the certificate: javax.net.ssl.trustStore (read by the default
     * TrustManagerFactory that MposApp uses), the default SSLContext and HttpsURLConnection's.
     */
    public static void trustInThisJvm() throws IOException {
        System.setProperty("javax.net.ssl.trustStore", trustStorePath().toString());
        System.setProperty("javax.net.ssl.trustStorePassword", trustStorePassword());
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        SSLContext context = clientSslContext();
        SSLContext.setDefault(context);
        HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
    }

    // ---- HTTP ----

    /** A fault answered with its HTTP status and text, in the form the app reads. */
    static class Fault extends RuntimeException {
        final int status;

        Fault(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            if (ex.getRequestMethod().equals("GET")) {
                byte[] file;
                synchronized (data) {
                    file = data.files.get(path);
                }
                if (file == null) {
                    send(ex, 404, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, contentType(path), file);
                }
                return;
            }
            String method = path.startsWith(SERVICE) ? path.substring(SERVICE.length()) : path;
            JsonElement reply;
            try {
                JsonElement request = parse(ex, body);
                synchronized (data) {
                    Integer userId = session(ex, method);
                    reply = methods.call(method, request, userId, ex);
                }
            } catch (Fault f) {
                send(ex, f.status, "text/html; charset=utf-8", ("<html><body><p>The server encountered an error "
                        + "processing the request. The exception message is '" + f.getMessage()
                        + "'.</p></body></html>").getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String contentType(String path) {
        return path.endsWith(".apk") ? "application/vnd.android.package-archive"
                : path.endsWith(".html") ? "text/html; charset=utf-8"
                : path.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream";
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            ex.getResponseBody().write(bytes);
        }
    }

    /**
     * The JSON body; an empty body is an empty object, text that is no JSON a string. Multipart
     * bodies become {"headers": {..the request headers..}, "fileName", "file": base64}.
     */
    private static JsonElement parse(HttpExchange ex, byte[] body) {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            return multipart(ex, body, type);
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.isEmpty() || text.equals("null")) {
            return new JsonObject();
        }
        try {
            return JsonParser.parseString(text);
        } catch (RuntimeException e) {
            return new JsonPrimitive(text);
        }
    }

    private static JsonObject multipart(HttpExchange ex, byte[] body, String type) {
        JsonObject headers = new JsonObject();
        ex.getRequestHeaders().forEach((k, v) -> headers.addProperty(k, v.get(0).trim()));
        JsonObject request = new JsonObject();
        request.add("headers", headers);
        String boundary = type.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] marker = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, marker, 0);
        while (start >= 0) {
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, marker, start + marker.length);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String partHead = new String(body, start, headEnd - start, StandardCharsets.ISO_8859_1);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            if (partHead.contains("filename=")) {
                request.addProperty("fileName", partHead.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"));
                request.addProperty("file", Base64.getEncoder().encodeToString(content));
            }
            start = next;
        }
        return request;
    }

    private static int indexOf(byte[] data, byte[] target, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - target.length; i++) {
            for (int j = 0; j < target.length; j++) {
                if (data[i + j] != target[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /**
     * The user of the request: from the .ASPXFORMSAUTH cookie that Login set, else from valid
     * Basic credentials. Methods other than the login ones are refused (401) without either.
     */
    private Integer session(HttpExchange ex, String method) {
        String cookies = String.valueOf(ex.getRequestHeaders().getFirst("Cookie"));
        for (String cookie : cookies.split(";")) {
            String[] kv = cookie.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals(SESSION_COOKIE) && sessions.containsKey(kv[1])) {
                return sessions.get(kv[1]);
            }
        }
        String[] basic = basicCredentials(ex);
        if (basic != null) {
            JsonObject user = data.find("users", "zipuser_username", basic[0]);
            if (user != null && BackendData.passwordHash(basic[1], BackendData.str(user, "salt"))
                    .equals(BackendData.str(user, "_hash"))) {
                return BackendData.integer(user, "zipuser_id");
            }
        }
        String name = method.toLowerCase(Locale.ROOT);
        if (Arrays.asList(OPEN).contains(name) || name.endsWith("api/receipt/generatedigitalreceipt")) {
            return null;
        }
        throw new Fault(401, "Not logged in");
    }

    /** user and password of a Basic Authorization header, or null. */
    static String[] basicCredentials(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.trim().startsWith("Basic ")) {
            return null;
        }
        try {
            String pair = new String(Base64.getMimeDecoder().decode(auth.trim().substring(6).trim()), StandardCharsets.UTF_8);
            int colon = pair.indexOf(':');
            return colon < 0 ? null : new String[]{pair.substring(0, colon), pair.substring(colon + 1)};
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Opens a session for the user and sets its cookie on the reply. */
    void openSession(HttpExchange ex, int userId) {
        byte[] token = new byte[24];
        new SecureRandom().nextBytes(token);
        StringBuilder hex = new StringBuilder();
        for (byte b : token) {
            hex.append(String.format("%02X", b));
        }
        sessions.put(hex.toString(), userId);
        ex.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + hex + "; path=/; HttpOnly");
    }

    void closeSession(HttpExchange ex) {
        String cookies = String.valueOf(ex.getRequestHeaders().getFirst("Cookie"));
        for (String cookie : cookies.split(";")) {
            String[] kv = cookie.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals(SESSION_COOKIE)) {
                sessions.remove(kv[1]);
            }
        }
    }

    /** java BackendServer [port, default 8443] [seed file] */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8443;
        BackendServer backend = args.length > 1 ? new BackendServer(Paths.get(args[1])) : new BackendServer();
        int bound = backend.start(port);
        System.out.println("Backend replacement on https://127.0.0.1:" + bound + SERVICE + "<Method>");
        System.out.println("Configuration screen server: " + backend.hostPort());
        System.out.println("Trust store: " + trustStorePath() + " (PKCS12, password " + trustStorePassword() + ")");
        Thread.currentThread().join();
    }
}
