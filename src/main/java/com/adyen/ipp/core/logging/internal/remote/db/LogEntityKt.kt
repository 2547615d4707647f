/*
 * Converts between RemoteLogWrapper and the stored LogEntity row in both directions, with an
 * optional text mapper applied to the description each way. Going in, the row is stamped with the
 * current time; coming out, the wrapper is rebuilt from the stored fields, and the row's date and
 * processed flag are dropped.
 */
@file:JvmName("LogEntityKt")

package com.adyen.ipp.core.logging.internal.remote.db

import com.adyen.ipp.core.RestoredRawLog
import com.adyen.ipp.core.RestoredRemoteLog
import com.adyen.ipp.core.logging.internal.remote.RemoteLogWrapper
import java.time.Instant

private fun identityDescription(s: String): String = s

/**
 * Each call stamps date with Instant.now(), so two conversions of the same wrapper get different
 * dates, and the DAO reads order rows by that stamp rather than by log.date. Only the description
 * passes through the mapper; group and category are copied unchanged.
 */
internal fun RemoteLogWrapper.toLogEntity(
    mapper: (String) -> String = ::identityDescription
): LogEntity =
    LogEntity(
        id = id,
        date = Instant.now(),
        logDate = log.date,
        logGroup = groupId,
        logLevel = level,
        logCategory = log.category,
        logDescription = mapper(log.description),
    )

/**
 * Default for toRemoteLog: it never returns null, so with it only a blank stored description
 * yields null.
 */
private fun identityText(s: String): String = s

// Returns null when the mapped description is null or blank.
internal fun LogEntity.toRemoteLog(
    isRaw: Boolean = false,
    mapper: (String) -> String? = ::identityText
): RemoteLogWrapper? =
    mapper(logDescription)?.takeIf { it.isNotBlank() }?.let { processed ->
        RemoteLogWrapper(
            id = id,
            groupId = logGroup,
            level = logLevel,
            log = if (isRaw) {
                // isRaw both selects this log type and is set on the wrapper, so the two always
                // agree.
                RestoredRawLog(
                    level = logLevel,
                    category = logCategory,
                    description = processed,
                    date = logDate
                )
            } else {
                RestoredRemoteLog(
                    level = logLevel,
                    category = logCategory,
                    description = processed,
                    date = logDate
                )
            },
            isRaw = isRaw
        )
    }
