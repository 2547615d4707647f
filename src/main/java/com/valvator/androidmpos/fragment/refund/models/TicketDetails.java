/*
 * Describes one transaction found by the ticket search, filled only by deserialization since it
 * has no setters. It is Serializable so RefundFragment can read it back from its arguments Bundle.
 * That screen shows the time, amount, method and card number, and joins machineId and machineSeq
 * as "id-seq".
 */
package com.valvator.androidmpos.fragment.refund.models;

import java.io.Serializable;

public class TicketDetails implements Serializable {
    private String xactionId;

    private String time;

    /**
     * Kept as a string, yet RefundFragment parses it as a double, so it must hold a numeric value.
     */
    private String amount;

    private String method;

    private String cardNumber;

    private int machineId;

    private int machineSeq;

    private String lotId;

    private String transactionDate;

    private String zipuser;

    public String getXactionId() {
        return xactionId;
    }

    public String getTime() {
        return time;
    }

    public String getAmount() {
        return amount;
    }

    public String getMethod() {
        return method;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public int getMachineId() {
        return machineId;
    }

    public int getMachineSeq() {
        return machineSeq;
    }

    public String getLotId() {
        return lotId;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public String getZipuser() {
        return zipuser;
    }
}
