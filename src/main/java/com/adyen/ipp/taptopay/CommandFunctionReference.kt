/*
 * Defines a suspend function reference bound to one receiver, whose reference metadata and invoke
 * body both come from native code in the ipp_pttp library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_INTERFACE")

package com.adyen.ipp.taptopay

import ipp_pttp.Loader
import ipp_pttp.Value
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Setup slots 1 to 6 map onto FunctionReferenceImpl's parameters in order: arity, bound receiver,
 * owner class, name, signature and flags.
 */
class CommandFunctionReference private constructor(
  setup: Array<Any?>,
) : FunctionReferenceImpl(
  (setup[1] as Value).i,
  setup[2],
  setup[3] as Class<*>?,
  setup[4] as String?,
  setup[5] as String?,
  (setup[6] as Value).i,
), Function2<Any?, Any?, Any?>, SuspendFunction {

  // The superclass arguments are produced by the native setup.
  constructor(receiver: Any?) : this(`$ipp_pttp$B143b0715`(receiver))

  /**
   * Receives the instance once the superclass holds its metadata.
   */
  init {
    `$ipp_pttp$E143b0715`(this, setup)
  }

  external override fun invoke(p1: Any?, p2: Any?): Any?

  companion object {
    init {
      System.loadLibrary("ipp_pttp")
      Loader.l(-1726181115)
    }

    @JvmStatic
    private external fun `$ipp_pttp$B143b0715`(receiver: Any?): Array<Any?>

    @JvmStatic
    private external fun `$ipp_pttp$E143b0715`(instance: Any?, setup: Any?)
  }
}
