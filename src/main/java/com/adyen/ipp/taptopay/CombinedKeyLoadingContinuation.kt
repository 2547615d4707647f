/*
 * Coroutine continuation for a suspending call on the use case, with invokeSuspend in native code.
 * ContinuationImpl resumes completion once invokeSuspend returns something other than the
 * suspended marker. The public result and label fields are left for that native method.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.taptopay

import com.adyen.ipp.t2p.keymanagement.CombinedKeyLoadingUseCaseImpl
import ipp_pttp.Loader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CombinedKeyLoadingContinuation(
  @JvmField val useCase: CombinedKeyLoadingUseCaseImpl,
  completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

  @JvmField
  var result: Any? = null

  @JvmField
  var label: Int = 0

  companion object {

    init {
      System.loadLibrary("ipp_pttp")
      Loader.l(1044253637)
    }
  }

  external override fun invokeSuspend(value: Result<Any?>): Any?
}
