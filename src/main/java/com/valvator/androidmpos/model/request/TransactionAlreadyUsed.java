/*
 * Packs machine id, machine sequence number and transaction id at construction; the txnId argument
 * lands in xActionId.
 */
package com.valvator.androidmpos.model.request;

public class TransactionAlreadyUsed {

    private int MachineId;
    private int MachineSeqNum;
    private String xActionId;

    public TransactionAlreadyUsed(int machineId, int machineSeqNum, String txnId) {
        MachineId = machineId;
        MachineSeqNum = machineSeqNum;
        xActionId = txnId;
    }
}
