/*
 * Downloads the update APK over HTTPS into one fixed file, shows its progress, and hands the file
 * to the system package installer when the archive's version code is higher than 17905.
 * startDownLoad deletes any old copy, builds the progress dialog and runs DownloadTask. The task's
 * onPostExecute then takes one of three paths: it reports failure through StatusListner.status and
 * an alert, it launches the installer through a FileProvider content URI, or it calls
 * continueLogin(true). Download, checks, install and isApkExist all locate the file through
 * getApkFile, so they always agree on its path.
 */
package com.valvator.androidmpos.autoupdateutil;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.dialogs.ProgressDialogs;
import com.valvator.androidmpos.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class AppDownloadManager {

    private static final String TAG = "AppDownloadManager";
    /**
     * A fixed name, so each download overwrites the same file and every check reads that one file.
     */
    private static final String fileName = "ValvaTorAndroid.apk";


    private Context context;
    private DownloadManager manager;
    private long downloadId;
    private StatusListner statusListner;

    /**
     * Created in startDownLoad and shared with DownloadTask's callbacks, which show it, update it
     * and dismiss it.
     */
    private ProgressDialog mProgressDialog;

    /**
     * context must be an Activity: installNewFile casts it in order to finish it, and the dialogs
     * are attached to it.
     */
    public AppDownloadManager(Context context, StatusListner statusListner) {
        this.context = context;
        this.statusListner = statusListner;
    }

    public void startDownLoad() {
        File apkFile = getApkFile();

        // Removes any copy left by an earlier run, so a download that fails before writing leaves
        // no file for the later checks to read.
        if (apkFile.exists()) {
            apkFile.delete();
        }
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setMessage("Application upgrade in progress");
        // The dialog stays indeterminate until onProgressUpdate switches it over, which happens
        // only when the server reports a content length.
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setCancelable(false);
        String url = Utils.getApkUrl();

        // The dialog has to exist before execute, because execute runs onPreExecute on the calling
        // thread and that method shows mProgressDialog.
        final DownloadTask downloadTask = new DownloadTask(context);
        downloadTask.execute(url);

        mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                downloadTask.cancel(true); //cancel the task
            }
        });

    }

    /**
     * Looks up the system download with downloadId and maps its status to the same outcomes
     * DownloadTask.onPostExecute uses. Statuses other than failed or successful do nothing, and so
     * does a null manager.
     */
    public void onResponse() {
        if (manager != null) {

            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            Cursor c = manager.query(query);
            if (c.moveToFirst()) {
                int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                c.getColumnIndex(DownloadManager.COLUMN_REASON);
                switch (c.getInt(columnIndex)) {
                    case DownloadManager.STATUS_FAILED: {

                        showFailurePopUp();
                        statusListner.status(DownloadManager.STATUS_FAILED);
                        break;
                    }

                    case DownloadManager.STATUS_SUCCESSFUL: {
                        if (checkNewPackageIsAvailable()) {
                            installNewFile();
                        } else {
                            statusListner.continueLogin(true);
                        }

                        break;
                    }
                }
            }
        }
    }

    /**
     * Opens the installer on the downloaded file through a content URI. If no activity can handle
     * it, a toast is shown and the current activity stays open.
     */
    void installNewFile() {
        Log.d(TAG, "installNewFile: start");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uriFromFile(context, getApkFile()), "application/vnd.android.package-archive");

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Grants the installer read access to the content URI, which it could not open otherwise.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
            ((Activity) context).finish();
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "Application installer not found!", Toast.LENGTH_SHORT).show();
            Log.e(TAG, "installNewFile: ", e);
        }
    }

    /**
     * The authority must match the one the FileProvider is registered under. getUriForFile throws
     * IllegalArgumentException when the file lies outside the provider's configured paths.
     */
    private static Uri uriFromFile(Context context, File file) {
        return FileProvider.getUriForFile(context, "com.valvator.androidmpos.fileprovider", file);
    }

    private File getApkFile() {
        // First try to save to external directory
        File root = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);

        // getExternalFilesDir returns null when shared storage is unavailable. The fallback
        // directory may not exist yet, which is why DownloadTask creates it.
        if (root == null) {
            // Otherwise save to app-private internal accessible by FileProvider
            root = new File(context.getFilesDir(), "updates");
        }
        return new File(root, fileName);
    }

    /**
     * Compares the archive against this build's code. An archive with code 17910 gives true; 17905
     * gives false. A missing file, or one PackageManager cannot parse (info null), gives false.
     */
    boolean checkNewPackageIsAvailable() {
        File downloadedAPKFile = getApkFile();

        if (downloadedAPKFile.exists()) {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageArchiveInfo(downloadedAPKFile.getAbsolutePath(), 0);
            Log.d(TAG, "checkNewPackageIsAvailable: info.versionCode = " + (info != null ? info.versionCode : ""));

            // 17905 is the version code of this build
            if (info != null && 17905 < info.versionCode) {
                return true;
            }
        }

        return false;
    }

    /**
     * Compares the archive against a supplied code. For example, "17905" with an archive code of
     * 17910 gives true, and "17910" with the same archive gives false.
     */
    boolean checkNewPackageIsAvailable(String versionCode) {
        Log.d(TAG, "checkNewPackageIsAvailable: versionCode = " + versionCode);
        File downloadedAPKFile = getApkFile();
        int appStoredVersionCode;

        if (!TextUtils.isEmpty(versionCode)) {
            try {
                appStoredVersionCode = Integer.parseInt(versionCode);
            } catch (NumberFormatException e) {
                Log.e(TAG, "checkNewPackageIsAvailable: ", e);
                // Integer.MAX_VALUE makes the comparison below false for any archive, so an empty
                // or non-numeric input never reports a new package.
                appStoredVersionCode = Integer.MAX_VALUE;
            }
        } else {
            appStoredVersionCode = Integer.MAX_VALUE;
        }

        if (downloadedAPKFile.exists()) {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageArchiveInfo(downloadedAPKFile.getAbsolutePath(), 0);
            if (info != null) {
                Log.d(TAG, "checkNewPackageIsAvailable: info.versionCode = " + info.versionCode + ", returns = " + (info.versionCode > appStoredVersionCode));
                if (info.versionCode > appStoredVersionCode) {
                    return true;
                }
            }
        }
        return false;
    }

    private void showFailurePopUp() {

        // Closes the app-wide progress dialog first, so the alert is not covered by it.
        ProgressDialogs.getInstance().dissmiss();
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.MaterialDialogTheme);

        // set title
        alertDialogBuilder.setTitle(Utils.getString(R.string.update_was_not_success)).setCancelable(false).setPositiveButton(Utils.getString(R.string.bold_caps_ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();

        // Skipped while the activity is finishing, so the dialog is not attached to a closing
        // window.
        if (Utils.isActivityFinishing(context)) {
            return;
        }
        alertDialog.show();
    }

    /**
     * Background Async Task to download file
     */
    private class DownloadTask extends AsyncTask<String, Integer, String> {

        private Context context;
        private PowerManager.WakeLock mWakeLock;

        DownloadTask(Context context) {
            this.context = context;
        }

        /**
         * Returns null when the file is fully written or the task is cancelled. On failure it
         * returns text describing the problem: a non-200 status, a failed mkdirs, or an exception.
         */
        @Override
        protected String doInBackground(String... sUrl) {
            InputStream input = null;
            OutputStream output = null;
            HttpsURLConnection connection = null;
            try {
                URL url = new URL(sUrl[0]);

                // The cast requires an https URL; any other scheme throws ClassCastException,
                // which is caught below and returned as the error text.
                connection = (HttpsURLConnection) url.openConnection();
                // Uses the socket factory and hostname verifier that MposApp holds, instead of the
                // platform defaults.
                connection.setSSLSocketFactory(MposApp.getInstance().getSSLSocketFactory());
                connection.setHostnameVerifier(MposApp.getInstance().getHostnameVerifier());

                connection.connect();

                // expect HTTP 200 OK, so we don't mistakenly save error report
                // instead of the file
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return "Server returned HTTP " + connection.getResponseCode()
                            + " " + connection.getResponseMessage();
                }

                // this will be useful to display download percentage
                // might be -1: server did not report the length
                int fileLength = connection.getContentLength();

                // download the file
                File apkFile = getApkFile();

                // The parent can be missing when getApkFile fell back to the internal "updates"
                // directory.
                File root = apkFile.getParentFile();
                if (root != null && !root.exists()) {
                    if (!root.mkdirs()) {
                        return "Unable to create update directory";
                    }
                }

                input = connection.getInputStream();
                output = new FileOutputStream(apkFile);

                byte[] data = new byte[4096];
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    // stop if the task was cancelled
                    if (isCancelled()) {
                        // After cancel(true), AsyncTask calls onCancelled instead of
                        // onPostExecute, so this null return is not read as a finished download.
                        input.close();
                        return null;
                    }
                    total += count;
                    // publishing the progress....
                    if (fileLength > 0) // only if total length is known
                        publishProgress((int) (total * 100 / fileLength));
                    output.write(data, 0, count);
                }
            } catch (Exception e) {
                // Every failure, including a malformed URL and I/O errors, becomes a non-null
                // result, which onPostExecute treats as a failed download.
                return e.toString();
            } finally {
                // Runs on every path, including error and cancel returns. Errors while closing are
                // ignored, so the result already chosen is kept.
                try {
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();
                } catch (IOException ignored) {
                }

                if (connection != null) {
                    connection.disconnect();
                }
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // take CPU lock to prevent CPU from going off if the user
            // presses the power button during download
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
            // The timeout releases the lock by itself even if onPostExecute never runs to release
            // it.
            mWakeLock.acquire(10 * 60 * 1000L /*10 minutes*/);

            if (Utils.isActivityFinishing(context)) {
                return;
            }
            mProgressDialog.show();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            // if we get here, length is known, now set indeterminate to false
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setMax(100);
            mProgressDialog.setProgress(progress[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            // Releases the lock acquired in onPreExecute before any UI work.
            mWakeLock.release();
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }

            // Non-null means the download failed. STATUS_FAILED leads UpdateManager to revert the
            // stored version date.
            if (result != null) {
                showFailurePopUp();
                statusListner.status(DownloadManager.STATUS_FAILED);
            } else {
                if (checkNewPackageIsAvailable()) {
                    installNewFile();
                } else {
                    statusListner.continueLogin(true);
                }
            }
        }
    }

    /**
     * True only when the file exists and PackageManager can parse it as a package archive. A
     * partial or corrupt file gives false.
     */
    boolean isApkExist() {
        File downloadedAPKFile = getApkFile();

        return downloadedAPKFile.exists() && context.getPackageManager().getPackageArchiveInfo(downloadedAPKFile.getAbsolutePath(), 0) != null;
    }

    /**
     * Results of a download; UpdateManager implements it. status receives DownloadManager status
     * codes, and continueLogin is called when no install follows.
     */
    interface StatusListner {
        void status(int status);

        void continueLogin(boolean isAllowLogin);
    }
}
