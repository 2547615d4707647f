/*
 * Continuation for a suspending call on the key storage repository, with invokeSuspend in native
 * code. The companion loads ipp_pttp and makes two Loader.l calls, in that order, when the class
 * is first initialised, before any invokeSuspend can run.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.taptopay

import com.adyen.ipp.t2p.keymanagement.data.repositories.DefaultKeyStorageRepository
import ipp_pttp.Loader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class KeyStorageRepositoryContinuation(
  @JvmField val repository: DefaultKeyStorageRepository,
  completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

  @JvmField
  var result: Any? = null

  @JvmField
  var label: Int = 0

  companion object {

    init {
      System.loadLibrary("ipp_pttp")
      Loader.l(1750993565)
      Loader.l(-1955343137)
    }
  }

  external override fun invokeSuspend(value: Result<Any?>): Any?
}
