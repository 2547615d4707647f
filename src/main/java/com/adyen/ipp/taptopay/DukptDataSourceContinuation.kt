/*
 * Continuation for a suspending call on the data source, with invokeSuspend in native code. Unlike
 * most continuations here, completion must itself be a ContinuationImpl. The companion loads
 * ipp_pttp and then makes two Loader.l calls in a fixed order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.taptopay

import com.adyen.ipp.t2p.keymanagement.data.datasources.local.DataStoreDukptDataSource
import ipp_pttp.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DukptDataSourceContinuation(
  @JvmField val source: DataStoreDukptDataSource,
  completion: ContinuationImpl?
) : ContinuationImpl(completion) {

  @JvmField
  var result: Any? = null

  @JvmField
  var label: Int = 0

  companion object {

    init {
      System.loadLibrary("ipp_pttp")
      Loader.l(-1759915003)
      Loader.l(-492655492)
    }
  }

  external override fun invokeSuspend(value: Result<Any?>): Any?
}
