/*
 * Runs the cash-out flow. It first checks for unfinished work: local pending transactions block
 * cash out, and pending store & forward transactions bring up a warning that offers going back,
 * cashing out anyway or sending them now. Cash out itself builds a cashier report request from
 * printer settings, serializes it with Gson and hands it to RequestManager while a progress dialog
 * shows. Choosing "send now" records the sync start in shared static state. After the immediate
 * sync interval it asks the device for the store & forward transactions again. resumeCashOut then
 * checks that window, clears the state and either re-warns or confirms success before cashing out.
 */
package com.valvator.androidmpos.activity.main;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.device.DeviceManager;
import com.valvator.androidmpos.dialogs.ProgressDialogs;
import com.valvator.androidmpos.model.request.PrintCashierReportDirectRequest;
import com.valvator.androidmpos.network.RequestManager;
import com.valvator.androidmpos.payment.selnebex.standin.StoreAndFwdController;
import com.valvator.androidmpos.util.Utils;

public class CashOutController {

    private static final String TAG = CashOutController.class.getSimpleName();

    /**
     * Set to true only by the send-now button in showPendingStoreFwd; cleared at the start of
     * every cashOut call and by resetSync inside resumeCashOut.
     */
    private static boolean syncInProgress; //flag to know if a store & Forward sync process is in progress. Used to resume action once sync is done
    /**
     * Wall-clock milliseconds when send-now was pressed, read by resumeCashOut. It stays 0 until
     * the first sync, so a resumeCashOut call before any sync always passes the window check.
     */
    private static long syncStartTime;

