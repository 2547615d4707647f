/*
 * Room data access for the transactions_sync table: it inserts one TransactionSyncEntity, reads
 * all rows ordered by timestamp, or reads one row by transaction uid. Each public suspending
 * method hands a static helper to DBUtil.performSuspending, which supplies an SQLiteConnection.
 * The read helpers prepare a statement, find columns by name, convert each row and close the
 * statement in a finally block. Inserts go through the TransactionSyncInsertionAdapter created in
 * the constructor. Stored state text is mapped back by toSyncState, and timestamp columns by
 * InstantConverter.fromEpochMillis.
 */
package com.adyen.ipp.common;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.adyen.ipp.api.internal.payment.sync.storage.TransactionSyncRecord.TransactionSyncState;
import com.adyen.ipp.payment.sync.storage.db.TransactionDatabase_Impl;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class TransactionSyncDao implements SyncDao {
    public static EmptyHolder Companion = new EmptyHolder();
    public final RoomDatabase database;
    /**
     * Created once per DAO; insertEntity uses it for every insert.
     */
    public final TransactionSyncInsertionAdapter insertionAdapter;

    public TransactionSyncDao(TransactionDatabase_Impl database) {
        // Throws NullPointerException for a null database before any field is set.
        database.getClass();
        this.database = database;
        // The adapter receives this DAO, so it is created after database has been assigned.
        insertionAdapter = new TransactionSyncInsertionAdapter(this);
    }

    // Maps the stored state column back to its enum constant.
    public static TransactionSyncState toSyncState(String value) {
        // Matching is exact and case-sensitive. For example, "completed" throws
        // IllegalArgumentException, and a null value makes the String switch throw
        // NullPointerException.
        switch (value) {
            case "FAILED":
                return TransactionSyncState.FAILED;
            case "COMPLETED":
                return TransactionSyncState.COMPLETED;
            case "PROCESSING":
                return TransactionSyncState.PROCESSING;
            default:
                // The message ends with the rejected text, so a bad stored state shows up directly
                // in the exception.
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(value));
        }
    }

    // Reads the first row matching the given transaction uid, or null when there is none.
    public static final TransactionSyncEntity readEntityByUid(String sql, UUID uid, TransactionSyncDao dao,
            SQLiteConnection connection) {
        // Throws NullPointerException for a null connection before any statement is prepared.
        connection.getClass();
        // From here on the statement is always closed by the finally block, even when binding,
        // column lookup or row conversion throws.
        SQLiteStatement statement = connection.prepare(sql);
        TransactionSyncEntity entity;
        try {
            // Stays null when no row is found, so an unknown uid makes the method return null.
            entity = null;
            // With the query getByUid passes, a null uid binds SQL NULL. Because transaction_uid =
            // NULL is never true in SQL, such a call returns null.
            String uidText = uid != null ? uid.toString() : null;
            if (uidText == null) {
                // Parameter indexes start at 1, and index 1 is the only ? in the query.
                statement.bindNull(1);
            } else {
                statement.bindText(1, uidText);
            }
            // Columns are found by name, so the query must return all six named columns; a missing
            // one throws before any row is read.
            int uidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "transaction_uid");
            int timestampIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timestamp");
            int stateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "state");
            int attemptsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attempts");
            int lastAttemptTimestampIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_attempt_timestamp");
            int lastAttemptErrorIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_attempt_error");
            // At most one row is read here; getByUid's LIMIT 1 matches that.
            if (statement.step()) {
                String rowUidText = statement.isNull(uidIndex) ? null : statement.getText(uidIndex);
                // Text that is not a valid UUID makes UUID.fromString throw
                // IllegalArgumentException.
                UUID rowUid = rowUidText != null ? UUID.fromString(rowUidText) : null;
                // transaction_uid, timestamp and last_attempt_timestamp are required. A NULL in
                // any of them throws IllegalStateException and aborts the read.
                if (rowUid == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                }
                // The column is read as a long only when it is not NULL; otherwise null is passed
                // to the converter, and the check below catches it.
                Instant timestamp = InstantConverter.fromEpochMillis(statement.isNull(timestampIndex) ? null
                        : Long.valueOf(statement.getLong(timestampIndex)));
                if (timestamp == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                }
                // state is read without a NULL check, so its text goes straight to toSyncState and
                // must be one of the three known names.
                String stateText = statement.getText(stateIndex);
                // This only checks dao for null; toSyncState is static and does not use it.
                dao.getClass();
                TransactionSyncState state = toSyncState(stateText);
                // The stored integer is narrowed to int, so values above Integer.MAX_VALUE wrap.
                // For example, 2147483648 becomes -2147483648.
                int attempts = (int) statement.getLong(attemptsIndex);
                Instant lastAttemptTimestamp = InstantConverter.fromEpochMillis(statement.isNull(lastAttemptTimestampIndex)
                        ? null : Long.valueOf(statement.getLong(lastAttemptTimestampIndex)));
                if (lastAttemptTimestamp == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                }
                // last_attempt_error is the only optional column; a NULL gives a null error text
                // in the entity.
                String lastAttemptError = !statement.isNull(lastAttemptErrorIndex)
                        ? statement.getText(lastAttemptErrorIndex) : null;
                entity = new TransactionSyncEntity(rowUid, timestamp, state, attempts, lastAttemptTimestamp,
                        lastAttemptError);
            }
        } finally {
            statement.close();
        }
        return entity;
    }

    /**
     * Converts every row the query returns into a list, keeping the query's row order. It applies
     * the same per-column rules as readEntityByUid, and a single bad row aborts the whole read.
     */
    public static final List readAllEntities(String sql, TransactionSyncDao dao, SQLiteConnection connection) {
        connection.getClass();
        SQLiteStatement statement = connection.prepare(sql);
        ArrayList list;
        try {
            int uidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "transaction_uid");
            int timestampIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timestamp");
            int stateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "state");
            int attemptsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attempts");
            int lastAttemptTimestampIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_attempt_timestamp");
            int lastAttemptErrorIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_attempt_error");
            // An empty result gives an empty list, not null.
            list = new ArrayList<>();
            // No parameters are bound here; the getAll query has no placeholders.
            while (statement.step()) {
                String rowUidText = statement.isNull(uidIndex) ? null : statement.getText(uidIndex);
                UUID rowUid = rowUidText != null ? UUID.fromString(rowUidText) : null;
                if (rowUid == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                }
                Instant timestamp = InstantConverter.fromEpochMillis(statement.isNull(timestampIndex) ? null
                        : Long.valueOf(statement.getLong(timestampIndex)));
                if (timestamp == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                }
                String stateText = statement.getText(stateIndex);
                dao.getClass();
                TransactionSyncState state = toSyncState(stateText);
                int attempts = (int) statement.getLong(attemptsIndex);
                Instant lastAttemptTimestamp = InstantConverter.fromEpochMillis(statement.isNull(lastAttemptTimestampIndex)
                        ? null : Long.valueOf(statement.getLong(lastAttemptTimestampIndex)));
                if (lastAttemptTimestamp == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                }
                String lastAttemptError = null;
                if (!statement.isNull(lastAttemptErrorIndex)) {
                    lastAttemptError = statement.getText(lastAttemptErrorIndex);
                }
                list.add(new TransactionSyncEntity(rowUid, timestamp, state, attempts, lastAttemptTimestamp,
                        lastAttemptError));
            }
        } finally {
            statement.close();
        }
        return list;
    }

    /**
     * Runs on the connection that insert obtains and leaves the row write to the DAO's insertion
     * adapter. It returns Unit so it fits the block shape that performSuspending takes.
     */
    public static final Unit insertEntity(TransactionSyncDao dao, TransactionSyncEntity entity,
            SQLiteConnection connection) {
        connection.getClass();
        dao.insertionAdapter.insert(connection, entity);
        return Unit.INSTANCE;
    }

    public final Object insert(TransactionSyncEntity entity, Continuation<? super Unit> continuation) {
        // The flags request a writable connection inside a transaction, so the insert is committed
        // or rolled back as one unit.
        Object result = DBUtil.performSuspending(database, false, true,
                connection -> insertEntity(this, entity, connection), continuation);
        // If the work suspends, the COROUTINE_SUSPENDED marker must be returned unchanged so the
        // caller's coroutine can resume later; otherwise the call finished and Unit is returned.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final Object getAll(Continuation<? super List<TransactionSyncEntity>> continuation) {
        // The flags request a read-only connection without a transaction. Rows come back oldest
        // first by the timestamp column.
        return DBUtil.performSuspending(database, true, false,
                connection -> readAllEntities("SELECT * FROM transactions_sync ORDER BY timestamp ASC", this,
                        connection), (Continuation) continuation);
    }

    public final Object getByUid(UUID uid, Continuation<? super TransactionSyncEntity> continuation) {
        // A read-only lookup that yields the single matching entity, or null when no row has this
        // uid.
        return DBUtil.performSuspending(database, true, false,
                connection -> readEntityByUid("SELECT * FROM transactions_sync WHERE transaction_uid = ? LIMIT 1", uid,
                        this, connection), continuation);
    }
}
