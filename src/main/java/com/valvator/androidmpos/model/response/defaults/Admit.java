/*
 * Pairs an admit id with an admit value, both kept as strings.
 */
package com.valvator.androidmpos.model.response.defaults;

public class Admit {

    private String admitid;
    private String admitvalue;

    /**
     * Leaves both fields null; the setters fill them in.
     */
    public Admit(){

    }
    /**
     * Stores id and value as given, without checks.
     */
    public Admit(String id, String value){
        admitid = id;
        admitvalue = value;
    }

    public String getAdmitid() {
        return admitid;
    }

    public void setAdmitid(String admitid) {
        this.admitid = admitid;
    }

    public String getAdmitvalue() {
        return admitvalue;
    }

    public void setAdmitvalue(String admitvalue) {
        this.admitvalue = admitvalue;
    }
}
