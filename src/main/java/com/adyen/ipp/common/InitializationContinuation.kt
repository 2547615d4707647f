/*
 * Keeps the suspension state of a MetadataProcessor operation whose invokeSuspend is native. Five
 * untyped slots, two Int slots and labelInt are public fields kept on the frame across
 * suspensions, and Loader.l runs in the static initialiser.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import ipp_pc.Loader
import kotlin.Result
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class InitializationContinuation(
    @JvmField val owner: MetadataProcessor,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    companion object {
        init {
            Loader.l(-1735272585)
        }
    }

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    @JvmField
    var fourth: Any? = null

    /**
     * As Int fields, fifth and sixth keep primitive values across suspension without boxing.
     */
    @JvmField
    var fifth: Int = 0

    @JvmField
    var sixth: Int = 0

    @JvmField
    var seventh: Any? = null

    @JvmField
    var labelInt: Int = 0

    public external override fun invokeSuspend(result: Result<Any?>): Any?
}
