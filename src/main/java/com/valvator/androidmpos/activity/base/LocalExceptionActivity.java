/*
 * Shows the locally stored exception records, reports whether the app is online, and uploads the
 * records to the server on request. uploadExceptionsToServer reloads the list from the database
 * and posts it as JSON; the answer comes back over the event bus, subscribed between onStart and
 * onStop. On a confirmed save, getLocalExceptionsResult deletes the stored rows, empties the list
 * and hands off to the presenter to upload a log file. The online label follows a stored network
 * status in which "1" means online, and a request error switches the label to offline.
 */
package com.valvator.androidmpos.activity.base;

import android.content.Context;
import android.os.Bundle;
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
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.otto.Subscribe;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.adapter.LocaleExceptionAdapter;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.dialogs.ProgressDialogs;
import com.valvator.androidmpos.fragment.payment.PaymentStatusPresenter;
import com.valvator.androidmpos.fragment.payment.PaymentStatusPresenterImpl;
import com.valvator.androidmpos.model.defaults.LocalException;
import com.valvator.androidmpos.model.request.LocalExceptionRequest;
import com.valvator.androidmpos.model.response.defaults.LocalExceptionsResponse;
import com.valvator.androidmpos.network.RequestManager;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LocalExceptionActivity extends BaseActivity implements View.OnClickListener, PaymentStatusPresenter.PaymentSettingsView {

    private static final String TAG = LocalExceptionActivity.class.getSimpleName();
    private RecyclerView rvLocalException;
    private LinearLayoutManager layoutManager;
    private List<LocalException> exceptions;
    private LocaleExceptionAdapter adapter;
    private Gson gson;
    /**
     * Context used for the layout manager, the adapter and the status colours.
     */
    private WeakReference<Context> weakContext;
    private PaymentStatusPresenterImpl presenter;
    private Button btnUploadServer;
    private TextView tvSyncStatus, tvServerStatus, tvRowLimit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_exception);
        weakContext = new WeakReference<Context>(this);
        // serializeNulls writes null fields of each exception as JSON null instead of leaving them
        // out.
        gson = new GsonBuilder().serializeNulls().create();
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        MposApp.getEventBus().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        MposApp.getEventBus().unregister(this);
    }

    private void init() {
        rvLocalException = findViewById(R.id.rvExceptions);
        tvSyncStatus = findViewById(R.id.tvSyncStatus);
        tvServerStatus = findViewById(R.id.tvServerStatus);
        tvRowLimit = findViewById(R.id.tvRowLimit);
        btnUploadServer = findViewById(R.id.btnUpload);

        TextView tvTitle = findViewById(R.id.title_text);
        LinearLayout layoutBack = findViewById(R.id.btn_back);
        ImageView menuButton = findViewById(R.id.btn_menu);

        menuButton.setVisibility(View.GONE);
        tvTitle.setText(Utils.getString(R.string.activity_log));

        btnUploadServer.setOnClickListener(this);
        layoutBack.setOnClickListener(this);

        exceptions = new ArrayList<>();
        layoutManager = new LinearLayoutManager(weakContext.get());
        rvLocalException.setLayoutManager(layoutManager);
        // The list starts with every record currently in the database.
        exceptions.addAll(DBManager.getInstance().getLocalExceptions());
        adapter = new LocaleExceptionAdapter(weakContext.get(), exceptions);
        rvLocalException.setAdapter(adapter);
        presenter = new PaymentStatusPresenterImpl(this);

        // The label shows the stored LocalExceptionsRowLimit setting as text, whatever its value.
        tvRowLimit.setText("Row limit: " + DBManager.getInstance().getSettingsValue("LocalExceptionsRowLimit"));

        // Only a stored value of "1" counts as online; any other value shows offline.
        if (PreferenceManager.getNetworkStatus().equalsIgnoreCase("1")) {
            setOnline();
        } else {
            setOffline();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            finish();
        } else if (v.getId() == R.id.btnUpload) {
            uploadExceptionsToServer();
        }
    }

    private void uploadExceptionsToServer() {
        // The dialog is dismissed by getLocalExceptionsResult, getVolleyError or onDestroy.
        ProgressDialogs.getInstance().show(LocalExceptionActivity.this, "Upload in progress...");
        LocalExceptionRequest request = new LocalExceptionRequest();
        // The shown list is reloaded from the database first, so the upload covers every stored row.
        refreshUI();
        // An empty table still sends a request, carrying an empty list.
        request.setExceptions(exceptions);
        String postString = gson.toJson(request);
        RequestManager.getInstance().getSaveLocalExceptions(postString);
    }

    @Subscribe
    public void getLocalExceptionsResult(LocalExceptionsResponse exceptionsResponse) {
        // "1" means the server saved the batch. Local rows are deleted only in that case, so a
        // refused or failed upload keeps them for another try.
        if (exceptionsResponse.getSaveLocalException().equals("1")) {
            DBManager.getInstance().deleteExceptions();
            // Reloads so the screen shows what is left in the table after the delete.
            refreshUI();
            ProgressDialogs.getInstance().dissmiss();
            // The upload dialog is swapped for a log-upload dialog, which showToast or onDestroy
            // dismisses.
            ProgressDialogs.getInstance().show(this,
                    "Uniterm log upload in progress...");
            // The presenter was built in init with this activity as its view.
            presenter.uploadLogFile(this);
        } else {
            ProgressDialogs.getInstance().dissmiss();
            Utils.showDialogTitle(LocalExceptionActivity.this, "Status",
                    Utils.getString(R.string.ExceptionUploadFailed));
        }
    }

    private void refreshUI() {
        // Refills the same list object that was passed to the adapter, then notifies the adapter,
        // instead of creating a new list.
        exceptions.clear();
        exceptions.addAll(DBManager.getInstance().getLocalExceptions());
        adapter.notifyDataSetChanged();
        // Status is read again from preferences, so a label that a request error set to offline
        // can turn back online on the next refresh.
        if (PreferenceManager.getNetworkStatus().equals("1")) {
            setOnline();
        } else {
            setOffline();
        }
    }

    @Subscribe
    public void getVolleyError(VolleyError volleyError) {
        // Only the label changes; the stored network status is left as it is.
        ProgressDialogs.getInstance().dissmiss();
        setOffline();
    }

    public void setOffline() {
        tvServerStatus.setText("Offline");
        tvServerStatus.setTextColor(ContextCompat.getColor(weakContext.get(), R.color.red));
    }

    public void setOnline() {
        tvServerStatus.setText("Online");
        tvServerStatus.setTextColor(ContextCompat.getColor(weakContext.get(), R.color.cash_btn_color));
    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroy: start");
        ProgressDialogs.getInstance().dissmiss();
        super.onDestroy();
    }

    @Override
    public void showToast(boolean isSuccess) {
        ProgressDialogs.getInstance().dissmiss();
        // Skips the dialog if the activity is finishing.
        if (!Utils.isActivityFinishing(this))
            Utils.showDialogTitle(LocalExceptionActivity.this, "Status",
                    Utils.getString(R.string.ExceptionUploadsuccess));
    }

    @Override
    public Context getFragmentContext() {
        return null;
    }

    @Override
    public void popBackStack() {

    }
}
