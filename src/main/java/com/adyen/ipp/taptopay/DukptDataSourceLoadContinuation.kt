/*
 * Keeps the state of a suspended call made on a DataStoreDukptDataSource, and the native
 * invokeSuspend from ipp_pttp handles its resumption.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.taptopay

import com.adyen.ipp.t2p.keymanagement.data.datasources.local.DataStoreDukptDataSource
import ipp_pttp.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DukptDataSourceLoadContinuation(
  @JvmField val dukptDataSource: DataStoreDukptDataSource,
  completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
  @JvmField
  var result: Any? = null

  @JvmField
  var entry: Any? = null

  @JvmField
  var label = 0

  /**
   * If it returns COROUTINE_SUSPENDED, the call stays paused; any other value is passed on to the
   * completion continuation.
   */
  public external override fun invokeSuspend(result: Result<Any?>): Any?

  companion object {
    init {
      System.loadLibrary("ipp_pttp")
      Loader.l(-1642763546)
    }
  }
}
