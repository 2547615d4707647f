/*
 * Tracks result and label for a suspended call on a DefaultKeyStorageRepository, whose
 * continuation logic lives in the native invokeSuspend.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.taptopay

import com.adyen.ipp.t2p.keymanagement.data.repositories.DefaultKeyStorageRepository
import ipp_pttp.Loader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class KeyStorageRepositoryDeleteContinuation(
  @JvmField val keyStorageRepository: DefaultKeyStorageRepository,
  completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
  @JvmField
  var result: Any? = null

  @JvmField
  var label = 0

  /**
   * Its return value goes to the completion continuation unless it is COROUTINE_SUSPENDED.
   */
  public external override fun invokeSuspend(result: Result<Any?>): Any?

  companion object {
    init {
      System.loadLibrary("ipp_pttp")
      Loader.l(-2064952138)
    }
  }
}
