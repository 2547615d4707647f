/*
 * Describes a location by string id, name and abbreviation, plus an int shortlist value and
 * shortlist order. Strings start empty and ints start at zero. It implements Cloneable and
 * overrides clone with the default shallow copy, so a clone gets its own int fields while sharing
 * the same String objects, and because Strings are immutable, a setter call on one copy never
 * affects the other.
 */
package com.valvator.androidmpos.model.response.hhdataload;

public class Location implements Cloneable{

    private int location_shortlist=0;
    private String location_id ="";
    private String location_name ="";
    private String location_abbrev="";
    private int location_shortlist_order = 0;

    public int getLocation_shortlist() {
        return location_shortlist;
    }

    public void setLocation_shortlist(int location_shortlist) {
        this.location_shortlist = location_shortlist;
    }

    public String getLocation_id() {
        return location_id;
    }

    public void setLocation_id(String location_id) {
        this.location_id = location_id;
    }

    public String getLocation_name() {
        return location_name;
    }

    public void setLocation_name(String location_name) {
        this.location_name = location_name;
    }

    public String getLocation_abbrev() {
        return location_abbrev;
    }

    public void setLocation_abbrev(String location_abbrev) {
        this.location_abbrev = location_abbrev;
    }

    /**
     * Kept protected, so only this package and subclasses can call it.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public int getLocation_shortlist_order() {
        return location_shortlist_order;
    }

    public void setLocation_shortlist_order(int location_shortlist_order) {
        this.location_shortlist_order = location_shortlist_order;
    }
}
