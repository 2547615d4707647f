/*
 * A suspend lambda around a captured Lazy, with its three coroutine entry points in native code. A
 * native builder turns the Lazy and completion into an array. Slot 1, a Value, gives the arity
 * through its i field and slot 2 the completion. The init block then passes the array and this to
 * a native applier.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.taptopay

import ipp_pttp.Loader
import ipp_pttp.Value
import kotlin.Lazy
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

/**
 * Any mismatch in array length or slot types throws during construction, before the init block's
 * native call.
 */
class LazyValueSuspendLambda private constructor(
  @JvmField val lazyValue: Lazy<*>,
  os: Array<Any?>
) : SuspendLambda((os[1] as Value).i, os[2] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

  constructor(
    lazyValue: Lazy<*>,
    completion: Continuation<Any?>?
  ) : this(lazyValue, `$ipp_pttp$B3788b1cd`(lazyValue, completion))

  @JvmField
  var result: Any? = null

  init {
    `$ipp_pttp$E3788b1cd`(this, os)
  }

  companion object {

    init {
      System.loadLibrary("ipp_pttp")
      Loader.l(1984643120)
    }

    @JvmStatic
    private external fun `$ipp_pttp$B3788b1cd`(lazyValue: Lazy<*>, completion: Continuation<Any?>?): Array<Any?>

    @JvmStatic
    private external fun `$ipp_pttp$E3788b1cd`(target: Any?, values: Any?)
  }

  external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

  external override fun invoke(first: Any?, second: Any?): Any?

  override external fun invokeSuspend(value: Result<Any?>): Any?
}
