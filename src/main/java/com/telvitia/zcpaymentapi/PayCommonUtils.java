package com.telvitia.zcpaymentapi;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.preference.PreferenceManager;

import com.telvitia.snap.responsebase.DataResponseBase;
import com.telvitia.snap.responsebase.ResponseBase;
import com.telvitia.snap.util.logging.LoggerUtil;

import org.xmlpull.v1.XmlPullParser;

import java.util.Map;

/**
 * Static helpers: Messenger message codes and action names, reading preferences into a Bundle,
 * sending messages and copying responses into intents.
 */
public class PayCommonUtils {

	/** Action string for the service broadcast receiver. */
	public static final String ACTION_RECVR = "com.telvitia.zcpaymentapi.service.RECVR";

	/**
	 * Each completion code is its action code plus one: REGISTER_MESSENGER 1 gives 2, PROCESS 3
	 * gives 4, INIT 5 gives 6. STATUMSG 7 and INIT_IN_PROGRESS 8 fill the rest, so codes 1 to 8
	 * are distinct.
	 */
	public static final int MSG_ACTION_INIT = 5;
	public static final int MSG_INIT_COMPLETE = MSG_ACTION_INIT + 1;
	public static final int MSG_INIT_IN_PROGRESS = 8;
	public static final int MSG_ACTION_REGISTER_MESSENGER = 1;
	public static final int MSG_REGISTER_MESSENGER_COMPLETE = MSG_ACTION_REGISTER_MESSENGER + 1;
	public static final int MSG_ACTION_PROCESS = 3;
	public static final int MSG_PROCESS_COMPLETE = MSG_ACTION_PROCESS + 1;
	public static final int MSG_ACTION_STATUMSG = 7;

	/** REGISTER_MESSENGER_COMPLETE action type. */
	public static final String ACTION_TYPE_REGISTER_MESSENGER_COMPLETE = "REGISTER_MESSENGER_COMPLETE";
	/** INIT action type. */
	public static final String ACTION_TYPE_INIT = "INIT";
	/** INIT_COMPLETE action type. */
	public static final String ACTION_TYPE_INIT_COMPLETE = "INIT_COMPLETE";
	/** INIT_IN_PROGRESS callback type. */
	public static final String ACTION_TYPE_INIT_IN_PROGRESS = "INIT_IN_PROGRESS";

	/** PROCESS action type. */
	public static final String ACTION_TYPE_PROCESS = "PROCESS";
	/** PROCESS_COMPLETE callback type. */
	public static final String ACTION_TYPE_PROCESS_COMPLETE = "PROCESS_COMPLETE";
	/** STATUS_MSG callback type. */
	public static final String ACTION_TYPE_STATUS_MSG = "STATUS_MSG";
	/** SERVICE_REQUEST_SETTINGS callback type. */
	public static final String ACTION_TYPE_SERVICE_REQUEST_SETTINGS = "SERVICE_REQUEST_SETTINGS";


