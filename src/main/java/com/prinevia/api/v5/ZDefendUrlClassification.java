/*
 * Checks a URL's form on the caller's thread, then has the probe scan it in the background and
 * posts the outcome to the callback. Bad schemes or hosts are thrown by classifyUrl itself; scan
 * failures reach the callback as an Exception alongside a result.
 */
package com.prinevia.api.v5;

import com.adyen.ipp.devicerules.ApiExecutor;
import com.adyen.ipp.devicerules.ProbeFactory;
import com.adyen.ipp.devicerules.ThreatData;

import java.net.URI;
import java.net.URL;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

/**
 * <p>
 * This class provides methods to classify a URL against the threat engine.
 * </p>
 * 
 */
@SuppressWarnings("unused")
public class ZDefendUrlClassification {

	public static void classifyUrl(final String url,
			final ZDefendUrlClassificationCallback callback) {
		try {
			URL parsedUrl = new URL(url);
			URI parsedUri = parsedUrl.toURI();

			final String protocol = parsedUri.getScheme() != null ? parsedUri.getScheme().toLowerCase() : "";
			if (!protocol.equals("http") && !protocol.equals("https"))
				throw new IllegalArgumentException("Invalid URL scheme");

			if (parsedUri.getHost() == null || parsedUri.getHost().isEmpty())
				throw new IllegalArgumentException("Invalid URL host");
		} catch (Exception e) {
			// Parse errors and the two checks above all leave as IllegalArgumentException with the
			// original message.
			throw new IllegalArgumentException(e.getMessage());
		}

		ApiExecutor.runAsync(new Runnable() {

			@Override
			public void run() {
				String error = null;
				ThreatData threat = null;

				try {
					// create JSON request body
					JSONObject json = new JSONObject();
					json.put("url", url);

					// send the scan request
					final AtomicReference<String> result = new AtomicReference<String>(
							"");
					((ProbeFactory) ProbeFactory
							.getInstance())
							.request("com.prinevia.api.internal.scan_url",
									json.toString(), string -> result.set(string));

					// parse response string
					json = new JSONObject(result.get());

					// The reply is read right after request returns; if it was not yet set, the
					// initial "" fails to parse and becomes the error. An error key wins over
					// no_listeners, which wins over a threat; none of them means safe.
					if (json.has("error"))
						error = json.getString("error");
					else if (json.has("status")
							&& "no_listeners".equals(json.getString("status")))
						error = "no_listeners";
					else if (json.has("threat"))
						threat = new ThreatData(json.getJSONObject("threat"));
				} catch (Exception e) {
					error = e.toString();
				}

				// invoke callback
				final Exception e = error != null ? new Exception(error) : null;
				final ThreatData foundThreat = threat;
				// A result is built even on failure, with a null threat, so callers should check
				// the exception before isSafe.
				final ZDefendUrlClassificationResult result = new ZDefendUrlClassificationResult(
						url, foundThreat);
				ApiExecutor.postResult(new Runnable() {

					@Override
					public void run() {
						callback.onUrlClassificationResult(result, e);
					}
				});
			}

		});
	}

	/**
	 * Mitigates the current web threats.
	 * 
	 */
	public static void mitigateWebThreats() {
		ApiExecutor.mitigateWebThreats();
	}

	private static final String TAG = "ZDefendUrlClassification";

}
