/*
 * Carries one string named saveLocalException, exposed only through a getter.
 */
package com.valvator.androidmpos.model.response.defaults;

public class LocalExceptionsResponse {
    private String saveLocalException;

    public String getSaveLocalException() {
        return saveLocalException;
    }
}
