/*
 * Implements LogsDao against a RoomDatabase by preparing SQL on a connection obtained through
 * performSuspending. Writes pass false for the read-only flag and true for the transaction flag;
 * the two reads pass the opposite values. Every non-primitive column goes through one shared
 * LogsDatabaseConverters instance: UUIDs as text, both instants as epoch milliseconds, the level
 * as its integer. processed is stored as 1 or 0. Every prepared statement is closed in a finally
 * block, so an exception while binding or stepping does not leave it open.
 */
package com.adyen.ipp.core.logging.internal.remote.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.adyen.ipp.core.logging.api.LogLevel
import java.time.Instant
import java.util.UUID
import kotlin.reflect.KClass

@Suppress(
    "CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName",
    "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName"
)
internal class LogsDao_Impl(
    private val __db: RoomDatabase,
) : LogsDao {
    /**
     * Placeholder positions 1 to 8 must line up with the column list in createQuery, so a new
     * LogEntity field needs a change in both places. OR ABORT makes an insert whose id is already
     * stored fail with a constraint error instead of replacing the row.
     */
    private val insertAdapter = object : EntityInsertAdapter<LogEntity>() {
        protected override fun createQuery(): String =
            "INSERT OR ABORT INTO `logs` (`id`,`date`,`log_date`,`log_group`,`log_level`,`log_category`,`log_description`,`processed`) VALUES (?,?,?,?,?,?,?,?)"
        protected override fun bind(statement: SQLiteStatement, entity: LogEntity) {
            val _tmp: String = __converters.fromUuid(entity.id)
            statement.bindText(1, _tmp)
            val _tmp_1: Long = __converters.fromInstant(entity.date)
            statement.bindLong(2, _tmp_1)
            val _tmp_2: Long = __converters.fromInstant(entity.logDate)
            statement.bindLong(3, _tmp_2)
            statement.bindText(4, entity.logGroup)
            val _tmp_3: Int = __converters.fromLogLevel(entity.logLevel)
            statement.bindLong(5, _tmp_3.toLong())
            statement.bindText(6, entity.logCategory)
            statement.bindText(7, entity.logDescription)
            // Storing exactly 0 for false is what the processed == 0 filter in getItems relies on.
            val _tmp_4: Int = if (entity.processed) 1 else 0
            statement.bindLong(8, _tmp_4.toLong())
        }
    }

    /**
     * Matches on id alone; the other fields of the passed entity are ignored, so an outdated copy
     * of a row still deletes it.
     */
    private val deleteAdapter = object : EntityDeleteOrUpdateAdapter<LogEntity>() {
        protected override fun createQuery(): String = "DELETE FROM `logs` WHERE `id` = ?"
        protected override fun bind(statement: SQLiteStatement, entity: LogEntity) {
            val _tmp: String = __converters.fromUuid(entity.id)
            statement.bindText(1, _tmp)
        }
    }

    /**
     * The id is bound twice, at positions 1 and 9, with the same value, so each entity rewrites
     * its own row and never moves it to another key. An entity whose id is not stored changes zero
     * rows; it is not inserted.
     */
    private val updateAdapter = object : EntityDeleteOrUpdateAdapter<LogEntity>() {
        protected override fun createQuery(): String =
            "UPDATE OR ABORT `logs` SET `id` = ?,`date` = ?,`log_date` = ?,`log_group` = ?,`log_level` = ?,`log_category` = ?,`log_description` = ?,`processed` = ? WHERE `id` = ?"
        protected override fun bind(statement: SQLiteStatement, entity: LogEntity) {
            val _tmp: String = __converters.fromUuid(entity.id)
            statement.bindText(1, _tmp)
            val _tmp_1: Long = __converters.fromInstant(entity.date)
            statement.bindLong(2, _tmp_1)
            val _tmp_2: Long = __converters.fromInstant(entity.logDate)
            statement.bindLong(3, _tmp_2)
            statement.bindText(4, entity.logGroup)
            val _tmp_3: Int = __converters.fromLogLevel(entity.logLevel)
            statement.bindLong(5, _tmp_3.toLong())
            statement.bindText(6, entity.logCategory)
            statement.bindText(7, entity.logDescription)
            val _tmp_4: Int = if (entity.processed) 1 else 0
            statement.bindLong(8, _tmp_4.toLong())
            val _tmp_5: String = __converters.fromUuid(entity.id)
            statement.bindText(9, _tmp_5)
        }
    }

    /**
     * Declared after the adapters but used only inside bind and the query lambdas, which run after
     * construction, so the adapters never see it uninitialised.
     */
    private val __converters: LogsDatabaseConverters = LogsDatabaseConverters()

    /**
     * A duplicate id makes this throw rather than return.
     */
    public override suspend fun insert(`item`: LogEntity): Unit = performSuspending(__db, false, true) { _connection ->
        insertAdapter.insert(_connection, item)
    }

    /**
     * handleMultiple runs the delete once per entity and adds up the changed rows. For example,
     * three entities of which one is already gone give 2; an empty list gives 0.
     */
    public override suspend fun delete(items: List<LogEntity>): Int = performSuspending(__db, false, true) { _connection ->
        var _result: Int = 0
        _result += deleteAdapter.handleMultiple(_connection, items)
        _result
    }

    /**
     * The SQL is built before acquiring a connection, with one placeholder per id, so two ids give
     * delete from logs where id in (?,?).
     */
    public override suspend fun deleteByIds(ids: List<UUID>): Int {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("delete from logs where id in (")
        val _inputSize: Int = ids.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // Ids are bound 1-based in list order. A repeated id matches the same row, which
                // is deleted and counted once.
                for (_item: UUID in ids) {
                    val _tmp: String = __converters.fromUuid(_item)
                    _stmt.bindText(_argIndex, _tmp)
                    _argIndex++
                }
                // The delete yields no rows, so the result of step is ignored and the count comes
                // from the connection instead.
                _stmt.step()
                // Reads the number of rows changed by the statement just stepped on this
                // connection, which becomes the return value.
                getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Rows changed are summed over all entities; entities with no stored row add 0.
     */
    public override suspend fun update(items: List<LogEntity>): Int = performSuspending(__db, false, true) { _connection ->
        var _result: Int = 0
        _result += updateAdapter.handleMultiple(_connection, items)
        _result
    }

    /**
     * Returns processed and unprocessed rows alike, oldest date stamp first; an empty table gives
     * an empty list.
     */
    public override suspend fun getAllItems(): List<LogEntity> {
        val _sql: String = "select * from logs order by date asc"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Indexes are looked up by name once before the loop. getColumnIndexOrThrow throws
                // if a column is absent from the result, so a renamed column fails here rather
                // than reading the wrong value.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
                val _columnIndexOfLogDate: Int = getColumnIndexOrThrow(_stmt, "log_date")
                val _columnIndexOfLogGroup: Int = getColumnIndexOrThrow(_stmt, "log_group")
                val _columnIndexOfLogLevel: Int = getColumnIndexOrThrow(_stmt, "log_level")
                val _columnIndexOfLogCategory: Int = getColumnIndexOrThrow(_stmt, "log_category")
                val _columnIndexOfLogDescription: Int = getColumnIndexOrThrow(_stmt, "log_description")
                val _columnIndexOfProcessed: Int = getColumnIndexOrThrow(_stmt, "processed")
                val _result: MutableList<LogEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: LogEntity
                    val _tmpId: UUID
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfId)
                    // UUID.fromString throws on malformed stored text, which aborts the whole
                    // read, not only this row.
                    _tmpId = __converters.toUuid(_tmp)
                    val _tmpDate: Instant
                    val _tmp_1: Long
                    _tmp_1 = _stmt.getLong(_columnIndexOfDate)
                    // Sub-millisecond precision is lost when writing. An instant at 10.0015 s is
                    // stored as 10001 and read back as 10.001 s, so an entity read back may not
                    // equal the one inserted.
                    _tmpDate = __converters.toInstant(_tmp_1)
                    val _tmpLogDate: Instant
                    val _tmp_2: Long
                    _tmp_2 = _stmt.getLong(_columnIndexOfLogDate)
                    _tmpLogDate = __converters.toInstant(_tmp_2)
                    val _tmpLogGroup: String
                    _tmpLogGroup = _stmt.getText(_columnIndexOfLogGroup)
                    val _tmpLogLevel: LogLevel
                    val _tmp_3: Int
                    // The stored integer is narrowed to Int; a value with no matching level comes
                    // back as Info through the converter.
                    _tmp_3 = _stmt.getLong(_columnIndexOfLogLevel).toInt()
                    _tmpLogLevel = __converters.toLogLevel(_tmp_3)
                    val _tmpLogCategory: String
                    _tmpLogCategory = _stmt.getText(_columnIndexOfLogCategory)
                    val _tmpLogDescription: String
                    _tmpLogDescription = _stmt.getText(_columnIndexOfLogDescription)
                    val _tmpProcessed: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _stmt.getLong(_columnIndexOfProcessed).toInt()
                    // Any non-zero value reads as processed, not only 1.
                    _tmpProcessed = _tmp_4 != 0
                    _item = LogEntity(_tmpId,_tmpDate,_tmpLogDate,_tmpLogGroup,_tmpLogLevel,_tmpLogCategory,_tmpLogDescription,_tmpProcessed)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun getItems(): List<LogEntity> {
        // trimMargin strips the leading bar and indentation, leaving a single-line statement.
        val _sql: String = """
        |select * from logs where processed == 0 order by date asc
    """.trimMargin()
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
                val _columnIndexOfLogDate: Int = getColumnIndexOrThrow(_stmt, "log_date")
                val _columnIndexOfLogGroup: Int = getColumnIndexOrThrow(_stmt, "log_group")
                val _columnIndexOfLogLevel: Int = getColumnIndexOrThrow(_stmt, "log_level")
                val _columnIndexOfLogCategory: Int = getColumnIndexOrThrow(_stmt, "log_category")
                val _columnIndexOfLogDescription: Int = getColumnIndexOrThrow(_stmt, "log_description")
                val _columnIndexOfProcessed: Int = getColumnIndexOrThrow(_stmt, "processed")
                val _result: MutableList<LogEntity> = mutableListOf()
                // Row mapping identical to getAllItems; a column change must be made in both
                // loops.
                while (_stmt.step()) {
                    val _item: LogEntity
                    val _tmpId: UUID
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfId)
                    _tmpId = __converters.toUuid(_tmp)
                    val _tmpDate: Instant
                    val _tmp_1: Long
                    _tmp_1 = _stmt.getLong(_columnIndexOfDate)
                    _tmpDate = __converters.toInstant(_tmp_1)
                    val _tmpLogDate: Instant
                    val _tmp_2: Long
                    _tmp_2 = _stmt.getLong(_columnIndexOfLogDate)
                    _tmpLogDate = __converters.toInstant(_tmp_2)
                    val _tmpLogGroup: String
                    _tmpLogGroup = _stmt.getText(_columnIndexOfLogGroup)
                    val _tmpLogLevel: LogLevel
                    val _tmp_3: Int
                    _tmp_3 = _stmt.getLong(_columnIndexOfLogLevel).toInt()
                    _tmpLogLevel = __converters.toLogLevel(_tmp_3)
                    val _tmpLogCategory: String
                    _tmpLogCategory = _stmt.getText(_columnIndexOfLogCategory)
                    val _tmpLogDescription: String
                    _tmpLogDescription = _stmt.getText(_columnIndexOfLogDescription)
                    val _tmpProcessed: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _stmt.getLong(_columnIndexOfProcessed).toInt()
                    _tmpProcessed = _tmp_4 != 0
                    _item = LogEntity(_tmpId,_tmpDate,_tmpLogDate,_tmpLogGroup,_tmpLogLevel,_tmpLogCategory,_tmpLogDescription,_tmpProcessed)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Runs in a write transaction like the other writes. No row count is returned, so a caller
     * cannot tell whether the id existed.
     */
    public override suspend fun resetProcessedState(id: UUID): Unit {
        val _sql: String = "update logs set processed = 0 where id = ?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                val _tmp: String = __converters.fromUuid(id)
                _stmt.bindText(_argIndex, _tmp)
                // step executes the update; an update produces no result rows, so its return value
                // is not needed.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        /**
         * Returns an empty list because this class builds its own LogsDatabaseConverters instead
         * of receiving one.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
