/*
 * Wraps one String array; the setter stores and the getter returns the same array reference,
 * uncopied.
 */
package com.valvator.androidmpos.model.response.transaction;

public class SaveEventXactionResponse {

    private String[] saveXaction;

    public String[] getSaveXaction() {
        return saveXaction;
    }

    public void setSaveXaction(String[] saveXaction) {
        this.saveXaction = saveXaction;
    }
}
