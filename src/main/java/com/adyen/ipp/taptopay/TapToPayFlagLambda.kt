/*
 * Defines an internal suspend lambda that captures a Boolean and a TapToPayProcessor and takes its
 * construction data and all three overridden bodies from native code in ipp_pttp. Both captured
 * values go to the native setup call and stay available as public fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.adyen.ipp.taptopay

import com.adyen.ipp.t2p.mvi.TapToPayProcessor
import ipp_pttp.Loader
import ipp_pttp.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * SuspendLambda takes the arity from setup slot 1 and the completion from slot 3; Kotlin does not
 * read slot 2.
 */
internal class TapToPayFlagLambda private constructor(
  @JvmField val enabled: Boolean,
  @JvmField val taptopayEnabledProcessor: TapToPayProcessor,
  setup: Array<Any?>,
) : SuspendLambda((setup[1] as Value).i, setup[3] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
  @JvmField
  var label = 0

  // The superclass arguments are produced by the native setup.
  constructor(enabled: Boolean, taptopayEnabledProcessor: TapToPayProcessor, completion: Continuation<*>?) :
    this(enabled, taptopayEnabledProcessor, `$ipp_pttp$B8b7d6997`(enabled, taptopayEnabledProcessor, completion))

  /**
   * Runs after label has been set to 0.
   */
  init {
    `$ipp_pttp$E8b7d6997`(this, setup)
  }

  external override fun invoke(p1: Any?, p2: Any?): Any?

  external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

  public external override fun invokeSuspend(result: Result<Any?>): Any?

  companion object {
    init {
      System.loadLibrary("ipp_pttp")
      Loader.l(-581003493)
    }

    @JvmStatic
    private external fun `$ipp_pttp$B8b7d6997`(
      enabled: Boolean,
      processor: TapToPayProcessor,
      completion: Continuation<*>?,
    ): Array<Any?>

    @JvmStatic
    private external fun `$ipp_pttp$E8b7d6997`(instance: Any?, setup: Any?)
  }
}
