package com.valvator.androidmpos.fragment.valet;

import static com.valvator.androidmpos.activity.base.BackendLogin.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.otto.Subscribe;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.activity.base.BackendLogin;
import com.valvator.androidmpos.activity.main.MainActivity;
import com.valvator.androidmpos.backsync.services.SyncDataService;
import com.valvator.androidmpos.event.InitialApiFinished;
import com.valvator.androidmpos.model.request.GetNextMachineSequenceNumberRequest;
import com.valvator.androidmpos.model.request.HHDataLoadRequest;
import com.valvator.androidmpos.model.request.SyncRequest;
import com.valvator.androidmpos.model.response.hhdataload.HHDResponse;
import com.valvator.androidmpos.model.response.hhdataload.Settings;
import com.valvator.androidmpos.network.RequestManager;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.Utils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/**
 * For the valet jobs: behind the licence check (a user logged in through the login screen's own
 * calls), the data load as the login screen runs it (HHDataLoad, then the machine sequence number
 * and the sync updates), then MainActivity with the login screen's extras, in valet mode.
 */
public class ValetSession {
    public final BackendLogin login;
    public MainActivity activity;
    private volatile HHDResponse dataLoad;
    private volatile boolean initialDataLoaded;

    public ValetSession() throws Exception {
        // The device's speaker plays the app's sounds (the beep after a ticket is saved).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        login = new BackendLogin();
        login.logIn("ADMIN", "admin123");
    }

    @Subscribe
    public void onDataLoad(HHDResponse response) {
        dataLoad = response;
    }

    @Subscribe
    public void onInitialData(InitialApiFinished finished) {
        initialDataLoaded = true;
    }

    public MainActivity openValet() {
        MposApp.getEventBus().register(this);
        try {
            RequestManager.getInstance().getHHDataload(MposApp.getGson().toJson(new HHDataLoadRequest(Utils.getDeviceName())));
            waitFor(() -> dataLoad != null);
            PreferenceManager.setLastUpdated("3/3/2000 3:00 PM");
            RequestManager.getInstance().getInitialData(
                    MposApp.getGson().toJson(new GetNextMachineSequenceNumberRequest(Utils.getMachineID())),
                    MposApp.getGson().toJson(new SyncRequest(PreferenceManager.getLastUpdated(), Utils.getMachineID(), "")));
            waitFor(() -> initialDataLoaded);
        } finally {
            MposApp.getEventBus().unregister(this);
        }
        // MainActivity binds the app's sync service; the host hands it the service's own binder.
        SyncDataService sync = Robolectric.buildService(SyncDataService.class).create().get();
        Intent syncIntent = new Intent(RuntimeEnvironment.getApplication(), SyncDataService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                syncIntent.getComponent(), sync.onBind(syncIntent));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // The login screen's extras, from the settings of the data load as it reads them.
        intent.putExtra("is_lse", false);
        for (Settings setting : dataLoad.getSettings()) {
            String value = setting.getValue() == null ? "" : setting.getValue();
            if (setting.getSetting().equalsIgnoreCase("VehicleRequestMonitorRefresh")) {
                intent.putExtra("RQUEST_MONITOR_INTERVAL", value);
            } else if (setting.getSetting().equalsIgnoreCase("JockeyConsole")) {
                intent.putExtra("JOCKEY_CONSOLE", value.equalsIgnoreCase("TRUE"));
            } else if (setting.getSetting().equalsIgnoreCase("MultipleDeliveryLocations")) {
                intent.putExtra("MULTIPLE_DELIVERY_LOCATIONS", !value.trim().isEmpty());
            } else if (setting.getSetting().equalsIgnoreCase("ZipTickets")) {
                intent.putExtra("RQ_ZIP_TICKETS_SETTING", value.equalsIgnoreCase("TRUE"));
            }
        }
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        // The facility runs event and valet parking: the app asks which, and the user picks valet.
        AlertDialog mode = dialogTitled(activity.getString(R.string.select_screen_mode));
        mode.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return activity;
    }

    /**
     * On the valet screen's ticket list, taps the row of this ticket (the list as the user sees
     * it) and returns the screen that opens, found by its tag.
     */
    public Fragment openTicket(String number, String screenTag) {
        RecyclerView list = screen("VALET_TICKET_FRAG_TAG").getView().findViewById(R.id.rv_tickets);
        waitFor(() -> row(list, number) != null);
        click(row(list, number));
        return screen(screenTag);
    }

    /** The row of a ticket list (item_valet_ticket_new) showing this ticket number, or null. */
    public static View row(RecyclerView list, String number) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView ticket = row.findViewById(R.id.tv_ticket_no);
            TextView pullTicket = row.findViewById(R.id.tv_ticket_no2);
            if (number.contentEquals(ticket.getText()) || number.contentEquals(pullTicket.getText())) {
                return row;
            }
        }
        return null;
    }

    /** The shown dialog with this title (the device checks may show their own dialogs too). */
    public static AlertDialog dialogTitled(String title) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView titleView = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
            if (dialog.isShowing() && titleView != null && title.contentEquals(titleView.getText())) {
                return (AlertDialog) dialog;
            }
        }
        throw new AssertionError("no dialog titled " + title);
    }

    /** The shown dialog with this message, or null. */
    public static AlertDialog dialogWithMessage(String message) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView messageView = dialog.findViewById(android.R.id.message);
            if (dialog.isShowing() && messageView != null && message.contentEquals(messageView.getText())) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    /** The backend's record of a table whose field has this value, or null. */
    public JsonObject record(String table, String field, String value) {
        for (JsonElement row : JsonParser.parseString(login.backend.table(table)).getAsJsonArray()) {
            JsonElement v = row.getAsJsonObject().get(field);
            if (v != null && v.isJsonPrimitive() && value.equals(v.getAsString())) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    public Fragment screen(String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
    }

    /** Lets wall-clock time pass, for checks of the app that read System.currentTimeMillis. */
    public static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    public void stop() {
        login.stop();
    }
}
