package com.valvator.androidmpos.model.response.valet;

/**
 * GetVehicleRequestsNotAttended reply element: pullStarted is "True" or "False".
 */
public class PullStartedStatus {

    private String pullStarted;

    public String getPullStarted() {
        return pullStarted;
    }

    public void setPullStarted(String pullStarted) {
        this.pullStarted = pullStarted;
    }

}
