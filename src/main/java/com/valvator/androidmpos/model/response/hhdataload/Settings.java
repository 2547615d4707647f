/*
 * A setting's name and value, both kept as text and null until they are set.
 */
package com.valvator.androidmpos.model.response.hhdataload;

/**
 * A named setting (HHDataLoad "settings" list; setting table).
 */
public class Settings {

    private String setting;
    /**
     * The value stays text whatever kind of setting it belongs to; any conversion is left to the
     * reader.
     */
    private String value;

    public String getSetting() {
        return setting;
    }

    public void setSetting(String setting) {
        this.setting = setting;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
