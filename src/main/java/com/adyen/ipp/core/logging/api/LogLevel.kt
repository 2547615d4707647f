/*
 * Defines five log severities, each tied to its android.util.Log priority and a display name, and
 * parcelable so levels can travel inside IPC logs; levels order by that priority.
 */
package com.adyen.ipp.core.logging.api

import android.os.Parcelable
import android.util.Log
import kotlinx.parcelize.Parcelize

sealed class LogLevel(val level: Int, val description: String) : Parcelable {
    companion object {
        /**
         * Maps an Android priority back to its level; any other value, such as Log.ASSERT (7),
         * yields null.
         */
        fun fromInt(value: Int): LogLevel? = when (value) {
            Verbose.level -> Verbose
            Debug.level -> Debug
            Info.level -> Info
            Warning.level -> Warning
            Error.level -> Error
            else -> null
        }
    }

    /**
     * Compares the numeric priorities, so Debug (3) < Warning (5) holds and callers can write
     * threshold checks such as level >= Warning.
     */
    operator fun compareTo(logLevel: LogLevel): Int {
        return this.level.compareTo(logLevel.level)
    }

    @Parcelize
    data object Verbose : LogLevel(Log.VERBOSE, "Verbose")

    @Parcelize
    data object Debug : LogLevel(Log.DEBUG, "Debug")

    @Parcelize
    data object Info : LogLevel(Log.INFO, "Info")

    @Parcelize
    data object Warning : LogLevel(Log.WARN, "Warning")

    @Parcelize
    data object Error : LogLevel(Log.ERROR, "Error")
}
