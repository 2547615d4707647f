/*
 * Declares the single repository step the use case depends on, in the JVM form of a suspend call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.t2p.keymanagement

import kotlin.coroutines.jvm.internal.ContinuationImpl

interface CombinedKeyProcessingRepository {
    fun a(continuation: ContinuationImpl): Any?
}
