/*
 * Holds suspension state for a coroutine owned by a LookupContinuation. Index and result persist
 * across resumptions of the native invokeSuspend, and index starts at 0 for each new instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.attestation

import com.adyen.ipp.common.LookupContinuation
import ipp_maa.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PollingContinuation(
  owner: LookupContinuation,
  completion: ContinuationImpl,
) : ContinuationImpl(completion) {
  @JvmField var index: Int = 0

  @JvmField val owner: LookupContinuation = owner

  @JvmField var result: Any? = null

  public external override fun invokeSuspend(value: Result<Any?>): Any?

  companion object {
    init {
      Loader.l(1203638653)
    }
  }
}
