/*
 * A suspend lambda over a captured Lazy, with create, invoke and invokeSuspend all native. The
 * public constructor passes the Lazy and completion to a native builder. The private one reads the
 * i field of the Value in slot 1 as the arity and slot 2 as the completion for SuspendLambda. The
 * init block then passes the array and this to a native applier.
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
 * A short array or a slot of another type fails the cast and throws before SuspendLambda is
 * constructed.
 */
class LazyInitSuspendLambda private constructor(
  @JvmField val lazyValue: Lazy<*>,
  os: Array<Any?>
) : SuspendLambda((os[1] as Value).i, os[2] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

  constructor(
    lazyValue: Lazy<*>,
    completion: Continuation<Any?>?
  ) : this(lazyValue, `$ipp_pttp$B393d8a6c`(lazyValue, completion))

  @JvmField
  var result: Any? = null

  init {
    `$ipp_pttp$E393d8a6c`(this, os)
  }

  companion object {

    init {
      System.loadLibrary("ipp_pttp")
      Loader.l(287456990)
    }

    @JvmStatic
    private external fun `$ipp_pttp$B393d8a6c`(lazyValue: Lazy<*>, completion: Continuation<Any?>?): Array<Any?>

    @JvmStatic
    private external fun `$ipp_pttp$E393d8a6c`(target: Any?, values: Any?)
  }

  external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

  external override fun invoke(first: Any?, second: Any?): Any?

  override external fun invokeSuspend(value: Result<Any?>): Any?
}
