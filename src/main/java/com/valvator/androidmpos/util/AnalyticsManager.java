/*
 * Static helpers that send events to Firebase Analytics and non-fatal exceptions to Crashlytics,
 * using the instances held by MposApp. Each method first checks that its instance exists and does
 * nothing otherwise, so callers need no setup checks. Most methods build a Bundle of named string
 * parameters and log it under a fixed event name; some cut free text to 100 characters first.
 * setDefaultParams tags every later event with facility, machine and user ids, and sends its own
 * failures to logNonFatalException. That method also requires a settings flag of "1" before
 * recording.
 */
package com.valvator.androidmpos.util;

import android.os.Bundle;

import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.database.DBManager;

public class AnalyticsManager {
    /**
     * Passes the caller's Bundle through unchanged under the given event name.
     */
    public static void logEvent(final String event, Bundle bundle) {
        if (MposApp.getInstance().getFirebaseAnalytics() != null)
            MposApp.getInstance().getFirebaseAnalytics().logEvent(event, bundle);

    }

    /**
     * Wraps one message under the key event_message. Unlike logException, it does not truncate the
     * message.
     */
    public static void logEvent(final String event, String message) {
        if (MposApp.getInstance().getFirebaseAnalytics() != null) {
            Bundle params = new Bundle();
            params.putString("event_message", message);
            MposApp.getInstance().getFirebaseAnalytics().logEvent(event, params);
        }
    }

    public static void logException(String message, String type, String log, String eventTime) {
        if (MposApp.getInstance().getFirebaseAnalytics() != null) {
            Bundle params = new Bundle();
            params.putString("exception_source", type);
            // Keeps at most the first 100 characters, so a 250-character log is sent as characters
            // 0 to 99. A null becomes an empty string instead of failing.
            params.putString("exception_log", log != null ? log.substring(0, Math.min(log.length(), 100)) : "");
            params.putString("exception_message", message != null ? message.substring(0, Math.min(message.length(), 100)) : "");
            // eventTime is stored as given, with no truncation.
            params.putString("exception_event_time", eventTime);
            MposApp.getInstance().getFirebaseAnalytics().logEvent("exception", params);
        }
    }

    /**
     * Parameter keys differ from the argument names: refNum goes under message, result under id,
     * and count under retry_count.
     */
    public static void logVoidTransaction(String oderNum, String refNum, String ttid, String result, String count) {
        if (MposApp.getInstance().getFirebaseAnalytics() != null) {
            Bundle params = new Bundle();
            params.putString("orderNum", oderNum);
            params.putString("message", refNum);
            params.putString("ttid", ttid);
            params.putString("id", result);
            params.putString("retry_count", count);
            MposApp.getInstance().getFirebaseAnalytics().logEvent("void_transaction", params);
        }

    }

    public static void logStatusCheckTransaction(String oderNum, String message, String ttid) {
        if (MposApp.getInstance().getFirebaseAnalytics() != null) {
            Bundle params = new Bundle();
            params.putString("orderNum", oderNum);
            params.putString("message", message);
            // The third argument, named ttid, is stored under the key reason.
            params.putString("reason", ttid);
            MposApp.getInstance().getFirebaseAnalytics().logEvent("adyen_transaction_status", params);
        }

    }

    public static void logCreditFailure(String oderNum, String message, String response, String pspReference, String type) {
        if (MposApp.getInstance().getFirebaseAnalytics() != null) {
            Bundle params = new Bundle();
            params.putString("orderNum", oderNum);
            // Only the message is cut to 100 characters. Error code, trace id and payment type
            // pass through as given.
            params.putString("message", message != null ? message.substring(0, Math.min(message.length(), 100)) : "");
            params.putString("error_code", response);
            params.putString("trace_id", pspReference);
            params.putString("payment_type", type);
            MposApp.getInstance().getFirebaseAnalytics().logEvent("credit_error", params);
        }

    }

    /**
     * The caller supplies the whole Bundle; this method neither adds nor checks any keys.
     */
    public static void logNetworkError(Bundle params) {
        if (MposApp.getInstance().getFirebaseAnalytics() != null) {
            MposApp.getInstance().getFirebaseAnalytics().logEvent("network_error", params);
        }

    }

    /*
    Set Default Params for Analytics
     */
    public static void setDefaultParams() {

        if (MposApp.getInstance().getFirebaseAnalytics() != null) {

            // Any exception while reading the ids or setting properties goes to
            // logNonFatalException and does not reach the caller.
            try {
                Bundle params = new Bundle();
                params.putString("facility_name", Utils.getFacilityName());
                // Event parameters carry the mid_ and uid_ prefixes. The user properties below
                // store the same ids without a prefix, and the + "" turns them into strings.
                params.putString("machine_id", "mid_" + Utils.getMachineID());
                params.putString("zip_user_id", "uid_" + Utils.getZipUserID());

                // Firebase applies default parameters only to events logged after this call. It
                // must therefore run before the events it is meant to tag.
                MposApp.getInstance().getFirebaseAnalytics().setDefaultEventParameters(params);
                MposApp.getInstance().getFirebaseAnalytics().setUserProperty("facility_name", Utils.getFacilityName());
                MposApp.getInstance().getFirebaseAnalytics().setUserProperty("machine_id", Utils.getMachineID() + "");
                MposApp.getInstance().getFirebaseAnalytics().setUserProperty("zip_user_id", Utils.getZipUserID() + "");

            } catch (Exception e) {
                logNonFatalException(e);
            }
        }
    }

    public static void logNonFatalException(Throwable throwable) {
        // Records only when Crashlytics exists and the non-fatal log setting equals "1", ignoring
        // case. The Crashlytics check comes first, so the database is not read when Crashlytics is
        // absent.
        if (MposApp.getInstance().getCrashlytics() != null && DBManager.getInstance()
                .getSettingsValue(Constants.FIREBASE_NON_FATAL_LOGS_ENABLED).equalsIgnoreCase("1")) {
            MposApp.getInstance().getCrashlytics().recordException(throwable);
        }
    }


}
