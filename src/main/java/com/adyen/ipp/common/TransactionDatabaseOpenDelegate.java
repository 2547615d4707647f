/*
 * Room open delegate for the transaction database at schema version 2. It creates, drops and
 * validates three tables: transactions, transactions_signature and transactions_sync.
 * createAllTables writes the same identity hash into room_master_table that the constructor gives
 * the superclass, which lets Room tell whether a stored database matches this schema.
 * onValidateSchema rebuilds the expected TableInfo for each table, compares it with what the
 * connection reports and stops at the first mismatch. onOpen enables foreign keys, which the
 * cascading delete from transactions to transactions_sync relies on.
 */
package com.adyen.ipp.common;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.adyen.ipp.payment.sync.storage.db.TransactionDatabase_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import kotlin.collections.CollectionsKt;

public final class TransactionDatabaseOpenDelegate extends RoomOpenDelegate {
    public final TransactionDatabase_Impl database;

    public TransactionDatabaseOpenDelegate(TransactionDatabase_Impl database) {
        // Takes version 2, the identity hash and a legacy hash. The first hash must stay equal to
        // the value inserted into room_master_table in createAllTables.
        super(2, "23cf85460eb013d1a974d2f5f2f1cad0", "468d33de3572a1d82a41820f05c3aebc");
        this.database = database;
    }

    @Override
    public final void createAllTables(SQLiteConnection connection) {
        // uid is the primary key, so a second row with the same uid conflicts. IF NOT EXISTS makes
        // each statement harmless when the object already exists.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `transactions` (`uid` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `transaction` TEXT NOT NULL, `signature` TEXT NOT NULL, PRIMARY KEY(`uid`))");
        // The index is non-unique, so several rows may share a timestamp.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `transactions_timestamp_order` ON `transactions` (`timestamp`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `transactions_signature` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`key`))");
        // Each sync row points to one transaction by uid, and deleting that transaction deletes
        // its sync row only while foreign keys are enabled, as onOpen does. last_attempt_error is
        // the only nullable column.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `transactions_sync` (`transaction_uid` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `state` TEXT NOT NULL, `attempts` INTEGER NOT NULL, `last_attempt_timestamp` INTEGER NOT NULL, `last_attempt_error` TEXT, PRIMARY KEY(`transaction_uid`), FOREIGN KEY(`transaction_uid`) REFERENCES `transactions`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `transactions_sync_timestamp_order` ON `transactions_sync` (`timestamp`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Room keeps its identity hash in row 42 of this table.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '23cf85460eb013d1a974d2f5f2f1cad0')");
    }

    @Override
    public final void dropAllTables(SQLiteConnection connection) {
        // Drops only the three data tables; room_master_table is left in place.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `transactions`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `transactions_signature`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `transactions_sync`");
    }

    @Override
    public final void onCreate(SQLiteConnection connection) {
    }

    @Override
    public final void onOpen(SQLiteConnection connection) {
        // SQLite leaves foreign key enforcement off on each new connection, so every open must
        // switch it on; without this the ON DELETE CASCADE would not fire.
        SQLite.execSQL(connection, "PRAGMA foreign_keys = ON");
        TransactionDatabase_Impl.internalInitInvalidationTracker(this.database, connection);
    }

    @Override
    public final void onPreMigrate(SQLiteConnection connection) {
        // Runs before a migration and removes Room's FTS sync triggers.
        DBUtil.dropFtsSyncTriggers(connection);
    }

    @Override
    public final void onPostMigrate(SQLiteConnection connection) {
    }

