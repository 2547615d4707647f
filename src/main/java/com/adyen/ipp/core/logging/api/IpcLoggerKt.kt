/*
 * Copies a RemoteLog's four fields into a parcelable IpcRemoteLog so it can cross IPC.
 */
@file:JvmName("IpcLoggerKt")

package com.adyen.ipp.core.logging.api

fun RemoteLog.toIpcRemoteLog(): IpcLogger.IpcRemoteLog = IpcLogger.IpcRemoteLog(
    level = level,
    category = category,
    description = description,
    date = date,
)
