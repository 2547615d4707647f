/*
 * Declares three DUKPT state operations in the JVM form of suspend calls, each with a trailing
 * ContinuationImpl and an untyped result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.t2p.keymanagement.data.datasources

import kotlin.coroutines.jvm.internal.ContinuationImpl

interface DukptDataSource {
    fun a(continuation: ContinuationImpl): Any?
    fun a(state: ByteArray, continuation: ContinuationImpl): Any?
    fun b(continuation: ContinuationImpl): Any?
}
