/*
 * Continuation for a suspending call on the tap-to-pay engine, with invokeSuspend in native code
 * and a completion that must be a ContinuationImpl. Besides result and label, it has typed fields
 * for an error indicator and error condition and an untyped cause, all null until something sets
 * them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.taptopay

import ca.dalrerix.adyen.sdk.ola.types.OlaErrorIndicator
import com.adyen.ipp.api.internal.payment.error.ErrorCondition
import com.adyen.ipp.t2p.engine.TapToPayEngine
import ipp_pttp.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

class TapToPayEngineErrorContinuation(
  @JvmField val engine: TapToPayEngine,
  completion: ContinuationImpl?
) : ContinuationImpl(completion) {

  @JvmField
  var result: Any? = null

  @JvmField
  var errorIndicator: OlaErrorIndicator? = null

  @JvmField
  var errorCondition: ErrorCondition? = null

  @JvmField
  var cause: Any? = null

  @JvmField
  var label: Int = 0

  companion object {

    init {
      System.loadLibrary("ipp_pttp")
      Loader.l(-660809104)
    }
  }

  external override fun invokeSuspend(value: Result<Any?>): Any?
}
