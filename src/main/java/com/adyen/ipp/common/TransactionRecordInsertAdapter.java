/*
 * Room insert adapter that writes a TransactionEntity into the transactions table, using INSERT OR
 * REPLACE so a row that conflicts on a unique key is replaced. bind fills the four placeholders of
 * createQuery in column order: uid as text, timestamp as epoch milliseconds, then transaction and
 * signature as text.
 */
package com.adyen.ipp.common;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import java.util.UUID;

public final class TransactionRecordInsertAdapter extends EntityInsertAdapter {
    @Override
    public final void bind(SQLiteStatement statement, Object value) {
        TransactionEntity entity = (TransactionEntity) value;
        statement.getClass();
        entity.getClass();
        UUID uuid = entity.uid;
        // A missing uid becomes SQL NULL instead of the text "null".
        String string = uuid != null ? uuid.toString() : null;
        if (string == null) {
            statement.bindNull(1);
        } else {
            statement.bindText(1, string);
        }
        // A timestamp that InstantConverter maps to null is stored as SQL NULL.
        Long epochMillis = InstantConverter.toEpochMillis(entity.timestamp);
        if (epochMillis == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, epochMillis.longValue());
        }
        // Placeholder indexes start at 1 and must follow the column list order in createQuery.
        statement.bindText(3, entity.transaction);
        statement.bindText(4, entity.signature);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `transactions` (`uid`,`timestamp`,`transaction`,`signature`) VALUES (?,?,?,?)";
    }
}
