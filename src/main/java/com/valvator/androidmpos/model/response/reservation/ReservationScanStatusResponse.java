package com.valvator.androidmpos.model.response.reservation;

/**
 * SaveReservationScanStatus reply: the scan status ids the server saved and those it failed, each as
 * comma-separated text.
 */
public class ReservationScanStatusResponse {

    private String success;
    private String failed;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getFailed() {
        return failed;
    }

    public void setFailed(String failed) {
        this.failed = failed;
    }

}