    /**
     * Bring up cash out dialog
     * @param context
     */
    public static void cashOut(final Context context) {
        // Dropping the flag here discards any sync still pending from an earlier attempt, so a
        // stale sync cannot later resume this new one.
        syncInProgress = false;
        // Locally pending transactions block cash out completely: this dialog has only OK, which
        // just closes it.
        if (DBManager.getInstance().getPendingTransactionNum() > 0) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, R.style.MaterialDialogTheme);
            alertDialog.setTitle(Utils.getString(R.string.transactions_pending))
                    .setCancelable(false)
                    .setPositiveButton(Utils.getString(R.string.ok), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
            AlertDialog dialog = alertDialog.create();
            if (!Utils.isActivityFinishing(context)) {
                dialog.show();
                // Dialog buttons exist only once show() has run, so the recoloring has to follow
                // it; every dialog in this class repeats these three lines after show().
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(R.color.dark_blue));
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.dark_blue));
                dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(context.getResources().getColor(R.color.dark_blue));
            }
        } else {
            //check if there is anything to sync from store & forward mode
            //if so, show dialog, else proceed with CO
            if (StoreAndFwdController.getInstance().getPendingCount() > 0) {
                // Reached only when no local transactions are pending; unsent store & forward
                // transactions get their own three-choice warning instead of the plain
                // confirmation.
                showPendingStoreFwd (context);
            } else {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, R.style.MaterialDialogTheme);
                alertDialog.setTitle(Utils.getString(R.string.cashout_))
                        .setCancelable(false)
                        .setNegativeButton(Utils.getString(R.string.cancel_caps), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        })
                        .setPositiveButton(Utils.getString(R.string.cashout_caps), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                startCashOut(context);
                            }
                        });
                AlertDialog dialog = alertDialog.create();
                if (!Utils.isActivityFinishing(context)) {
                    dialog.show();
                    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(R.color.dark_blue));
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.dark_blue));
                    dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(context.getResources().getColor(R.color.dark_blue));
                }
            }
        }
    }

    /**
     * Show dialog for pending store & forward transactions
     * @param context
     */
    private static void showPendingStoreFwd (final Context context) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, R.style.MaterialDialogTheme);
        alertDialog.setTitle(Utils.getString(R.string.store_fwd_warning))
                .setMessage(Utils.getString(R.string.sf_warning_msg, StoreAndFwdController.getInstance().getPendingCount(),
                        Utils.formatDecimal(StoreAndFwdController.getInstance().getOfflineTransactionAmount())))
                .setCancelable(false)
                .setPositiveButton(Utils.getString(R.string.sf_back), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .setNegativeButton(Utils.getString(R.string.cashout_caps), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        // Cashes out even though store & forward transactions remain unsent.
                        startCashOut (context);
                    }
                })
                .setNeutralButton(Utils.getString(R.string.sf_send_now), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        //start a sync
                        syncInProgress = true;
                        syncStartTime = System.currentTimeMillis();
                        dialog.cancel();
                        String msg = Utils.getString(R.string.sf_send_transaction);
                        ProgressDialogs.getInstance().show(context, msg);

                        DeviceManager.getInstance().syncStoreAndFwd();
                        // The Handler is created inside a click callback, so it posts to the UI
                        // thread's looper. After the immediate sync interval it re-fetches the
                        // store & forward transactions. If the activity is finishing, it only
                        // removes the progress dialog, since no further dialog could be shown.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (Utils.isActivityFinishing(context)) {
                                    ProgressDialogs.getInstance().dissmiss();
                                } else {
                                    DeviceManager.getInstance().getStoreAndFwdTxns();
                                }
                            }
                        }, StoreAndFwdController.getInstance().getImmediateSyncInterval());
                    }
                });
        AlertDialog dialog = alertDialog.create();

        if (!Utils.isActivityFinishing(context)) {
            dialog.show();
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(R.color.dark_blue));
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.dark_blue));
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(context.getResources().getColor(R.color.dark_blue));
        }
    }

    /**
     * Trigger cash out action
     * @param context
     */
    private static void startCashOut (final Context context) {
        // Builds the cashier report request from the machine ID, the user ID and the stored
        // printer settings; isLoginuid is always sent as 1.
        PrintCashierReportDirectRequest request = new PrintCashierReportDirectRequest();
        request.setMid(Utils.getMachineID());
        request.setUid(Utils.getZipUserID());
        request.setIsLoginuid(1);

        Log.d(TAG, "onClick: PrinterName Setting = " + DBManager.getInstance().getSettingsValue("PrinterName"));
        request.setPrinterName(DBManager.getInstance().getSettingsValue("PrinterName"));
        request.setPrinterURL(DBManager.getInstance().getSettingsValue("PrinterURL"));
        String portString = DBManager.getInstance().getSettingsValue("PrinterPort");
        // PrinterPort is stored as text. An empty setting becomes 0 so parseInt does not throw,
        // but any other non-numeric text still raises NumberFormatException.
        if (portString.isEmpty()) {
            portString = "0";
        }
        request.setPrinterPort(Integer.parseInt(portString));

        String requestJson = MposApp.getGson().toJson(request);
        String message = Utils.getString(R.string.cashout_progress);
        // This method never dismisses the progress dialog it shows here.
        ProgressDialogs.getInstance().show(context, message);
        RequestManager.getInstance().getCashReport(requestJson);
    }

    /**
     * Tells other code whether a send-now sync from the warning dialog is still waiting for
     * resumeCashOut.
     */
    public static boolean isSyncInProgress () {
        return syncInProgress;
    }

    /**
     * Start a cashout after sync is done.
     * Keyed off the same time used to initiate delayed sync action
     * @param context
     */
    public static void resumeCashOut (final Context context) {
        //ensure sync attempt is within a suitable window
        if ((System.currentTimeMillis() - syncStartTime) < StoreAndFwdController.getInstance().getImmediateSyncInterval()) {
            return;
        }
        // Clearing the flag first means a repeated resumeCashOut call takes the same path again
        // only if another send-now sets it.
        resetSync();
        ProgressDialogs.getInstance().dissmiss();
        //if items remain to be sync, show message and let user decide if to resume
        if (StoreAndFwdController.getInstance().getPendingCount() > 0) {
            // Offers the same three choices again, now with the updated count and amount.
            showPendingStoreFwd(context);
            return;
        }

        // Everything was sent: OK on this dialog goes straight to cash out, with no separate
        // confirmation.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, R.style.MaterialDialogTheme);
        alertDialog.setTitle(Utils.getString(R.string.sf_sync_success))
                .setCancelable(false)
                .setPositiveButton(Utils.getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        startCashOut(context);
                    }
                });
        AlertDialog dialog = alertDialog.create();
        if (!Utils.isActivityFinishing(context)) {
            dialog.show();
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(R.color.dark_blue));
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.dark_blue));
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(context.getResources().getColor(R.color.dark_blue));
        }
    }

    private static void resetSync () {
        syncInProgress = false;
    }
}
