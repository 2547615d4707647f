/*
 * Holds one user from the login response: int id, active and force-password-change fields, name
 * and username strings, and lot access through allLots and userAllowedLots. The strings start
 * empty rather than null. Every field has a plain getter and setter with no checks or conversion.
 */
package com.valvator.androidmpos.model.response.login;

/**
 * Contains User information returned at login
 */
public class ZipUser {

    private int zipuser_id;
    private int forcePasswordChange;
    private int zipuser_active;
    private String zipuser_lname = "";
    private String zipuser_fname = "";
    private String zipuser_username = "";

    /**
     * allLots starts at 1, while the other int fields start at 0, so a new instance reports 1
     * until setAllLots changes it.
     */
    private int allLots = 1;
    /**
     * This is kept as one String with no parsing here, and nothing in this class links its content
     * to allLots; callers interpret both.
     */
    private String userAllowedLots = "";


    public int getZipuser_id() {
        return zipuser_id;
    }

    public void setZipuser_id(int zipuser_id) {
        this.zipuser_id = zipuser_id;
    }

    public int getForcePasswordChange() {
        return forcePasswordChange;
    }

    public void setForcePasswordChange(int forcePasswordChange) {
        this.forcePasswordChange = forcePasswordChange;
    }

    public int getZipuser_active() {
        return zipuser_active;
    }

    public void setZipuser_active(int zipuser_active) {
        this.zipuser_active = zipuser_active;
    }

    public String getZipuser_lname() {
        return zipuser_lname;
    }

    public void setZipuser_lname(String zipuser_lname) {
        this.zipuser_lname = zipuser_lname;
    }

    public String getZipuser_fname() {
        return zipuser_fname;
    }

    public void setZipuser_fname(String zipuser_fname) {
        this.zipuser_fname = zipuser_fname;
    }

    public String getZipuser_username() {
        return zipuser_username;
    }

    public void setZipuser_username(String zipuser_username) {
        this.zipuser_username = zipuser_username;
    }

    public int getAllLots() {
        return allLots;
    }

    public void setAllLots(int allLots) {
        this.allLots = allLots;
    }

    public String getUserAllowedLots() {
        return userAllowedLots;
    }

    public void setUserAllowedLots(String userAllowedLots) {
        this.userAllowedLots = userAllowedLots;
    }
}
