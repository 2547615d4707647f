/*
 * The payment scenarios share one pattern. Each opens ticket 100101's actions, goes to the pay
 * screen, waits for tvAmount to start with a dollar sign, and then switches the pay screen's
 * ViewPager tabs or posts scans on the app's event bus. Any backend or preference setting a
 * scenario needs is set before session.openValet, which is why the before-method only creates the
 * session. Outcomes are read from the backend's valetPayments record for the ticket, or through
 * outcome from the txn_tag dialog's arguments.
 */
package com.valvator.androidmpos.fragment.valet.payment;

import static com.valvator.androidmpos.activity.base.BackendLogin.waitFor;
import static com.valvator.androidmpos.fragment.valet.ValetSession.click;
import static com.valvator.androidmpos.fragment.valet.ValetSession.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.dialogs.ProgressDialogs;
import com.valvator.androidmpos.event.PermitResponse;
import com.valvator.androidmpos.fragment.valet.ValetSession;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.AdyenTerminalServer;
import stubs.server.BackendServer;

/**
 * Valet payment: on a ticket's pay screen (getPickupTicket), a scanned reservation takes its
 * validation off the amount due (GetReservationVariableAdjustment), and the rest paid in cash
 * closes the ticket (setPickupTicket) with the payment recorded.
 */
@RunWith(RobolectricTestRunner.class)
public class ValetPaymentFragmentTest {
    private ValetSession session;

    @Before
    public void logIn() throws Exception {
        session = new ValetSession();
    }

    @After
    public void stop() {
        session.stop();
    }

    @Test
    public void aReservationAdjustsTheAmountAndCashClosesTheTicket() {
        session.openValet();
        View actions = session.openTicket("100101", "VALET_START_FRAG_TAG").getView();
        click(actions.findViewById(R.id.ll_pay_close));
        View pay = session.screen("VALET_PAYMENT_FRAG_TAG").getView();
        TextView amount = pay.findViewById(R.id.tvAmount);
        waitFor(() -> amount.getText().toString().startsWith("$"));
        // The label is kept from before the scan so the wait below can detect the adjustment by
        // any change of text, whatever the new amount is.
        String due = amount.getText().toString();

        ViewPager tabs = pay.findViewById(R.id.viewPager);
        tabs.setCurrentItem(3);
        idle();
        MposApp.getEventBus().post(new PermitResponse("R1001", Utils.getString(R.string.scan_enter)));
        waitFor(() -> !due.equals(amount.getText().toString()));
        // The dollar sign is stripped so the text can be typed as cash and parsed. For example, a
        // label of $7.50 gives 7.50, which is typed into the cash field and expected back as 7.5
        // in the payment record.
        String adjusted = amount.getText().toString().replace("$", "");

        tabs.setCurrentItem(0);
        idle();
        EditText cash = tabs.findViewById(R.id.et_cash_amount);
        cash.setText(adjusted);
        click(pay.findViewById(R.id.tv_payment_ok));
        // The payment asks for confirmation, and the positive button of the dialog showing the
        // close-ticket message gives it.
        click(ValetSession.dialogWithMessage(Utils.getString(R.string.close_ticket_msg))
                .getButton(DialogInterface.BUTTON_POSITIVE));

        waitFor(() -> session.record("valetPayments", "ticket", "100101") != null);
        JsonObject payment = session.record("valetPayments", "ticket", "100101");
        // The amounts are compared as doubles within 0.001, and the last check confirms that the
        // scan really changed the displayed amount.
        assertEquals(Double.parseDouble(adjusted), payment.get("amount").getAsDouble(), 0.001);
        assertNotEquals(due, "$" + adjusted);
    }

    /** A reservation answered after the pay screen was left, refused or valid, does not take the app down. */
    @Test
    public void aReservationAnsweredAfterLeavingThePayScreenIsDropped() {
        session.openValet();
        // Each pass opens the pay screen afresh for ticket 100101. Pressing back straight after
        // posting the scan makes the answer arrive once the screen is gone.
        for (String reservation : new String[]{"R9999", "R1001"}) {
            View actions = session.openTicket("100101", "VALET_START_FRAG_TAG").getView();
            click(actions.findViewById(R.id.ll_pay_close));
            ViewPager tabs = session.screen("VALET_PAYMENT_FRAG_TAG").getView().findViewById(R.id.viewPager);
            tabs.setCurrentItem(3);
            idle();
            MposApp.getEventBus().post(new PermitResponse(reservation, Utils.getString(R.string.scan_enter)));
            session.activity.onBackPressed();
            // A pass ends only when no progress dialog is showing and the ticket list screen is
            // present again.
            waitFor(() -> !ProgressDialogs.getInstance().isShowing());
            idle();
            assertNotNull(session.screen("VALET_TICKET_FRAG_TAG"));
        }
    }

