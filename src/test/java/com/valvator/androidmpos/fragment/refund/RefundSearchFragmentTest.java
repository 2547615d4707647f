package com.valvator.androidmpos.fragment.refund;

import static com.valvator.androidmpos.activity.base.BackendLogin.waitFor;
import static com.valvator.androidmpos.fragment.valet.ValetSession.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.valvator.androidmpos.R;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.fragment.valet.ValetSession;
import com.valvator.androidmpos.model.response.transaction.EventTransaction;
import com.valvator.androidmpos.network.RequestManager;
import com.valvator.androidmpos.util.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Refund a ticket, from the menu: the refund search finds a sale by its machine and sequence
 * number (getTransactionDetails), the refund screen shows it and refunds it (GetRefundDetails);
 * the same ticket searched again, or a ticket the server does not have, is refused with the
 * server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class RefundSearchFragmentTest {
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
    public void aCashSaleIsRefundedOnce() {
        // A $25 cash sale made on this device, sent as the device sends its sales.
        EventTransaction sale = new EventTransaction();
        sale.setEventId(101);
        sale.setLotId(1);
        sale.setRateAmount(25.0);
        sale.setValidationAmount(25.0);
        sale.setMachineId(Utils.getMachineID());
        sale.setMachineSequenceNumber(9001);
        sale.setTransactionUserId(Utils.getZipUserID());
        sale.setTransactionDateTime(Utils.updateToServerTime("MM/dd/yyyy hh:mm:ss a"));
        DBManager.getInstance().createTransaction(sale);
        RequestManager.getInstance().saveXaction();
        waitFor(() -> session.record("transactions", "MachineSequenceNumber", "9001") != null);

        session.activity.ToolTipFunction(14);
        search("9001");
        waitFor(() -> session.screen("REFUND_FRAG_TAG") != null);
        View refund = session.screen("REFUND_FRAG_TAG").getView();
        assertEquals(Utils.getMachineID() + "-9001", ((TextView) refund.findViewById(R.id.tv_ticket_no)).getText().toString());
        click(refund.findViewById(R.id.btnRefund));
        waitFor(() -> "success".equals(outcome(session.screen("REFUND_FRAG_TAG"), "success")));
        // The receipt as handed to the printer (DeviceManager logs each print it is given).
        assertTrue(ShadowLog.getLogsForTag("DeviceManager").stream().anyMatch(log -> log.msg.contains("Refunded in Cash")));

        session.activity.getSupportFragmentManager().popBackStack();
        search("9001");
        waitFor(() -> ValetSession.dialogWithMessage("Ticket already refunded") != null);
        search("9999");
        waitFor(() -> ValetSession.dialogWithMessage("Ticket not found") != null);
    }

    private void search(String sequence) {
        waitFor(() -> session.screen("REFUND_SEARCH_FRAG_TAG") != null && session.screen("REFUND_SEARCH_FRAG_TAG").isResumed());
        View search = session.screen("REFUND_SEARCH_FRAG_TAG").getView();
        ((EditText) search.findViewById(R.id.machineId)).setText(String.valueOf(Utils.getMachineID()));
        ((EditText) search.findViewById(R.id.machineSeqNumber)).setText(sequence);
        click(search.findViewById(R.id.btn_search));
    }

    /** An argument of the outcome dialog (CommonDialogFragment) on a screen, or null. */
    private static String outcome(Fragment screen, String key) {
        Fragment dialog = screen == null ? null : screen.getChildFragmentManager().findFragmentByTag("txn_tag");
        return dialog == null ? null : dialog.getArguments().getString(key);
    }
}
