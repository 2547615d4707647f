/*
 * Holds the suspended state of a call on a TapToPayProcessor, with result, an entry slot, a
 * taptopayIssueClip slot and the label. The native invokeSuspend advances it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.taptopay

import com.adyen.ipp.t2p.mvi.TapToPayProcessor
import ipp_pttp.Loader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class TapToPayProcessorContinuation(
  @JvmField val taptopayProcessor: TapToPayProcessor,
  completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
  @JvmField
  var result: Any? = null

  @JvmField
  var entry: Any? = null

  @JvmField
  var taptopayIssueClip: Any? = null

  @JvmField
  var label = 0

  /**
   * resumeWith passes each success or failure here as a Result.
   */
  public external override fun invokeSuspend(result: Result<Any?>): Any?

  companion object {
    init {
      System.loadLibrary("ipp_pttp")
      Loader.l(-1399989699)
    }
  }
}
