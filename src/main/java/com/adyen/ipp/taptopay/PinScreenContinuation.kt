@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.taptopay

import com.adyen.ipp.t2p.ui.TapToPayPinScreen
import ipp_pttp.Loader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Result, pin and label live on this object, so their values persist between calls to the native
 * invokeSuspend.
 */
internal class PinScreenContinuation(
  @JvmField val screen: TapToPayPinScreen,
  completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

  @JvmField
  var result: Any? = null

  @JvmField
  var pin: Any? = null

  @JvmField
  var label: Int = 0

  companion object {

    init {
      System.loadLibrary("ipp_pttp")
      Loader.l(721425295)
    }
  }

  external override fun invokeSuspend(value: Result<Any?>): Any?
}
