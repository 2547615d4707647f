/*
 * Room database holding the single logs table at schema version 4, with LogsDatabaseConverters for
 * non-primitive columns.
 */
package com.adyen.ipp.core.logging.internal.remote.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(entities = [LogEntity::class], version = 4)
@TypeConverters(LogsDatabaseConverters::class)
internal abstract class LogsDatabase : RoomDatabase() {

    abstract fun logsDao(): LogsDao

}
