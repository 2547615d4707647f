/*
 * Holds one stub entry with int id and active fields and a name. The name starts as an empty
 * string, so getStub_name returns "" rather than null until set. The ints start at 0.
 */
package com.valvator.androidmpos.model.response.login;

/**
 * Contains Stub information returned at login
 */
public class Stub {

    private int stub_id;
    private String stub_name = "";
    private int stub_active;
    private int stub_active_account;

    public int getStub_id() {
        return stub_id;
    }

    public void setStub_id(int stub_id) {
        this.stub_id = stub_id;
    }

    public int getStub_active() {
        return stub_active;
    }

    public void setStub_active(int stub_active) {
        this.stub_active = stub_active;
    }

    public int getStub_active_account() {
        return stub_active_account;
    }

    public void setStub_active_account(int stub_active_account) {
        this.stub_active_account = stub_active_account;
    }

    public String getStub_name() {
        return stub_name;
    }

    public void setStub_name(String stub_name) {
        this.stub_name = stub_name;
    }
}
