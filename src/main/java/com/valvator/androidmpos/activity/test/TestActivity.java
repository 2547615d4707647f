/*
 * Provides a test screen for Bluetooth bonding, background sync, scan-status storage and network
 * and ticket calls, all using fixed sample values. onCreate creates the Sync helper and requests
 * bonding with one fixed device. onStart and onStop register the discovery receiver and start the
 * sync service, and later undo both, so the two run together only while the activity is started.
 * The network and ticket callbacks have empty bodies, so every result is ignored.
 */
package com.valvator.androidmpos.activity.test;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.backsync.Sync;
import com.valvator.androidmpos.backsync.SyncManager;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.model.defaults.ReservationScanStatus;
import com.valvator.androidmpos.network.NetworkRequest;
import com.valvator.androidmpos.network.RequestManager;
import com.valvator.androidmpos.network.SuccessListener;
import com.valvator.androidmpos.network.VolleyErrorListener;
import com.valvator.androidmpos.tktprovider.ticketmaster.TmCallBack;
import com.valvator.androidmpos.tktprovider.ticketmaster.TmController;
import com.valvator.androidmpos.tktprovider.ticketmaster.TmError;
import com.valvator.androidmpos.tktprovider.ticketmaster.TmTicketDetails;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.Utils;

import java.io.IOException;
import java.util.UUID;

public class TestActivity extends AppCompatActivity implements SuccessListener, VolleyErrorListener {

    /**
     * JSON text with fixed scan fields, used only as the body that testTicketMaster sends.
     */
    private String request = "{\n" +
            "\t\"channelId\":\"A\",\n" +
            "\t\"deviceOs\":\"printed\",\n" +
            "\t\"gateName\":\"Gate 2\",\n" +
            "\t\"token\":\"721744537954\",\n" +
            "\t\"venueId\":\"KovZpZAnAtJJ\",\n" +
            "\t\"deviceId\":224,\n" +
            "\t\"scanTime\":1480003200001,\n" +
            "\t\"gateId\":274\n" +
            "}";

    /**
     * Created in onCreate, before any Bluetooth check can return early, so onStart, onStop and
     * saveScan can always use it.
     */
    private Sync sync;


    /**
     * BroadcastReceiver to receive ACTION_FOUND events from devices that have been discovered.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // When discovery finds a device
            if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                // Bonding is requested with each device that discovery reports, with no filtering.
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    device.createBond();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unit_test);
        sync = new SyncManager().getSyncUtil(this, false);

        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // On a device without Bluetooth this returns before bonding; the receiver is still
        // registered in onStart.
        if (mBluetoothAdapter == null) return;

        final BluetoothDevice device = mBluetoothAdapter.getRemoteDevice("24:71:89:A9:9E:00");
        device.createBond();
    }

    @Override
    protected void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        registerReceiver(receiver, filter);
        // The sync service is bound while the screen is visible, so saveScan can send the scan.
        sync.startSyncService();
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(receiver);
        // Mirrors onStart: the receiver must be unregistered before it can be registered again on
        // the next start.
        sync.removePeriodicSync();
    }

    @Override
    public void onResponse(Object response, Object type) {

    }

    @Override
    public void onErrorResponse(Object type, VolleyError error) {

    }

    /**
     * Passes fixed test IDs; success, failure and config callbacks all do nothing.
     */
    public void onClick(View view) {
        TmController.getInstance().tmPassEntry("12345", "12345", new TmCallBack() {
            @Override
            public void onTmEntrySuccess(TmTicketDetails tmTicketDetails) {

            }

            @Override
            public void onTmFailure(TmError tmError) {

            }

            @Override
            public void onDeviceConfigResponse() {

            }
        });
    }

    private void testTicketMaster () {
        // Sends a GET request that carries the request JSON. This activity handles both success
        // and error, and the request is queued under the tag "tm".
        NetworkRequest networkRequest = new NetworkRequest(Request.Method.GET,
                "https://app.ticketmaster.com/discovery/v2/events.json?apikey=YOUR_API_KEY",
                String.class, request, this, this);
        RequestManager.getInstance().addRequestWithTag(networkRequest, "tm");

    }

    private void saveScan() {
        // Fixed sample values plus the current server time in a pattern whose kk gives the hour as
        // 1 to 24.
        ReservationScanStatus status = new ReservationScanStatus("234567",
                Utils.updateToServerTime("yyyy-MM-dd kk:mm:ss"), 17, 203, "ENTRY-TEST", 12, 11,
                Integer.toString(PreferenceManager.getMachineSeqNum()), "123456743345", 3,
                0, "Error message testing");
        DBManager.getInstance().insertReservationScanStatus(status);

        // saveReservationScan is called on a new thread and also directly on the calling thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                sync.saveReservationScan();
            }
        }).start();

        sync.saveReservationScan();
    }

    private void connectToPrinter(BluetoothDevice device) {
        // Runs on its own thread because connect() blocks. The socket is closed as soon as the
        // connection succeeds, so this only checks that the device accepts a connection.
        new Thread(() -> {
            BluetoothSocket tmp = null;

            try {
                tmp = device.createRfcommSocketToServiceRecord(
                        UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
                tmp.connect();
                tmp.close();
            } catch (IOException e) {
                e.printStackTrace();
                // socket is still null if creating it failed
                if (tmp != null) {
                    try {
                        tmp.close();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        }).start();
    }
}
