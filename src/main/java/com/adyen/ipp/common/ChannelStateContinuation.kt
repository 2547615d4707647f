/*
 * Holds the state of a suspended MutexHolder call between resumptions: an item state, an item
 * pair, the last resume result and the label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import ipp_pc.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ChannelStateContinuation(
    @JvmField val owner: MutexHolder,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    @JvmField
    var itemState: ItemState? = null

    @JvmField
    var itemPair: ItemPair? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    /**
     * ContinuationImpl calls this with every resume result; its body is external and is bound when
     * the companion loads.
     */
    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        // Binds the native methods of this class.
        init {
            Loader.l(-998955994)
        }
    }
}
