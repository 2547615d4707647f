/*
 * Holds the suspended state of a call on a DefaultKeyStorageRepository with the same field layout
 * as KeyStorageLoadContinuation: result, two byte arrays, a blob, an entry and the label, all
 * public through @JvmField.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.taptopay

import com.adyen.ipp.t2p.keymanagement.data.repositories.DefaultKeyStorageRepository
import ipp_pttp.Loader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class KeyStorageStoreContinuation(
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

  /**
   * Starts at 0 for a fresh continuation.
   */
  @JvmField
  var label = 0

  public external override fun invokeSuspend(result: Result<Any?>): Any?

  companion object {
    init {
      System.loadLibrary("ipp_pttp")
      Loader.l(-332806931)
    }
  }
}
