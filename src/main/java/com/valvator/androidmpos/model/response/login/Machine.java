/*
 * Holds a machine's numeric id, its name and its unique identifier.
 */
package com.valvator.androidmpos.model.response.login;

/**
 * The machine (device) of the login reply.
 */
public class Machine {

    /**
     * The id is an int, so it stays 0 until it is set.
     */
    private int machine_id;
    private String machine_name;
    /**
     * This field uses camel case while the other two use snake case, and each accessor follows its
     * field's form.
     */
    private String uniqueIdentifier;

    public int getMachine_id() {
        return machine_id;
    }

    public void setMachine_id(int machine_id) {
        this.machine_id = machine_id;
    }

    public String getMachine_name() {
        return machine_name;
    }

    public void setMachine_name(String machine_name) {
        this.machine_name = machine_name;
    }

    public String getUniqueIdentifier() {
        return uniqueIdentifier;
    }

    public void setUniqueIdentifier(String uniqueIdentifier) {
        this.uniqueIdentifier = uniqueIdentifier;
    }
}
