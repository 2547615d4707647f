// SyncDao is internal to the SDK; the property keeps its public JVM name (getSyncDao) for Room.
@file:Suppress("EXPOSED_PROPERTY_TYPE")

package com.adyen.ipp.payment.sync.storage.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.sqlite.SQLiteConnection
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration

import com.adyen.ipp.common.DiagnosticsSource
import com.adyen.ipp.common.Migration1To2
import com.adyen.ipp.common.SyncDao
import com.adyen.ipp.common.TransactionDaoImpl
import com.adyen.ipp.common.TransactionDatabaseOpenDelegate
import com.adyen.ipp.common.TransactionSyncDao

import kotlin.reflect.KClass

/**
 * Concrete Room database. It builds both DAOs lazily on first access and hands opening to
 * TransactionDatabaseOpenDelegate. It tracks changes across the transactions,
 * transactions_signature and transactions_sync tables.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class TransactionDatabase_Impl : TransactionDatabase() {
  /**
   * Created at most once, on the first read of transactionDao; lazy's default mode synchronizes
   * that first initialization across threads.
   */
  private val transactionDaoLazy: Lazy<DiagnosticsSource> = lazy {
    TransactionDaoImpl(this)
  }

  /**
   * Same lazy pattern; each DAO receives this database instance.
   */
  private val syncDaoLazy: Lazy<SyncDao> = lazy {
    TransactionSyncDao(this)
  }

  /**
   * The delegate receives this instance, so it can reach the companion hook below.
   */
  public override fun createOpenDelegate(): RoomOpenDelegateMarker = TransactionDatabaseOpenDelegate(this)

  public companion object {
    /**
     * Lets TransactionDatabaseOpenDelegate (a class of its own, not an inner class) start the
     * database's invalidation tracker when the database opens; the RoomDatabase member is
     * protected.
     */
    @JvmStatic
    public fun internalInitInvalidationTracker(database: TransactionDatabase_Impl, connection: SQLiteConnection) {
      database.internalInitInvalidationTracker(connection)
    }
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    // There are no shadow tables or views, so both maps stay empty and only the three named tables
    // are observed.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "transactions",
        "transactions_signature", "transactions_sync")
  }

  public override fun clearAllTables() {
    // These table names match those given to the invalidation tracker; true tells Room the schema
    // has foreign keys.
    super.performClear(true, "transactions", "transactions_signature", "transactions_sync")
  }

  /**
   * Neither DAO needs type converters, so each maps to an empty list.
   */
  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = mutableMapOf(
      DiagnosticsSource::class to emptyList(),
      SyncDao::class to emptyList()
  )

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    // No auto-migration specs are required, so the set is returned empty.
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out
      AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    // Migration1To2 is the only migration returned; the supplied specs map is never read.
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    _autoMigrations.add(Migration1To2())
    return _autoMigrations
  }

  /**
   * Every read returns the same lazily created DAO instance.
   */
  public override val transactionDao: DiagnosticsSource
    get() = transactionDaoLazy.value

  public override val syncDao: SyncDao
    get() = syncDaoLazy.value
}
