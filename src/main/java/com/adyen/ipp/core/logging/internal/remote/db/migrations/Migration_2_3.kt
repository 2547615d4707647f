/*
 * Rebuilds `logs` for version 3, turning text timestamps into integer epoch seconds. It first
 * reads every row into memory, then creates `logs_temp` with integer date columns and copies the
 * converted rows into it. Finally it replaces the old table and recreates the indexes that the
 * drop removed.
 */
package com.adyen.ipp.core.logging.internal.remote.db.migrations

import android.database.Cursor
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

internal object Migration_2_3 : Migration(2, 3) {

  override fun migrate(db: SupportSQLiteDatabase) {
    // All rows are read before the table is dropped, because the converted values can only be
    // computed from the old text columns.
    val data = db.query("SELECT * FROM `logs`").use { cursor ->
      val result = ArrayList<MigrationItem>()
      while (cursor.moveToNext()) {
        result.add(cursor.readItem())
      }
      result
    }

    db.execSQL("CREATE TABLE IF NOT EXISTS `logs_temp` (`id` TEXT NOT NULL, `date` INTEGER NOT NULL, `log_date` INTEGER NOT NULL, `log_group` TEXT NOT NULL, `log_level` INTEGER NOT NULL, `log_category` TEXT NOT NULL, `log_description` TEXT NOT NULL, `processed` INTEGER NOT NULL, PRIMARY KEY(`id`))")

    data.forEach { item ->
      db.execSQL(
        "INSERT INTO `logs_temp` (`id`, `date`, `log_date`, `log_group`, `log_level`, `log_category`, `log_description`, `processed`) VALUES(?, ?, ?, ?, ?, ?, ?, ?)",
        arrayOf(
          item.id,
          item.date,
          item.logDate,
          item.logGroup,
          item.logLevel,
          item.logCategory,
          item.logDescription,
          item.processed
        )
      )
    }

    // Dropping `logs` also drops its indexes, which are recreated below.
    db.execSQL("DROP TABLE `logs`")

    db.execSQL("ALTER TABLE `logs_temp` RENAME TO `logs`")

    db.execSQL("CREATE INDEX IF NOT EXISTS `index_logs_date` ON `logs` (`date` ASC)")
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_logs_date_processed` ON `logs` (`date` ASC, `processed` ASC)")
  }

  private fun Cursor.readItem(): MigrationItem {
    val zone = ZoneOffset.UTC

    // `date` must be a local date-time without an offset. The value is taken as UTC, and a parse
    // failure throws, which aborts the migration.
    val dateStr = getString(getColumnIndexOrThrow("date"))
    val date =
      (DateTimeFormatter.ISO_LOCAL_DATE_TIME.parse(dateStr) { LocalDateTime.from(it) } as LocalDateTime)
        .toInstant(zone).epochSecond

    val logDateStr = getString(getColumnIndexOrThrow("log_date"))
    // `log_date` needs exactly three fractional digits and a literal Z. Only whole seconds are
    // kept, so `.999` is discarded and never rounded up.
    val logDate =
      (DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").parse(logDateStr) {
        LocalDateTime.from(it)
      } as LocalDateTime).toInstant(zone).epochSecond

    return MigrationItem(
      id = getString(getColumnIndexOrThrow("id")),
      date = date,
      logDate = logDate,
      logGroup = getString(getColumnIndexOrThrow("log_group")),
      logLevel = getInt(getColumnIndexOrThrow("log_level")),
      logCategory = getString(getColumnIndexOrThrow("log_category")),
      logDescription = getString(getColumnIndexOrThrow("log_description")),
      processed = getInt(getColumnIndexOrThrow("processed")),
    )
  }
}
