/*
 * Holds suspension state for a ThreatDao coroutine. Step and four untyped slots keep values across
 * resumptions of invokeSuspend, which is native.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.attestation

import ipp_maa.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

class StateContinuation2(
  owner: ThreatDao,
  completion: ContinuationImpl,
) : ContinuationImpl(completion) {
  @JvmField var step: Int = 0

  @JvmField var first: Any? = null

  @JvmField var second: Any? = null

  @JvmField var third: Any? = null

  @JvmField var fourth: Any? = null

  @JvmField val owner: ThreatDao = owner

  public external override fun invokeSuspend(value: Result<Any?>): Any?

  companion object {
    init {
      Loader.l(-1278421728)
    }
  }
}
