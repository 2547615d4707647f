/*
 * Room database callback whose onCreate is native; Room runs onCreate when the database is first
 * created. The constructor only stores the given TransactionDatabaseHolder in owner.
 */
package com.adyen.ipp.common;

import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;

import ipp_pc.Loader;

public final class DatabaseCallback extends RoomDatabase.Callback {
    public final TransactionDatabaseHolder owner;

    static {
        Loader.l(1092813356);
    }

    @Override
    public final native void onCreate(SQLiteConnection connection);

    public DatabaseCallback(TransactionDatabaseHolder owner) {
        this.owner = owner;
    }
}
