/*
 * Shows row counts for each local database table, the last update time and an online or offline
 * label. It offers buttons to sync, to clear all data and sync again, to refresh and to go back.
 * onStart starts the sync service, adds a periodic sync and registers a receiver for "SYNC_ACTION"
 * together with the event bus, and onStop undoes all of this except the service start. A received
 * broadcast, an About result, a VolleyError and the refresh button all end in refreshUI, which
 * reloads the counts and closes the progress dialog that reSync opened.
 */
package com.valvator.androidmpos.activity.base;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.squareup.otto.Subscribe;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.adapter.DbInfoAdapter;
import com.valvator.androidmpos.backsync.Sync;
import com.valvator.androidmpos.backsync.SyncManager;
import com.valvator.androidmpos.backsync.syncadapter.ValvaTorReceiver;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.database.Provider;
import com.valvator.androidmpos.dialogs.ProgressDialogs;
import com.valvator.androidmpos.model.configuration.About;
import com.valvator.androidmpos.model.defaults.DbInfo;
import com.valvator.androidmpos.network.RequestManager;
import com.valvator.androidmpos.payment.selnebex.SelnebexDevice;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SyncActivity extends BasePaymentActivity implements View.OnClickListener, ValvaTorReceiver.onReceiveListener {

    private static final String TAG =SyncActivity.class.getSimpleName();

    private RecyclerView rvDbInfo;
    /**
     * Weak reference to this activity, used as the Context for the layout manager, the adapter,
     * the dialog and the colours. get() returns the activity while it is alive.
     */
    private WeakReference<Context> weakContext;
    private Sync sync;
    private ValvaTorReceiver myReceiver;
    private TextView tvLastUpdate;
    private TextView tvNetWorkStatus;
    /**
     * The adapter holds this same list instance, so refreshUI refills it in place. Assigning a new
     * list would leave the adapter showing stale rows.
     */
    private List<DbInfo> dbInfos;
    private DbInfoAdapter adapter;
    private SelnebexDevice paymentDevice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sync);
        weakContext = new WeakReference<Context>(this);

        SyncManager man = new SyncManager();
        sync = man.getSyncUtil(this, false);


        //Payment device
        paymentDevice = new SelnebexDevice(weakContext.get());
        paymentDevice.init();

        // Must run after setContentView, because it looks up views. It also creates myReceiver, so
        // the receiver exists before onStart registers it.
        init();


    }

    @Override
    protected void onStart() {

        super.onStart();

        sync.startSyncService();
        sync.addPeriodicSync(Utils.getString(R.string.events));
        // Registered on every onStart and unregistered in onStop, which keeps each registration
        // matched by one unregistration.
        registerReceiver(myReceiver, new IntentFilter("SYNC_ACTION"));

       MposApp.getEventBus().register(this);

    }

    @Override
    protected void onStop() {

        super.onStop();

        // Only the periodic sync is removed here; the sync service started in onStart is left
        // running.
        sync.removePeriodicSync();
        MposApp.getEventBus().unregister(this);

        if (myReceiver != null)
            unregisterReceiver(myReceiver);
    }

    private void init() {

        rvDbInfo = findViewById(R.id.rvDbInfo);
        Button btnSync = findViewById(R.id.tvSync);
        Button btnRefresh = findViewById(R.id.tvRefresh);
        Button btnResync = findViewById(R.id.tvReSync);
        tvLastUpdate = findViewById(R.id.tvUpdatedTime);
        tvNetWorkStatus = findViewById(R.id.tvStatus);
        TextView titleText = findViewById(R.id.title_text);
        LinearLayout btnBack = findViewById(R.id.btn_back);
        ImageView btnMenu = findViewById(R.id.btn_menu);

        myReceiver = new ValvaTorReceiver();
        myReceiver.setListener(this);

        dbInfos = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(weakContext.get());
        rvDbInfo.setLayoutManager(linearLayoutManager);

        dbInfos.addAll(DBManager.getInstance().getCountOfAllTable());
        adapter = new DbInfoAdapter(weakContext.get(), dbInfos);
        rvDbInfo.setAdapter(adapter);

        updatedUI();

        btnSync.setOnClickListener(this);
        btnResync.setOnClickListener(this);
        btnRefresh.setOnClickListener(this);
        btnBack.setOnClickListener(this);

        btnMenu.setVisibility(View.GONE);
        titleText.setText(Utils.getString(R.string.sync));
    }

    private void updatedUI() {

        tvLastUpdate.setText(PreferenceManager.getLastUpdated());
        // Scrolls the table list back to the first row after each update.
        rvDbInfo.smoothScrollToPosition(0);

        // Only the exact value "1" shows online; any other value shows offline.
        if (PreferenceManager.getNetworkStatus().equals("1")) {

            setOnline();

        } else
            setOffline();

    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        if (id == R.id.tvSync) {
            reSync();

        } else if (id == R.id.tvReSync) {
            // Full resync: every table and the event rows behind the content provider are cleared,
            // and the last-updated value is reset to a fixed early time before the sync request
            // goes out.
            DBManager.getInstance().clearAllTable();
            MposApp.getAppContext().getContentResolver().delete(Provider.CONTENT_URI_TABLE_EVENT, null, null);
            PreferenceManager.setLastUpdated("3/3/2000 3:00 PM");
            reSync();

        } else if (id == R.id.tvRefresh) {

            refreshUI();

        } else if (id == R.id.btn_back) {
            finish();
        }

    }

    private void refreshUI() {

        // Clearing and refilling the shared list, followed by notifyDataSetChanged, is what lets
        // the adapter show the new counts.
        dbInfos.clear();
        dbInfos.addAll(DBManager.getInstance().getCountOfAllTable());
        adapter.notifyDataSetChanged();
        updatedUI();
        // Every refresh path ends here, so the dialog opened by reSync is closed however the sync
        // ends.
        ProgressDialogs.getInstance().dissmiss();
    }

    private void reSync() {

        RequestManager.getInstance().getSyncUpdate(Utils.getSyncRequest());
        // The request runs asynchronously, and the dialog stays up until refreshUI or one of the
        // bus handlers closes it.
        ProgressDialogs.getInstance().show(weakContext.get(), Utils.getString(R.string.resync_mesaage));
    }

    @Override
    public void onReceive() {

        // Waits one second after the broadcast before reloading the counts. The handler is created
        // on the main thread, so refreshUI runs on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshUI();
            }
        }, 1000);

    }

    @Subscribe
    public void getAboutResult(About about) {

        ProgressDialogs.getInstance().dissmiss();

        // The reported value is compared exactly with a fixed string. A match shows online and
        // anything else shows offline; the counts are reloaded in both cases.
        if (about.getAbout().equals("13.4")) {

            setOnline();

        } else {

            setOffline();

        }
        refreshUI();
    }


    /**
     * Any network error marks the screen offline, and the counts are still reloaded from the local
     * database.
     */
    @Subscribe
    public void getVolleyError(VolleyError e) {

        ProgressDialogs.getInstance().dissmiss();
        setOffline();
        refreshUI();
    }

    public void setOffline() {

        tvNetWorkStatus.setText(Utils.getString(R.string.offline));
        // Text and colour change together; weakContext.get() supplies the Context for the colour
        // lookup.
        tvNetWorkStatus.setTextColor(ContextCompat.getColor(weakContext.get(), R.color.red));
    }

    public void setOnline() {

        tvNetWorkStatus.setText(Utils.getString(R.string.online));
        tvNetWorkStatus.setTextColor(ContextCompat.getColor(weakContext.get(), R.color.cash_btn_color));
    }

    @Override
    protected void onDestroy() {

        Log.d(TAG, "onDestroy: start");

        // Closes the shared progress dialog in case a resync is still pending when the activity is
        // destroyed.
        ProgressDialogs.getInstance().dissmiss();
        super.onDestroy();

    }

}
