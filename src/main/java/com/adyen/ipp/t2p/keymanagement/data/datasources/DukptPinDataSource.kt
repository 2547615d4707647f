/*
 * Mirrors DukptDataSource for the PIN key; as a separate type, neither source can be passed where
 * the other is expected.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.t2p.keymanagement.data.datasources

import kotlin.coroutines.jvm.internal.ContinuationImpl

interface DukptPinDataSource {
    fun a(continuation: ContinuationImpl): Any?
    fun a(state: ByteArray, continuation: ContinuationImpl): Any?
    fun b(continuation: ContinuationImpl): Any?
}
