/*
 * Card brands, each holding a display label that `toString` returns in place of the constant name.
 */
package com.valvator.androidmpos.enums;

public enum CardName {
    VISA("VISA"),
    MasterCard("MasterCard"),
    /**
     * The label contains a space, so `toString` gives "DISCOVER CARD" rather than the constant's
     * name.
     */
    DISCOVER_CARD("DISCOVER CARD"),
    AMEX("AMEX"),
    DINERS("DINERS"),
    MAESTRO("MAESTRO"),
    UNKNOWN("UNKNOWN"),
    INTERAC("INTERAC");

    private final String card;

    CardName(String card) {
        this.card = card;
    }

    @Override
    public String toString() {
        return card;
    }
}
