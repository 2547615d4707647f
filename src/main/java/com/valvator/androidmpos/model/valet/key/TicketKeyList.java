package com.valvator.androidmpos.model.valet.key;

import java.util.List;

public class TicketKeyList {
    List<TicketKey> mTicketKeys;

    /**
     * Returns the parsed list itself, or null when the key is absent.
     */
    public List<TicketKey> getKeys() {
        return mTicketKeys;
    }
}
