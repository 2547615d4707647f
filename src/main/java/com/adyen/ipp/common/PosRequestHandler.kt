@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.common

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Sends a stored transaction's requests to the POS backend (PosRepositoryAdapter). Both members
 * follow the suspend calling convention: they return the result or COROUTINE_SUSPENDED.
 */
interface PosRequestHandler {
    fun a(p0: SyncTransaction, p1: ContinuationImpl): Any?

    fun b(p0: SyncTransaction, p1: ContinuationImpl): Any?
}
