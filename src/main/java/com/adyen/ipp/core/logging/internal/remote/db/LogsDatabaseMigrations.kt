/*
 * Holds the logs database's schema migrations in a fixed order and exposes them as a single array
 * through all.
 */
package com.adyen.ipp.core.logging.internal.remote.db

import androidx.room.migration.Migration
import com.adyen.ipp.core.logging.internal.remote.db.migrations.Migration_2_3
import com.adyen.ipp.core.logging.internal.remote.db.migrations.Migration_3_4

internal object LogsDatabaseMigrations {
    private val migrations: Array<Migration> = arrayOf(
        Migration_2_3,
        Migration_3_4,
    )

    val all: Array<Migration>
        get() = migrations
}
