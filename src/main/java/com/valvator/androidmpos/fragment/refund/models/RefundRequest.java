/*
 * Holds four integers set once in the constructor. With no getters, the values leave the object
 * only through reflection, for example a JSON serializer.
 */
package com.valvator.androidmpos.fragment.refund.models;

public class RefundRequest {

    private int machineId;

    private int machineSeqNumber;

    private int zipuser;

    private int zipMachineId;

    public RefundRequest(int machineId, int machineSeqNumber, int zipuser, int zipMachineId) {
        this.machineId = machineId;
        this.machineSeqNumber = machineSeqNumber;
        this.zipuser = zipuser;
        this.zipMachineId = zipMachineId;
    }
}
