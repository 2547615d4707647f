package com.adyen.ipp.devicerules;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the engine's JSON replies: parse gives an empty object for text that is not a JSON
 * object, getOrDefault the value of a key, or the default when it is absent or null.
 */
public final class JsonValueReader {
    public final JSONObject json;

    private JsonValueReader(JSONObject json) {
        this.json = json;
    }

    public static JsonValueReader parse(String text) {
        try {
            return new JsonValueReader(new JSONObject(text));
        } catch (JSONException | NullPointerException e) {
            return new JsonValueReader(new JSONObject());
        }
    }

    public static Object getOrDefault(JSONObject json, String key, Object defaultValue) {
        Object value = json == null ? null : json.opt(key);
        return value == null || value == JSONObject.NULL ? defaultValue : value;
    }
}
