/*
 * Defines the row stored in the logs table: one record per log, keyed by a UUID, holding a date
 * the DAO sorts by, the log's own date, group, level, category, description and a processed flag
 * that starts false.
 */
package com.adyen.ipp.core.logging.internal.remote.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.adyen.ipp.core.logging.api.LogLevel
import java.time.Instant
import java.util.UUID

@Entity(tableName = "logs")
internal data class LogEntity(
    @PrimaryKey
    val id: UUID,
    val date: Instant,
    @ColumnInfo(name = "log_date")
    val logDate: Instant,
    @ColumnInfo(name = "log_group")
    val logGroup: String,
    @ColumnInfo(name = "log_level")
    val logLevel: LogLevel,
    @ColumnInfo(name = "log_category")
    val logCategory: String,
    @ColumnInfo(name = "log_description")
    val logDescription: String,
    val processed: Boolean = false
)
