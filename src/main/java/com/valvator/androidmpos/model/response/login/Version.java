/*
 * Wraps the app version string, exposed through getVersion from apkVersion.
 */
package com.valvator.androidmpos.model.response.login;

public class Version {

    //CURRENT APP VERSION

    public String getVersion() {
        return apkVersion;
    }

    private String apkVersion;

}
