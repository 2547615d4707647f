/*
 * Holds one user row with every value kept as a String: id, active flag, last and first name,
 * password, badge and username. The no-argument constructor starts every field as an empty string,
 * while the seven-argument constructor stores whatever it is given, null included. toString builds
 * an upper-cased display name from the two name fields.
 */
package com.valvator.androidmpos.model.response.hhdataload;

public class ZipUser {

    private String zipuser_id;
    private String zipuser_active;
    private String zipuser_lname;
    private String zipuser_fname;
    private String zipuser_password;
    private String zipuser_badge;
    private String zipuser_username;

    /**
     * Starting from empty strings means the getters return "" rather than null until a setter or
     * the other constructor puts null in.
     */
    public ZipUser() {
        zipuser_id = "";
        zipuser_active = "";
        zipuser_lname = "";
        zipuser_fname = "";
        zipuser_password = "";
        zipuser_badge = "";
        zipuser_username = "";
    }

    public String getZipuser_active() {
        return zipuser_active;
    }

    public void setZipuser_active(String zipuser_active) {
        this.zipuser_active = zipuser_active;
    }

    public String getZipuser_id() {
        return zipuser_id;
    }

    public void setZipuser_id(String zipuser_id) {
        this.zipuser_id = zipuser_id;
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

    public String getZipuser_password() {
        return zipuser_password;
    }

    public void setZipuser_password(String zipuser_password) {
        this.zipuser_password = zipuser_password;
    }

    public String getZipuser_badge() {
        return zipuser_badge;
    }

    public void setZipuser_badge(String zipuser_badge) {
        this.zipuser_badge = zipuser_badge;
    }

    public String getZipuser_username() {
        return zipuser_username;
    }

    public void setZipuser_username(String zipuser_username) {
        this.zipuser_username = zipuser_username;
    }

    /**
     * Arguments are taken in the same order as the fields are declared (id, active, last name,
     * first name, password, badge, username), so swapping two would silently store values in the
     * wrong fields.
     */
    public ZipUser(String zipuser_id, String zipuser_active, String zipuser_lname, String zipuser_fname, String zipuser_password, String zipuser_badge, String zipuser_username) {
        this.zipuser_id = zipuser_id;
        this.zipuser_active = zipuser_active;
        this.zipuser_lname = zipuser_lname;
        this.zipuser_fname = zipuser_fname;
        this.zipuser_password = zipuser_password;
        this.zipuser_badge = zipuser_badge;
        this.zipuser_username = zipuser_username;
    }

    @Override
    public String toString() {
        // With both names set, the result is "LAST, FIRST", for example "Smith" and "john" give
        // "SMITH, JOHN". With only one set, that one is used alone, so "Ann" gives "ANN". With
        // neither set, lname is taken, which may be null.
        String userList;
        if (zipuser_lname == null || zipuser_lname.isEmpty() || zipuser_fname == null || zipuser_fname.isEmpty()) {
            // only one of the names is set: show whichever is present
            if (zipuser_fname == null || zipuser_fname.isEmpty()) {
                userList = zipuser_lname;
            } else {
                userList = zipuser_fname;
            }
        } else {
            userList = zipuser_lname + ", " + zipuser_fname;
        }
        // A null from the branch above becomes "" so toString never returns null; toUpperCase
        // without a Locale uses the device's default locale.
        return userList == null ? "" : userList.toUpperCase();
    }

}
