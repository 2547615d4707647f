/*
 * Room database whose overrides are all external, so table clearing, migrations, invalidation
 * tracking and the open delegate all come from native code. Construction takes two native steps.
 * The no-argument constructor builds a state array before RoomDatabase's constructor runs. The
 * init block then passes the finished instance and that array to a second native call.
 */
package com.adyen.ipp.maa.offline.storage.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import com.adyen.ipp.attestation.ThreatDao
import ipp_maa.Loader
import kotlin.reflect.KClass

class ThreatDatabase_Impl private constructor(nativeState: Array<Any?>) : ThreatDatabase() {
  /**
   * Nothing in this class assigns it in Kotlin; reading it before it is set throws
   * UninitializedPropertyAccessException.
   */
  lateinit var threatDaoLazy: Lazy<ThreatDao>

  // The native state is prepared before the superclass constructor runs.
  constructor() : this(`$ipp_maa$Bf8d4f8cd`())

  /**
   * Runs after RoomDatabase's constructor, so the native call gets a fully built superclass
   * together with the array prepared for it.
   */
  init {
    `$ipp_maa$Ef8d4f8cd`(this, nativeState)
  }

  external public override fun a(): ThreatDao

  external public override fun clearAllTables()

  external public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration>

  external public override fun createInvalidationTracker(): InvalidationTracker

  external public override fun createOpenDelegate(): RoomOpenDelegateMarker

  external public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>>

  external public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>>

  companion object {
    // Runs once during class initialization, before the no-argument constructor makes its first
    // native call.
    init {
      Loader.l(-1479997465)
    }

    @JvmStatic
    private external fun `$ipp_maa$Bf8d4f8cd`(): Array<Any?>

    // Wraps the native DAO factory for the given database.
    @JvmStatic
    private fun createThreatDaoInitializer(impl: ThreatDatabase_Impl): () -> ThreatDao = { a(impl) }

    @JvmStatic
    private external fun `$ipp_maa$Ef8d4f8cd`(instance: Any?, state: Any?)

    @JvmStatic
    external fun a(impl: ThreatDatabase_Impl): ThreatDao

    @JvmStatic
    external fun a(impl: ThreatDatabase_Impl, connection: SQLiteConnection)
  }
}
