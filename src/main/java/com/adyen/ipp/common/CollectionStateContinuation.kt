/*
 * A resumable continuation tied to a MessageTransport, with mutable slots for values kept between
 * suspensions; its step logic in invokeSuspend is external.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import ipp_pc.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CollectionStateContinuation(
    private val owner: MessageTransport,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var savedState: Any? = null
    var cursor: TaggedMessage? = null
    var savedItem: Any? = null
    var savedResult: Any? = null
    var collection: Collection<*>? = null
    var savedElement: Any? = null
    var iterator: Iterator<*>? = null
    var savedFirst: Any? = null
    var savedSecond: Any? = null
    var savedThird: Any? = null
    /**
     * All slots start null or zero, and this class itself never assigns them other values.
     */
    var index: Int = 0
    var total: Int = 0
    var processed: Int = 0
    var savedTemp: Any? = null
    var label: Int = 0

    /**
     * The completion given to the constructor is the continuation resumed once this one finishes.
     */
    external override fun invokeSuspend(result: Result<Any?>): Any?
    companion object { init { Loader.l(631251541) } }
}
