/*
 * Carries one integer logout value, zero unless set, behind a getter only.
 */
package com.valvator.androidmpos.model.response.defaults;

public class Logout
{
    private int logout;

    public int getLogout() {
        return logout;
    }
}
