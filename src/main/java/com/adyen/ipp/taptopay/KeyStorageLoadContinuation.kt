/*
 * Keeps the suspended state of a call on a DefaultKeyStorageRepository; because keyBytes,
 * valueBytes, blob and entry are fields, they keep their values between resumptions of the native
 * invokeSuspend.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.taptopay

import com.adyen.ipp.t2p.keymanagement.data.repositories.DefaultKeyStorageRepository
import ipp_pttp.Loader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class KeyStorageLoadContinuation(
  @JvmField val keyStorageRepository: DefaultKeyStorageRepository,
  completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
  @JvmField
  var result: Any? = null

  @JvmField
  var keyBytes: ByteArray? = null

  @JvmField
  var blob: Any? = null

  @JvmField
  var valueBytes: ByteArray? = null

  @JvmField
  var entry: Any? = null

  @JvmField
  var label = 0

  public external override fun invokeSuspend(result: Result<Any?>): Any?

  companion object {
    // Loads the ipp_pttp library during class initialization, before any instance exists, and then
    // calls Loader.l.
    init {
      System.loadLibrary("ipp_pttp")
      Loader.l(1352840646)
    }
  }
}
