package com.valvator.androidmpos.fragment.payment;

import static com.valvator.androidmpos.activity.base.BackendLogin.waitFor;
import static com.valvator.androidmpos.fragment.valet.ValetSession.click;
import static org.junit.Assert.assertEquals;

import com.valvator.androidmpos.R;
import com.valvator.androidmpos.fragment.valet.ValetSession;
import com.valvator.androidmpos.util.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The payment-device status screen, from the menu: its log upload sends the card terminal's log
 * file (zSaveUnitermLog) and reports the server's answer.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentStatusFragmentTest {
    private ValetSession session;

    @Before
    public void openValet() throws Exception {
        session = new ValetSession();
        session.openValet();
    }

    @After
    public void stop() {
        session.stop();
    }

    @Test
    public void theTerminalLogIsUploaded() throws Exception {
        // The card terminal's service keeps its log here.
        File logs = new File(session.activity.getFilesDir(), "uniterm/logs");
        logs.mkdirs();
        Files.write(new File(logs, "uniterm.log").toPath(), "terminal ready\n".getBytes(StandardCharsets.UTF_8));

        session.activity.ToolTipFunction(15);
        click(session.screen("PAYMENT_STATUS_FRAG_TAG").getView().findViewById(R.id.btnUploadLog));
        waitFor(() -> "Uploaded successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", session.record("unitermLogs", "machineId", String.valueOf(Utils.getMachineID()))
                .get("userId").getAsString());
    }
}