	/**
	 * Gets the shared preference values and the editable preferences defined in an xml resource, in a bundle.
	 * Each shared preference value is stored under its key. An entry named "name" holds the title of the last
	 * PreferenceCategory found, or "Payment Settings" when none is found.
	 * Each EditTextPreference is stored in a bundle named "next", nested in the bundle of the previous one:
	 *      bundle "next"     - first EditTextPreference found.
	 *        bundle "next"   - second EditTextPreference found (when present).
	 *          bundle ...    - ....
	 * The bundle is cleared when the xml resource can't be parsed.
	 * @param context the context used to get the preferences and the resources.
	 * @param preferencesId the xml resource id.
	 * @return the preferences in a bundle.
	 */
	public static Bundle getPreferences(Context context, int preferencesId) {
		String category = "";
		int xmlCommand;
		SharedPreferences sp;
		Bundle retBdl = null;
		Bundle prevBdl;
		Map<String, ?> keys;
		XmlResourceParser prefs;
		sp = PreferenceManager.getDefaultSharedPreferences(context);
		retBdl = new Bundle();
		// When no shared preferences are available, an empty bundle is returned.
		if (sp != null) {
			keys = sp.getAll();
			if (keys != null) {
				// place the actual values in the bundle at this point
				for (Map.Entry<String, ?> entry : keys.entrySet()) {
					// Every value is stored as its toString text whatever its type, e.g. a boolean
					// true becomes "true" and an int 5 becomes "5".
					retBdl.putString(entry.getKey(), entry.getValue().toString());
				}// for 
			}// if
			// load the xml configuration last.
			// get the reference to the xml data.
			prefs = context.getResources().getXml(preferencesId);
			try {
				// the first preference is nested in the returned bundle.
				prevBdl = retBdl;
				// while not reached end document
				xmlCommand = prefs.getEventType();
				// The parser starts at the START_DOCUMENT event and next() advances it one event
				// at a time.
				while (XmlPullParser.END_DOCUMENT != xmlCommand) {
					String tagName = prefs.getName();
					if (XmlPullParser.START_TAG == xmlCommand) {
						if (LoggerUtil.isEqual(tagName, "PreferenceCategory", true)) {
							// set the current category title
							category = prefs.getAttributeValue("http://schemas.android.com/apk/res/android","title");
						}// if
						else if (LoggerUtil.isEqual(tagName, "EditTextPreference", true)) {
							// get the current preference element.
							String key = prefs.getAttributeValue("http://schemas.android.com/apk/res/android","key");
							String title = prefs.getAttributeValue("http://schemas.android.com/apk/res/android","title");
							String defValue = prefs.getAttributeValue("http://schemas.android.com/apk/res/android","defaultValue");
							String summary = prefs.getAttributeValue("http://schemas.android.com/apk/res/android","summary");
							// a missing or invalid enabled attribute counts as "false"
							String enabled = "false";
							try {
								// A missing attribute gives null, so toLowerCase throws and the
								// catch below sets "false".
								enabled = prefs.getAttributeValue("http://schemas.android.com/apk/res/android","enabled");
								enabled = enabled.toLowerCase();
								// Only "true" and "false" are kept, e.g. "TRUE" becomes "true"
								// while "yes" becomes "false".
								if (!enabled.equals("true") && !enabled.equals("false")) {
									enabled = "false";
								}// if
							}// try
							catch (Exception e) {
								// suppress error messaging for missing attributes
								enabled = "false";
							}// catch
							// place the retrieved preference in a bundle
							Bundle curBdl = new Bundle();
							curBdl.putString("key", key);
							curBdl.putString("title", title);
							curBdl.putString("defValue", defValue);
							curBdl.putString("summary", summary);
							curBdl.putString("enabled", enabled);
							// setup for next round
							prevBdl.putBundle("next", curBdl);
							// The chain follows document order; readers walk "next" from the
							// returned bundle until it is absent.
							prevBdl = curBdl;
						}// else if
					}// if
					xmlCommand = prefs.next();
				}// while
				// A PreferenceCategory without a title leaves category null, which counts as no
				// category title.
				if (category == null || category.length() == 0) {
					category = "Payment Settings";
				}// if
				// Holds only the last category seen, not the category of each preference.
				retBdl.putString("name", category);
			}// try
			catch (Exception e) {
				// always remove the data from the bundle on a failed exception
				retBdl.clear();
			}// catch
			finally {
				prefs.close();
			}// finally
		}// if
		return retBdl;
	}// getPreferences

	/**
	 * Result codes: 0 when the message was handed to the messenger, 1 when msgr is null, and -8
	 * with the exception message when sending throws. A 0 only means the message was sent.
	 */
	public static ResponseBase sendMsg(Messenger msgr, Bundle bdl, int cmd) {
		ResponseBase rb = new ResponseBase(-1);
		// ensure we have a messenger object to work with
		if (msgr != null) {
			try {
				// create the real message object
				Message msg = Message.obtain(null,cmd,0,0);
				if (bdl != null) {
					msg.setData(bdl);
				}// if
				// send the message to the service
				msgr.send(msg);
				rb = new ResponseBase(0);
			}// try
			catch( Exception e ) {
				// handle any error condition that may occur
				rb = new ResponseBase(-8, e.getMessage());
			}// catch
		}// if
		else {
			rb = new ResponseBase(1, "No messenger object specified");
		}// else
		return rb;
	}//sendMsg
	