    @Override
    public final ValidationResult onValidateSchema(SQLiteConnection connection) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // The arguments are name, type, notNull, primary-key position (1 for the first key column,
        // 0 for none), default value and a created-from value.
        linkedHashMap.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, (String) null, 1));
        linkedHashMap.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, (String) null, 1));
        linkedHashMap.put("transaction", new TableInfo.Column("transaction", "TEXT", true, 0, (String) null, 1));
        linkedHashMap.put("signature", new TableInfo.Column("signature", "TEXT", true, 0, (String) null, 1));
        // transactions declares no foreign keys, so this first set stays empty; the second set
        // holds its index.
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        LinkedHashSet linkedHashSet2 = new LinkedHashSet();
        linkedHashSet2.add(new TableInfo.Index("transactions_timestamp_order", false, CollectionsKt.listOf("timestamp"), CollectionsKt.listOf("ASC")));
        TableInfo tableInfo = new TableInfo("transactions", linkedHashMap, linkedHashSet, linkedHashSet2);
        TableInfo read = TableInfo.Companion.read(connection, "transactions");
        // Any difference in columns, foreign keys or indices fails validation, and the message
        // shows both the expected and the found description.
        if (!tableInfo.equals(read)) {
            return new ValidationResult(false, "transactions(com.adyen.ipp.payment.sync.storage.db.TransactionEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
        } else {
            LinkedHashMap linkedHashMap2 = new LinkedHashMap();
            linkedHashMap2.put("key", new TableInfo.Column("key", "TEXT", true, 1, (String) null, 1));
            linkedHashMap2.put("value", new TableInfo.Column("value", "TEXT", true, 0, (String) null, 1));
            LinkedHashSet linkedHashSet3 = new LinkedHashSet();
            LinkedHashSet linkedHashSet4 = new LinkedHashSet();
            TableInfo tableInfo2 = new TableInfo("transactions_signature", linkedHashMap2, linkedHashSet3, linkedHashSet4);
            TableInfo read2 = TableInfo.Companion.read(connection, "transactions_signature");
            if (!tableInfo2.equals(read2)) {
                return new ValidationResult(false, "transactions_signature(com.adyen.ipp.payment.sync.storage.db.TransactionSignatureEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
            } else {
                LinkedHashMap linkedHashMap3 = new LinkedHashMap();
                linkedHashMap3.put("transaction_uid", new TableInfo.Column("transaction_uid", "TEXT", true, 1, (String) null, 1));
                linkedHashMap3.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, (String) null, 1));
                linkedHashMap3.put("state", new TableInfo.Column("state", "TEXT", true, 0, (String) null, 1));
                linkedHashMap3.put("attempts", new TableInfo.Column("attempts", "INTEGER", true, 0, (String) null, 1));
                linkedHashMap3.put("last_attempt_timestamp", new TableInfo.Column("last_attempt_timestamp", "INTEGER", true, 0, (String) null, 1));
                // The only column declared nullable, matching last_attempt_error TEXT without NOT
                // NULL.
                linkedHashMap3.put("last_attempt_error", new TableInfo.Column("last_attempt_error", "TEXT", false, 0, (String) null, 1));
                LinkedHashSet linkedHashSet5 = new LinkedHashSet();
                // The arguments are referenced table, ON DELETE action, ON UPDATE action, local
                // columns and referenced columns; they must match the CREATE TABLE text.
                linkedHashSet5.add(new TableInfo.ForeignKey("transactions", "CASCADE", "NO ACTION", CollectionsKt.listOf("transaction_uid"), CollectionsKt.listOf("uid")));
                LinkedHashSet linkedHashSet6 = new LinkedHashSet();
                linkedHashSet6.add(new TableInfo.Index("transactions_sync_timestamp_order", false, CollectionsKt.listOf("timestamp"), CollectionsKt.listOf("ASC")));
                TableInfo tableInfo3 = new TableInfo("transactions_sync", linkedHashMap3, linkedHashSet5, linkedHashSet6);
                TableInfo read3 = TableInfo.Companion.read(connection, "transactions_sync");
                if (!tableInfo3.equals(read3)) {
                    return new ValidationResult(false, "transactions_sync(com.adyen.ipp.payment.sync.storage.db.TransactionSyncEntity).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3);
                } else {
                    // Reached only after all three tables match.
                    return new ValidationResult(true, (String) null);
                }
            }
        }
    }
}
