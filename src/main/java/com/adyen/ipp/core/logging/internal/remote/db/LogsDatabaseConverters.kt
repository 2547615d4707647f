/*
 * Maps non-primitive column types to SQLite values and back: Instant to epoch milliseconds, UUID
 * to its text form, LogLevel to its integer level.
 */
package com.adyen.ipp.core.logging.internal.remote.db

import androidx.room.TypeConverter
import com.adyen.ipp.core.logging.api.LogLevel
import java.time.Instant
import java.util.UUID

internal class LogsDatabaseConverters {
    @TypeConverter
    fun fromInstant(value: Instant): Long = value.toEpochMilli()

    @TypeConverter
    fun toInstant(value: Long): Instant = Instant.ofEpochMilli(value)

    @TypeConverter
    fun fromUuid(value: UUID): String = value.toString()

    @TypeConverter
    fun toUuid(value: String): UUID = UUID.fromString(value)

    @TypeConverter
    fun fromLogLevel(value: LogLevel): Int = value.level

    // Unknown stored levels fall back to Info.
    @TypeConverter
    fun toLogLevel(value: Int): LogLevel = LogLevel.fromInt(value) ?: LogLevel.Info
}
