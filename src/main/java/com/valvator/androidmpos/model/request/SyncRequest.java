/*
 * Carries a last-updated string, a machine id and existing event ids, set once in the constructor
 * with no accessors.
 */
package com.valvator.androidmpos.model.request;

public class SyncRequest{
	private String LastUpdated;
	private int MachineId;
	private String ExistingEventIds;

	public SyncRequest(String LastUpdated, int MachineId, String ExistingEventIds) {
		this.LastUpdated = LastUpdated;
		this.MachineId = MachineId;
		this.ExistingEventIds = ExistingEventIds;
	}
}
