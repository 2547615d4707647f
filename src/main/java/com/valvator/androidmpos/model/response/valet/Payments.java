/*
 * Stores a key and value pair, set once through the constructor.
 */
package com.valvator.androidmpos.model.response.valet;

public class Payments {
    private String Key;
    private String Value;

    public Payments(String key, String value) {
        Key = key;
        Value = value;
    }
}
