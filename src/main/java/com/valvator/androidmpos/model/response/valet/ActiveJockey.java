/*
 * Holds one user record as plain fields filled through setters and read through getters, with an
 * int active flag and string name, login and badge fields. Only toString adds behaviour, and it
 * returns fullName alone.
 */
package com.valvator.androidmpos.model.response.valet;

public class ActiveJockey {

	private int zipuser_id;
    private int zipuser_active;
    private String zipuser_lname;
    private String zipuser_fname;
    private String zipuser_username;
    private String zipuser_password;
    private String zipuser_badge;
    /**
     * fullName is stored on its own; nothing here builds it from zipuser_fname and zipuser_lname,
     * so the two can disagree.
     */
    private String fullName;

    public void setZipuser_id(int zipuser_id) {
        this.zipuser_id = zipuser_id;
    }

    public void setZipuser_active(int zipuser_active) {
        this.zipuser_active = zipuser_active;
    }

    public void setZipuser_lname(String zipuser_lname) {
        this.zipuser_lname = zipuser_lname;
    }

    public void setZipuser_fname(String zipuser_fname) {
        this.zipuser_fname = zipuser_fname;
    }

    public void setZipuser_username(String zipuser_username) {
        this.zipuser_username = zipuser_username;
    }

    public void setZipuser_password(String zipuser_password) {
        this.zipuser_password = zipuser_password;
    }

    public void setZipuser_badge(String zipuser_badge) {
        this.zipuser_badge = zipuser_badge;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }


	public int getZipuser_id() {
        return zipuser_id;
    }

    public int getZipuser_active() {
        return zipuser_active;
    }

    public String getZipuser_lname() {
        return zipuser_lname;
    }

    public String getZipuser_fname() {
        return zipuser_fname;
    }

    public String getZipuser_username() {
        return zipuser_username;
    }

    public String getZipuser_password() {
        return zipuser_password;
    }

    public String getZipuser_badge() {
        return zipuser_badge;
    }

    public String getFullName() {
        return fullName;
    }

    /**
     * Any view that renders these objects through toString shows fullName, or null if setFullName
     * was never called.
     */
    public String toString() { return fullName; }
}
