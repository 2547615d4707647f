/*
 * Connects to an MQTT broker on the lane's camera host, subscribes to the heartbeat and detection
 * topics, and passes connection state, heartbeats and parsed detections to a single Listener.
 * connect creates the async client once and starts connecting. connectComplete then resets the
 * subscription state and subscribes, and on a fresh connection onConnected fires only after that
 * subscribe succeeds. A failed connect or subscribe schedules a retry on a main-looper Handler,
 * with doubling delays capped at 30 seconds, while Paho's automatic reconnect handles drops after
 * a connection is up. Each heartbeat and detection is acknowledged on the matching "-ext" topic,
 * and the shared connection and retry state is guarded by this object's monitor.
 */
package com.valvator.androidmpos.activity.fv;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.Utils;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.json.JSONObject;

public class FvMqttClient {

    public interface Listener {
        void onConnected();

        void onConnectionLost();

        void onError(Throwable error);

        void onHeartbeat(String deviceMxId, String eventDate);

        void onDetection(Detection detection);
    }

    /**
     * Filled by handleIncomingMessage, which puts empty strings in fields absent from the payload;
     * its values never change after construction.
     */
    public static class Detection {
        public final String eventId;
        public final String encounterId;
        public final String licensePlate;
        public final String state;
        public final String make;
        public final String model;
        public final String color;
        public final String eventDate;
        public final String mainImagePath;
        public final String lpCropPath;
        public final String deviceMxId;

        public Detection(String eventId,
                         String encounterId,
                         String licensePlate,
                         String state,
                         String make,
                         String model,
                         String color,
                         String eventDate,
                         String mainImagePath,
                         String lpCropPath,
                         String deviceMxId) {
            this.eventId = eventId;
            this.encounterId = encounterId;
            this.licensePlate = licensePlate;
            this.state = state;
            this.make = make;
            this.model = model;
            this.color = color;
            this.eventDate = eventDate;
            this.mainImagePath = mainImagePath;
            this.lpCropPath = lpCropPath;
            this.deviceMxId = deviceMxId;
        }
    }

    /**
     * Broker host used only when the lane has no camera IP recorded. The port is used for every
     * broker URI.
     */
    private static final String DEFAULT_BROKER_HOST = "192.168.68.127";
    private static final int DEFAULT_BROKER_PORT = 1884;
    private static final String SENDER_NODE_TYPE = "Flash Event Handheld";
    /**
     * Both retry kinds start at 2 s and double per attempt up to their cap;
     * scheduleConnectionRetry shows the full sequence.
     */
    private static final long CONNECTION_RETRY_INITIAL_DELAY_MS = 2_000L;
    private static final long CONNECTION_RETRY_MAX_DELAY_MS = 30_000L;
    private static final long SUBSCRIPTION_RETRY_INITIAL_DELAY_MS = 2_000L;
    private static final long SUBSCRIPTION_RETRY_MAX_DELAY_MS = 30_000L;

    private static final String TOPIC_HEARTBEAT = "heartbeat";
    private static final String TOPIC_DETECTION = "detection";
    private static final String TOPIC_HEARTBEAT_EXT = "heartbeat-ext";
    private static final String TOPIC_DETECTION_EXT = "detection-ext";

    /**
     * Set once per instance and stamped as sender_uid on every published message.
     */
    private final String senderUid = UUID.randomUUID().toString();
    /**
     * Posting to the main looper means connection and subscription retries execute on the UI
     * thread.
     */
    private final Handler retryHandler = new Handler(Looper.getMainLooper());

    /**
     * Null before the first connect and again after disconnect; between those, one client object
     * is reused across reconnects.
     */
    private MqttAsyncClient client;
    private Listener listener;
    private int activeLaneId;
    private int connectionRetryCount;
    private int subscriptionRetryCount;
    /**
     * These flags block duplicate connect or subscribe calls while one is outstanding. subscribed
     * becomes true only after a subscribe succeeds on a connected client.
     */
    private boolean connectionInProgress;
    private boolean subscriptionInProgress;
    private boolean subscribed;
    private Runnable connectionRetryRunnable;
    private Runnable subscriptionRetryRunnable;

