/*
 * Carries a single rank name string, which stays null until setRankName is called.
 */
package com.valvator.androidmpos.playercard.models;

public class ResponsePayload {
    private String RankName;

    public ResponsePayload() {
    }

    public String getRankName() {
        return RankName;
    }

    public void setRankName(String rankName) {
        RankName = rankName;
    }
}
