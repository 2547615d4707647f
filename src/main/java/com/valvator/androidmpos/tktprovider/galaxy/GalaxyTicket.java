/*
 * External ticket with a multi-use flag; GalaxyController treats a stored ticket that is not
 * multi-use as already used.
 */
package com.valvator.androidmpos.tktprovider.galaxy;

import com.valvator.androidmpos.tktprovider.ExtTicket;

/**
 * Model class for Galaxy Ticket
 */
public class GalaxyTicket extends ExtTicket {
    private boolean multiUse;

    public boolean isMultiUse() {
        return multiUse;
    }

    public void setMultiUse(boolean multiUse) {
        this.multiUse = multiUse;
    }
}
