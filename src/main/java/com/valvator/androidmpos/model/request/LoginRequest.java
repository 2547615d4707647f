/*
 * Carries the user name, password and machine name for login. The three-argument constructor takes
 * all three as Strings in that order, so swapped arguments compile unnoticed; the no-arg
 * constructor leaves each field null until its setter runs.
 */
package com.valvator.androidmpos.model.request;

public class LoginRequest {


    private String UserName;
    private String Password;
    private String MachineName;


    public LoginRequest(String user, String pass, String machinename){
        this.UserName = user;
        this.Password = pass;
        this.MachineName = machinename;

    }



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

    public String getMachineName() {
        return MachineName;
    }

    public void setMachineName(String machinename) {
        MachineName = machinename;
    }



    public LoginRequest(){}
}