    /**
     * Takes the lane id from the saved lane preference.
     */
    public synchronized void connect(Listener listener) {
        connect(listener, Utils.tryParseInt(PreferenceManager.getSelectedLaneId()));
    }

    /**
     * The listener and lane are replaced on every call, but the lane only feeds getBrokerUri when
     * a client is created. A different lane passed while a client exists keeps the old broker
     * until disconnect.
     */
    public synchronized void connect(Listener listener, int laneId) {
        this.listener = listener;
        this.activeLaneId = laneId;

        try {
            // Already connected: success is reported at once, with no new connect or subscribe.
            if (client != null && client.isConnected()) {
                listener.onConnected();
                return;
            }

            if (client == null) {
                client = new MqttAsyncClient(getBrokerUri(activeLaneId), "valvator-" + UUID.randomUUID(),
                        new MemoryPersistence());
                client.setCallback(new MqttCallbackExtended() {
                    @Override
                    public void connectComplete(boolean reconnect, String serverURI) {
                        connectionInProgress = false;
                        connectionRetryCount = 0;
                        cancelConnectionRetry();
                        resetSubscriptionState();
                        subscribeToTopics();
                    }

                    @Override
                    public void connectionLost(Throwable cause) {
                        // No retry is scheduled here, because the automatic reconnect set in
                        // connectToBroker takes over. Clearing subscription state lets the
                        // following connectComplete subscribe again.
                        connectionInProgress = false;
                        resetSubscriptionState();
                        if (FvMqttClient.this.listener != null) {
                            FvMqttClient.this.listener.onConnectionLost();
                            if (cause != null) {
                                FvMqttClient.this.listener.onError(cause);
                            }
                        }
                    }

                    @Override
                    public void messageArrived(String topic, MqttMessage message) {
                        // Payload is decoded as UTF-8. Parse errors are turned into onError inside
                        // handleIncomingMessage, so one bad message does not end this callback.
                        handleIncomingMessage(topic, new String(message.getPayload(), StandardCharsets.UTF_8));
                    }

                    @Override
                    public void deliveryComplete(IMqttDeliveryToken token) {
                    }
                });
            }
            connectToBroker();
        } catch (MqttException e) {
            listener.onError(e);
        }
    }

