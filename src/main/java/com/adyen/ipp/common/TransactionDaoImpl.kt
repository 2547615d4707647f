/*
 * Data access for stored transactions and one stored signature. Each method runs its SQL through
 * performSuspending on the wrapped database: reads are read-only and outside a transaction, writes
 * run inside one. Inserts and updates go through the two adapters. Reads map rows by hand, turning
 * uid text into UUID and a Long column into Instant through InstantConverter.
 */
package com.adyen.ipp.common

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import com.adyen.ipp.payment.sync.storage.db.TransactionDatabase_Impl
import java.time.Instant
import java.util.UUID

class TransactionDaoImpl(
    database: TransactionDatabase_Impl,
) : TransactionDao {
    /**
     * Kept as the RoomDatabase base type, which is all performSuspending needs.
     */
    @JvmField
    val database: RoomDatabase = database

    /**
     * Used only by insertTransaction, which passes it the write connection.
     */
    @JvmField
    val insertionAdapter = TransactionRecordInsertAdapter()

    /**
     * Used only by updateTransaction, which returns its Int result unchanged.
     */
    @JvmField
    val updateAdapter = TransactionDeleteOrUpdateAdapter()

    /**
     * count(uid) skips NULL uids and returns one row even on an empty table, giving 0. The else
     * branch covers a query that returns no row.
     */
    override suspend fun countTransactions(): Int =
        performSuspending(
            database,
            isReadOnly = true,
            inTransaction = false,
        ) { _connection ->
            _connection.prepare("SELECT count(uid) FROM transactions").use { _stmt ->
                if (_stmt.step()) {
                    val _tmp: Int
                    // toInt keeps only the low 32 bits of the Long count.
                    _tmp = _stmt.getLong(0).toInt()
                    _tmp
                } else {
                    0
                }
            }
        }

    /**
     * Returns null both when no 'signature' row exists and when its value column is NULL.
     */
    override suspend fun loadSignature(): String? =
        performSuspending(
            database,
            isReadOnly = true,
            inTransaction = false,
        ) { _connection ->
            _connection.prepare("SELECT value FROM transactions_signature WHERE `key` = 'signature'").use { _stmt ->
                val _result: String?
                if (_stmt.step()) {
                    val _tmpResult: String?
                    if (_stmt.isNull(0)) {
                        _tmpResult = null
                    } else {
                        _tmpResult = _stmt.getText(0)
                    }
                    _result = _tmpResult
                } else {
                    _result = null
                }
                _result
            }
        }

    /**
     * Runs in a write transaction, so the insert commits as a unit.
     */
    override suspend fun insertTransaction(transaction: TransactionEntity) {
        performSuspending(
            database,
            isReadOnly = false,
            inTransaction = true,
        ) { _connection ->
            insertionAdapter.insert(_connection, transaction)
        }
    }

    /**
     * Returns whatever the update adapter's handle reports for this reference.
     */
    override suspend fun updateTransaction(reference: TransactionEntityReference): Int =
        performSuspending(
            database,
            isReadOnly = false,
            inTransaction = true,
        ) { _connection ->
            updateAdapter.handle(_connection, reference)
        }

    /**
     * REPLACE removes any row that conflicts with the new one on a unique key before inserting it;
     * the table's constraints decide whether the 'signature' key stays single.
     */
    override suspend fun saveSignature(signature: String) {
        performSuspending(
            database,
            isReadOnly = false,
            inTransaction = true,
        ) { _connection ->
            _connection.prepare("REPLACE INTO transactions_signature (`key`, value) VALUES ('signature', ?)").use { _stmt ->
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, signature)
                // One step runs the write; there are no rows to read back.
                _stmt.step()
            }
        }
    }

    /**
     * Returns transactions with a timestamp strictly after instant, oldest first, capped at 50.
     * Example: with 120 later rows, only the 50 oldest come back.
     */
    override suspend fun loadTransactionsSince(instant: Instant): List<TransactionEntity> =
        performSuspending(
            database,
            isReadOnly = true,
            inTransaction = false,
        ) { _connection ->
            _connection.prepare("SELECT * FROM transactions WHERE timestamp > ? ORDER BY timestamp ASC LIMIT ?").use { _stmt ->
                var _argIndex: Int = 1
                val _tmp: Long? = InstantConverter.toEpochMillis(instant)
                // A null conversion binds NULL, and timestamp > NULL matches no row, so the list
                // comes back empty.
                if (_tmp == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindLong(_argIndex, _tmp)
                }
                _argIndex = 2
                // The page size is fixed at 50 here, not taken from the caller.
                _stmt.bindLong(_argIndex, 50L)
                // Columns are found by name because SELECT * gives no fixed order; a missing
                // column throws before any row is read.
                val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
                val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
                val _columnIndexOfTransaction: Int = getColumnIndexOrThrow(_stmt, "transaction")
                val _columnIndexOfSignature: Int = getColumnIndexOrThrow(_stmt, "signature")
                val _result: MutableList<TransactionEntity> = mutableListOf<TransactionEntity>()
                while (_stmt.step()) {
                    val _item: TransactionEntity
                    val _tmpUid: UUID?
                    val _tmp_1: String?
                    if (_stmt.isNull(_columnIndexOfUid)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getText(_columnIndexOfUid)
                    }
                    // A NULL uid, or text that UUID.fromString rejects, throws and fails the whole
                    // load.
                    _tmpUid = _tmp_1?.let { UUID.fromString(it) }
                    if (_tmpUid == null) {
                        error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
                    }
                    val _tmpTimestamp: Instant
                    val _tmp_2: Long?
                    if (_stmt.isNull(_columnIndexOfTimestamp)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getLong(_columnIndexOfTimestamp)
                    }
                    // A NULL column and a null converter result both lead to the error below.
                    val _tmp_3: Instant? = InstantConverter.fromEpochMillis(_tmp_2)
                    if (_tmp_3 == null) {
                        error("Expected NON-NULL 'java.time.Instant', but it was NULL.")
                    } else {
                        _tmpTimestamp = _tmp_3
                    }
                    val _tmpTransaction: String
                    // Read without the NULL checks used for uid and timestamp.
                    _tmpTransaction = _stmt.getText(_columnIndexOfTransaction)
                    val _tmpSignature: String
                    _tmpSignature = _stmt.getText(_columnIndexOfSignature)
                    _item =
                        TransactionEntity(
                            uid = _tmpUid,
                            timestamp = _tmpTimestamp,
                            transaction = _tmpTransaction,
                            signature = _tmpSignature,
                        )
                    // Rows are appended in query order, so the list stays ascending by timestamp.
                    _result.add(_item)
                }
                _result
            }
        }

    /**
     * The inner query sorts uids by timestamp before group_concat joins them with its default
     * comma separator. An empty table makes group_concat yield NULL, which is returned as null.
     */
    override suspend fun loadTransactionIds(): String? =
        performSuspending(
            database,
            isReadOnly = true,
            inTransaction = false,
        ) { _connection ->
            _connection.prepare("SELECT group_concat(uid) FROM (SELECT uid FROM transactions ORDER BY timestamp ASC)").use { _stmt ->
                val _result: String?
                if (_stmt.step()) {
                    val _tmpResult: String?
                    if (_stmt.isNull(0)) {
                        _tmpResult = null
                    } else {
                        _tmpResult = _stmt.getText(0)
                    }
                    _result = _tmpResult
                } else {
                    _result = null
                }
                _result
            }
        }

    companion object
}
