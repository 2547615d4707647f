package com.valvator.androidmpos.model.defaults;

/**
 * The row count of one local table, shown on the sync screen.
 */
public class DbInfo {

    private String count;
    private String tableName;

    public DbInfo(String count, String tableName) {
        this.count = count;
        this.tableName = tableName;
    }

    public String getCount() {
        return count;
    }

    public String getTableName() {
        return tableName;
    }

}
