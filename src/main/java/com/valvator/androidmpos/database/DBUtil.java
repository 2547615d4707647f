/*
 * Declares the operation that exports the app database, given a Context.
 */
package com.valvator.androidmpos.database;

import android.content.Context;

public interface DBUtil {
    void exportDB(Context context);
}
