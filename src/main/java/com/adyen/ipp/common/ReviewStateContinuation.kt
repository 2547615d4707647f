/*
 * A resumable continuation tied to MetadataProcessor, with six generic slots and a label that all
 * start null or zero; invokeSuspend is external, and the completion passed in resumes after it
 * returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import ipp_pc.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ReviewStateContinuation(private val owner: MetadataProcessor, completion: ContinuationImpl?) :
    ContinuationImpl(completion) {
    var savedA: Any? = null
    var savedB: Any? = null; var savedC: Any? = null; var savedD: Any? = null; var savedE: Any? = null; var savedF: Any? = null
    var label: Int = 0

    external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object { init { Loader.l(-1623740643) } }
}
