/*
 * Defines a suspend lambda that holds one Lazy in the dependency field, is built through two
 * native calls and runs through three native overrides. create and invokeSuspend follow
 * SuspendLambda's coroutine contract, where resumeWith calls invokeSuspend with each Result, and
 * invoke is the Function2 entry.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.adyen.ipp.taptopay

import ipp_pttp.Loader
import ipp_pttp.Value
import kotlin.Lazy
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class ResolveDependencyLambda private constructor(
  @JvmField val dependency: Lazy<*>,
  setup: Array<Any?>,
) : SuspendLambda((setup[1] as Value).i, setup[2] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
  @JvmField
  var result: Any? = null

  // The superclass arguments are produced by the native setup.
  constructor(dependency: Lazy<*>, completion: Continuation<*>?) :
    this(dependency, `$ipp_pttp$B3af2630b`(dependency, completion))

  /**
   * Result is already null when this runs, so a value the native call stores there stays.
   */
  init {
    `$ipp_pttp$E3af2630b`(this, setup)
  }

  external override fun invoke(p1: Any?, p2: Any?): Any?

  external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

  public external override fun invokeSuspend(result: Result<Any?>): Any?

  internal companion object {
    init {
      System.loadLibrary("ipp_pttp")
      Loader.l(639409091)
    }

    @JvmStatic
    private external fun `$ipp_pttp$B3af2630b`(dependency: Lazy<*>, completion: Continuation<*>?): Array<Any?>

    @JvmStatic
    private external fun `$ipp_pttp$E3af2630b`(instance: Any?, setup: Any?)
  }
}
