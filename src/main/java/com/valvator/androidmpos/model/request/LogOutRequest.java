/*
 * Carries a user id and a machine id for logout. Both are boxed Integers, so the no-arg
 * constructor leaves them null, and unboxing them into an int would throw NullPointerException.
 */
package com.valvator.androidmpos.model.request;

public class LogOutRequest {


    private Integer iZipUserID;
    private Integer iMachineID;

    public LogOutRequest(Integer iZipUserID, Integer iMachineID){
        this.iZipUserID =iZipUserID;
        this.iMachineID =iMachineID;

    }

    public Integer getiZipUserID() {
        return iZipUserID;
    }

    public void setiZipUserID(Integer iZipUserID) {
        this.iZipUserID = iZipUserID;
    }

    public Integer getiMachineID() {
        return iMachineID;
    }

    public void setiMachineID(Integer iMachineID) {
        this.iMachineID = iMachineID;
    }



    public LogOutRequest(){}
}
