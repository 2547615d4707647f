/*
 * Receives a response string; ProbeFactory.submitForResponse discards anything this throws.
 */
package com.adyen.ipp.devicerules;

import org.json.JSONException;

public interface OptionsHolder {
    void onResponse(String json) throws JSONException;
}
