/*
 * Room migration from schema version 1 to 2. It adds the transactions_sync table and its timestamp
 * index. It then rebuilds the transactions table by copying the rows into a new table, dropping
 * the old table and renaming the new one.
 */
package com.adyen.ipp.common;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

public final class Migration1To2 extends Migration {
    public Migration1To2() {
        super(1, 2);
    }

    @Override
    public final void migrate(SQLiteConnection connection) {
        // Each sync row is keyed by a transaction uid. Through ON DELETE CASCADE, the row is
        // removed when its transactions row is deleted.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `transactions_sync` (`transaction_uid` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `state` TEXT NOT NULL, `attempts` INTEGER NOT NULL, `last_attempt_timestamp` INTEGER NOT NULL, `last_attempt_error` TEXT, PRIMARY KEY(`transaction_uid`), FOREIGN KEY(`transaction_uid`) REFERENCES `transactions`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `transactions_sync_timestamp_order` ON `transactions_sync` (`timestamp`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `_new_transactions` (`uid` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `transaction` TEXT NOT NULL, `signature` TEXT NOT NULL, PRIMARY KEY(`uid`))");
        // The copy names its four columns, so any other column in the old transactions table is
        // not carried into the new one.
        SQLite.execSQL(connection, "INSERT INTO `_new_transactions` (`uid`,`timestamp`,`transaction`,`signature`) SELECT `uid`,`timestamp`,`transaction`,`signature` FROM `transactions`");
        SQLite.execSQL(connection, "DROP TABLE `transactions`");
        SQLite.execSQL(connection, "ALTER TABLE `_new_transactions` RENAME TO `transactions`");
        // The index is recreated after the rename because SQLite drops a table's indices when it
        // drops the table.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `transactions_timestamp_order` ON `transactions` (`timestamp`)");
    }
}
