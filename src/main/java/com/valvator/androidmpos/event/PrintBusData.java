/*
 * Mutable bundle of print details in public fields; the string fields start empty rather than
 * null.
 */
package com.valvator.androidmpos.event;

import com.valvator.androidmpos.payment.CreditCardDetails;

public class PrintBusData {
    public String from = "";
    public String message = "";
    public String description = "";
    public String printData = "";
    public CreditCardDetails creditCardDetails;

    /**
     * `printData` is left out of the output, and a null `creditCardDetails` prints as the text
     * "null".
     */
    @Override
    public String toString() {
        return String.format("from = %s\nmessage = %s\n"
                + "description = %s\n"
                + "creditCardDetails = %s\n", from, message, description, creditCardDetails);
    }
}