	/* Method : addToIntent. */
	/**
	 * Adds the response base information to the intent.
	 *
	 * @param responseBase The ResponseBase object that we are appending.
	 * @param intentResponseBase The intent receiving the information.
	 */
	public static void addToIntent(ResponseBase responseBase, Intent intentResponseBase) {
		// The code is stored as text, e.g. 0 becomes "0". A null intent or a failure partway is
		// only printed, and extras already added stay in the intent.
		String cNot = "";
		try {
			// place information in the intent / bundle to handle as a callback.
			intentResponseBase.putExtra("zc_responsebase_code", Integer.toString(responseBase.getResultCode()));
			intentResponseBase.putExtra("zc_responsebase_message", responseBase.getResultMessage());
			// we cannot pass the actual exception, just pass the message that is associated with the exception.
			intentResponseBase.putExtra("zc_responsebase_exception", responseBase.getResultException() == null ? cNot : responseBase.getResultException().getMessage());
			intentResponseBase.putExtra("zc_responsebase_type", responseBase.getResultType().toString());
		}// try
		catch (Exception e) {
			e.printStackTrace();
		}// catch
	}//addToIntent

	/**
	 * Add a PayResultsBase's info to the intent.
	 *
	 * @param params The PayResultsBase object that we are appending.
	 * @param intentResultsBase The intent receiving the information, a new one is created when null.
	 * @return The intent, or null on error.
	 */
	public static Intent addToIntent(PayResultsBase params, Intent intentResultsBase) {
		// Writes the parameter count under "zc_results_params_size" and the parameters under
		// "zc_results_params"; the bundle is added even when empty. Null params returns null.
		Bundle paramBundle = new Bundle();
		int sz = 0;
		try {
			// create a specific intent when we don't already have one.
			if (null == intentResultsBase) {
				intentResultsBase = new Intent();
			}// if
			// E.g. three parameters give a size of 3 and a bundle holding three strings.
			sz = (params.getResultsParams() == null ? 0 : params.getResultsParams().size());
			intentResultsBase.putExtra("zc_results_params_size", (params.getResultsParams() == null ? 0 : params.getResultsParams().size()));
			if (sz > 0) {
				// create a bundle that holds the actual parameter set.
				for (Map.Entry<String, String> pair : params.getResultsParams().entrySet()) {
					paramBundle.putString(pair.getKey(), pair.getValue());
				}// for
			}// if
			intentResultsBase.putExtra("zc_results_params", paramBundle);
		}// try
		catch(Exception e) {
			e.printStackTrace();
			intentResultsBase = null;
		}// catch
		return intentResultsBase;
	}//addToIntent

	/**
	 * Add a DataResponseBase of PayResultsBase's info to the intent.
	 *
	 * @param response The DataResponseBase object that we are appending.
	 * @param intentDataResponseBase The intent receiving the information.
	 * @return The intent, or null when the response holds no data or on error.
	 * @see PayCommonUtils#addToIntent(com.telvitia.snap.responsebase.ResponseBase, android.content.Intent)
	 * @see PayCommonUtils#addToIntent(PayResultsBase, android.content.Intent)
	 */
	public static Intent addToIntent(DataResponseBase<PayResultsBase> response, Intent intentDataResponseBase) {
		// Base response extras are written first, so a null return can still leave them in the
		// passed intent. A null response returns null.
		try {
			addToIntent((ResponseBase)response, intentDataResponseBase);
			if (response.getData() != null) {
				// With a null intent, the base extras are dropped and the new intent holds only
				// the results parameters.
				intentDataResponseBase = addToIntent(response.getData(), intentDataResponseBase);
			}// if
			else {
				intentDataResponseBase = null;
			}// else
		}// try
		catch(Exception e){
			e.printStackTrace();
			intentDataResponseBase = null;
		}// catch
		return intentDataResponseBase;
	}//addToIntent

}
