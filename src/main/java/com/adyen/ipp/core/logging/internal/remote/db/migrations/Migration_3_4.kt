/*
 * Converts the stored date and log_date values from epoch seconds to milliseconds, so 5 becomes
 * 5000.
 */
package com.adyen.ipp.core.logging.internal.remote.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal object Migration_3_4 : Migration(3, 4) {

  override fun migrate(db: SupportSQLiteDatabase) {
    db.execSQL("UPDATE logs SET date = date * 1000, log_date = log_date * 1000")
  }
}
