/*
 * Replacement of the app's backend for the tests and runs here (not the real service): the
 * in-memory store that BackendServer and BackendMethods answer from. It is loaded from one seed
 * file (stubs/server/backend-seed.json) and then keeps what the app sends.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Tables of JSON records keyed by name, as the seed file lays them out. Records carry the key
 * names of the app's model classes, so most replies hand them out as they are; keys starting
 * with '_' are the store's own (change time, password hash) and never leave it.
 */
class BackendData {

    /** The date the app sends as LastUpdated before its first sync. */
    static final String FIRST_SYNC = "3/3/2000 3:00 PM";
    static final String SERVER_TIME = "MM/dd/yyyy hh:mm:ss a";
    static final String ISO = "yyyy-MM-dd'T'HH:mm:ss";

    private final Map<String, JsonArray> tables = new HashMap<>();
    final JsonObject config;
    final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Integer> counters = new HashMap<>();

    BackendData(Path seedFile) throws IOException {
        String text = resolveDays(Files.readString(seedFile, StandardCharsets.UTF_8));
        JsonObject seed = JsonParser.parseString(text).getAsJsonObject();
        config = seed.has("config") ? seed.getAsJsonObject("config") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray()) {
                tables.put(e.getKey(), e.getValue().getAsJsonArray());
            }
        }
        for (JsonObject user : rows("users")) {
            // The seed names a plain password; the store keeps only its salted hash.
            if (!user.has("salt")) {
                byte[] salt = new byte[16];
                new SecureRandom().nextBytes(salt);
                user.addProperty("salt", Base64.getEncoder().encodeToString(salt));
            }
            user.addProperty("_hash", passwordHash(str(user, "password"), str(user, "salt")));
            user.remove("password");
        }
        long now = System.currentTimeMillis();
        for (JsonArray table : tables.values()) {
            for (JsonElement row : table) {
                if (row.isJsonObject()) {
                    row.getAsJsonObject().addProperty("_changed", now);
                }
            }
        }
    }

    /**
     * Seed strings may name days relative to the day the server starts: {day+1:yyyy-MM-dd} is
     * tomorrow in that pattern, {day-2} two days ago as MM/dd/yyyy. So the seeded events stay
     * current whatever day the tests run.
     */
    private static String resolveDays(String text) {
        Matcher m = Pattern.compile("\\{day([+-]\\d+)?(?::([^}]+))?\\}").matcher(text);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            long days = m.group(1) == null ? 0 : Long.parseLong(m.group(1).replace("+", ""));
            String pattern = m.group(2) == null ? "MM/dd/yyyy" : m.group(2);
            String day = new SimpleDateFormat(pattern, Locale.US)
                    .format(new Date(System.currentTimeMillis() + days * 86_400_000L));
            m.appendReplacement(out, Matcher.quoteReplacement(day));
        }
        m.appendTail(out);
        return out.toString();
    }

    /** Base64(SHA1(password bytes + salt bytes)), the salt given in Base64, as the app hashes. */
    static String passwordHash(String password, String salt) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA1");
            md.update(password.getBytes(StandardCharsets.UTF_8));
            md.update(Base64.getMimeDecoder().decode(salt.replace("\"", "")));
            return Base64.getEncoder().encodeToString(md.digest());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    JsonArray table(String name) {
        return tables.computeIfAbsent(name, k -> new JsonArray());
    }

    List<JsonObject> rows(String name) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : table(name)) {
            rows.add(e.getAsJsonObject());
        }
        return rows;
    }

    List<JsonObject> rows(String name, Predicate<JsonObject> filter) {
        List<JsonObject> rows = rows(name);
        rows.removeIf(filter.negate());
        return rows;
    }

    JsonObject find(String name, String key, String value) {
        for (JsonObject row : rows(name)) {
            if (str(row, key).equalsIgnoreCase(value)) {
                return row;
            }
        }
        return null;
    }

    JsonObject add(String name, JsonObject row) {
        table(name).add(row);
        return touch(row);
    }

    JsonObject touch(JsonObject row) {
        row.addProperty("_changed", System.currentTimeMillis());
        return row;
    }

    /** True when the record changed at or after the given time (millis; 0 means always). */
    static boolean changedSince(JsonObject row, long since) {
        return !row.has("_changed") || row.get("_changed").getAsLong() >= since;
    }

    /** Next number of a counter, which starts at the seed's config value of that name. */
    int next(String counter) {
        int value = counters.getOrDefault(counter, config.has(counter) ? config.get(counter).getAsInt() : 1);
        counters.put(counter, value + 1);
        return value;
    }

    /** A copy of the element without the store's own '_' keys. */
    static JsonElement out(JsonElement element) {
        if (element.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
                if (!e.getKey().startsWith("_")) {
                    copy.add(e.getKey(), out(e.getValue()));
                }
            }
            return copy;
        }
        if (element.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement e : element.getAsJsonArray()) {
                copy.add(out(e));
            }
            return copy;
        }
        return element;
    }

    static JsonArray outAll(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(r -> array.add(out(r)));
        return array;
    }

    // ---- reading what the app sends: keys match whatever their case, spaces and '_' ----

    static JsonElement get(JsonObject o, String key) {
        if (o == null) {
            return JsonNull.INSTANCE;
        }
        if (o.has(key)) {
            return o.get(key);
        }
        String wanted = key.replaceAll("[^A-Za-z0-9]", "");
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getKey().replaceAll("[^A-Za-z0-9]", "").equalsIgnoreCase(wanted)) {
                return e.getValue();
            }
        }
        return JsonNull.INSTANCE;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = get(o, key);
        return e.isJsonPrimitive() ? e.getAsString() : "";
    }

    static double num(JsonObject o, String key) {
        try {
            return Double.parseDouble(str(o, key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int integer(JsonObject o, String key) {
        return (int) num(o, key);
    }

    static boolean flag(JsonObject o, String key) {
        String v = str(o, key);
        return v.equalsIgnoreCase("true") || v.equals("1");
    }

    /** A list of {Key, Value} pairs (asHashTable, dsIn, Payments) as one object. */
    static JsonObject pairs(JsonElement list) {
        JsonObject o = new JsonObject();
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject pair = e.getAsJsonObject();
                JsonElement value = get(pair, "Value");
                o.add(str(pair, "Key"), value.isJsonPrimitive() ? value : new JsonPrimitive(""));
            }
        }
        return o;
    }

    // ---- time ----

    static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }

    static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
    }

    /** An ISO date (yyyy-MM-ddTHH:mm:ss) in another pattern; "" when there is none. */
    static String reformat(String iso, String pattern) {
        try {
            return format(new SimpleDateFormat(ISO, Locale.US).parse(iso).getTime(), pattern);
        } catch (ParseException | NullPointerException e) {
            return "";
        }
    }

    /** Millis of a date as the app writes them; 0 for the first-sync marker or anything unread. */
    static long parseTime(String text) {
        if (text == null || text.isBlank() || FIRST_SYNC.equals(text)) {
            return 0;
        }
        String t = text.trim().replace('T', ' ').toUpperCase(Locale.US);
        for (String p : new String[]{"M/d/yyyy h:mm:ss a", "M/d/yyyy h:mm a", "yyyy-MM-dd HH:mm:ss", "M/d/yy h:mm:ss a"}) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(p, Locale.US);
                f.setLenient(false);
                // Whole seconds only, so a record changed in the same second still counts.
                return f.parse(t).getTime() / 1000 * 1000;
            } catch (ParseException ignored) {
                // try the next form
            }
        }
        return 0;
    }

    static String money(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }
}
