/*
 * Wraps a list of ActiveJockey records in a field named table.
 */
package com.valvator.androidmpos.model.response.valet;

import java.util.List;

public class ActiveJockeyList {

    private List<ActiveJockey> table;

    public List<ActiveJockey> getTable() {
        return table;
    }

}
