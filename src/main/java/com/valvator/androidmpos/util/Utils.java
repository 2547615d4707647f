/*
 * Static helpers used across the app for parsing text and numbers, converting dates, showing
 * dialogs, logging, and reading stored session data. Much of the date handling depends on a server
 * clock offset: saveTimeDifference stores server time minus device time in PreferenceManager, and
 * getServerTimeInEpoch, updateToServerTime, addServerLag and createValetTime add it back so that
 * shown and sent times follow the server. Caught failures are often passed to
 * addExceptionToLocalTable. That method writes a LocalException row through DBManager and reports
 * to AnalyticsManager, depending on criticality and two cached settings flags. Login data lives in
 * two places: a JSON string in PreferenceManager, and single keys in a private SharedPreferences
 * file. setLoginDetails writes those keys and the user and facility getters read them back. Many
 * methods return an empty string, zero or null instead of throwing when input is empty or fails to
 * parse.
 */
package com.valvator.androidmpos.util;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.talravia.coollection.Coollection;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.enums.CardName;
import com.valvator.androidmpos.fragment.main.CommonDialogFragment;
import com.valvator.androidmpos.fragment.main.ReceiptDialogFragment;
import com.valvator.androidmpos.model.configuration.Config;
import com.valvator.androidmpos.model.defaults.LocalException;
import com.valvator.androidmpos.model.request.KeyValueObject;
import com.valvator.androidmpos.model.request.sync.SyncRequest;
import com.valvator.androidmpos.model.response.hhdataload.Services;
import com.valvator.androidmpos.model.response.hhdataload.ZipUser;
import com.valvator.androidmpos.model.response.login.Facility;
import com.valvator.androidmpos.model.response.login.LoginResponse;
import com.valvator.androidmpos.model.response.login.QuickMenu;
import com.valvator.androidmpos.model.response.login.ZipRole;
import com.valvator.androidmpos.model.response.syncupdate.Event;
import com.valvator.androidmpos.model.response.syncupdate.ParkingLot;
import com.valvator.androidmpos.model.response.syncupdate.ReservationsSetting;
import com.valvator.androidmpos.model.valet.pickup.LaneImages;
import com.valvator.androidmpos.model.valet.search.TicketInfo;
import com.valvator.androidmpos.printing.PrinterType;
import com.valvator.androidmpos.widget.CustomSpinner;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class Utils {
    private static final String TAG = Utils.class.getSimpleName();

    /**
     * Cached copies of the LocalModeVerboseExceptions and LocalModeTransactionLogs settings. Null
     * means not read yet, and resetLogSettings sets both back to null so the next log call reads
     * the database again.
     */
    private static Boolean verboseLogEnabled = null;
    private static Boolean xactionLogEnabled = null;

    /**
     * Hashes the salt bytes and then the password bytes in one SHA1 digest and returns the result
     * Base64 encoded with no line breaks. Swapping the order of the two updates changes the hash.
     * If the platform lacks the algorithm, it logs a critical local exception and returns null.
     * Both arrays must be non-null.
     */
    public static String createPasswordHash(byte[] slt, byte[] pwd) {
        byte[] passwordHash;
        try {
            MessageDigest md = MessageDigest.getInstance("SHA1");
            md.update(slt, 0, slt.length);
            md.update(pwd, 0, pwd.length);
            passwordHash = md.digest();
            return Base64.encodeToString(passwordHash, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException ex) {
            addExceptionToLocalTable(ex.getMessage(), "115 - No Such Algorithm Exception", Log.getStackTraceString(ex), true);
            LogUtil.LOGE(Constants.TAG, Constants.TAG, ex);
        }

        return null;
    }

    /**
     * Validates a required field on trimmed text, so input made only of whitespace fails. On
     * failure the field shows errorMessage and takes focus. On success any earlier error is
     * cleared, which is why setError(null) runs for valid input too.
     */
    public static boolean isEtNotEmpty(EditText edittext, String errorMessage) {
        if (!TextUtils.isEmpty(edittext.getText().toString().trim())) {
            edittext.setError(null);
            return true;
        }
        edittext.setError(errorMessage);
        edittext.requestFocus();
        return false;
    }

    /**
     * Never returns null: both null and empty input give an empty string. checkStringNull below
     * behaves the same way.
     */
    public static String checkNull(String string) {
        return string != null && !string.isEmpty() ? string : "";
    }

    public static String getEtString(EditText editText) {
        return editText != null ? editText.getText().toString().trim() : "";
    }

    public static String getTvString(TextView textView) {
        return textView != null ? textView.getText().toString().trim() : "";
    }

    /**
     * Returns the selected spinner value, or an empty string when the spinner or its selection is
     * null.
     */
    public static String spinnerNullCheck(CustomSpinner<String> customSpinner) {
        return (customSpinner != null && customSpinner.getSelectedItem() != null) ? customSpinner.getSelectedItem() : "";
    }

    /**
     * The lot chosen in the spinner wins: a selected name is looked up with DBManager.getParkId
     * and replaces the passed parkingId. With nothing selected, the passed id is returned
     * unchanged.
     */
    public static String getParkingId(String parkingId, CustomSpinner<String> customSpinner) {
        String spinnerNullCheck = spinnerNullCheck(customSpinner);
        if (!TextUtils.isEmpty(spinnerNullCheck)) {
            parkingId = DBManager.getInstance().getParkId(spinnerNullCheck);
            Log.d(TAG, "getParkingId: parkingID = " + parkingId);
        }
        return parkingId;
    }

    /**
     * Resolves string resources through the application context, so these work without an
     * Activity. The varargs form fills the resource's format placeholders.
     */
    public static String getString(int id) {
        return MposApp.getAppContext().getResources().getString(id);
    }

    public static String getString(int id, Object... args) {
        return MposApp.getAppContext().getResources().getString(id, args);
    }

    /**
     * True only when an active network exists and reports connected. A network that is absent or
     * still connecting gives false.
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager conMgr = (ConnectivityManager) MposApp.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Builds a dialog that cannot be dismissed with back or an outside tap, with an OK button that
     * just closes it. Showing a dialog for a destroyed or finishing Activity fails, so the method
     * returns before show in that case. When there is no title, the message text is made bold
     * instead. Button colors are set after show because the dialog creates its buttons only when
     * shown.
     */
    public static void showDialogTitle(Context context, String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MaterialDialogTheme);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(false).setPositiveButton(getString(R.string.bold_caps_ok), new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });
        AlertDialog dialog = builder.create();

        if(isActivityFinishing(context)) return;

        dialog.show();
        if (title == null || title.trim().isEmpty()) {
            TextView tv = dialog.findViewById(android.R.id.message);
            if (tv != null) tv.setTypeface(tv.getTypeface(), Typeface.BOLD);
        }

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(R.color.dark_blue));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.dark_blue));
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(context.getResources().getColor(R.color.dark_blue));
    }

    /**
     * A null context counts as finishing, so callers skip UI work. A context that is not an
     * Activity, such as the application context, never counts as finishing.
     */
    public static boolean isActivityFinishing(Context context) {
        if (context != null) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (activity.isDestroyed() || activity.isFinishing()) return true;
            }
        } else return true;
        return false;
    }

    public static String getDeviceName() {
        return PreferenceManager.getMachineName();
    }

    /**
     * Current time on the server clock, using the stored offset, with seconds and an AM/PM marker.
     */
    public static String getCurrentDate() {
        return updateToServerTime("MM/dd/yyyy hh:mm:ss a");
    }

    /**
     * Compares time of day only. Both values are parsed with HH:mm:ss, so they fall on the same
     * base day and the date plays no part. Example: expiry 17:00:00 with the clock at 17:05:10
     * gives true. An expiry that cannot be parsed returns false.
     */
    public static boolean isTimeExpired(String expiryTime) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        try {
            Date date1 = format.parse(expiryTime);
            Date currTB = format.parse(format.format(new Date()));
            return currTB.after(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Adds one calendar day to a MM/dd/yyyy hh:mm:ss a string, and Calendar.add carries into the
     * next month or year as needed. If parsing fails, the calendar keeps the current time, so the
     * result is one day from now.
     */
    public static String addOneDay(String date) {
        String newDate = "";
        try {
            SimpleDateFormat sdfSource = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a");
            Calendar cal = Calendar.getInstance();

            //Setting the date to the given date
            try {
                cal.setTime(sdfSource.parse(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            //Number of Days to increment
            cal.add(Calendar.DAY_OF_MONTH, 1);
            newDate = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a").format(cal.getTime());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return newDate;
    }

    /**
     * Null or empty input gives 0 with no log. Non-numeric text, or a value outside the int range,
     * also gives 0 but is recorded as a critical local exception.
     */
    public static int tryParseInt(String value) {
        try {
            return !TextUtils.isEmpty(value) ? Integer.parseInt(value) : 0;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            addExceptionToLocalTable(e.getMessage(), "Error in parsing integer", Log.getStackTraceString(e), true);
        }
        return 0;
    }

    /**
     * Same pattern for doubles: empty gives 0, and text that cannot be parsed gives 0 plus a
     * critical local exception entry.
     */
    public static double tryParseDouble(String value) {
        try {
            return !TextUtils.isEmpty(value) ? Double.parseDouble(value) : 0;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            addExceptionToLocalTable(e.getMessage(), "Error in parsing integer", Log.getStackTraceString(e), true);
        }
        return 0;
    }

    /**
     * Two fixed decimals with grouping: 1234.5 becomes "1,234.50". DecimalFormat rounds half-even
     * by default, so 0.125 becomes "0.12". Separators follow the default locale.
     */
    public static String formatDecimal(double amount) {
        DecimalFormat decimalFormat = new DecimalFormat("#,###,##0.00");
        return decimalFormat.format(amount);
    }

    public static boolean checkStringNotEmpty(String arg) {
        return arg != null && !arg.isEmpty();
    }

    public static boolean isStringEmpty(String arg) {
        return arg == null || arg.isEmpty();
    }

    public static String checkStringNull(String string) {
        return string != null && !string.isEmpty() ? string : "";
    }

    /**
     * Both spinner checks only test that a spinner exists and has a selection.
     */
    public static boolean spinnerCheckService(CustomSpinner<Services> customSpinner) {
        return customSpinner != null && customSpinner.getSelectedItem() != null;
    }

    public static boolean spinnerCheckUser(CustomSpinner<ZipUser> customSpinner) {
        return customSpinner != null && customSpinner.getSelectedItem() != null;
    }

    /**
     * Adds a CommonDialogFragment in success mode with an empty message. commitAllowingStateLoss
     * lets the commit go through even after the host has saved its state, but the dialog is then
     * lost if that state is restored. The success and failure dialogs share the tag txn_tag.
     */
    public static void showSuccessFragment(FragmentTransaction ft) {
        CommonDialogFragment fragment = CommonDialogFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putString("success", "success");
        bundle.putString("MESSAGE", "");
        fragment.setArguments(bundle);
        ft.add(fragment, "txn_tag")
                .commitAllowingStateLoss();
    }

    /**
     * Shows the receipt dialog, passing the receipt text in its arguments under RECEIPT_DATA.
     */
    public static void showReceiptFragment(FragmentTransaction ft, String receiptData) {
        ReceiptDialogFragment fragment = ReceiptDialogFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putString("RECEIPT_DATA", receiptData);
        fragment.setArguments(bundle);
        ft.add(fragment, "receipt").commitAllowingStateLoss();
    }

    /**
     * Failure variant: same fragment and tag as the success dialog, with the failure mode and the
     * message set in the arguments.
     */
    public static void showFailureFragment(FragmentTransaction ft, String msg) {
        CommonDialogFragment fragment = CommonDialogFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putString("success", "failure");
        bundle.putString("MESSAGE", msg);
        fragment.setArguments(bundle);
        ft.add(fragment, "txn_tag")
                .commitAllowingStateLoss();
    }

    /**
     * The warning variant uses its own tag, txn_warning_tag, so it is tracked apart from the
     * success and failure dialogs.
     */
    public static void showWarningFragment(FragmentTransaction ft, String msg) {
        CommonDialogFragment fragment = CommonDialogFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putString("success", "warning");
        bundle.putString("MESSAGE", msg);
        fragment.setArguments(bundle);
        ft.add(fragment, "txn_warning_tag")
                .commitAllowingStateLoss();
    }

    /**
     * Indents every line by one space and adds four blank lines at the end. Example: "a\nb"
     * becomes " a\n b\n" followed by four more newlines. split drops trailing empty pieces, so
     * trailing newlines in the input do not become indented blank lines.
     */
    public static String AddSpaceBeforeEachLine(String text) {
        StringBuilder stringBuilder = new StringBuilder();
        for (String line : text.split("\n")) {
            stringBuilder.append(" ").append(line).append("\n");
        }
        stringBuilder.append("\n\n\n\n");
        return stringBuilder.toString();
    }

    /**
     * Maps a card brand name, matched without regard to case and with several abbreviations each,
     * to a numeric card type code: Visa 1, Mastercard 2, Discover 3, Amex 4, Diners 7, Maestro 9,
     * Interac 10. Null or any unknown name gives 8. Example: "mc" uppercases to "MC" and returns
     * 2.
     */
    public static int CardType(String cardName) {
        if (cardName == null) {
            return 8;
        }

        // Starts at the largest char value, which matches no case in the second switch, so
        // unlisted names reach the default branch.
        char c = 65535;
        switch (cardName.toUpperCase(Locale.ROOT)) {
            case "VISA":
            case "VI":
                c = 0;
                break;
            case "MASTERCARD":
            case "MC":
                c = 1;
                break;
            case "DISCOVER CARD":
            case "DISCOVER":
            case "DISC":
            case "DI":
                c = 2;
                break;
            case "AMERICAN EXPRESS":
            case "AX":
            case "AMEX":
                c = 3;
                break;
            case "INTERAC":
                c = 4;
                break;
            case "MAESTRO":
            case "MS":
                c = 5;
                break;
            case "DINERS CLUB":
            case "DC":
            case "DINERS":
                c = 6;
                break;
        }

        switch (c) {
            case 0:
                //Visa
                return 1;
            case 1:
                //Master card
                return 2;
            case 2:
                //Discover Card
                return 3;
            case 3:
                //Amex
                return 4;
            case 4:
                //Interac
                return 10;
            case 5:
                //MAESTRO
                return 9;
            case 6:
                //DINERS
                return 7;
            default:
                //No card name found.
                return 8;
        }
    }

    /**
     * Reverse of the name mapping, returning CardName text for the same codes. Code 8 gives the
     * unknown name, while 5, 6 and any other code give an empty string.
     */
    public static String CardType(int cardType) {
        switch (cardType) {
            case 1:
                return CardName.VISA.toString();
            case 2:
                return CardName.MasterCard.toString();
            case 3:
                return CardName.DISCOVER_CARD.toString();
            case 4:
                return CardName.AMEX.toString();
            case 5:
            case 6:
            default:
                return "";
            case 7:
                return CardName.DINERS.toString();
            case 8:
                return CardName.UNKNOWN.toString();
            case 9:
                return CardName.MAESTRO.toString();
            case 10:
                return CardName.INTERAC.toString();
        }
    }

    /**
     * Matches the four validation names exactly, with case, to ids 1 to 4. Null or any other text
     * gives 0. getValidationName below is the reverse mapping.
     */
    public static int getTypeOfValidation(String validationName) {
        if (validationName == null) {
            return 0;
        }

        char c = 65535;
        switch (validationName) {
            case "Flat Validation":
                c = 0;
                break;
            case "Full Validation":
                c = 1;
                break;
            case "Single Discount":
                c = 2;
                break;
            case "Pct Discount":
                c = 3;
                break;
        }

        switch (c) {
            case 0:
                //Flat Validation
                return 1;
            case 1:
                //Full Validation
                return 2;
            case 2:
                //Single Discount
                return 3;
            case 3:
                //Pct Discount
                return 4;
            default:
                //Validation type doesn't exists
                return 0;
        }
    }

    public static String getValidationName(int validationId) {
        switch (validationId) {
            case 1:
                return "Flat Validation";
            case 2:
                return "Full Validation";
            case 3:
                return "Single Discount";
            case 4:
                return "Pct Discount";
            default:
                return "";
        }
    }

    /**
     * @param validationName
     * @param validationId
     * @param total
     * @return validationValue
     */
    public static double calculateValidationValue(String validationName, double validationId, double total) {
        // validationName must be non-null, because a switch on a null String throws. The result is
        // a negative adjustment to add to the total, and validationId holds the validation amount
        // or percent. Examples with total 20: Full gives -20. Flat with 5 gives -15, leaving 5 to
        // pay. Single Discount with 5 gives -5, but with 30 gives -20, since it never exceeds the
        // total. Pct Discount with 10 gives -2. Unknown names give 0.
        switch (validationName) {
            case "Full Validation":
                //Full Validation
                return -1 * total;
            case "Flat Validation":
                //Flat Validation
                return -1 * (total - validationId);
            case "Single Discount":
                //Single Discount
                return -1 * (total > validationId ? validationId : total);
            case "Pct Discount":
                //Pct Discount
                return validationId != 0 ? -1 * (total * (validationId / 100)) : 0;
            default:
                //Validation not found
                return 0;
        }
    }

    /**
     * Converts only strings that contain T and are longer than six characters. Every T becomes a
     * space, so inputFormat must describe the space-separated form, such as yyyy-MM-dd HH:mm:ss. A
     * null outputFormat falls back to MM/dd/yyyy h:mm a. Parsing uses Locale.US and the device
     * time zone. Any other input, or a parse failure, returns an empty string, and the failure is
     * also logged as critical.
     */
    public static String convertDateTimeFormat(String dateTimeWithT, String inputFormat, String outputFormat) {
        if (dateTimeWithT == null) return "";
        if (dateTimeWithT.contains("T") && dateTimeWithT.length() > 6) {
            String convertedTime = "";
            try {
                outputFormat = outputFormat == null ? "MM/dd/yyyy h:mm a" : outputFormat;
                SimpleDateFormat ft = new SimpleDateFormat(inputFormat, Locale.US);
                Date dt = ft.parse(dateTimeWithT.replace("T", " "));
                SimpleDateFormat fout = new SimpleDateFormat(outputFormat, Locale.US);
                convertedTime = fout.format(dt);
            } catch (ParseException e) {
                addExceptionToLocalTable(e.getMessage(), "111 - Error in date parsing", Log.getStackTraceString(e), true);
                LogUtil.LOGE(Constants.TAG, Constants.TAG, e);
            }
            return convertedTime;
        } else return "";
    }

    /**
     * Plain reformat with no T handling. All three arguments must be non-empty, or an empty string
     * comes back. Parse failures are logged as critical and also give an empty string.
     */
    public static String convertDateFormat(String dateTimeWithT, String inputFormat, String outputFormat) {
        String convertedTime = "";
        if (checkStringNotEmpty(dateTimeWithT) && checkStringNotEmpty(inputFormat) && checkStringNotEmpty(outputFormat)) {
            try {
                SimpleDateFormat ft =
                        new SimpleDateFormat(inputFormat, Locale.US);

                Date dt = ft.parse(dateTimeWithT);
                SimpleDateFormat fout =
                        new SimpleDateFormat(outputFormat, Locale.US);

                convertedTime = fout.format(dt);
            } catch (ParseException e) {
                addExceptionToLocalTable(e.getMessage(), "111 - Error in date parsing", Log.getStackTraceString(e), true);
                LogUtil.LOGE(Constants.TAG, Constants.TAG, e);
            }
        }
        return convertedTime;
    }

    /**
     * Reverses the space-separated name parts and puts a comma after the part that was second, so
     * "John Smith" becomes "Smith, John". A single word comes back unchanged. name must be
     * non-null, because trim runs on it before the null check.
     */
    public static String getUserNameFormatted(String name) {
        String[] array = checkStringNull(name.trim()).split(" ");
        StringBuilder sb = new StringBuilder();
        for (int i = array.length - 1; i >= 0; i--) {
            sb.append(array[i]);
            if (i == 1) {
                sb.append(", ");
            }
        }
        return sb.toString();
    }

    /**
     * Checks that a T-separated value matches datetimeFormat exactly by parsing it and formatting
     * it back. Any difference turns the result false, such as a missing leading zero or month 13,
     * which lenient parsing rolls into the next year. Values without T, empty values and parse
     * failures also give false.
     */
    public static boolean isDateFormatValid(String datetimeFormat, String date) {
        Log.d(TAG, "isDateFormatValid: value = " + date);
        java.util.Date pdt = null;
        try {
            if (!TextUtils.isEmpty(date) && date.contains("T")) {
                String daten = date.replace("T", " ");
                SimpleDateFormat sdf = new SimpleDateFormat(datetimeFormat);
                pdt = sdf.parse(daten);
                if (!daten.equals(sdf.format(pdt))) {
                    pdt = null;
                }
            }
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        return pdt != null;
    }

    /**
     * The value must be in MM/dd/yyyy h:mm a form, the same format used to render current server
     * time, so both sides compare at minute precision. Returns a negative number when the value is
     * earlier than server now, zero when equal, and positive when later. A parse failure also
     * returns 0, after logging.
     */
    public static int compareToCurrentDateTime(String endDateTimeWithT) {
        String currentDateTimeInServerTimeZone = updateToServerTime("MM/dd/yyyy h:mm a");
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy h:mm a", Locale.US);
        try {
            return sdf.parse(endDateTimeWithT).compareTo(sdf.parse(currentDateTimeInServerTimeZone));
        } catch (ParseException e) {
            addExceptionToLocalTable(e.getMessage(), "111 - Error in date parsing", Log.getStackTraceString(e), true);
            LogUtil.LOGE(Constants.TAG, Constants.TAG, e);
        }
        return 0;
    }

    /**
     * Turns the top-level keys of a JSON object into KeyValueObject pairs. Values stay as org.json
     * parsed them, so nested objects and arrays remain JSONObject or JSONArray instead of being
     * flattened. Text that is not valid JSON is logged as critical and gives an empty list.
     */
    public static List<KeyValueObject> getTrasactionAsHashTable(String JSONInput) {
        List<KeyValueObject> returnObject = new ArrayList<KeyValueObject>();
        try {
            JSONObject json = new JSONObject(JSONInput);
            Iterator<?> requestIterator = json.keys();
            while (requestIterator.hasNext()) {
                KeyValueObject requestObject = new KeyValueObject();
                String lastKey = (String) requestIterator.next();
                Object lastValue = json.get(lastKey);
                requestObject.setKey(lastKey);
                requestObject.setValue(lastValue);
                returnObject.add(requestObject);
            }
        } catch (JSONException e) {
            addExceptionToLocalTable(e.getMessage(), "107 - Error in parsing network response", Log.getStackTraceString(e), true);
            LogUtil.LOGE(Constants.TAG, Constants.TAG, e);
        }
        return returnObject;
    }

    public static String getBaseUrl(String urlAppend) {
        String returnUrl = "";
        if (PreferenceManager.getConfiguration() != null) {
            Config config = MposApp.getGson().fromJson(PreferenceManager.getConfiguration(), Config.class);
            returnUrl = "https://" + config.getServer() + "/zServicesJSON/zServicesJSON.svc/" + urlAppend;
        }
        return returnUrl;
    }

    /**
     * Same server lookup as getBaseUrl, pointing at the APK file on that server.
     */
    public static String getApkUrl() {
        String returnUrl = "";

        if (PreferenceManager.getConfiguration() != null) {
            Config config = MposApp.getGson().fromJson(PreferenceManager.getConfiguration(), Config.class);
            returnUrl = "https://" + config.getServer() + "/ValvaTorAndroid.apk";
        }
        return returnUrl;
    }

    /**
     * @param serverTimeFromResponse
     * The server time difference in calculated and saved in shared prefs
     */
    public static void saveTimeDifference(String serverTimeFromResponse) {
        // Stores server time minus device time in milliseconds, which getServerTimeInEpoch and the
        // addServerLag helpers add back. Example: the server reports 10:00:05 AM while the device
        // reads 10:00:00 AM, so 5000 is saved. The text is parsed in the device time zone, so the
        // offset also absorbs any zone difference between server and device. Input not in
        // MM/dd/yyyy hh:mm:ss a form keeps the old offset and is logged as critical.
        Log.d(TAG, "saveTimeDifference: timeFromServer = " + serverTimeFromResponse);
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
        try {
            Date d1 = sdf.parse(serverTimeFromResponse);
            Log.d(TAG, "saveTimeDifference: d1 = " + d1.getTime());
            long serverTimeDiff = d1.getTime() - System.currentTimeMillis();
            PreferenceManager.setServerTimeDiff(serverTimeDiff);
        } catch (ParseException e) {
            addExceptionToLocalTable(e.getMessage(), "111 - Error in date parsing", Log.getStackTraceString(e), true);
            LogUtil.LOGE(Constants.TAG, Constants.TAG, e);
        }
    }

    /**
     * Formats the server-adjusted current instant with an Android DateFormat pattern.
     */
    public static String updateToServerTime(String dateFormat) {
        return (String) DateFormat.format(dateFormat, getServerTimeInEpoch());
    }

    public static Date getServerDateTime() {
        long dateTimeMillis = getServerTimeInEpoch();
        return new Date(dateTimeMillis);
    }

    /**
     * Device clock time rendered in UTC. Unlike the helpers around it, no server offset is
     * applied.
     */
    public static String getUtcTime(String dateFormat) {
        Date currentTime = new Date(System.currentTimeMillis());
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Get current date time in UTC.
        return formatter.format(currentTime);
    }

    /**
     * Current server time in epoch milliseconds. The device time is rendered as a local yyyy-MM-dd
     * kk:mm:ss string and parsed back with the same pattern, which drops the milliseconds. The
     * stored server offset is then added and 2000 ms subtracted. Example: device 12:00:00.750 with
     * offset 5000 gives 12:00:05.000, minus 2000, which is 12:00:03.000. Returns 0 if the round
     * trip fails to parse, a case getLocalExceptionTimestamp checks for.
     */
    public static long getServerTimeInEpoch() {
        long currentLocal;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.US);
            currentLocal = System.currentTimeMillis();
            String localDate = (String) DateFormat.format("yyyy-MM-dd kk:mm:ss", currentLocal);
            Date localAdjustedToDate = sdf.parse(localDate);

            // This second parse, with Locale.JAPAN, only feeds the debug log below and does not
            // affect the returned value.
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.JAPAN);
            String localDateTemp = (String) DateFormat.format("yyyy-MM-dd kk:mm:ss", currentLocal);
            Date localAdjustedToDateTemp = sdf1.parse(localDateTemp);
            Log.d(TAG, "updateToServerTime: local = " + currentLocal + ",\nUS = "
                    + localAdjustedToDate.getTime() + ",\nChina = "
                    + localAdjustedToDateTemp.getTime());
            Log.d(TAG, "updateToServerTime: currentLocal = " + currentLocal
                    + ", currentUS = " + localAdjustedToDate.getTime());

            currentLocal = localAdjustedToDate.getTime() + PreferenceManager.getServerTimeDiff();

        } catch (ParseException e) {
            addExceptionToLocalTable(e.getMessage(), "111 - Error in date parsing", Log.getStackTraceString(e), true);
            return 0l;
        }
        return (currentLocal - 2000);
    }

    /**
     * Parses a local timestamp with inputDateFormat, adds the server offset and renders the result
     * with outputDateFormat. The value -1 marks a parse failure, and in that case an empty string
     * is returned.
     */
    public static String getServerAdjustedTime(String localStamp, String inputDateFormat, String outputDateFormat) {
        SimpleDateFormat sdfal = new SimpleDateFormat(inputDateFormat, Locale.US);
        long currentLocal = -1;
        try {
            Date localTimeEpoch = sdfal.parse(localStamp);
            currentLocal = localTimeEpoch.getTime();
            currentLocal = currentLocal + PreferenceManager.getServerTimeDiff();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String localStampAdjusted = "";
        if (currentLocal != -1) {
            localStampAdjusted = (String) DateFormat.format(outputDateFormat, currentLocal);
        }
        return localStampAdjusted;
    }

    /**
     * Takes a minute-precision MM/dd/yyyy h:mm a string, shifts it by the server offset and
     * returns it with seconds in hh:mm:ss a form. Returns null, after a critical log, when the
     * input does not parse.
     */
    public static String addServerLag(String date) {
        SimpleDateFormat sdfal;
        try {
            sdfal = new SimpleDateFormat("MM/dd/yyyy h:mm a", Locale.US);
            Date dateAdjusted = sdfal.parse(date);
            long timeAdjusted = dateAdjusted.getTime() + PreferenceManager.getServerTimeDiff();

            return (String) DateFormat.format("MM/dd/yyyy hh:mm:ss a", timeAdjusted);
        } catch (ParseException e) {
            addExceptionToLocalTable(e.getMessage(), "111 - Error in date parsing", Log.getStackTraceString(e), true);
            LogUtil.LOGE(Constants.TAG, Constants.TAG, e);
            return null;
        }
    }

    /**
     * Shifts epoch milliseconds by the server offset and renders them at minute precision.
     * createValetTime below does the same with seconds.
     */
    public static String addServerLag(long time) {
        return (String) DateFormat.format("MM/dd/yyyy h:mm a", time + PreferenceManager.getServerTimeDiff());
    }

    public static String createValetTime(long timeInMS) {
        return (String) DateFormat.format("MM/dd/yyyy h:mm:ss a", timeInMS + PreferenceManager.getServerTimeDiff());
    }

    /**
     * Reformats a minute-precision time into MM/dd/yyyy hh:mm:ss a form; no server offset is
     * applied here. The input is lowercased before parsing, and a parse failure returns null after
     * a critical log.
     */
    public static String formatToServerTime(String eventStartTime) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy h:mm a", Locale.US);
            Date d1 = sdf.parse(eventStartTime.toLowerCase());
            return (String) DateFormat.format("MM/dd/yyyy hh:mm:ss a", d1.getTime());
        } catch (ParseException e) {
            addExceptionToLocalTable(e.getMessage(), "111 - Error in date parsing", Log.getStackTraceString(e), true);
            LogUtil.LOGE(Constants.TAG, Constants.TAG, e);
        }
        return null;
    }

    public static String getExistingEventIds() {
        return DBManager.getInstance().getEventIds();
    }

    /**
     * Joins event ids with commas, so ids 4, 7 and 9 give "4,7,9". A null or empty list gives an
     * empty string.
     */
    public static String getExistingEventIds(List<Event> availableEvents) {
        StringBuilder sb = new StringBuilder();
        if (availableEvents != null) {
            for (Event event : availableEvents
            ) {
                if (sb.toString().length() > 0) sb.append(",");
                sb.append(event.getEventId());
            }
        }
        return sb.toString();
    }

    /**
     * Shifts a yyyy-MM-dd kk:mm:ss time by a number of minutes, going back when the number is
     * negative, and Calendar carries across hour and day boundaries. kk writes the midnight hour
     * as 24, so 23:50:00 plus 15 minutes becomes 24:05:00 dated the next day. Returns null, after
     * a critical log, when parsing fails.
     */
    public static String add_n_datetime(String dateTime, int minutes) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.US);
            Calendar cal = Calendar.getInstance();
            cal.setTime(sdf.parse(dateTime));
            cal.add(Calendar.MINUTE, minutes);
            return sdf.format(cal.getTime());
        } catch (ParseException e) {
            addExceptionToLocalTable(e.getMessage(), "111 - Error in date parsing", Log.getStackTraceString(e), true);
        }
        return null;
    }

    /**
     * Whether a non-critical entry is stored depends on the cached verbose flag, and timestamps
     * come from the server clock where possible. The message is joined to an empty string, so a
     * null message is stored as the text null. Critical entries are also sent to AnalyticsManager
     * as a non-fatal Throwable whose message is the stack trace text.
     */
    public static void addExceptionToLocalTable(String message, String description, String stackTrace, boolean isCritical) {
        Log.d(TAG, "addExceptionToLocalTable: message = " + message);
        boolean isLogging = isVerboseEnabled();
        Log.d(TAG, "addExceptionToLocalTable: isLogging = " + isLogging);
        // critical entries are always stored, others only when verbose logging is on
        if (isCritical || isLogging) {
            String timestamp = getLocalExceptionTimestamp();
            LocalException localException = new LocalException(timestamp, "" + message, description, stackTrace);
            DBManager.getInstance().insertLocalException(localException);
            AnalyticsManager.logException(message, description, stackTrace, timestamp);
        }
        if (isCritical) {
            AnalyticsManager.logNonFatalException(new Throwable(stackTrace));
        }
    }

    /**
     * Records an informational entry every time, with no verbose check and no analytics call. The
     * message also fills the stack trace column.
     */
    public static void addActivityLog(String message, String description) {
        String timestamp = getLocalExceptionTimestamp();
        LocalException localException = new LocalException(timestamp, "" + message, description, "" + message);
        DBManager.getInstance().insertLocalException(localException);
    }

    /**
     * Formats the entry time as MM/dd/yyyy hh:mm:ss a. When getServerTimeInEpoch signals failure
     * with 0 or less, device time plus the stored offset is used instead. An empty result or any
     * exception falls back to plain device time.
     */
    private static String getLocalExceptionTimestamp() {
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
        try {
            long serverTime = getServerTimeInEpoch();
            // fall back to the device clock plus the saved server offset
            long timestamp = serverTime <= 0 ? System.currentTimeMillis() + PreferenceManager.getServerTimeDiff()
                    : serverTime;
            String formatted = sdf.format(new Date(timestamp));
            if (!checkStringNotEmpty(formatted)) {
                return sdf.format(new Date());
            }
            return formatted;
        } catch (Exception e) {
            return sdf.format(new Date());
        }
    }

    /**
     * Reads the setting once and caches it. Only the value 1, in any case, turns verbose logging
     * on, and a missing setting counts as off.
     */
    private static Boolean isVerboseEnabled() {
        if (verboseLogEnabled == null) {
            String value = DBManager.getInstance().getSettingsValue("LocalModeVerboseExceptions");
            verboseLogEnabled = checkStringNotEmpty(value) && value.equalsIgnoreCase("1");
        }
        return verboseLogEnabled;
    }

    /**
     * Same lazy cache for transaction logs. The cached value becomes the isCritical flag in
     * addTransactionLog.
     */
    private static Boolean isXactionLogsEnabled() {
        if (xactionLogEnabled == null) {
            String value = DBManager.getInstance().getSettingsValue("LocalModeTransactionLogs");
            xactionLogEnabled = checkStringNotEmpty(value) && value.equalsIgnoreCase("1");
        }
        return xactionLogEnabled;
    }

    /**
     * Clears both cached flags, so the next log call reads the current settings from the database.
     */
    public static void resetLogSettings() {
        verboseLogEnabled = null;
        xactionLogEnabled = null;
    }

    /**
     * Writes the entry on a new thread, so the caller does not wait on the database. The
     * transaction log setting is passed as isCritical. With it on, the entry is stored and also
     * reported to analytics as non-fatal. With it off, the entry is stored only if verbose logging
     * is on.
     */
    public static void addTransactionLog(final String message, final String sourceClass) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Utils.addExceptionToLocalTable(sourceClass + ": " + message, "Transaction Cycle",
                        sourceClass + ": " + message, Utils.isXactionLogsEnabled());
            }
        }).start();
    }

    /**
     * Like addTransactionLog, but always critical, so the entry is stored and reported whatever
     * the settings.
     */
    public static void logPrinterAndPaymentError(final String message, final String sourceClass) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Utils.addExceptionToLocalTable(sourceClass + ": " + message, "Transaction Cycle",
                        sourceClass + ": " + message, true);
            }
        }).start();
    }

    /**
     * Sets up the sync account for the app's content provider authority. Any pending or running
     * sync is cancelled first. Then automatic sync is set to the requested value and the account
     * is marked syncable. addAccountExplicitly returns false when the account already exists; that
     * result is ignored and the same Account is returned either way.
     */
    public static Account createAccount(boolean syncAutomatically) {
        Account account = new Account("androidmpos", "com.valvator.androidmpos");
        AccountManager accountManager = (AccountManager) MposApp.getAppContext().getSystemService(Context.ACCOUNT_SERVICE);
        if (ContentResolver.isSyncPending(account, "com.valvator.androidmpos.database.Provider")
                || ContentResolver.isSyncActive(account, "com.valvator.androidmpos.database.Provider")) {
            ContentResolver.cancelSync(account, "com.valvator.androidmpos.database.Provider");
        }
        ContentResolver.setSyncAutomatically(account, "com.valvator.androidmpos.database.Provider", syncAutomatically);
        ContentResolver.setIsSyncable(account, "com.valvator.androidmpos.database.Provider", 1);
        accountManager.addAccountExplicitly(account, null, null);
        return account;
    }

    /**
     * Detects the EMDK library by loading its manager class by name, without a direct reference,
     * so devices without the library get false instead of a class loading error.
     */
    public static boolean isEMDKAvailable() {
        try {
            Class.forName("com.symbol.emdk.EMDKManager");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * First removes dots from the current server time and uppercases it, so a marker written as
     * p.m. becomes PM. That text is saved as the temporary last-updated value. The request is then
     * built from three parts: the last-updated value saved earlier, not the temporary one, the
     * machine id from preferences, and the event ids in the database.
     */
    public static String getSyncRequest() {
        PreferenceManager.setTempLastUpdated(getCurrentDate().replaceAll("\\.", "").toUpperCase());
        Gson gson = MposApp.getGson();
        SyncRequest syncRequest = new SyncRequest(PreferenceManager.getLastUpdated(),
                tryParseInt(getPrefData("machine_id")), getExistingEventIds());
        Log.w("syncReq sync", gson.toJson(syncRequest));
        return gson.toJson(syncRequest);
    }

    /**
     * Compares two MM/dd/yyyy hh:mm:ss a strings in the default locale. The result is negative,
     * zero or positive as the first is earlier than, equal to or later than the second. A parse
     * failure returns 0, the same as equal, after a critical log.
     */
    public static int compareVersionDate(String firstDate, String secondDate) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a");
            return sdf.parse(firstDate).compareTo(sdf.parse(secondDate));
        } catch (ParseException e) {
            addExceptionToLocalTable(e.getMessage(), "111 - Error in date parsing", Log.getStackTraceString(e), true);
            LogUtil.LOGE(Constants.TAG, Constants.TAG, e);
        }
        return 0;
    }

    /**
     * Returns true when at least one incoming event has an id that matches none of the stored
     * events. It also returns true when the database holds no events and the list is non-empty.
     * For each incoming event, the inner loop stops at the first matching id. If it ends without a
     * match, the flag stays true and the method returns. Null or empty input returns false.
     */
    public static boolean checkNewEventAvailable(List<Event> eventList) {
        List<Event> localEvents = DBManager.getInstance().getAllEvents();
        boolean isNewEventAvailable = false;
        if (eventList != null && eventList.size() > 0) {
            for (Event newEvent : eventList
            ) {
                if (localEvents == null || localEvents.size() == 0) {
                    return true; //db is empty
                } else {
                    for (Event event : localEvents
                    ) {
                        if (newEvent.getEventId() == event.getEventId()) {
                            isNewEventAvailable = false;
                            break;
                        } else {
                            isNewEventAvailable = true;
                        }
                    }
                    if (isNewEventAvailable) {
                        return true;
                    }
                }
            }
        } else {
            Log.e(TAG, "checkNewEventAvailable: null events");
        }
        return false;
    }


    /**
     * Takes the current month and two-digit year as a number, adds one and pads it back to four
     * digits, which bumps the year part: 0325 becomes 326 and is returned as 0326. It uses the
     * device clock, not the server offset.
     */
    public static String getCCExpDate() {
        String ccdate = (String) DateFormat.format("MMyy", new Date());
        Integer ccdateInInt = Integer.valueOf(ccdate);
        ccdateInInt++;
        return String.format("%04d", ccdateInInt);
    }

    /**
     * Looks for a bonded device whose address, with colons removed, equals macAddress without
     * regard to case, so callers pass the twelve hex digits with no separators. Returns false for
     * an empty address, a device without Bluetooth, or no match.
     */
    public static boolean checkBluetoothPaired(String macAddress) {
        if (!checkStringNotEmpty(macAddress)) return false;
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter != null) {
            Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
            for (BluetoothDevice d : pairedDevices
            ) {
                if (d.getAddress().replaceAll("\\:", "").equalsIgnoreCase(macAddress)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Parses HTML in legacy mode and returns a Spanned with tags turned into styling.
     */
    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }

    public static String decodeHtmlEntities(String str) {
        /*&#39; = 39 = '
        * &quot; = 34 = "
        * &amp; = 38 = &
        * &lt; = 60 = <
        * &gt; = 62 = >
        * &nbsp; = 160 = non-breaking space*/
        if (checkStringNotEmpty(str)) {
            // Only strings that contain & go through the HTML parser, so other text, tags and line
            // breaks included, comes back unchanged. &apos; is rewritten to the numeric &#39;
            // before parsing, and the plain text of the parsed result replaces the input.
            if (str.contains("&")) {
                str = str.replace("&apos;", "&#39;");
                str = fromHtml(str).toString();
            }
        }
        return str;
    }

    /**
     * Parses a yyyy-MM-dd'T'HH:mm:ss value in the device time zone. Returns -1 if it is before now
     * and 1 if it is after. Null, empty or unparseable input, or a value equal to now to the
     * millisecond, returns 100.
     */
    public static int isDateBeforeToday(String dateStr) {
        if (dateStr == null || dateStr.isEmpty())
            return 100;
        SimpleDateFormat formatInput = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);

        try {

            if (formatInput.parse(dateStr).before(new Date()))
                return -1;

            if (formatInput.parse(dateStr).after(new Date()))
                return 1;

        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        return 100;
    }

    /**
     * Returns 0 when the value's calendar date equals today's device date, otherwise 100. The
     * first parse, with the full pattern, only validates the input and throws for other shapes.
     * The second parse, with yyyy-MM-dd, reads the leading date and ignores the rest, so the time
     * of day plays no part.
     */
    public static int checkIfToday(String PrepayEnddate) {


        if (PrepayEnddate == null || PrepayEnddate.isEmpty())
            return 100;

        SimpleDateFormat currentFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date today = new Date();
        String todayString = currentFormat.format(today);
        SimpleDateFormat formatInput = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        try {
            formatInput.parse(PrepayEnddate);
            SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd");

            if (formatDate.parse(PrepayEnddate).compareTo(formatDate.parse(todayString)) == 0) {
                return 0;
            }
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        return 100;
    }


    /**
     * Renders a yyyy-MM-dd'T'HH:mm:ss value as month abbreviation, day and 12-hour time in the
     * default locale. Empty or unparseable input gives an empty string.
     */
    public static String createMonthandDate(String PrepayEnddate) {

        if (PrepayEnddate == null || PrepayEnddate.isEmpty())
            return "";

        SimpleDateFormat formatInput = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

        try {
            Date curDate = formatInput.parse(PrepayEnddate);
            SimpleDateFormat formatDate = new SimpleDateFormat("MMM dd hh:mm a");
            return formatDate.format(curDate);
        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        return "";
    }


    /**
     * Reformats between two patterns supplied by the caller, in the default locale and time zone.
     * Empty or unparseable input gives an empty string. createPrepayEndTime below behaves the same
     * way.
     */
    public static String createOnlyTime(String Startdate, String inpDateFormat, String finDateFormat) {

        if (Startdate == null || Startdate.isEmpty())
            return "";

        SimpleDateFormat formatinput = new SimpleDateFormat(inpDateFormat);

        try {
            Date curDate = formatinput.parse(Startdate);

            SimpleDateFormat formatDate = new SimpleDateFormat(finDateFormat);
            return formatDate.format(curDate);
        } catch (ParseException ex) {
            ex.printStackTrace();
        }


        return "";
    }


    public static String createPrepayEndTime(String PrepayEnddate, String inpDateFormat, String finDateFormat) {

        if (PrepayEnddate == null || PrepayEnddate.isEmpty())
            return "";

        SimpleDateFormat formatinput = new SimpleDateFormat(inpDateFormat);

        try {
            Date curDate = formatinput.parse(PrepayEnddate);

            SimpleDateFormat formatDate = new SimpleDateFormat(finDateFormat);
            return formatDate.format(curDate);
        } catch (ParseException ex) {
            ex.printStackTrace();
        }


        return "";
    }


    /**
     * Parses the same T-separated pattern and returns null for empty or unparseable input, so
     * callers must check.
     */
    public static Date stringToDateObj(String value) {

        if (value == null || value.isEmpty())
            return null;

        SimpleDateFormat formatInput = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

        try {
            return formatInput.parse(value);

        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        return null;
    }

    /**
     * Writes to the private VALVATOR_PREFERANCE file with apply. apply updates the in-memory
     * values at once and writes to disk in the background, so a getPrefData call right after sees
     * the new value.
     */
    public static void setPrefData(String key, String data) {

        Log.d(TAG, "setPrefData: key = " + key + ", data = " + data);
        SharedPreferences sharedPreferences = MposApp.getAppContext().getSharedPreferences("VALVATOR_PREFERANCE",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, data);
        editor.apply();
    }

    /**
     * A missing key reads as an empty string, which the numeric getters below turn into 0 through
     * tryParseInt.
     */
    public static String getPrefData(String key) {
        Log.d(TAG, "getPrefData: key = " + key);
        SharedPreferences sharedPreferences = MposApp.getAppContext().getSharedPreferences("VALVATOR_PREFERANCE",
                Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, "");
    }


    /**
     * Rounds half-up to a fixed number of places. BigDecimal.valueOf starts from the double's
     * shortest decimal text, so 2.675 rounds to 2.68. Starting from the raw binary value would
     * land just below 2.675 and give 2.67. Negative places throw. roundDecimal below works the
     * same way.
     */
    public static double round(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();

        BigDecimal bd = BigDecimal.valueOf(value);
        bd = bd.setScale(places, RoundingMode.HALF_UP);
        return bd.doubleValue();
    }

    /**
     * Lenient parse: null, empty and unparseable text all give 0.0. Unparseable text only prints
     * the stack trace and writes no local exception.
     */
    public static double convertStringToDouble(String value) {
        if (value == null || value.isEmpty())
            return 0.0;

        double temp = 0.0;
        try {
            temp = Double.parseDouble(value);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return temp;
    }

    /**
     * Null becomes "0.00". Other values use Double's own text, so 2.5 gives "2.5" and 1.0E7 keeps
     * exponent form; the result does not always have two fixed decimals.
     */
    public static String convertDoubleToString(Double value) {
        if (value == null) return "0.00";

        String temp = "0.00";
        try {
            temp = String.valueOf(value);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return temp;
    }


    /**
     * Integer version of convertStringToDouble: 0 for null, empty or unparseable input.
     */
    public static int convertStringToInt(String value) {
        if (value == null || value.isEmpty())
            return 0;

        int temp = 0;
        try {
            temp = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return temp;
    }

    public static String convertIntToString(int value) {

        String temp="";
        try {
            temp = String.valueOf(value);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return temp;
    }


    /**
     * Both strings use MM/dd/yyyy hh:mm:ss a in the default locale. The difference is split into
     * whole days, hours within the day and minutes within the hour. Example: 10:00:00 AM to
     * 12:30:00 PM the next day is 26.5 hours, giving "1 days and (2:30h)". A span under a day
     * gives only the bracketed part, such as "(2:30h)". Empty input or a parse failure returns an
     * empty string.
     */
    public static String getTimeDifference(String Startdate, String Enddate) {

        if (Startdate == null || Startdate.isEmpty() || Enddate == null || Enddate.isEmpty())
            return "";

        String dateFormat = "MM/dd/yyyy hh:mm:ss a";

        SimpleDateFormat dateFormat1 = new SimpleDateFormat(dateFormat);
        try {

            String sT = Startdate, eT = Enddate;
            Date d1 = dateFormat1.parse(sT);
            Date d2 = dateFormat1.parse(eT);

            long diff = d2.getTime() - d1.getTime();
            long diffMinutes = diff / (60 * 1000) % 60;
            long diffHours = diff / (60 * 60 * 1000) % 24;
            long diffDays = diff / (24 * 60 * 60 * 1000);

            StringBuilder sb = new StringBuilder();

            if (diffDays > 0) {
                sb.append(diffDays).append(" days").append(" and");
                sb.append(" (").append(diffHours).append(":").append(String.format(Locale.US, "%02d", diffMinutes)).append("h").append(")");
            } else {
                sb.append("(").append(diffHours).append(":").append(String.format(Locale.US, "%02d", diffMinutes)).append("h").append(")");
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    public static double roundDecimal(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();

        BigDecimal bd = BigDecimal.valueOf(value);
        bd = bd.setScale(places, RoundingMode.HALF_UP);
        return bd.doubleValue();
    }


    /**
     * Builds a receipt barcode from a prefix, the machine id padded to three digits and the
     * receipt number padded to six. The prefix is M, unless the flash event setting is 1 and an
     * event prefix is configured. Example: machine 7 with receipt 42 gives M007000042. Wider
     * values are not cut, so machine 1234 takes four digits. The flash setting must be non-null,
     * since equalsIgnoreCase is called on it.
     */
    public static String createBarcode(int machineId, int recieptNO) {
        String prefix = "M";
        String isFlashEvent = DBManager.getInstance().getSettingsValue(Constants.FLASH_ENABLE);

        StringBuilder sb = new StringBuilder();
        if(isFlashEvent.equalsIgnoreCase("1")){
            String eventReceiptBarcodePrefix = getSetting(Constants.EVENT_RECEIPT_BARCODE_PREFIX);
            if(checkStringNotEmpty(eventReceiptBarcodePrefix)){
                prefix = eventReceiptBarcodePrefix;
            }
        }
        sb.append(prefix);

        sb.append(String.format("%03d", machineId));

        sb.append(String.format("%06d", recieptNO));
        return sb.toString();
    }

    /**
     * Formats epoch milliseconds as month, day, weekday and 12-hour time with seconds, using an
     * English-locale calendar. The pattern is the same one ImageDateComparator parses.
     */
    public static String convertTimeStampToDate(long timeStampInMs) {
        String outputFormat = "MMM d, EEE hh:mm:ss aaa";
        try {
            Calendar cal = Calendar.getInstance(Locale.ENGLISH);
            cal.setTimeInMillis(timeStampInMs);

            return DateFormat.format(outputFormat, cal).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Logs the text in chunks of 2000 characters. Example: 4500 characters produce chunks 0-2000,
     * 2000-4000 and 4000-4500.
     */
    public static void LongLog(String TAG, String msg) {
        for (int i = 0; i <= msg.length() / 2000; i++) {
            int start = i * 2000;
            int end = (i + 1) * 2000;
            end = end > msg.length() ? msg.length() : end;
            android.util.Log.w(TAG, msg.substring(start, end));
        }
    }

    /**
     * Orders lane images by their date text, parsed with the pattern convertTimeStampToDate
     * produces. Images without a date sort first, and a parse failure treats the pair as equal.
     * The pattern has no year, so dates compare by month, day and time only.
     */
    public static class ImageDateComparator implements Comparator<LaneImages> {
        SimpleDateFormat sdf = new SimpleDateFormat("MMM d, EEE hh:mm:ss aaa");

        @Override
        public int compare(LaneImages o1, LaneImages o2) {
            try {
                if (o1.getImageDate() == null) {
                    if (o2.getImageDate() == null) return 0;
                    else return -1;
                } else if (o2.getImageDate() == null) return 1;
                else return sdf.parse(o1.getImageDate()).compareTo(sdf.parse(o2.getImageDate()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return 0;
        }
    }

    /**
     * Turns a yyyy-MM-dd'T'HH:mm:ss value into epoch milliseconds in the device time zone by
     * swapping T for a space. Null, blank or unparseable input gives 0.
     */
    public static long getTimeMillis(String date) {
        long time = 0l;
        if (date != null && !date.trim().isEmpty()) {
            Log.d(TAG, "getTimeMillis: not null");
            date = date.replace("T", " ");
            Date dateToParse;
            try {
                dateToParse = Utils.getDate(date, "yyyy-MM-dd HH:mm:ss");
                time = dateToParse.getTime();
                Log.d(TAG, "getTimeMillis: date = " + dateToParse);
            } catch (ParseException e) {
                Log.d(TAG, "getTimeMillis: error = " + e.getMessage());
                e.printStackTrace();
            }
        }
        Log.d(TAG, "getTimeMillis: time = " + time);
        return time;
    }

    /**
     * Keeps only letters and digits from typed or pasted text. Returning null tells the EditText
     * to accept the change as it is, which happens when nothing was removed. Otherwise the
     * stripped text is used instead, so pasting AB-12 inserts AB12. Character.isLetterOrDigit also
     * accepts non-Latin letters and digits.
     */
    public static class AlphaNumericInputFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            StringBuilder sb = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (Character.isLetterOrDigit(c)) {
                    sb.append(c);
                }
            }

            if (sb.length() == end - start) {
                return null;
            } else
                return sb.toString();
        }
    }

    /**
     * Gives the lot name, then " - " and the space when both exist, for example Lot A - 12. With
     * no lot name the result is empty even if a space is set; with no space, only the lot name is
     * returned.
     */
    public static String getLotSpaceFormatted(TicketInfo searchTicketItemInfo) {
        String lotName = searchTicketItemInfo.getParkingLotName();
        String space = searchTicketItemInfo.getParkingSpace();

        StringBuilder sb = new StringBuilder();

        if (lotName == null || lotName.trim().isEmpty()) return sb.toString();
        else sb.append(lotName);

        if (space == null || space.trim().isEmpty()) return sb.toString();
        else sb.append(" - ").append(space);

        return sb.toString();
    }

    /**
     * Looks up the role by exact name in the saved login response, matched through the
     * getZiprole_name accessor. Reports whether the first match has active flag 1. No login data
     * or no matching role gives false.
     */
    public static boolean checkRoleActive(String selectedRole) {
        Log.d(TAG, "checkRoleActive: role = " + selectedRole);
        boolean state = false;
        LoginResponse loginDetails = getLoginDetails();
        if (loginDetails != null) {
            List<ZipRole> list = Coollection.from(loginDetails.getZipRole()).where("getZiprole_name", Coollection.eq(selectedRole)).all();
            if (list.size() > 0) {
                state = (list.get(0).getZiprole_active() == 1);
                Log.d(TAG, "checkRoleActive: return " + state);
                return state;
            }
        }
        Log.d(TAG, "checkRoleActive: return false");
        return state;
    }

    /**
     * Fills each ticket's request time in milliseconds from its pull request time. It changes the
     * given list in place and returns that same list; times that cannot be parsed become 0.
     */
    public static List<TicketInfo> addRequestedMillis(List<TicketInfo> unPulledticketsList) {
        for (TicketInfo item : unPulledticketsList) {
            item.setReqTimeMillis(Utils.getTimeMillis(item.getPullRequestTime()));
        }
        return unPulledticketsList;
    }

    /**
     * Sorts the given list in place by request time, oldest first, and returns it. Tickets whose
     * time could not be parsed carry 0 and so come first. Collections.sort is stable, so tickets
     * with equal times keep their order.
     */
    public static List<TicketInfo> sortOldestFirst(List<TicketInfo> statusList) {
        Log.d(TAG, "sortOldestFirst: size = " + statusList.size());

        Collections.sort(statusList, new Comparator<TicketInfo>() {
            @Override
            public int compare(TicketInfo aT, TicketInfo aCheck) {
                if (aT.getReqTimeMillis() < aCheck.getReqTimeMillis()) return -1;
                else if (aT.getReqTimeMillis() > aCheck.getReqTimeMillis()) return 1;
                else return 0;
            }
        });

        return statusList;
    }

    /**
     * Formats epoch milliseconds with a pattern supplied by the caller, in Locale.US and the
     * device time zone.
     */
    public static String getDateString(long milliS, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(milliS);

        return sdf.format(cal.getTime());
    }

    /**
     * Throws ParseException for callers to handle; getTimeMillis depends on this.
     */
    public static Date getDate(String date, String format) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
        return sdf.parse(date);
    }

    /**
     * Parses in the zone named by the ID EST instead of the device zone. On devices set to another
     * zone, the same text gives a different instant than getDate.
     */
    public static Date getDateESTZone(String date, String format) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("EST"));

        return sdf.parse(date);
    }

    public static String getDateString(Date d, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
        return sdf.format(d);
    }

    /**
     * Milliseconds elapsed since the given instant: positive for past times, negative for future
     * ones.
     */
    public static long getCurrentDiffInmiliSeconds(long milliSeconds) {
        Calendar calendar = Calendar.getInstance(Locale.US);
        long current = calendar.getTimeInMillis();
        return current - milliSeconds;
    }

    /**
     * Returns the index of the lot whose id equals lotID. Returns 0 when lotID is blank or no lot
     * matches, which looks the same as matching the first entry. lotID must be numeric, because
     * Integer.parseInt throws otherwise.
     */
    public static int findPosInList(String lotID, List<ParkingLot> finalLotList) {
        if (lotID.trim().isEmpty()) return 0;

        for (ParkingLot lot : finalLotList
        ) {
            if (lot.getLot_id() == Integer.parseInt(lotID)) {
                return finalLotList.indexOf(lot);
            }
        }
        return 0;
    }

    /**
     * Copies the key login values into preferences. Non-null details must contain at least one
     * machine and one zip user, because the first of each is read without a check. Facility keys
     * are written only when a facility exists; otherwise they keep their earlier values. Passing
     * null empties every key written above and also SERVICE_KEY.
     */
    public static void setLoginDetails(LoginResponse details) {
        if (details != null) {
            setPrefData("machine_id", String.valueOf(details.getMachine().get(0).getMachine_id()));
            setPrefData("mac_address", String.valueOf(details.getMachine().get(0).getUniqueIdentifier()));

            setPrefData("zip_user_id", String.valueOf(details.getZipUser().get(0).getZipuser_id()));
            setPrefData("zip_user_force_pwd_change",
                    String.valueOf(details.getZipUser().get(0).getForcePasswordChange()));
            setPrefData("zip_user_name", details.getZipUser().get(0).getZipuser_username());

            if (details.getFacility() != null && !details.getFacility().isEmpty()) {
                Facility facility = details.getFacility().get(0);
                setPrefData("facility_mode", String.valueOf(facility.getFacility_mode()));
                setPrefData("facility_name", facility.getFacilityName());
                setPrefData("facility_street_name", facility.getFacilityStreetName());
                setPrefData("facility_street_num", facility.getFacilityStreetNum());
                setPrefData("facility_phone", facility.getFacilityPhone());
            }
        } else {
            setPrefData("machine_id", "");
            setPrefData("mac_address", "");

            setPrefData("zip_user_id", "");
            setPrefData("zip_user_force_pwd_change", "");
            setPrefData("zip_user_name", "");

            setPrefData("facility_mode", "");
            setPrefData("facility_name", "");
            setPrefData("facility_street_name", "");

            setPrefData("facility_street_num", "");
            setPrefData("facility_phone", "");

            setPrefData("SERVICE_KEY", "");
        }

    }

    /**
     * Deserializes the login JSON stored by PreferenceManager on every call. The result may be
     * null, so callers such as checkRoleActive and getQuickMenu check for it.
     */
    public static LoginResponse getLoginDetails() {
        return MposApp.getGson().fromJson(PreferenceManager.getLoginDetails(), LoginResponse.class);
    }

    /**
     * These getters read the single keys saved by setLoginDetails. The numeric ones give 0 when
     * the key is missing or empty.
     */
    public static int getZipUserID() {
        return tryParseInt(getPrefData("zip_user_id"));
    }

    public static int getZipUserForcePwdChange() {
        return tryParseInt(getPrefData("zip_user_force_pwd_change"));
    }

    public static String getZipUserName() {
        return getPrefData("zip_user_name");
    }

    public static int getMachineID() {
        return tryParseInt(getPrefData("machine_id"));
    }

    public static int getFacilityMode() {
        return tryParseInt(getPrefData("facility_mode"));
    }

    public static String getFacilityName() {
        return getPrefData("facility_name");
    }

    /**
     * Returns the first quick menu from the saved login, or null when there is no login data or
     * the list is empty.
     */
    public static QuickMenu getQuickMenu() {
        LoginResponse details = getLoginDetails();
        if (details != null) {
            if (!details.getQuickMenu().isEmpty()) {
                return details.getQuickMenu().get(0);
            }
        }
        return null;
    }

    public static boolean isThisIntermec(PrinterType type) {
        return PreferenceManager.getPrinterModel(type).equalsIgnoreCase("Intermec");
    }


    /**
     * Classifies the selected lot by its mode: 1 for Event, -1 for Valet or Both, 0 for any other
     * mode. A lot missing from the database also gives -1. The selected lot id must be numeric,
     * because Integer.valueOf throws otherwise.
     */
    public static int isEventOnlyLotSelected() {
        String selected_lot_id = PreferenceManager.getSelectedLotId();
        Log.d(TAG, "isEventOnlyLotSelected: selectedLotId = " + selected_lot_id);
        ParkingLot parkingLot = DBManager.getInstance().getParkLotName(Integer.valueOf(selected_lot_id));
        Log.d(TAG, "isEventOnlyLotSelected: parkingLot = " + parkingLot);
        if (parkingLot != null) {
            switch (parkingLot.getLseMode()) {
                case "Valet":
                case "Both":
                    return -1;
                case "Event":
                    return 1;
                default:
                    return 0;
            }
        } else {
            return -1;
        }
    }

    public static void hideKeyboard(Activity activity) {
        if (activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            //Find the currently focused view, so we can grab the correct window token from it.
            View view = activity.getCurrentFocus();
            //If no view currently has focus, create a new one, just so we can grab a window token from it
            if (view == null) {
                view = new View(activity);
            }
            if (imm != null)
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Returns the position, in alphabetical key order, of the first entry whose value equals
     * deviceType without regard to case. Example: keys b mapped to X and a mapped to Y, searched
     * for X, give 1 because sorted keys put a first. No match gives 0.
     */
    public static int getDeviceTypePos(HashMap<String, String> devices, String deviceType) {
        Log.d(TAG, "getDeviceTypePos: selected = " + deviceType);
        ArrayList<String> sortedKeys = new ArrayList<>(devices.keySet());
        Collections.sort(sortedKeys);
        int pos = 0;
        for (String key : sortedKeys
        ) {
            Log.d(TAG, "getDeviceTypePos: key = " + key + ", val = " + devices.get(key));
            String value = devices.get(key);
            if (value != null && value.equalsIgnoreCase(deviceType)) {
                Log.d(TAG, "getDeviceTypePos: returns " + pos);
                return pos;
            }
            pos++;
        }
        Log.d(TAG, "getDeviceTypePos: returns " + 0);
        return 0;
    }

    /**
     * Each of these flags is on only when its setting equals 1; a missing setting counts as off.
     */
    public static boolean isValetReservationEnabled() {
        return "1".equalsIgnoreCase(getSetting(Constants.SKIDATA_VALET_RESERVATIONS));
    }

    public static boolean isValetTibaEnabled() {
        return "1".equalsIgnoreCase(getSetting(Constants.VALET_TIBA_ENABLED));
    }

    public static String getSetting(String key) {
        return DBManager.getInstance().getSettingsValue(key);
    }

    /**
     * Decides whether an error message matches any known Bluetooth failure text. The patterns come
     * from a setting separated by pipes, or from a single string resource when the setting is
     * empty. Matching is a substring test after both sides are lowercased and stripped of commas,
     * so "Socket closed, retry" matches the pattern "socket closed retry". A null message never
     * matches.
     */
    public static boolean isBlueToothError(String msg) {
        boolean state = false;
        String val = DBManager.getInstance().getSettingsValue(Constants.BLUETOOTH_ERROR_RESTART_MESSAGES);

        String[] arrayVal = new String[]{getString(R.string.bluetooth_error)};
        if (checkStringNotEmpty(val)) {
            arrayVal = val.split("\\|");
        }

        for (String str : arrayVal
        ) {
            if (msg != null) {
                if (msg.toLowerCase().replace(",", "").contains(str.toLowerCase().replace(",", ""))) {
                    state = true;
                    break;
                }
            }
        }

        return state;
    }

    /**
     * Ten characters, each drawn on its own from 26 uppercase letters and 10 digits with
     * SecureRandom, giving 36 to the tenth possible values.
     */
    public static String getSalesBarcode() {
        char[] AB = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".toCharArray();
        SecureRandom rnd = new SecureRandom();
        int len = 10;
        char[] nonce = new char[len];
        for (int i = 0; i < len; i++) {
            nonce[i] = AB[rnd.nextInt(AB.length)];
        }
        return new String(nonce);
    }

    /**
     * Builds the date that many days ahead, counting today as day one, with a fixed 11:59 PM end.
     * Passing 1 gives today and 3 gives the day after tomorrow. Zero or a negative count moves
     * into the past.
     */
    public static String calculateExpirationDate(int prepayExpirationDays) {
        String startTimeStr = null;
        try {

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Calendar c = Calendar.getInstance();

            c.add(Calendar.DAY_OF_YEAR, (prepayExpirationDays - 1));
            String published_date = sdf.format(c.getTime());


            startTimeStr = (published_date);

        } catch (Exception e) {
            addExceptionToLocalTable(e.getMessage(), "111 - Error in date parsing", Log.getStackTraceString(e), true);
        }
        return startTimeStr + " 11:59 PM";
    }

    /**
     * Returns the message of t, or defaultMsg when t or its message is null.
     */
    public static String getErrorMessage(Throwable t, String defaultMsg) {
        return ((t == null) || (t.getMessage() == null)) ? defaultMsg : t.getMessage();
    }

    /**
     * Issues order numbers made of machine id, sequence number and a letter suffix, and remembers
     * the last one as seq-suffix under last_order_num. The first order for a sequence has no
     * suffix and stores @; each later order increments the stored character. Example with machine
     * 5 and sequence 3: 5-3, then 5-3A, then 5-3B. A new sequence number restarts the series. When
     * the stored text splits into two parts, its first part must be numeric.
     */
    public static String getOrderNumber() {
        String lastOrderNumber = getPrefData("last_order_num");
        String formattedOrder = "%d-%d";
        String[] split = lastOrderNumber.split("-");
        int seqNumber = PreferenceManager.getMachineSeqNum();

        String newOrderNumber;

        if (split.length == 2 && seqNumber == Integer.parseInt(split[0])) {
            char lastSuffix = split[1].charAt(0);
            lastSuffix++;
            newOrderNumber = String.format(formattedOrder + "%s",
                    Utils.getMachineID(),
                    seqNumber,
                    lastSuffix);
            Utils.setPrefData("last_order_num", String.format("%d-%s", seqNumber, lastSuffix));

        } else {
            newOrderNumber = String.format(formattedOrder, Utils.getMachineID(), seqNumber);
            Utils.setPrefData("last_order_num", String.format("%d-%s", seqNumber, "@"));

        }

        return newOrderNumber;
    }

    /**
     * Finds the default exception id: the first entry of the saved reservation settings JSON names
     * an exception, which is looked up through DBManager, and its id is returned. The settings
     * must contain at least one entry.
     */
    public static int getDefaultValidation() {
        String jsonResp = PreferenceManager.getReservationSettings();
        ReservationsSetting[] settings = MposApp.getGson().fromJson(jsonResp, ReservationsSetting[].class);
        return DBManager.getInstance().getExceptions(settings[0].getException_id()).getException_id();
    }
}
