/*
 * Pairs a key and a value, both fixed at construction, with no accessor methods.
 */
package com.valvator.androidmpos.model.response.valet;

public class dsIn {
    private String Key;
    private String Value;

    public dsIn(String key, String value) {
        Key = key;
        Value = value;
    }
}
