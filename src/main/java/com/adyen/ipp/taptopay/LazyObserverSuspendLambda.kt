/*
 * A suspend lambda capturing a Lazy, whose create, invoke and invokeSuspend run in native code.
 * The public constructor obtains an array from a native builder. The i field of the Value in slot
 * 1 becomes the SuspendLambda arity and slot 2 the completion. The init block hands the same
 * array, with this, to a native applier.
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
 * Slot 2 may be null, but slot 1 must hold a Value or the cast throws before the superclass runs.
 */
class LazyObserverSuspendLambda private constructor(
  @JvmField val lazyValue: Lazy<*>,
  os: Array<Any?>
) : SuspendLambda((os[1] as Value).i, os[2] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

  constructor(
    lazyValue: Lazy<*>,
    completion: Continuation<Any?>?
  ) : this(lazyValue, `$ipp_pttp$B35d3d92e`(lazyValue, completion))

  @JvmField
  var result: Any? = null

  init {
    `$ipp_pttp$E35d3d92e`(this, os)
  }

  companion object {

    init {
      System.loadLibrary("ipp_pttp")
      Loader.l(-1279026427)
    }

    @JvmStatic
    private external fun `$ipp_pttp$B35d3d92e`(lazyValue: Lazy<*>, completion: Continuation<Any?>?): Array<Any?>

    @JvmStatic
    private external fun `$ipp_pttp$E35d3d92e`(target: Any?, values: Any?)
  }

  external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

  external override fun invoke(first: Any?, second: Any?): Any?

  override external fun invokeSuspend(value: Result<Any?>): Any?
}
