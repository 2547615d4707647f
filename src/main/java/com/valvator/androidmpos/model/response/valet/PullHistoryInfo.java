/*
 * Holds one vehicle retrieval history entry: the request, start and finish times of the pull, the
 * fetch and delivery users and the delivery location, all as text, plus timeMillis, which the app
 * fills in for sorting.
 */
package com.valvator.androidmpos.model.response.valet;

/**
 * GetVehicleRetrievalHistory reply element. timeMillis is the request time, set by the app for sorting.
 */
public class PullHistoryInfo {

    /**
     * The three times are raw strings; the class neither parses them nor checks that request,
     * start and finish come in that order, and an absent key leaves its field null.
     */
    private String pullRequestTime;
    private String pullStartedTime;
    private String pullFinishedTime;
    private String fetchUserName;
    private String deliveryUserName;
    private String deliveryLocationName;
    /**
     * Stays 0 after parsing until code derives it from pullRequestTime; until then, all entries
     * sort as equal.
     */
    private long timeMillis;

    public String getPullRequestTime() {
        return pullRequestTime;
    }

    public void setPullRequestTime(String pullRequestTime) {
        this.pullRequestTime = pullRequestTime;
    }

    public String getPullStartedTime() {
        return pullStartedTime;
    }

    public void setPullStartedTime(String pullStartedTime) {
        this.pullStartedTime = pullStartedTime;
    }

    public String getPullFinishedTime() {
        return pullFinishedTime;
    }

    public void setPullFinishedTime(String pullFinishedTime) {
        this.pullFinishedTime = pullFinishedTime;
    }

    public String getFetchUserName() {
        return fetchUserName;
    }

    public void setFetchUserName(String fetchUserName) {
        this.fetchUserName = fetchUserName;
    }

    public String getDeliveryUserName() {
        return deliveryUserName;
    }

    public void setDeliveryUserName(String deliveryUserName) {
        this.deliveryUserName = deliveryUserName;
    }

    public String getDeliveryLocationName() {
        return deliveryLocationName;
    }

    public void setDeliveryLocationName(String deliveryLocationName) {
        this.deliveryLocationName = deliveryLocationName;
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
    }

}
