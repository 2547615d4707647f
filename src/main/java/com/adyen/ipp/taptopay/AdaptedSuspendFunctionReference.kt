/*
 * A suspend function reference whose invoke is native. The single constructor argument goes to a
 * native builder, and slots 1 to 6 of its array feed AdaptedFunctionReference as arity, bound
 * receiver, owning class, name, signature and flags; slot 0 is not read here. The SuspendFunction
 * marker makes the reference count as suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.adyen.ipp.taptopay

import ipp_pttp.Loader
import ipp_pttp.Value
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AdaptedFunctionReference

class AdaptedSuspendFunctionReference private constructor(os: Array<Any?>) : AdaptedFunctionReference(
  (os[1] as Value).i,
  os[2],
  os[3] as Class<*>,
  os[4] as String,
  os[5] as String,
  (os[6] as Value).i
), Function2<Any?, Any?, Any?>, SuspendFunction {

  constructor(o: Any?) : this(`$ipp_pttp$B10df6d58`(o))

  init {
    `$ipp_pttp$E10df6d58`(this, os)
  }

  companion object {

    init {
      System.loadLibrary("ipp_pttp")
      Loader.l(445505634)
    }

    @JvmStatic
    private external fun `$ipp_pttp$B10df6d58`(o: Any?): Array<Any?>

    @JvmStatic
    private external fun `$ipp_pttp$E10df6d58`(target: Any?, values: Any?)
  }

  external override fun invoke(first: Any?, second: Any?): Any?
}
