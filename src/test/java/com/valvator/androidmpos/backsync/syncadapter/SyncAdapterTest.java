package com.valvator.androidmpos.backsync.syncadapter;

import static com.valvator.androidmpos.activity.base.BackendLogin.waitFor;
import static org.junit.Assert.assertTrue;

import android.content.SyncResult;
import android.os.Bundle;

import com.valvator.androidmpos.activity.base.BackendLogin;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.database.manager.TableReservationScanStatus;
import com.valvator.androidmpos.model.defaults.ReservationScanStatus;
import com.valvator.androidmpos.util.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Sync data, behind the licence check: a sync of the sync adapter sends the waiting reservation
 * scan and stores the server's updates (its events) in the app's database.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncAdapterTest {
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
        ReservationScanStatus scan = new ReservationScanStatus();
        scan.setRes_Id("R-SYNC-1");
        scan.setResult("ADMITTED");
        scan.setScanDateTime(Utils.updateToServerTime("MM/dd/yyyy hh:mm:ss a"));
        new TableReservationScanStatus().insertReservationStatus(scan);

        new SyncAdapter(RuntimeEnvironment.getApplication(), true).onPerformSync(AuthenticatorService.GetAccount(),
                new Bundle(), "com.valvator.androidmpos.database.Provider", null, new SyncResult());

        waitFor(() -> session.backend.table("reservationScans").contains("R-SYNC-1")
                && !DBManager.getInstance().getAllEvents().isEmpty());
        assertTrue(session.backend.table("event").contains(DBManager.getInstance().getAllEvents().get(0).getEventName()));
    }
}
