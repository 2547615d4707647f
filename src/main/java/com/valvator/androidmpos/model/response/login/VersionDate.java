/*
 * Wraps the app version date as a String with a getter and setter; it starts null.
 */
package com.valvator.androidmpos.model.response.login;

public class VersionDate {

    //CURRENT APP VERSION DATE
    private String versionDate;

    public String getVersionDate() {
        return versionDate;
    }

    public void setVersionDate(String versionDate) {
        this.versionDate = versionDate;
    }

}
