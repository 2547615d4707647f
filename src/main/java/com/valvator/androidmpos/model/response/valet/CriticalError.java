package com.valvator.androidmpos.model.response.valet;

/**
 * A critical error of the drop-off reply (criticalErr), such as an invalid ticket: its source and
 * description.
 */
public class CriticalError {

    private String source;
    private String desc;

    public String getSource() {
        return source;
    }

    public String getDesc() {
        return desc;
    }

}
