package com.prinevia.api.v5;

import com.adyen.ipp.devicerules.StateHandlerContract;

/**
 * Helper class for license keys metadata
 * 
 */
@SuppressWarnings("unused")
public class ZDefendLicenseKeys {
	/**
	 * Selects a license key to use.
	 * 
	 * @param keyName
	 *            the name of the license key to use
	 */
	public static void selectLicenseKey(ZDefendLicenseKeyNames keyName) {
		// Nothing comes back from the selection, so the caller learns of neither success nor
		// failure.
		StateHandlerContract.asyncLicenseKeySelection(keyName);
	}
}
