/*
 * Holds one error message string; the name shares java.lang.Error's simple name.
 */
package com.valvator.androidmpos.model.response.valet;

public class Error {

    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }

}
