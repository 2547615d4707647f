/*
 * Defines a suspend lambda that captures a TapToPayEngine and takes its construction data and its
 * invoke, create and invokeSuspend bodies from native code. Construction order matters: the
 * companion's static initialization loads ipp_pttp, the native setup call returns the array,
 * SuspendLambda reads slots 1 and 2, the result initializer runs, and then the init block passes
 * the instance and array back.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.adyen.ipp.taptopay

import com.adyen.ipp.t2p.engine.TapToPayEngine
import ipp_pttp.Loader
import ipp_pttp.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class TapToPayEngineLambda private constructor(
  @JvmField val taptopayEngine: TapToPayEngine,
  setup: Array<Any?>,
) : SuspendLambda((setup[1] as Value).i, setup[2] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
  @JvmField
  var result: Any? = null

  // The superclass arguments are produced by the native setup.
  constructor(taptopayEngine: TapToPayEngine, completion: Continuation<*>?) :
    this(taptopayEngine, `$ipp_pttp$Bf9a3e8bc`(taptopayEngine, completion))

  init {
    `$ipp_pttp$Ef9a3e8bc`(this, setup)
  }

  external override fun invoke(p1: Any?, p2: Any?): Any?

  external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

  /**
   * Called from resumeWith with each Result.
   */
  public external override fun invokeSuspend(result: Result<Any?>): Any?

  companion object {
    init {
      System.loadLibrary("ipp_pttp")
      Loader.l(-2115006428)
    }

    @JvmStatic
    private external fun `$ipp_pttp$Bf9a3e8bc`(engine: TapToPayEngine, completion: Continuation<*>?): Array<Any?>

    @JvmStatic
    private external fun `$ipp_pttp$Ef9a3e8bc`(instance: Any?, setup: Any?)
  }
}
