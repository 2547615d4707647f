/*
 * Holds the suspended state of a coroutine run for an AttestationRepository. Step, the
 * AppInfoState, the HostAppInfo and the last result persist across resumptions of the native
 * invokeSuspend.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.attestation

import com.adyen.ipp.core.api.android.HostAppInfo
import ipp_maa.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

class HostAppInfoContinuation(
  owner: AttestationRepository,
  completion: ContinuationImpl,
) : ContinuationImpl(completion) {
  @JvmField var step: Int = 0

  @JvmField var state: AppInfoState? = null

  @JvmField var hostAppInfo: HostAppInfo? = null

  @JvmField val owner: AttestationRepository = owner

  @JvmField var result: Any? = null

  public external override fun invokeSuspend(value: Result<Any?>): Any?

  companion object {
    init {
      // This runs once, when the class is initialized, before any instance exists.
      Loader.l(-2096203182)
    }
  }
}
