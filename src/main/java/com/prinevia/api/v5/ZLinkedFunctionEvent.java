/*
 * Builds an immutable-field record of a linked function event from a label, event type, device
 * status and a JSON array of threats. The array is turned into ThreatData entries once, in the
 * constructor, and the getters only return stored values.
 */
package com.prinevia.api.v5;

import com.adyen.ipp.devicerules.DeviceStatusData;
import com.adyen.ipp.devicerules.ThreatData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An event raised for a linked function, with its related threats.
 * 
 */
@SuppressWarnings("unused")
public class ZLinkedFunctionEvent {
	/**
	 * The type of linked function event.
	 */
	public enum EventType {
		ACTIVATED_LINKED_FUNCTION,
		MITIGATED_LINKED_FUNCTION;
	}

	/**
	 * threatStrings must not be null, since its length is read without a check.
	 */
	public ZLinkedFunctionEvent(String label, EventType eventType,
			DeviceStatusData deviceStatus, JSONArray threatStrings) {
		this.label = label;
		this.eventType = eventType;
		this.deviceStatus = deviceStatus;
		// entries that are not JSON objects are skipped
		for (int i = 0; i < threatStrings.length(); ++i) {
			try {
				JSONObject threatObject = threatStrings.getJSONObject(i);
				// For example, an array holding one object and one plain string yields one related
				// threat.
				relatedThreats.add(new ThreatData(threatObject));
			} catch (JSONException e) {
			}
		}
	}

	public ZDeviceStatus getDeviceStatus() {
		return deviceStatus;
	}

	public EventType getEventType() {
		return eventType;
	}

	public String getLabel() {
		return label;
	}

	/**
	 * Returns the internal list itself, so a caller's changes are seen by every later caller.
	 */
	public List<ZDefendThreat> getRelatedThreats() {
		return relatedThreats;
	}

	private final EventType eventType;
	private final String label;
	private final ZDeviceStatus deviceStatus;
	private final List<ZDefendThreat> relatedThreats = new ArrayList<ZDefendThreat>();

}
