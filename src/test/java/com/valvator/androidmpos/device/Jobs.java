package com.valvator.androidmpos.device;

import android.content.ContentValues;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.squareup.otto.Subscribe;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.database.Provider;
import com.valvator.androidmpos.event.PaymentResponse;
import com.valvator.androidmpos.event.PermitResponse;
import com.valvator.androidmpos.event.PlayerCardData;
import com.valvator.androidmpos.event.PrintBusData;
import com.valvator.androidmpos.event.WalletTokenData;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * These tests wait in src/test/pending (not compiled) until the app can start, i.e. until the
 * payment SDK that MposApp reaches compiles; then they move to src/test/java.
 * <p>
 * What the device and payment job tests share: settings stored the way the data load stores them,
 * the events the devices post, and waiting while the main looper runs.
 */
public final class Jobs {

    public final List<Object> events = new CopyOnWriteArrayList<>();

    public static void setting(String name, String value) {
        ContentValues row = new ContentValues();
        row.put("setting", name);
        row.put("value", value);
        ApplicationProvider.getApplicationContext().getContentResolver().insert(Provider.CONTENT_URI_TABLE_SETTINGS, row);
    }

    public Jobs listen() {
        MposApp.getEventBus().register(this);
        return this;
    }

    @Subscribe public void on(PrintBusData e) { events.add(e); }
    @Subscribe public void on(PaymentResponse e) { events.add(e); }
    @Subscribe public void on(PermitResponse e) { events.add(e); }
    @Subscribe public void on(PlayerCardData e) { events.add(e); }
    @Subscribe public void on(WalletTokenData e) { events.add(e); }

    /** The first event of this type, waited for up to timeoutMs. */
    public <T> T await(Class<T> type, long timeoutMs) {
        until(() -> events.stream().anyMatch(type::isInstance), timeoutMs);
        return events.stream().filter(type::isInstance).map(type::cast).findFirst()
                .orElseThrow(() -> new AssertionError("no " + type.getSimpleName() + " within " + timeoutMs + " ms"));
    }

    public static void until(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
