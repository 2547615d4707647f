/*
 * Logs in to the stub backend before each test and stops it after. The first two tests write rows
 * straight into the app's database and then call onPerformSync on a new SyncAdapter directly,
 * outside the Android sync framework. The sync's requests and database writes finish in the
 * background, so those tests poll with waitFor, either for the scan upload and stored events or
 * for which reservations survive a void. The third test calls the VIP response handler on its own,
 * blocking the serial AsyncTask executor with a latch to show that the sync's latch is released
 * only after the VIPs are stored.
 */
package com.valvator.androidmpos.backsync.syncadapter;

import static com.valvator.androidmpos.activity.base.BackendLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.SyncResult;
import android.os.AsyncTask;
import android.os.Bundle;

import com.google.gson.Gson;
import com.valvator.androidmpos.activity.base.BackendLogin;
import com.valvator.androidmpos.apibuilder.MposSyncAPI;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.database.Provider;
import com.valvator.androidmpos.database.manager.TableReservationScanStatus;
import com.valvator.androidmpos.database.manager.TableReservations;
import com.valvator.androidmpos.model.defaults.ReservationScanStatus;
import com.valvator.androidmpos.model.response.vip.EventVipResponse;
import com.valvator.androidmpos.network.RequestManager;
import com.valvator.androidmpos.util.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Sync data, behind the licence check: a sync of the sync adapter sends the waiting reservation
 * scan and stores the server's updates (its events) in the app's database.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncAdapterTest {
    /**
     * BackendLogin owns the stub backend and the logged-in user, and its backend field is queried
     * for what the sync sent.
     */
    private BackendLogin session;

    @Before
    public void logIn() throws Exception {
        session = new BackendLogin();
        session.logIn("ADMIN", "admin123");
    }

    @After
    public void stopBackend() {
        session.stop();
    }

    @Test
    public void aSyncSendsTheWaitingScanAndStoresTheUpdates() {
        // This is a scan waiting to be sent, stamped with the server time in the app's MM/dd/yyyy
        // hh:mm:ss a pattern.
        ReservationScanStatus scan = new ReservationScanStatus();
        scan.setRes_Id("R-SYNC-1");
        scan.setResult("ADMITTED");
        scan.setScanDateTime(Utils.updateToServerTime("MM/dd/yyyy hh:mm:ss a"));
        new TableReservationScanStatus().insertReservationStatus(scan);

        // The call gets the app's account and provider authority directly, with null for the
        // provider client.
        new SyncAdapter(RuntimeEnvironment.getApplication(), true).onPerformSync(AuthenticatorService.GetAccount(),
                new Bundle(), "com.valvator.androidmpos.database.Provider", null, new SyncResult());

        // The test is done once the scan's id is on the backend and at least one event is stored.
        // The first stored event's name must then appear in the backend's event table.
        waitFor(() -> session.backend.table("reservationScans").contains("R-SYNC-1")
                && !DBManager.getInstance().getAllEvents().isEmpty());
        assertTrue(session.backend.table("event").contains(DBManager.getInstance().getAllEvents().get(0).getEventName()));
    }

    @Test
    public void aReservationVoidedAfterMidnightGoesOnlyIfItWasNotUpdatedSince() {
        // the seed's reservation settings, as the data load stores them
        storeSetting("Reservations", "1");
        storeSetting("ServerBasedReservationCheck", "0");
        LocalDate today = LocalDate.now();
        // R1001 was last updated at noon today, after the 00:30 void, while R1002 was updated at
        // 23:00 yesterday, before it.
        storeReservation("R1001", today + " 12:00:00");
        storeReservation("R1002", today.minusDays(1) + " 23:00:00");
        // both voided at 00:30 today
        session.backend.setField("reservations", "_void", true);
        session.backend.setField("reservations", "_voidDate", today + "T00:30:00");

        new SyncAdapter(RuntimeEnvironment.getApplication(), true).onPerformSync(AuthenticatorService.GetAccount(),
                new Bundle(), "com.valvator.androidmpos.database.Provider", null, new SyncResult());

        // the events are stored last, once the reservation fetches of the sync are in
        waitFor(() -> !stored("R1002") && !DBManager.getInstance().getAllEvents().isEmpty());
        // R1001 stays because its update came after the void, whereas R1002 is gone because it was
        // not updated since.
        assertTrue(stored("R1001"));
    }

    @Test
    public void aVipResponseLetsTheSyncGoOnOnlyOnceItsVipsAreStored() throws Exception {
        // the database's background writes are held back until the check below
        CountDownLatch writesHeld = new CountDownLatch(1);
        // SERIAL_EXECUTOR runs one task at a time, so this blocking task holds back every task
        // queued after it until writesHeld is counted down.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                writesHeld.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        // a sync that waits on this one VIP response
        CountDownLatch sync = new CountDownLatch(1);
        // vipResLatch is private, so reflection puts in a fresh latch that shows whether the
        // response handler counts it down.
        ReflectionHelpers.setField(RequestManager.getInstance(), "vipResLatch", sync);

        // The handler is called directly, as if a reply had arrived, with one VIP for event 101.
        MposSyncAPI.getInstance().onResponse(new Gson().fromJson(
                "{\"eventVIP\":[{\"eventVIPId\":7,\"eventId\":101,\"vipName\":\"Avery Stone\"}]}", EventVipResponse.class));

        // The count is still 1 because the VIPs cannot be stored while the executor is held, so
        // the handler has not released the sync.
        assertEquals(1, sync.getCount());
        writesHeld.countDown();
        // Once the writes run, the latch must drop within 5 seconds, and the VIP must be readable
        // for event 101.
        assertTrue(sync.await(5, TimeUnit.SECONDS));
        assertEquals("Avery Stone", DBManager.getInstance().getVipsForEvent(101).get(0).getVipName());
    }

    /**
     * The setting is inserted through the app's content provider, the same path the data load
     * uses.
     */
    private static void storeSetting(String name, String value) {
        ContentValues setting = new ContentValues();
        setting.put("setting", name);
        setting.put("value", value);
        RuntimeEnvironment.getApplication().getContentResolver().insert(Provider.CONTENT_URI_TABLE_SETTINGS, setting);
    }

    /**
     * The pickup is set to tomorrow at noon for every call, so the two reservations differ only in
     * id and ExternalUpdateDate.
     */
    private static void storeReservation(String resId, String externalUpdateDate) {
        ContentValues reservation = new ContentValues();
        reservation.put("res_id", resId);
        reservation.put("EventId", "");
        reservation.put("pickupdate", LocalDate.now().plusDays(1) + "T12:00:00");
        reservation.put("xaction_id", "");
        reservation.put("ExternalUpdateDate", externalUpdateDate);
        RuntimeEnvironment.getApplication().getContentResolver().insert(Provider.CONTENT_URI_TABLE_RESERVATIONS, reservation);
    }

    private static boolean stored(String resId) {
        // A reservation counts as stored when the row returned for the id carries that same id.
        return resId.equals(new TableReservations().getReservationForId(resId).getRes_id());
    }
}
