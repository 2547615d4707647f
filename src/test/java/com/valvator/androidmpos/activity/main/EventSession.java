package com.valvator.androidmpos.activity.main;

import static com.valvator.androidmpos.activity.base.BackendLogin.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.ExpandableListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.activity.base.BackendLogin;
import com.valvator.androidmpos.activity.base.LoginActivity;
import com.valvator.androidmpos.backsync.services.SyncDataService;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.fragment.events.fragments.EventFragment;
import com.valvator.androidmpos.fragment.main.LocationListFragment;
import com.valvator.androidmpos.model.request.HHDataLoadRequest;
import com.valvator.androidmpos.network.RequestManager;
import com.valvator.androidmpos.util.Utils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.Consumer;

import stubs.server.BackendServer;

/**
 * For the tests of the event screens: the backend's replacement over its seed (changed by the
 * test where it needs other data), the app pointed at it, a user logged in with the login
 * screen's own calls, and, from behind the licence check (which that replacement always refuses),
 * the data load that the login screen runs next; it ends with the login screen starting
 * MainActivity, which is then built from the intent it was given.
 */
public class EventSession {
    public final BackendServer backend;
    public ActivityController<MainActivity> main;
    private final BackendLogin user;

    public EventSession(Consumer<JsonObject> seedChanges) throws Exception {
        JsonObject seed = JsonParser.parseString(Files.readString(Paths.get("stubs", "server", "backend-seed.json"),
                StandardCharsets.UTF_8)).getAsJsonObject();
        // The seed's events start at 06:00 of the run's day; they are made to run around the time
        // of the test, so they are active whatever the hour.
        for (JsonElement event : seed.getAsJsonArray("event")) {
            event.getAsJsonObject().addProperty("eventStartDate", "{day-1:yyyy-MM-dd}T00:00:00");
            event.getAsJsonObject().addProperty("eventEndDate", "{day+2:yyyy-MM-dd}T00:00:00");
        }
        seedChanges.accept(seed);
        Path file = Files.createTempFile("event-seed", ".json");
        Files.writeString(file, seed.toString(), StandardCharsets.UTF_8);
        user = new BackendLogin(new BackendServer(file));
        backend = user.backend;
    }

    /** Logs in, loads the data as the login screen does after its licence check, opens MainActivity. */
    public MainActivity open(String userName, String password) {
        user.logIn(userName, password);

        LoginActivity loginScreen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        DBManager.getInstance().clearHHDataLoad();
        RequestManager.getInstance().getHHDataload(MposApp.getGson().toJson(new HHDataLoadRequest(Utils.getDeviceName())));
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(loginScreen).getNextStartedActivity()) != null);
        // The loaded events and their lots are written in the background; the screen opens once
        // they are in.
        waitFor(() -> !DBManager.getInstance().getActiveEvents().isEmpty() && DBManager.getInstance().getCountEventForLotId(1) > 0);
        // Robolectric binds no service by itself: the sync service that MainActivity binds is the
        // app's own, created here.
        Application app = RuntimeEnvironment.getApplication();
        SyncDataService sync = Robolectric.setupService(SyncDataService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SyncDataService.class),
                sync.onBind(new Intent(app, SyncDataService.class)));
        main = Robolectric.buildActivity(MainActivity.class, next[0]).setup();
        waitFor(() -> true);
        return main.get();
    }

    /**
     * With lot specific entrances on and the first lot an event lot (as chooseEvent's seed change
     * makes them), the lot and lane chosen on the location list; a lot with one event opens it.
     */
    public EventFragment chooseLane(int lot, int lane) {
        MainActivity activity = main.get();
        LocationListFragment locations = (LocationListFragment) activity.getSupportFragmentManager().findFragmentByTag("LOCATION_FRAG_TAG");
        ExpandableListView lots = locations.getView().findViewById(R.id.expandableList);
        lots.expandGroup(lot);
        lots.performItemClick(lots.getExpandableListAdapter().getChildView(lot, lane, true, null, lots),
                lots.getFlatListPosition(ExpandableListView.getPackedPositionForChild(lot, lane)), 0);
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("MAIN_EVENT_FRAG_TAG") != null);
        return (EventFragment) activity.getSupportFragmentManager().findFragmentByTag("MAIN_EVENT_FRAG_TAG");
    }

    /** The seed change for chooseLane: lot specific entrances, the first lot an event lot. */
    public static void eventLots(JsonObject seed) {
        setting(seed, "LotSpecificEntrances", "1");
        seed.getAsJsonArray("parkingLot").get(0).getAsJsonObject().addProperty("lsEmode", "Event");
    }

    /** The view with this id in the windows shown last (popup windows included), or null. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T inWindows(int id) {
        java.util.List<View> roots = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = roots.get(i).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }

    /** A setting row of the seed, as HHDataLoad hands it out. */
    public static void setting(JsonObject seed, String name, String value) {
        for (JsonElement e : seed.getAsJsonArray("settings")) {
            if (name.equals(e.getAsJsonObject().get("setting").getAsString())) {
                e.getAsJsonObject().addProperty("value", value);
                return;
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("setting", name);
        row.addProperty("value", value);
        seed.getAsJsonArray("settings").add(row);
    }

    public void close() {
        if (main != null) {
            main.pause().stop().destroy();
        }
        backend.stop();
    }
}
