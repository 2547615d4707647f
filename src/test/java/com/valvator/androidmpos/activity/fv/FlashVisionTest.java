/*
 * Runs the app under Robolectric against a stub backend and a local MQTT broker, and checks that a
 * licence-plate detection published on the broker reaches the event screen's vehicle list and the
 * backend. setUp first makes sure a broker accepts connections on the fixed port. It then starts a
 * stub image-signing server and seeds an EventSession whose first lane has this machine's address
 * as its camera, with settings that turn the feature on and point image signing at the stub. Each
 * test logs in, chooses the first lane of the first lot, publishes a detection through a Paho
 * client until the list holds an item, and then polls the backend tables the app writes to. The
 * broker outlives single tests and is reused, while the stub and the session are closed after each
 * test.
 */
package com.valvator.androidmpos.activity.fv;

import static com.valvator.androidmpos.activity.base.BackendLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.activity.main.EventSession;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import stubs.server.TicketProviders;

/**
 * Flash Vision: on a lane whose camera is this machine (the broker is Debian's mosquitto, on the
 * port the app's client uses), a detection published on the broker shows in the event screen's
 * vehicle list, and the vehicle's status is saved on the backend; a detection of a paid
 * reservation's plate admits that reservation.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
public class FlashVisionTest {
    /**
     * The app's MQTT client must connect to this same port. startBroker only checks that something
     * accepts TCP connections here, not that it is an MQTT broker.
     */
    private static final int BROKER_PORT = 1884;
    /**
     * This is static, so a broker started by the first test serves later tests in the same JVM.
     * Only the shutdown hook registered in startBroker destroys it.
     */
    private static Process broker;
    private TicketProviders imaging;
    private EventSession session;

    @Before
    public void setUp() throws Exception {
        // The broker comes first so it already listens when the app's client connects in the
        // background during session.open.
        startBroker();
        imaging = new TicketProviders();
        imaging.start();
        // The seed change runs before the backend file is written and served, so every setting
        // below is part of the data load the app receives.
        session = new EventSession(seed -> {
            EventSession.eventLots(seed);
            EventSession.setting(seed, "EnableFlashVision", "1");
            // The signing URL points at the stub started above, under its "fv" base.
            EventSession.setting(seed, "VisionImageSigningUrl", imaging.url("fv") + "/image-signing");
            EventSession.setting(seed, "VisionImageSigningKey", "fv-key");
            // The camera address goes on lane 0 of the seed, which matches chooseLane(0, 0) in the
            // tests, so the lane opened is the one with a camera.
            seed.getAsJsonArray("lane").get(0).getAsJsonObject().addProperty("cameraIpAddress", "127.0.0.1");
        });
    }

    @After
    public void tearDown() {
        // The session goes first: it pauses, stops and destroys MainActivity and stops the
        // backend, and only then is the imaging stub stopped.
        session.close();
        imaging.stop();
    }

    /** mosquitto on the app's broker port, unless one already listens there. */
    private static synchronized void startBroker() throws Exception {
        // A broker from an earlier test, or one already running on the machine, is reused rather
        // than starting a second process that could not bind the port.
        if (listening()) {
            return;
        }
        // redirectErrorStream merges the broker's stderr into stdout, so one stream carries all of
        // its output.
        broker = new ProcessBuilder("mosquitto", "-p", String.valueOf(BROKER_PORT)).redirectErrorStream(true).start();
        // This hook is the only place the process is destroyed, so the broker lives until the JVM
        // exits.
        Runtime.getRuntime().addShutdownHook(new Thread(broker::destroy));
        // The broker gets 10 seconds, polled every 100 ms (about 100 polls), before the assertion
        // below fails the test.
        long end = System.currentTimeMillis() + 10000;
        while (!listening()) {
            assertTrue("mosquitto did not start", System.currentTimeMillis() < end);
            Thread.sleep(100);
        }
    }

    private static boolean listening() {
        // A plain TCP connect is enough: success means something accepts on the port, and
        // try-with-resources closes the probe socket at once.
        try (Socket s = new Socket("127.0.0.1", BROKER_PORT)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Test
    public void aDetectionOnTheBrokerIsListedAndItsStatusSaved() throws Exception {
        session.open("ADMIN", "admin123");
        View screen = session.chooseLane(0, 0).getView();
        RecyclerView vehicles = screen.findViewById(R.id.rv_fv_monitor);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.fv_monitor_page).getVisibility());

        // publish returns only once the adapter holds at least one item.
        publish(vehicles, "ENC-77", "8FLV123");
        // The list is measured and laid out at 1000x800 by hand so that the RecyclerView binds and
        // attaches its first row; without this, getChildAt(0) has no view to read the plate from.
        vehicles.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        vehicles.layout(0, 0, 1000, 800);
        assertEquals("8FLV123", ((TextView) vehicles.getChildAt(0).findViewById(R.id.tv_fv_plate)).getText().toString());

        // The status is saved in the background. waitFor polls until the encounter id shows in the
        // backend's table, and only then is the Detected status checked.
        waitFor(() -> session.backend.table("fvStatuses").contains("ENC-77"));
        assertTrue(session.backend.table("fvStatuses").contains("Detected"));
    }

    /** A paid reservation's plate seen by the camera: the reservation is admitted on the monitor page. */
    @Test
    public void aDetectionOfAPaidReservationsPlateAdmitsIt() throws Exception {
        session.open("ADMIN", "admin123");
        View screen = session.chooseLane(0, 0).getView();
        publish(screen.findViewById(R.id.rv_fv_monitor), "ENC-78", "7ABC123");

        // Admission shows up as a transaction naming R1001. Once that is there, the status rows
        // must also carry automatic_reservation_validated.
        waitFor(() -> session.backend.table("transactions").contains("R1001"));
        assertTrue(session.backend.table("fvStatuses").contains("automatic_reservation_validated"));
    }

    /** A camera's detection, published on the broker until the app's client lists it. */
    private static void publish(RecyclerView vehicles, String encounterId, String plate) throws Exception {
        // This is the event payload (plate, vehicle details and image paths), nested as eventData
        // inside the outer detection built below.
        JsonObject data = new JsonObject();
        data.addProperty("encounterId", encounterId);
        data.addProperty("licensePlate", plate);
        data.addProperty("state", "CA");
        data.addProperty("make", "Tesla");
        data.addProperty("model", "Model 3");
        data.addProperty("color", "Red");
        data.addProperty("mainImagePath", "lane1/enc77/main.jpg");
        data.addProperty("lpCropPath", "lane1/enc77/plate.jpg");
        JsonObject detection = new JsonObject();
        detection.addProperty("eventId", "LPR-1");
        detection.addProperty("deviceMxId", "MX-1");
        detection.addProperty("eventDate", "2026-01-01T10:00:00");
        detection.add("eventData", data);
        // A fresh client id per call (from nanoTime) keeps the broker from dropping one client for
        // another that uses the same id. MemoryPersistence keeps nothing on disk.
        MqttClient camera = new MqttClient("tcp://127.0.0.1:" + BROKER_PORT, "camera-" + System.nanoTime(), new MemoryPersistence());
        camera.connect();
        try {
            waitFor(() -> {
                try {
                    // Published until the app's client, which connects in the background, takes it.
                    if (vehicles.getAdapter() == null || vehicles.getAdapter().getItemCount() == 0) {
                        // The detection goes to the topic "detection" as UTF-8 JSON. Each round
                        // sleeps 200 ms so the app's client can take it before another copy is
                        // sent.
                        camera.publish("detection", new MqttMessage(detection.toString().getBytes(StandardCharsets.UTF_8)));
                        Thread.sleep(200);
                    }
                } catch (Exception e) {
                    // Wrapping lets the checked exceptions of publish and sleep leave the lambda,
                    // and the test then fails with the cause attached.
                    throw new AssertionError(e);
                }
                // The adapter is checked again after publishing, so a message taken during the
                // sleep ends the wait at once.
                return vehicles.getAdapter() != null && vehicles.getAdapter().getItemCount() > 0;
            });
        } finally {
            // Disconnecting in finally closes the camera client even when waitFor gives up.
            camera.disconnect();
        }
    }
}
