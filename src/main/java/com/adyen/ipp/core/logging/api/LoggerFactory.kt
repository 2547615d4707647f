package com.adyen.ipp.core.logging.api

import android.util.Log
import com.adyen.ipp.core.BuildConfig
import com.adyen.ipp.core.logging.internal.LogcatLogger
import com.adyen.ipp.core.logging.internal.ipc.DefaultIpcLogger
import com.adyen.ipp.core.logging.internal.logcat.LogcatPrinter
import kotlinx.coroutines.CoroutineScope

/**
 * Factory to create [Logger] instances.
 */
object LoggerFactory {
    /**
     * Creates a [IpcLogger].
     *
     * @param coroutineScope The scope to use for the [IpcLogger].
     */
    fun createIpcLogger(coroutineScope: CoroutineScope): IpcLogger =
        DefaultIpcLogger(coroutineScope)

    /**
     * Creates a [Logger].
     *
     * @return The [Logger].
     */
    fun createLogcatLogger(): Logger =
        if (BuildConfig.IS_ROBOTS) {
            // Robot builds use the Full printer.
            LogcatLogger(LogcatPrinter.Full)
        } else {
            // Limited is given only the warning and error priorities.
            LogcatLogger(LogcatPrinter.Limited(setOf(Log.WARN, Log.ERROR)))
        }
}
