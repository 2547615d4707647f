package com.adyen.ipp.common

import com.adyen.ipp.core.logging.api.Logger
import kotlinx.coroutines.sync.Mutex

/**
 * Held in the container as ReservedInterfaceA (ScopedProviderC). Its suspend members run in native
 * code under mutex; their frames (MutexLockContinuation, SyncedContinuation, ...) keep the state.
 */
class MutexHolder(
    @JvmField val listener: DiagnosticsListener,
    @JvmField val logger: Logger,
) : ReservedInterfaceA {
    @JvmField
    val mutex: Mutex = Mutex()
}
