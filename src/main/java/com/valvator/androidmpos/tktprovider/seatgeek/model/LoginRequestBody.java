/*
 * Holds the user name and password strings of a login request.
 */
package com.valvator.androidmpos.tktprovider.seatgeek.model;

public class LoginRequestBody {

    /**
     * Field names start with a capital letter, unlike the getters and setters that expose them.
     */
    private String UserName, Password;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }
}
