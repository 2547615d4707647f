/*
 * Static helpers that read one column, by name, from a Cursor's current row as long, String, int
 * or double. Each one looks up the column index by name and then reads the value at that index, so
 * the cursor must already be on a row.
 */
package com.valvator.androidmpos.database;

import android.database.Cursor;

public class CursorUtil {

    public static long getLong(String columnName,Cursor cursor)
    {
        return cursor.getLong(cursor.getColumnIndex(columnName));
    }
    public static String getString(String columnName,Cursor cursor)
    {
        return cursor.getString(cursor.getColumnIndex(columnName));
    }
    public static int getInt(String columnName,Cursor cursor)
    {
        return cursor.getInt(cursor.getColumnIndex(columnName));
    }
    public static double getDouble(String columnName,Cursor cursor)
    {
        return cursor.getDouble(cursor.getColumnIndex(columnName));
    }
}
