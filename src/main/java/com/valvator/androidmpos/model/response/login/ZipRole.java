/*
 * Holds one role: int id and active fields and a name. The name starts as "" instead of null, and
 * the ints start at 0 until set.
 */
package com.valvator.androidmpos.model.response.login;

/**
 * Contains Zip Role information returned at login
 */
public class ZipRole {

    private int ziprole_id;
    private String ziprole_name = "";
    private int ziprole_active;

    public int getZiprole_id() {
        return ziprole_id;
    }

    public void setZiprole_id(int ziprole_id) {
        this.ziprole_id = ziprole_id;
    }

    public int getZiprole_active() {
        return ziprole_active;
    }

    public void setZiprole_active(int ziprole_active) {
        this.ziprole_active = ziprole_active;
    }

    public String getZiprole_name() {
        return ziprole_name;
    }

    public void setZiprole_name(String ziprole_name) {
        this.ziprole_name = ziprole_name;
    }
}
