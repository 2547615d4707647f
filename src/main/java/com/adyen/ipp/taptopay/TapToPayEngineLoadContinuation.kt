/*
 * Keeps the state of a suspended call on a TapToPayEngine in the same layout as
 * TapToPayEngineContinuation: result, four untyped locals and label. The native invokeSuspend
 * advances it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.taptopay

import com.adyen.ipp.t2p.engine.TapToPayEngine
import ipp_pttp.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

class TapToPayEngineLoadContinuation(
  @JvmField val taptopayEngine: TapToPayEngine,
  completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
  @JvmField
  var result: Any? = null

  @JvmField
  var firstLocal: Any? = null

  @JvmField
  var secondLocal: Any? = null

  @JvmField
  var thirdLocal: Any? = null

  @JvmField
  var fourthLocal: Any? = null

  @JvmField
  var label = 0

  public external override fun invokeSuspend(result: Result<Any?>): Any?

  companion object {
    // Loads ipp_pttp during class initialization, before the first instance is made.
    init {
      System.loadLibrary("ipp_pttp")
      Loader.l(-314901872)
    }
  }
}
