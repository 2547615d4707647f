/*
 * Declares one remote call that takes a client nonce and a signature, in the JVM form of a suspend
 * function.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.t2p.keymanagement.data.datasources

import kotlin.coroutines.jvm.internal.ContinuationImpl

interface KeyLoadingDataSource {
    fun a(clientNonce: ByteArray, signature: ByteArray, continuation: ContinuationImpl): Any?
}