    /** The card result that the terminal's device posts reaches the pay screen, which closes the ticket. */
    @Test
    public void aCardApprovedAtTheTerminalClosesTheTicket() throws Exception {
        String terminalId = "V400m-346403161";
        AdyenTerminalServer terminal = new AdyenTerminalServer("terminal-api-key", terminalId);
        // The terminal server uses the backend's SSL context and is stopped in the finally block
        // even when an assertion fails.
        terminal.start(BackendServer.serverSslContext());
        try {
            BackendServer backend = session.login.backend;
            // These settings point the payment device at the terminal server's sync and terminals
            // URLs. The API key setting is the Base64 form, without line breaks, of the key the
            // terminal was built with, and the stored device id equals terminalId.
            backend.setSetting("MPOSPaymentDevice", "ADYEN");
            backend.setSetting("MPOSPaymentDeviceURL", terminal.url("/sync"));
            backend.setSetting("MPOSPaymentDeviceManagementURL", terminal.url("/terminals"));
            backend.setSetting("AdyenApiKey", Base64.encodeToString("terminal-api-key".getBytes(), Base64.NO_WRAP));
            backend.setSetting("AdyenMerchantID", "ValetParkingPOS");
            backend.setSetting("AdyenStoreID", "ST1");
            backend.setSetting("AdyenCurrency", "USD");
            PreferenceManager.setAdyenDevice(terminalId);
            session.openValet();
            View actions = session.openTicket("100101", "VALET_START_FRAG_TAG").getView();
            click(actions.findViewById(R.id.ll_pay_close));
            Fragment pay = session.screen("VALET_PAYMENT_FRAG_TAG");
            TextView amount = pay.getView().findViewById(R.id.tvAmount);
            waitFor(() -> amount.getText().toString().startsWith("$"));

            ViewPager tabs = pay.getView().findViewById(R.id.viewPager);
            tabs.setCurrentItem(1);
            idle();
            // The credit page is found among the pay screen's child fragments by its type, and its
            // amount field uses the same et_cash_amount id as the cash page.
            Fragment credit = pay.getChildFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof CreditFragment).findFirst().get();
            ((EditText) credit.getView().findViewById(R.id.et_cash_amount)).setText(amount.getText().toString().replace("$", ""));
            // The card is presented before OK is clicked. The recorded card must end in 1111, the
            // last four digits of this number.
            terminal.presentCard(terminalId, new AdyenTerminalServer.Card("4111111111111111", "visa", 10000));
            click(pay.getView().findViewById(R.id.tv_payment_ok));

            // Unlike the cash flow, this test waits for the dialog before clicking it, because
            // here it follows the round trip to the terminal.
            waitFor(() -> ValetSession.dialogWithMessage(Utils.getString(R.string.close_ticket_msg)) != null);
            click(ValetSession.dialogWithMessage(Utils.getString(R.string.close_ticket_msg))
                    .getButton(DialogInterface.BUTTON_POSITIVE));
            waitFor(() -> session.record("valetPayments", "ticket", "100101") != null);
            assertTrue(session.record("valetPayments", "ticket", "100101").get("card").getAsString().endsWith("1111"));
        } finally {
            terminal.stop();
        }
    }

    @Test
    public void aTibaPassCountsOnceOnAPayment() {
        session.login.backend.setSetting("TIBAValetEnabled", "1");
        session.openValet();
        View actions = session.openTicket("100101", "VALET_START_FRAG_TAG").getView();
        click(actions.findViewById(R.id.ll_pay_close));
        Fragment pay = session.screen("VALET_PAYMENT_FRAG_TAG");
        TextView amount = pay.getView().findViewById(R.id.tvAmount);
        waitFor(() -> amount.getText().toString().startsWith("$"));

        MposApp.getEventBus().post(new PermitResponse("TIBA7001", Utils.getString(R.string.scan_enter)));
        // The first scan of TIBA7001 must leave a dialog whose success argument is "success". The
        // second scan of the same pass must leave one whose MESSAGE argument is the already-used
        // text naming that pass.
        waitFor(() -> "success".equals(outcome(pay, "success")));
        MposApp.getEventBus().post(new PermitResponse("TIBA7001", Utils.getString(R.string.scan_enter)));
        waitFor(() -> Utils.getString(R.string.tiba_valet_pass_already_used, "TIBA7001").equals(outcome(pay, "MESSAGE")));
    }

    /** An argument of the last outcome dialog (CommonDialogFragment) on the payment screen, or null. */
    private static String outcome(Fragment pay, String key) {
        // Finds the pay screen's child fragment tagged txn_tag and returns its string argument
        // under key. It returns null while no such dialog exists, so a waiting condition simply
        // stays false until the dialog appears.
        Fragment dialog = pay.getChildFragmentManager().findFragmentByTag("txn_tag");
        return dialog == null ? null : dialog.getArguments().getString(key);
    }
}
