/*
 * Holds one delivery location: an int id, a description, and an int flag read from the JSON key
 * default.
 */
package com.valvator.androidmpos.model.response.valet;

import com.google.gson.annotations.SerializedName;

public class DeliveryLocation {

    private int multipleDeliveryLocationId;
    private String description;
    @SerializedName("default")
    private int _default;

    public int getMultipleDeliveryLocationId() {
        return multipleDeliveryLocationId;
    }

    public void setMultipleDeliveryLocationId(int multipleDeliveryLocationId) {
        this.multipleDeliveryLocationId = multipleDeliveryLocationId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int get_default() {
        return _default;
    }

    public void set_default(int _default) {
        this._default = _default;
    }

    /**
     * Returns description, so a list that renders these objects by toString shows that text, or
     * null when unset.
     */
    @Override
    public String toString() {
        return description;
    }
}
