/*
 * Exposes the next machine sequence number as a read-only int, zero by default.
 */
package com.valvator.androidmpos.model.response.defaults;

public class MachineSeqNum {
    private int nextMachineSeqNum;

    public int getNextMachineSeqNum() {
        return nextMachineSeqNum;
    }

}
