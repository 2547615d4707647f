package com.prinevia.api.v5;

import com.adyen.ipp.devicerules.ApiExecutor;
import com.adyen.ipp.devicerules.EventLog;
import com.adyen.ipp.devicerules.ProbeFactory;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Developer helper methods, for productivity
 * 
 */
@SuppressWarnings("unused")
public class ZDefendDeveloper {
	/**
	 * Asynchronously retrieves all of the linked function registrations and
	 * passes them to the given callback.
	 */
	public void getRegisteredLinkedFunctions(
			final RegisteredLinkedFunctionsCallback callback) {
		// The lookup runs on the background executor. The callback is handed to
		// ApiExecutor.postResult, so it never runs on the worker thread that fetched the list.
		ApiExecutor.runAsync(new Runnable() {
			@Override
			public void run() {
				final List<ZLinkedFunctionRegistrationV2> registrations = ZLinkedFunctionRegistrationV2
						.getRegistrations();
				ApiExecutor.postResult(new Runnable() {
					@Override
					public void run() {
						callback.onGetRegisteredLinkedFunctions(registrations);
					}
				});
			}
		});
	}

	/** Constants to configure the rule level of the ZDefend agent */
	public enum ZDefendRuleLevel {
		BETA, PRODUCTION,
	}

	/**
	 * Removes all simulated threats.
	 * 
	 */
	public static void mitigateSimulatedThreats() {
		// This is fire-and-forget: no callback reports when the simulated threats are gone.
		ApiExecutor.runAsync(new Runnable() {
			@Override
			public void run() {
				((ProbeFactory) ProbeFactory
						.getInstance())
						.send("com.prinevia.api.internal.remove_simulated_threats",
								"{}");
			}
		});
	}

	/**
	 * Sets the rule level of the ZDefend configuration.
	 * 
	 */
	public static void setRuleLevel(final ZDefendRuleLevel level) {
		ApiExecutor.runAsync(new Runnable() {
			@Override
			public void run() {
				// Only BETA selects "beta". Every other value, null included, selects
				// "production".
				EventLog.setRuleLevel(level == ZDefendRuleLevel.BETA ? "beta"
						: "production");
			}
		});
	}

	/** Generic interface for retrieving asynchronous callbacks */
	public static interface RegisteredLinkedFunctionsCallback {
		/**
		 * A method called by the ZDefend SDK when the list of the registered
		 * linked functions is retrieved.
		 * 
		 * @param allRegistrations
		 *            the entire list of linked function registrations
		 */
		public void onGetRegisteredLinkedFunctions(
				List<ZLinkedFunctionRegistrationV2> allRegistrations);

	}

	/**
	 * Simulates a test threat event in the protection service.
	 * 
	 * To reset the threat manually, see
	 * {@link ZDefendDeveloper#mitigateSimulatedThreats()}
	 * 
	 * @param legacyThreatId
	 *            the threat ID to use for the threat
	 * @param forensic
	 *            the custom forensic JSON object to associate with the generic
	 *            threat object, or null
	 */
	public static void simulateTestThreat(int legacyThreatId, JSONObject forensic) {
		// The request is built on the caller's thread. If it throws JSONException, nothing is sent
		// and no error reaches the caller. The forensic object is sent as its string form, not as
		// a nested object.
		try {
			final JSONObject req = new JSONObject();
			req.put("legacyThreatId", legacyThreatId);
			if (forensic != null)
				req.put("forensicJson", forensic.toString());
			ApiExecutor.runAsync(new Runnable() {
				@Override
				public void run() {
					((ProbeFactory) ProbeFactory
							.getInstance())
							.send("com.prinevia.api.internal.simulate_threat",
									req.toString());
				}
			});
		} catch (JSONException e) {
		}
	}
}
