package com.prinevia.api.v5;

import com.adyen.ipp.devicerules.ApiExecutor;
import com.adyen.ipp.devicerules.JsonValueReader;
import com.adyen.ipp.devicerules.ProbeFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *<p>
 *Access to advanced troubleshooting 
 *information, to assist in diagnosing problems of your app
 * 
 */
public class ZDefendTroubleshoot {
	/** A callback interface with 1 method to retrieve the troubleshooting details */
	public static interface TroubleshootDetailsCallback {
		public void onTroubleshootDetails(JSONArray details);
	}

	/**
	 * Asynchronously retrieves the advanced troubleshooting details as a JSON
	 * array of key/value objects. If the details cannot be parsed, the array
	 * holds a single "error" entry.
	 * 
	 * @param callback
	 *            The callback to be invoked with the result
	 * 
	 */
	public static void getTroubleshootDetails(
			final TroubleshootDetailsCallback callback) {
		// The response may not parse as a JSON array. It is then swapped for a one-entry array
		// {"key":"error","val":...}, so the callback always gets an array.
		ApiExecutor.runAsync(new Runnable() {
			@Override
			public void run() {
				((ProbeFactory) ProbeFactory.getInstance()).request(
						"com.prinevia.advanced_troubleshoot.advanced_details",
						"{}", t -> {
								JSONArray arr = null;
								try {
									arr = new JSONArray(t);
								} catch (JSONException e) {
									JSONObject err = new JSONObject();
									err.put("key", "error");
									err.put("val", e.toString());
									JSONArray arrErr = new JSONArray();
									arrErr.put(err);
									arr = arrErr;
								}
								// This is an effectively final copy, so the inner Runnable can
								// capture the result.
								final JSONArray arr_ = arr;
								ApiExecutor.postResult(new Runnable() {
									@Override
									public void run() {
										callback.onTroubleshootDetails(arr_);
									}
								});
						});
			}
		});
	}

	/** A callback interface with 1 method to receive the log text */
	public static interface ZLogCallback {
		public void onZLog(String string);
	}

	/**
	 * Asynchronously retrieves the normal logging information for the
	 * application.
	 * 
	 * @param callback
	 *            The callback to be invoked with the result
	 * @see ZLogType
	 */
	public static void getZLog(final ZLogCallback callback) {
		// With no type given, the normal log is requested.
		getZLog(callback, ZLogType.ZLOG_NORMAL);
	}

	/**
	 * Asynchronously retrieves specific logging information for the
	 * application.
	 * 
	 * @param callback
	 *            The callback to be invoked with the result
	 * @param type
	 *            the type of zlog to retrieve
	 * @see ZLogType
	 */
	public static void getZLog(final ZLogTypeCallback callback,
			final ZLogType type) {
		// The type-aware callback is wrapped so one private overload serves both public forms. The
		// requested type is passed back unchanged.
		getZLog(new ZLogCallback() {
			@Override
			public void onZLog(String s) {
				callback.onZLog(s, type);
			}
		}, type);
	}

	private static void getZLog(final ZLogCallback callback,
			final ZLogType type) {
		ApiExecutor.runAsync(new Runnable() {
			@Override
			public void run() {
				// For VPN and ALL, the VPN component is first asked to publish its log, with no
				// response handler. The text request below does not wait for it.
				if (type == ZLogType.ZLOG_VPN || type == ZLogType.ZLOG_ALL) {
					((ProbeFactory) ProbeFactory.getInstance()).request(
							"com.prinevia.zvpn.public_log.request", "{}", null);
				}
				// The request uses the constant name without its prefix, e.g. ZLOG_VPN becomes
				// "VPN".
				final String logType = type.name().substring("ZLOG_".length()); // strip the "ZLOG_" prefix
				JSONObject reqObj = new JSONObject();
				try {
					reqObj.put("type", logType == null ? JSONObject.NULL
							: logType);
				} catch (JSONException e) {
				}
				String req = reqObj.toString();
				((ProbeFactory) ProbeFactory.getInstance()).request("com.prinevia.public_log.get.text",
						req, string -> {
								// The "ZLOG" field of the response holds the text. If it is
								// missing, the callback gets an empty string.
								final String logs = (String) JsonValueReader
										.getOrDefault(JsonValueReader.parse(string).json,
												"ZLOG", "");
								ApiExecutor.postResult(new Runnable() {
									@Override
									public void run() {
										callback.onZLog(logs);
									}
								});
						});
			}
		});
	}

	/** A callback interface with 1 method to receive the log text together with its ZLogType */
	public static interface ZLogTypeCallback {
		public void onZLog(String string, ZLogType type);
	}
}
