/*
 * Read-only pair of strings, a source and a description, with no setters.
 */
package com.valvator.androidmpos.model.response.valet;

public class Err {

    private String source;
    private String desc;

    public String getSource() {
        return source;
    }

    public String getDesc() {
        return desc;
    }

}
