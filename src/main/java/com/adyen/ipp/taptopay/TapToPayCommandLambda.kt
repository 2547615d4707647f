/*
 * Defines a suspend lambda that captures a TapToPayEngine and a TapToPayCommand, with its setup
 * and all three overridden bodies coming from the ipp_pttp native library. The engine and command
 * go to the native setup call and are also kept as public fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.adyen.ipp.taptopay

import com.adyen.ipp.t2p.engine.TapToPayCommand
import com.adyen.ipp.t2p.engine.TapToPayEngine
import ipp_pttp.Loader
import ipp_pttp.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Setup slot 3 is the completion passed to SuspendLambda; Kotlin does not read slot 2.
 */
class TapToPayCommandLambda private constructor(
  @JvmField val taptopayEngine: TapToPayEngine,
  @JvmField val command: TapToPayCommand,
  setup: Array<Any?>,
) : SuspendLambda((setup[1] as Value).i, setup[3] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
  @JvmField
  var label = 0

  // The superclass arguments are produced by the native setup.
  constructor(taptopayEngine: TapToPayEngine, command: TapToPayCommand, completion: Continuation<*>?) :
    this(taptopayEngine, command, `$ipp_pttp$Bbc9042ff`(taptopayEngine, command, completion))

  /**
   * label is already 0 when this call runs.
   */
  init {
    `$ipp_pttp$Ebc9042ff`(this, setup)
  }

  external override fun invoke(p1: Any?, p2: Any?): Any?

  external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

  public external override fun invokeSuspend(result: Result<Any?>): Any?

  companion object {
    init {
      System.loadLibrary("ipp_pttp")
      Loader.l(1068303340)
    }

    @JvmStatic
    private external fun `$ipp_pttp$Bbc9042ff`(
      engine: TapToPayEngine,
      command: TapToPayCommand,
      completion: Continuation<*>?,
    ): Array<Any?>

    @JvmStatic
    private external fun `$ipp_pttp$Ebc9042ff`(instance: Any?, setup: Any?)
  }
}
