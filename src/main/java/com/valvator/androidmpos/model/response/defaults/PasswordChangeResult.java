/*
 * Wraps one savePassword result string behind a getter, with no setter.
 */
package com.valvator.androidmpos.model.response.defaults;

public class PasswordChangeResult {
    private String savePassword;

    public String getSavePassword() {
        return savePassword;
    }
}
