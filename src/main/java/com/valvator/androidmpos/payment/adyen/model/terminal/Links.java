package com.valvator.androidmpos.payment.adyen.model.terminal;

import java.util.Map;

/**
 * Class to hold Adyen information on the remote terminal API response.
 */
public class Links {

    /**
     * Each stays null when the response lacks it.
     */
    private Map<String, String> next;
    private Map<String, String> self;

    public Map<String, String> getNext() {
        return next;
    }

    public Map<String, String> getSelf() {
        return self;
    }
}
