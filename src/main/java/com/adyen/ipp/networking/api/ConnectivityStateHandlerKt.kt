/*
 * Turns connectivity states into an offline flag.
 */
@file:JvmName("ConnectivityStateHandlerKt")

package com.adyen.ipp.networking.api

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Only Disconnected and Unreachable yield true. A ServerError still yields false, because the
 * server answered.
 */
public fun Flow<ConnectivityStateHandler.ConnectionState>.mapConnectivityToOfflineMode(): Flow<Boolean> = map { state ->
    state is ConnectivityStateHandler.ConnectionState.Disconnected ||
            state is ConnectivityStateHandler.ConnectionState.Unreachable
}
