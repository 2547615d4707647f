/*
 * Holds one string that can only be read through a getter; it is null unless assigned by other
 * means.
 */
package com.valvator.androidmpos.model.response.valet;

public class validateManualTicket {
    private String validateManualTicket;

    public String getValidateManualTicket() {
        return validateManualTicket;
    }
}
