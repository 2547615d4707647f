/*
 * A Room adapter that deletes a transactions row whose uid column equals the entity's UUID, bound
 * as text.
 */
package com.adyen.ipp.common;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import java.util.UUID;

public final class TransactionDeleteOrUpdateAdapter extends EntityDeleteOrUpdateAdapter {
    @Override
    public void bind(SQLiteStatement statement, Object entity) {
        TransactionEntityReference value = (TransactionEntityReference)entity;
        UUID uid = value.uid;
        String uidText = null;
        // A null uid binds SQL NULL. Because uid = NULL is never true, such an entity deletes no
        // row.
        if (uid != null) {
            uidText = uid.toString();
        }

        if (uidText == null) {
            statement.bindNull(1);
        } else {
            statement.bindText(1, uidText);
        }
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `transactions` WHERE `uid` = ?";
    }
}