    /**
     * connectionInProgress stays true until connectComplete, connectionLost or a failure clears
     * it, so repeated calls meanwhile do nothing.
     */
    private synchronized void connectToBroker() {
        if (client == null || client.isConnected() || connectionInProgress) {
            return;
        }

        try {
            connectionInProgress = true;
            MqttConnectOptions options = new MqttConnectOptions();
            // Automatic reconnect only covers drops after a successful connect, so failures of
            // this attempt go to onFailure and the manual retry. Connect timeout is 10 s,
            // keep-alive 30 s, and reconnect backoff is capped at 30 s.
            options.setAutomaticReconnect(true);
            options.setMaxReconnectDelay(30000);
            options.setCleanSession(true);
            options.setConnectionTimeout(10);
            options.setKeepAliveInterval(30);
            client.connect(options, null, new IMqttActionListener() {
                // Success needs no work here; connectComplete does the follow-up.
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    handleConnectionFailure(exception);
                }
            });
        } catch (MqttException e) {
            handleConnectionFailure(e);
        }
    }

    /**
     * Clears connectionInProgress before scheduling, so the retry's connectToBroker passes its
     * guard.
     */
    private synchronized void handleConnectionFailure(Throwable error) {
        connectionInProgress = false;
        if (listener != null && error != null) {
            listener.onError(error);
        }
        scheduleConnectionRetry();
    }

    private synchronized void scheduleConnectionRetry() {
        if (client == null || client.isConnected() || connectionRetryRunnable != null) {
            return;
        }

        // 2000 ms shifted left by the retry count, with the shift capped at 4. Counts 0 to 4 give
        // 2, 4, 8, 16 and 32 s, the 30 s cap turns 32 into 30, and every later retry waits 30 s.
        // Capping the shift also keeps the value from growing without bound.
        long delayMs = Math.min(CONNECTION_RETRY_INITIAL_DELAY_MS << Math.min(connectionRetryCount, 4),
                CONNECTION_RETRY_MAX_DELAY_MS);
        connectionRetryCount++;
        // The runnable clears its own slot before reconnecting so the next failure can schedule
        // again. The null check above keeps at most one retry pending.
        connectionRetryRunnable = () -> {
            synchronized (FvMqttClient.this) {
                connectionRetryRunnable = null;
            }
            connectToBroker();
        };
        retryHandler.postDelayed(connectionRetryRunnable, delayMs);
    }

    private synchronized void cancelConnectionRetry() {
        if (connectionRetryRunnable != null) {
            retryHandler.removeCallbacks(connectionRetryRunnable);
            connectionRetryRunnable = null;
        }
    }

    public synchronized boolean isConnected() {
        return client != null && client.isConnected();
    }

    public synchronized void disconnect() {
        if (client == null) {
            return;
        }

        // A forcible disconnect also ends a connect in progress, but it waits for the DISCONNECT
        // to go out, so it runs on its own thread, not the caller's, and outside this lock.
        final MqttAsyncClient closingClient = client;
        new Thread(() -> {
            try {
                closingClient.disconnectForcibly();
                closingClient.close();
            } catch (MqttException e) {
                // no-op
            }
        }).start();
        // State is reset at once so a connect right after this builds a new client, while the old
        // one is closed on the background thread.
        connectionInProgress = false;
        connectionRetryCount = 0;
        cancelConnectionRetry();
        resetSubscriptionState();
        client = null;
    }

    public void publishDetectionOutcome(Detection detection, boolean isPaid) {
        publishDetectionOutcome(detection.encounterId, detection.licensePlate, isPaid);
    }

    /**
     * The paid or unpaid status goes out twice: as a reservation_status key/value event and inside
     * the JSON-string payload typed STRUC. Nothing is sent while disconnected.
     */
    public void publishDetectionOutcome(String encounterId, String licensePlate, boolean isPaid) {
        JsonArray eventData = new JsonArray();
        JsonObject statusEvent = new JsonObject();
        statusEvent.addProperty("_key", "reservation_status");
        statusEvent.addProperty("_value", isPaid ? "paid" : "unpaid");
        eventData.add(statusEvent);

        JsonObject response = new JsonObject();
        response.addProperty("encounterId", encounterId);
        response.addProperty("licensePlate", licensePlate);
        response.addProperty("status", isPaid ? "paid" : "unpaid");
        publishResponse(TOPIC_DETECTION_EXT, "outcome", encounterId, eventData, response.toString(), "STRUC");
    }

    private void handleIncomingMessage(String topic, String body) {
        try {
            JSONObject outer = new JSONObject(body);
            // Every heartbeat is acknowledged with an empty STRING payload before the listener
            // hears of it. The body must still be valid JSON, or the constructor above throws and
            // no ack is sent.
            if (TOPIC_HEARTBEAT.equals(topic)) {
                publishResponse(TOPIC_HEARTBEAT_EXT, "ack", null, null, "", "STRING");
                if (listener != null) {
                    listener.onHeartbeat(outer.optString("deviceMxId", ""), outer.optString("eventDate", ""));
                }
            } else if (TOPIC_DETECTION.equals(topic)) {
                // A detection without an eventData object is dropped: no ack and no callback.
                JSONObject eventData = outer.optJSONObject("eventData");
                if (eventData == null) {
                    return;
                }

                // Image paths prefer eventData over the outer message, while deviceMxId prefers
                // the outer message. For example, an empty eventData mainImagePath and an outer
                // "a.jpg" give "a.jpg".
                Detection detection = new Detection(
                        outer.optString("eventId", ""),
                        eventData.optString("encounterId", ""),
                        eventData.optString("licensePlate", ""),
                        eventData.optString("state", ""),
                        eventData.optString("make", ""),
                        eventData.optString("model", ""),
                        eventData.optString("color", ""),
                        outer.optString("eventDate", ""),
                        coalesce(eventData.optString("mainImagePath", ""), outer.optString("mainImagePath", "")),
                        coalesce(eventData.optString("lpCropPath", ""), outer.optString("lpCropPath", "")),
                        coalesce(outer.optString("deviceMxId", ""), eventData.optString("deviceMxId", ""))
                );

                String ack = "";
                // The ack goes out even when encounterId is empty, but only detections that have
                // an encounterId reach the listener.
                publishResponse(TOPIC_DETECTION_EXT, "ack", detection.encounterId, null, ack, "STRING");
                if (listener != null && !TextUtils.isEmpty(detection.encounterId)) {
                    listener.onDetection(detection);
                }
            }
        } catch (Exception e) {
            if (listener != null) {
                listener.onError(e);
            }
        }
    }

    /**
     * Runs only on a live connection with no subscribe already done or outstanding. Both topics
     * use QoS 0.
     */
    private synchronized void subscribeToTopics() {
        if (client == null || !client.isConnected() || subscribed || subscriptionInProgress) {
            return;
        }

        try {
            subscriptionInProgress = true;
            client.subscribe(new String[]{TOPIC_HEARTBEAT, TOPIC_DETECTION}, new int[]{0, 0}, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    boolean shouldNotifyConnected;
                    synchronized (FvMqttClient.this) {
                        subscriptionInProgress = false;
                        // The connection may have dropped while the subscribe was pending. In that
                        // case onConnected is skipped and the next connectComplete subscribes
                        // again. The listener is called after the lock is released.
                        subscribed = client != null && client.isConnected();
                        shouldNotifyConnected = subscribed;
                        subscriptionRetryCount = 0;
                        cancelSubscriptionRetry();
                    }
                    if (shouldNotifyConnected && listener != null) {
                        listener.onConnected();
                    }
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    handleSubscriptionFailure(exception);
                }
            });
        } catch (MqttException e) {
            handleSubscriptionFailure(e);
        }
    }

    /**
     * Retries only happen while still connected, because of the guard in
     * scheduleSubscriptionRetry. After a drop, resubscribing is left to connectComplete.
     */
    private synchronized void handleSubscriptionFailure(Throwable error) {
        subscribed = false;
        subscriptionInProgress = false;
        if (listener != null && error != null) {
            listener.onError(error);
        }
        scheduleSubscriptionRetry();
    }

    private synchronized void scheduleSubscriptionRetry() {
        if (client == null || !client.isConnected() || subscriptionRetryRunnable != null) {
            return;
        }

        // Same schedule as connection retries: 2, 4, 8 and 16 s, then 30 s for every later
        // attempt.
        long delayMs = Math.min(SUBSCRIPTION_RETRY_INITIAL_DELAY_MS << Math.min(subscriptionRetryCount, 4),
                SUBSCRIPTION_RETRY_MAX_DELAY_MS);
        subscriptionRetryCount++;
        subscriptionRetryRunnable = () -> {
            synchronized (FvMqttClient.this) {
                subscriptionRetryRunnable = null;
            }
            subscribeToTopics();
        };
        retryHandler.postDelayed(subscriptionRetryRunnable, delayMs);
    }

    /**
     * Called on connect, connection loss and disconnect, so each connection starts with a fresh
     * subscribe and zero backoff.
     */
    private synchronized void resetSubscriptionState() {
        subscribed = false;
        subscriptionInProgress = false;
        subscriptionRetryCount = 0;
        cancelSubscriptionRetry();
    }

    private synchronized void cancelSubscriptionRetry() {
        if (subscriptionRetryRunnable != null) {
            retryHandler.removeCallbacks(subscriptionRetryRunnable);
            subscriptionRetryRunnable = null;
        }
    }

    /**
     * Returns value unless it is empty or null, otherwise fallback, with a null fallback turned
     * into "".
     */
    private String coalesce(String value, String fallback) {
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        return fallback == null ? "" : fallback;
    }

    /**
     * Drops the message when not connected. Otherwise it wraps the arguments in a fixed envelope
     * with a new message_uid per message and this instance's sender_uid.
     */
    private void publishResponse(String topic,
                                 String eventType,
                                 String encounterId,
                                 JsonArray eventData,
                                 String payloadBody,
                                 String payloadType) {
        if (client == null || !client.isConnected()) {
            return;
        }

        try {
            JsonObject message = new JsonObject();
            message.addProperty("schema_version", 0.01d);
            message.addProperty("message_uid", UUID.randomUUID().toString());
            message.addProperty("sender_uid", senderUid);
            message.addProperty("sender_node_type", SENDER_NODE_TYPE);
            // Seconds with a millisecond fraction, for example 1234567 ms becomes 1234.567.
            message.addProperty("event_ts", System.currentTimeMillis() / 1000d);
            message.addProperty("event_type", eventType);
            if (encounterId == null) {
                // Keeps the encounter_id key present with a JSON null value when no encounter
                // applies, as in heartbeat acks.
                message.add("encounter_id", null);
            } else {
                message.addProperty("encounter_id", encounterId);
            }

            JsonObject clientData = new JsonObject();
            clientData.addProperty("ip_address", "");
            clientData.addProperty("client_version", "15.7.0");
            clientData.addProperty("event_category_id", "0");
            message.add("client_data", clientData);

            JsonObject events = new JsonObject();
            events.add("event_data", eventData == null ? new JsonArray() : eventData);
            message.add("events", events);

            JsonObject payloadData = new JsonObject();
            payloadData.addProperty("_payload", payloadBody == null ? "" : payloadBody);
            payloadData.addProperty("_payload_type", payloadType);
            message.add("payload_data", payloadData);

            // event_count is the event_data array size, or 0 when there is none. payload is true
            // only for a non-empty body, so the empty acks send false.
            message.addProperty("event_count", eventData == null ? 0 : eventData.size());
            message.addProperty("payload", !TextUtils.isEmpty(payloadBody));

            client.publish(topic, new MqttMessage(message.toString().getBytes(StandardCharsets.UTF_8)));
        } catch (MqttException e) {
            if (listener != null) {
                listener.onError(e);
            }
        }
    }

    /**
     * A positive laneId wins; otherwise the saved lane preference is used. For example, laneId 5
     * resolves lane 5 whatever the preference, and laneId 0 resolves the preferred lane. The host
     * is that lane's camera IP, or the fallback host when the IP is empty, and every choice is
     * logged under FV_DIAG.
     */
    private String getBrokerUri(int laneId) {
        int selectedLaneId = Utils.tryParseInt(PreferenceManager.getSelectedLaneId());
        int resolvedLaneId = laneId > 0 ? laneId : selectedLaneId;
        String host = DBManager.getInstance().getLaneCameraIpAddress(resolvedLaneId);
        boolean usedFallbackHost = TextUtils.isEmpty(host);
        if (TextUtils.isEmpty(host)) {
            host = DEFAULT_BROKER_HOST;
        }
        Utils.addActivityLog("fv mqtt broker resolve: laneId=" + resolvedLaneId
                + ", preferredLaneId=" + laneId
                + ", selectedLaneId=" + selectedLaneId
                + ", host=" + host
                + ", fallback=" + usedFallbackHost, "FV_DIAG");
        return "tcp://" + host + ":" + DEFAULT_BROKER_PORT;
    }
}
