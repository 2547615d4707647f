/*
 * Carries a user id with password and salt strings through plain getters and setters; the class
 * does no hashing or checking, so it passes on exactly what callers set.
 */
package com.valvator.androidmpos.model.request;

public class SavePasswordRequest {

    private int aiUserId;

    private String abPassword;

    private String abSalt;

    public int getAiUserId() {
        return aiUserId;
    }

    public void setAiUserId(int aiUserId) {
        this.aiUserId = aiUserId;
    }

    public String getAbPassword() {
        return abPassword;
    }

    public void setAbPassword(String abPassword) {
        this.abPassword = abPassword;
    }

    public String getAbSalt() {
        return abSalt;
    }

    public void setAbSalt(String abSalt) {
        this.abSalt = abSalt;
    }
}
