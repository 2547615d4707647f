/*
 * Holds a single integer licensed value with a getter and setter; it is zero by default.
 */
package com.valvator.androidmpos.model.response.defaults;

public class IpLicenced {
    private int licensed;

    public int getLicensed() {
        return licensed;
    }

    public void setLicensed(int licensed) {
        this.licensed = licensed;
    }
}
