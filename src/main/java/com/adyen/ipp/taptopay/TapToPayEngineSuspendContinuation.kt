/*
 * Continuation for a suspending call on the tap-to-pay engine, with invokeSuspend in native code.
 * It has no result field; its untyped sessionState, attempt and response fields, plus label, start
 * empty for the native method.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.taptopay

import com.adyen.ipp.t2p.engine.TapToPayEngine
import ipp_pttp.Loader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class TapToPayEngineSuspendContinuation(
  @JvmField val engine: TapToPayEngine,
  completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

  @JvmField
  var sessionState: Any? = null

  @JvmField
  var attempt: Any? = null

  @JvmField
  var response: Any? = null

  @JvmField
  var label: Int = 0

  companion object {

    init {
      System.loadLibrary("ipp_pttp")
      Loader.l(49024381)
    }
  }

  external override fun invokeSuspend(value: Result<Any?>): Any?
}
