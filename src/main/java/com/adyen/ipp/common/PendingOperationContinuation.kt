/*
 * Saves the state of a suspended KtorPosApiClient call so it can resume later: two saved
 * arguments, the last resume result and the label live in these fields. invokeSuspend, bound from
 * native code at class load, receives each resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import ipp_pc.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PendingOperationContinuation(
    @JvmField val owner: KtorPosApiClient,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    @JvmField
    var argPayload: Any? = null

    @JvmField
    var argModel: Any? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        // Binds the native methods of this class.
        init {
            Loader.l(482968301)
        }
    }
}
