package com.prinevia.api.v5;

import com.adyen.ipp.devicerules.EventLog;
import com.adyen.ipp.devicerules.JsonValueReader;
import com.adyen.ipp.devicerules.ThreatData;

/**
 * <p>
 * This class helps determine if the URL it classified to be as phishing.
 * </p>
 * 
 */
@SuppressWarnings("unused")
public class ZDefendUrlClassificationResult {
	/**
	 * Creates a result for the given URL.
	 * 
	 * @param url
	 *            the classified URL
	 * @param threat
	 *            the detected threat, or null if the URL is safe
	 */
	public ZDefendUrlClassificationResult(String url, ThreatData threat) {
		this.url = url;
		this.threat = threat;
		// The mode is fixed when the result is created, so later setting changes do not affect it.
		// If the setting is absent, the mode is PHISHING.
		final ZContentInspectionMode inspectionMode = (Boolean) EventLog.getValue(
				"com.prinevia.zdetection.content_filter.enabled", Boolean.FALSE) ? ZContentInspectionMode.CONTENT_FILTERING
				: ZContentInspectionMode.PHISHING;
		this.contentInspectionMode = inspectionMode;
	}

	/**
	 * Returns the {@link ZDefendThreat} object which contains the full threat
	 * information.
	 * 
	 * @return the threat parameter
	 */
	public ZDefendThreat getThreat() {
		return threat;
	}

	/**
	 * Returns the URL for which the classification information is for.
	 * 
	 * @return the url parameter
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * Determines if the threat is a Web Intelligence phishing incident.
	 * 
	 * @return true if threat is phishing and false if it is not
	 */
	public boolean isPhishing() {
		// A result counts as phishing only if the threat's internalName starts with "zphish_". A
		// missing name reads as "" and gives false. The cast assumes the threat is a ThreatData.
		return threat != null
				&& ((String) JsonValueReader.getOrDefault(((ThreatData) threat).json, "internalName", ""))
						.startsWith("zphish_");
	}

	/**
	 * Determines if the URL is 'safe', by checking if the return object is
	 * null.
	 * 
	 * @return true if the url is safe and false otherwise.
	 */
	public boolean isSafe() {
		return threat == null;
	}

	@Override
	public String toString() {
		// The output is "<url> - SAFE" when there is no threat, otherwise the URL, a newline and
		// the threat.
		if (isSafe()) {
			return url + " - SAFE";
		} else {
			return url + "\n" + threat;
		}
	}

	/**
	 * Returns the localized category name for this threat, or an empty string
	 * if no threat is available. See
	 * {@link #getContentInspectionMode()} to understand the context of this
	 * category.
	 * 
	 */
	public String getContentCategory() {
		// The name is read from the threat's categoryInfo. It is empty when that field is absent.
		if (threat != null)
			return (String) JsonValueReader.getOrDefault(((ThreatData) threat).categoryInfo,
					"localized_category_name", "");
		return "";
	}

	/**
	 * Returns the web content inspection configuration that was active when
	 * this result was created: content filtering if it is enabled, otherwise
	 * phishing.
	 * 
	 */
	public ZContentInspectionMode getContentInspectionMode() {
		return contentInspectionMode;
	}

	private final String url;
	private final ZDefendThreat threat;
	private final ZContentInspectionMode contentInspectionMode;
}
