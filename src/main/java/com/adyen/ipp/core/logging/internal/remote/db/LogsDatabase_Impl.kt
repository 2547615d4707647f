/*
 * Implements the Room database for a single `logs` table at schema version 4. Room calls
 * createOpenDelegate when a connection is opened: it builds the table and its two indexes on a
 * fresh database, drops the table when a destructive reset is needed, and checks an existing table
 * against the expected column and index layout. The invalidation tracker watches only `logs`, and
 * one lazily built DAO is shared by every caller of logsDao().
 */
package com.adyen.ipp.core.logging.internal.remote.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
internal class LogsDatabase_Impl : LogsDatabase() {
  /**
   * Built on the first logsDao() call and reused afterwards; Kotlin's default lazy is
   * synchronized, so concurrent first calls still create one instance.
   */
  private val _logsDao: Lazy<LogsDao_Impl> = lazy {
    LogsDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 4 is the target of Migration_3_4. The first hash is the same value written into
    // room_master_table in createAllTables.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(4, "de730c91a7a51567b17e7bcd29191cce", "da481eb38fbd0e44228a99789eb00f8f") {
      public override fun createAllTables(connection: SQLiteConnection): Unit {
        // Column names and types match MigrationItem; both date columns hold integers, which
        // Migration_3_4 scales by 1000.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `logs` (`id` TEXT NOT NULL, `date` INTEGER NOT NULL, `log_date` INTEGER NOT NULL, `log_group` TEXT NOT NULL, `log_level` INTEGER NOT NULL, `log_category` TEXT NOT NULL, `log_description` TEXT NOT NULL, `processed` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_logs_date` ON `logs` (`date` ASC)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_logs_date_processed` ON `logs` (`date` ASC, `processed` ASC)")
        // Row 42 stores the identity hash so a later open can compare the database against this
        // schema; INSERT OR REPLACE keeps a single row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'de730c91a7a51567b17e7bcd29191cce')")
      }

      // Only `logs` is dropped; room_master_table is left to be overwritten by createAllTables.
      public override fun dropAllTables(connection: SQLiteConnection): Unit {
        connection.execSQL("DROP TABLE IF EXISTS `logs`")
      }

      public override fun onCreate(connection: SQLiteConnection): Unit {
      }

      public override fun onOpen(connection: SQLiteConnection): Unit {
        // Hooks the invalidation tracker to this connection so observers of `logs` are notified of
        // changes.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection): Unit {
        // Runs before any migration; this schema declares no FTS tables, so no triggers of its own
        // are affected.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection): Unit {
      }

      // Builds the expected description of `logs` and compares it with what TableInfo.read finds
      // on disk. A difference in any column type, NOT NULL flag, primary-key position or index
      // fails validation, and the message holds both descriptions.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsLogs: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Primary-key position 1 makes `id` the only key column; every other column uses 0.
        _columnsLogs.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLogs.put("date", TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLogs.put("log_date", TableInfo.Column("log_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLogs.put("log_group", TableInfo.Column("log_group", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLogs.put("log_level", TableInfo.Column("log_level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLogs.put("log_category", TableInfo.Column("log_category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLogs.put("log_description", TableInfo.Column("log_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLogs.put("processed", TableInfo.Column("processed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLogs: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLogs: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesLogs.add(TableInfo.Index("index_logs_date", false, listOf("date"), listOf("ASC")))
        _indicesLogs.add(TableInfo.Index("index_logs_date_processed", false, listOf("date", "processed"), listOf("ASC", "ASC")))
        val _infoLogs: TableInfo = TableInfo("logs", _columnsLogs, _foreignKeysLogs, _indicesLogs)
        val _existingLogs: TableInfo = TableInfo.read(connection, "logs")
        if (!_infoLogs.equals(_existingLogs)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |logs(com.adyen.ipp.core.logging.internal.remote.db.LogEntity).
              | Expected:
              |""".trimMargin() + _infoLogs + """
              |
              | Found:
              |""".trimMargin() + _existingLogs)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Empty maps mean there are no shadow tables and no views, so `logs` is the only tracked
    // table.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "logs")
  }

  public override fun clearAllTables(): Unit {
    // Deletes the rows of `logs` only; the table itself and its indexes stay.
    performClear(false, "logs")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = buildMap {
    // Registers the converters LogsDao_Impl declares against the LogsDao type.
    put(LogsDao::class, LogsDao_Impl.getRequiredConverters())
  }

  /**
   * The empty set and the empty list below mean no automatic migrations come from this class.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = buildSet {
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = buildList {
  }

  /**
   * Each call returns the same DAO instance.
   */
  public override fun logsDao(): LogsDao = _logsDao.value
}
