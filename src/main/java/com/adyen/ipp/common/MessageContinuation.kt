/*
 * Keeps the suspension state of a MetadataProcessor operation whose invokeSuspend is native. A
 * single untyped slot and labelInt are public fields kept on the frame, and Loader.l runs when the
 * class is initialised.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import ipp_pc.Loader
import kotlin.Result
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class MessageContinuation(
    @JvmField val owner: MetadataProcessor,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    companion object {
        init {
            Loader.l(2035520413)
        }
    }

    @JvmField var first: Any? = null
    @JvmField var labelInt: Int = 0

    public external override fun invokeSuspend(result: Result<Any?>): Any?
}
