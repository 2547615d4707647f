/*
 * Defines a suspend lambda that captures an AdyenStateBuilder and takes its construction data and
 * all three overridden bodies from native code in the ipp_pttp library. Building an instance takes
 * two native calls in order: the first returns the setup array the superclass constructor reads,
 * and the second receives the finished instance together with that same array.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.adyen.ipp.taptopay

import com.adyen.ipp.core.api.machine.AdyenStateBuilder
import ipp_pttp.Loader
import ipp_pttp.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class AdyenStateBuilderLambda private constructor(
  @JvmField val taptopayTransitionBuilder: AdyenStateBuilder,
  setup: Array<Any?>,
) : SuspendLambda((setup[1] as Value).i, setup[2] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
  @JvmField
  var result: Any? = null

  // The superclass arguments are produced by the native setup.
  constructor(taptopayTransitionBuilder: AdyenStateBuilder, completion: Continuation<*>?) :
    this(taptopayTransitionBuilder, `$ipp_pttp$Ba15ed7bc`(taptopayTransitionBuilder, completion))

  /**
   * Runs after the result initializer above, so a value stored here is not cleared by that
   * initializer.
   */
  init {
    `$ipp_pttp$Ea15ed7bc`(this, setup)
  }

  external override fun invoke(p1: Any?, p2: Any?): Any?

  external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

  public external override fun invokeSuspend(result: Result<Any?>): Any?

  companion object {
    init {
      System.loadLibrary("ipp_pttp")
      Loader.l(-274639116)
    }

    @JvmStatic
    private external fun `$ipp_pttp$Ba15ed7bc`(builder: AdyenStateBuilder, completion: Continuation<*>?): Array<Any?>

    @JvmStatic
    private external fun `$ipp_pttp$Ea15ed7bc`(instance: Any?, setup: Any?)
  }
}
