/*
 * Holds the log upload reply. The presenter treats success == 1 as an accepted upload.
 */
package com.valvator.androidmpos.fragment.payment;

public class UnitermFileUploadResponse {

    int success;

    public int getSuccess() {
        return success;
    }


    public void setSuccess(int success) {
        this.success = success;
    }
}
