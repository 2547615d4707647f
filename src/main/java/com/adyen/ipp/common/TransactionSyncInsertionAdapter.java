/*
 * Binds one `TransactionSyncEntity` to the six placeholders of the insert statement per row. With
 * INSERT OR REPLACE, a row that conflicts with a unique key replaces the old row instead of
 * failing the insert.
 */
package com.adyen.ipp.common;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class TransactionSyncInsertionAdapter extends EntityInsertAdapter {
    public final TransactionSyncDao dao;

    public TransactionSyncInsertionAdapter(TransactionSyncDao dao) {
        this.dao = dao;
    }

    @Override
    public final void bind(SQLiteStatement statement, Object value) {
        TransactionSyncEntity entity = (TransactionSyncEntity) value;
        // Placeholders follow the column order of createQuery; the state is stored by its enum
        // name, which TransactionSyncDao.toSyncState reads back.
        statement.bindText(1, entity.transactionUid.toString());
        // Both instants are stored as epoch milliseconds through `InstantConverter`, at
        // placeholders 2 and 5.
        statement.bindLong(2, InstantConverter.toEpochMillis(entity.timestamp));
        statement.bindText(3, entity.state.name());
        statement.bindLong(4, entity.attempts);
        statement.bindLong(5, InstantConverter.toEpochMillis(entity.lastAttemptTimestamp));
        // A missing error is stored as SQL NULL in the last column.
        if (entity.lastAttemptError == null) {
            statement.bindNull(6);
        } else {
            statement.bindText(6, entity.lastAttemptError);
        }
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `transactions_sync` (`transaction_uid`,`timestamp`,`state`,`attempts`,`last_attempt_timestamp`,`last_attempt_error`) VALUES (?,?,?,?,?,?)";
    }
}
