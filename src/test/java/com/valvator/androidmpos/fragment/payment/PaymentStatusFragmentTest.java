/*
 * Tests the payment-status screen, opened with ToolTipFunction(15) after valet mode is open. The
 * first test writes a log file under the app's files directory, presses upload, and checks the
 * backend's unitermLogs record for this machine. The second selects the Uniterm terminal over
 * Bluetooth, binds a UnitermService built by Robolectric, presses device status, and waits for the
 * status text. UnitermTerminal, the shadow registered in @Config, gives the requests read in the
 * last assertion. Each test gets a new ValetSession in logIn, stopped in stop.
 */
package com.valvator.androidmpos.fragment.payment;

import static com.valvator.androidmpos.activity.base.BackendLogin.waitFor;
import static com.valvator.androidmpos.fragment.valet.ValetSession.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.TextView;

import com.selnebex.uniterm.service.UnitermService;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.fragment.valet.ValetSession;
import com.valvator.androidmpos.util.ClickManager;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubs.device.UnitermTerminal;

/**
 * The payment-device status screen, from the menu: its log upload sends the card terminal's log
 * file (zSaveUnitermLog) and reports the server's answer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = UnitermTerminal.class, instrumentedPackages = "com.selnebex.uniterm.service")
public class PaymentStatusFragmentTest {
    private ValetSession session;

    @Before
    public void logIn() throws Exception {
        // a new process for each test: the app's tap debounce starts afresh
        ClickManager.mInstance = null;
        session = new ValetSession();
    }

    @After
    public void stop() {
        session.stop();
    }

    @Test
    public void theTerminalLogIsUploaded() throws Exception {
        session.openValet();
        // The card terminal's service keeps its log here.
        File logs = new File(session.activity.getFilesDir(), "uniterm/logs");
        // mkdirs comes first because Files.write does not create missing parent directories.
        logs.mkdirs();
        Files.write(new File(logs, "uniterm.log").toPath(), "terminal ready\n".getBytes(StandardCharsets.UTF_8));

        // The screen opened here is then found by the tag PAYMENT_STATUS_FRAG_TAG.
        session.activity.ToolTipFunction(15);
        click(session.screen("PAYMENT_STATUS_FRAG_TAG").getView().findViewById(R.id.btnUploadLog));
        // The wait ends only when the latest toast's text matches exactly.
        waitFor(() -> "Uploaded successfully".equals(ShadowToast.getTextOfLatestToast()));
        // The uploaded record is matched on this device's machineId, compared as a string, and its
        // userId must read 1.
        assertEquals("1", session.record("unitermLogs", "machineId", String.valueOf(Utils.getMachineID()))
                .get("userId").getAsString());
    }

    /** With the Uniterm card terminal as the payment device, its status answer shows on the screen. */
    @Test
    public void theTerminalStatusShows() {
        // The permission is granted and the adapter enabled before openValet, since newer Android
        // requires BLUETOOTH_CONNECT before a Bluetooth connection can be made.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // reset runs before any request is made, so requests() in the final check starts from this
        // test's state.
        UnitermTerminal.reset();
        // The backend settings are changed before openValet runs the data load, and the local
        // preferences are set before MainActivity starts.
        session.login.backend.setSetting("MPOSPaymentDevice", "ICMP");
        session.login.backend.setSetting("MPOSPaymentDeviceURL", "127.0.0.1:9");
        PreferenceManager.setDeviceType("d180");
        PreferenceManager.setDeviceIdentifier("BT:" + UnitermTerminal.READER_MAC + ",1");
        PreferenceManager.setPaymentDeviceKey(UnitermTerminal.READER_NAME);
        // The service's binder is registered for this exact intent, so a bindService call with an
        // equal intent receives this instance.
        UnitermService service = Robolectric.buildService(UnitermService.class).create().get();
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), UnitermService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                bind, new ComponentName(RuntimeEnvironment.getApplication(), UnitermService.class), service.onBind(bind));
        session.openValet();

        session.activity.ToolTipFunction(15);
        // The TextView is looked up once, before the click; the wait's lambda rereads its text on
        // each poll.
        TextView status = session.screen("PAYMENT_STATUS_FRAG_TAG").getView().findViewById(R.id.tv_status_text);
        click(session.screen("PAYMENT_STATUS_FRAG_TAG").getView().findViewById(R.id.btnDeviceStatus));
        waitFor(() -> status.getText().toString().contains("stats.standin_pending : 0"));
        // Passes if any recorded request has the u_action sysinfo.
        assertTrue(UnitermTerminal.requests().stream().anyMatch(r -> "sysinfo".equals(r.get("u_action"))));
    }
}
