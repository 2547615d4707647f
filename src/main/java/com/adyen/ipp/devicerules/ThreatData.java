package com.adyen.ipp.devicerules;

import com.prinevia.api.v5.ZDefendThreat;

import org.json.JSONObject;

/**
 * A threat as the detection reports it: its JSON object (read by name, e.g. "internalName") and
 * that object's "categoryInfo", which is empty when the threat has none.
 */
public final class ThreatData implements ZDefendThreat {

    public final JSONObject json;

    public final JSONObject categoryInfo;

    public ThreatData(JSONObject json) {
        this.json = json;
        JSONObject info = json.optJSONObject("categoryInfo");
        this.categoryInfo = info != null ? info : new JSONObject();
    }
}
