/*
 * Bundles a last-updated string, a machine id and a string of existing event ids; the constructor
 * is the only place that sets them.
 */
package com.valvator.androidmpos.model.request.sync;

public class SyncRequest {
    private String LastUpdated;
    private int MachineId;
    private String ExistingEventIds;

    public SyncRequest(String lastUpdated, int machineId, String existingEventIds) {
        LastUpdated = lastUpdated;
        MachineId = machineId;
        ExistingEventIds = existingEventIds;
    }
}
