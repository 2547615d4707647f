/*
 * Connects callers to NativeCore. listen and unlisten manage native subscriptions identified by a
 * long handle. submitForResponse sends a payload, with or without a response callback, and submit
 * schedules a metric call as a Runnable. listen, unlisten and submitForResponse refuse to run on
 * the main looper thread and log an error through submit before throwing. One shared instance is
 * created lazily by getInstance, and the remaining public methods only forward to these calls.
 */
package com.adyen.ipp.devicerules;

import android.os.Looper;

import java.lang.reflect.InvocationHandler;
import java.util.Iterator;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProbeFactory implements ProbeRegistry {
    public static ProbeRegistry instance;

    /**
     * Synchronized so that concurrent first calls create a single ProbeFactory; later calls return
     * the stored one.
     */
    public static synchronized ProbeRegistry getInstance() {
        if (instance == null) {
            instance = new ProbeFactory();
        }
        return instance;
    }

    @Override
    public LongHolder listen(
            String whatToListenTo,
            DelayedRulesCallback listener) {
        // The check comes first, so a main-thread call logs and throws before the listener is
        // validated or NativeCore is touched.
        if (Looper.getMainLooper().isCurrentThread()) {
            String message = "listen cannot be called on UI thread";
            logError(message + " : " + whatToListenTo);
            throw new IllegalStateException(message);
        }

        Objects.requireNonNull(listener);
        NativeCore.load();
        // args[0] and args[1] go to the listener as strings, and the lambda passed third stores
        // the listener's reply in result[0].
        return new LongHolder(NativeCore.instance.otherwise_pairs(whatToListenTo, (InvocationHandler) (proxy, method, args) -> {
            String[] result = new String[1];
            try {
                listener.onMessage(
                        (String) args[0],
                        (String) args[1],
                        value -> result[0] = value
                );
            } catch (Error | Exception ignored) {
            }
            // This is null if the listener never set a reply, or if it threw before setting one,
            // because throwables are discarded.
            return result[0];
        }));
    }

    @Override
    public void unlisten(LongHolder i) {
        if (Looper.getMainLooper().isCurrentThread()) {
            String message = "unlisten cannot be called on UI thread";
            logError(message);
            throw new IllegalStateException(message);
        }

        long handle = i.value;
        NativeCore.load();
        NativeCore.instance.billy_directions(handle);
    }

    @Override
    public void submitForResponse(
            String endpoint,
            String data,
            OptionsHolder responseCallback) {
        if (Looper.getMainLooper().isCurrentThread()) {
            String message = "submitForResponse cannot be called on UI thread";
            String logMessage = message + " : " + endpoint;
            // For the two stat endpoints the payload is parsed to enrich the log line: update
            // appends the first JSON key if there is one, and retrieve appends stat_id, or an
            // empty string if it is absent.
            switch (endpoint) {
                case "com.prinevia.zdefendx.stat.update":
                    JsonValueReader r = JsonValueReader.parse(data);
                    JSONObject json = r.json;
                    Iterator<String> keysIter = json.keys();
                    if (keysIter.hasNext()) {
                        logMessage += " : " + keysIter.next();
                    }
                    break;
                case "com.prinevia.zdefendx.stat.retrieve":
                    r = JsonValueReader.parse(data);
                    json = r.json;
                    String statID = (String) JsonValueReader.getOrDefault(json, "stat_id", "");
                    logMessage += " : " + statID;
                    break;
            }
            logError(logMessage);
            throw new IllegalStateException(message);
        }

        // The thread check runs first, so this null check applies only off the main thread.
        Objects.requireNonNull(data);

        // With no callback the payload goes to metric_motor, the same native call recordMetric
        // uses. With a callback it goes to slovak_shipment together with a handler.
        if (responseCallback == null) {
            NativeCore.load();
            NativeCore.instance.metric_motor(endpoint, data);
        } else {
            NativeCore.load();
            NativeCore.instance.slovak_shipment(endpoint, data,
                    (InvocationHandler) (proxy, method, args) -> {
                        // The native side hands the response over in the proxy slot.
                        try {
                            // Anything onResponse throws, JSONException included, is discarded,
                            // and the handler always returns null.
                            responseCallback.onResponse((String) proxy);
                        } catch (Error | Exception ignored) {
                        }
                        return null;
                    });
        }
    }

    public void submit(
            String command,
            String data) {
        Objects.requireNonNull(data);

        try {
            // submit does no thread check. Any throwable raised while scheduling is ignored, so
            // only the null check above can make submit throw.
            Runnable runnable = () -> recordMetric(command, data);
            NativeCore.load();
            NativeCore.instance.calif_enjoying(runnable, true, false);
        } catch (Error | Exception ignored) {

        }
    }

    // The names that the callers use for the calls above.
    public static ProbeRegistry create() {
        return getInstance();
    }

    public LongHolder register(String whatToListenTo, DelayedRulesCallback listener) {
        return listen(whatToListenTo, listener);
    }

    public void request(String endpoint, String data, OptionsHolder responseCallback) {
        submitForResponse(endpoint, data, responseCallback);
    }

    public void send(String endpoint, String data, OptionsHolder responseCallback) {
        submitForResponse(endpoint, data, responseCallback);
    }

    public void sendRequest(String endpoint, String data, OptionsHolder responseCallback) {
        submitForResponse(endpoint, data, responseCallback);
    }

    public void sendEvent(String command, String data) {
        submit(command, data);
    }

    /**
     * This overload shares its name with the three-argument send, but it takes no callback and
     * goes to submit, not submitForResponse.
     */
    public void send(String command, String data) {
        submit(command, data);
    }

    public static void recordMetric(String command, String data) {
        NativeCore.load();
        NativeCore.instance.metric_motor(command, data);
    }

    /**
     * Builds a JSON object with msg set to the message (JSON null when the message is null) and
     * level set to error, then sends it through submit, which has no thread check, so the
     * main-thread guards can call this.
     */
    public static void logError(String message) {
        JSONObject json = new JSONObject();
        try {
            json.put("msg", message == null ? JSONObject.NULL : message);
        } catch (JSONException ignored) {
        }
        try {
            json.put("level", "error");
        } catch (JSONException ignored) {
        }
        String logJson = json.toString();
        ((ProbeFactory) getInstance()).submit("com.prinevia.public_log.add", logJson);
    }
}
