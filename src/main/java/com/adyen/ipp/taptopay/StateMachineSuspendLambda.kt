/*
 * A suspend lambda capturing a state machine input, whose create, invoke and invokeSuspend are
 * native. A native builder takes the input and completion. The Value in slot 1 supplies the arity
 * through i, and slot 2 supplies the completion for SuspendLambda. The init block hands the array
 * and this to a native applier.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.taptopay

import com.adyen.ipp.t2p.mvi.statemachine.internal.StateMachineInput
import ipp_pttp.Loader
import ipp_pttp.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

/**
 * Casting slot 1 to Value fails on null or another type, so the builder must always fill it.
 */
class StateMachineSuspendLambda private constructor(
  @JvmField val stateMachine: StateMachineInput,
  os: Array<Any?>
) : SuspendLambda((os[1] as Value).i, os[2] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

  constructor(
    stateMachine: StateMachineInput,
    completion: Continuation<Any?>?
  ) : this(stateMachine, `$ipp_pttp$Bcf8b1eb8`(stateMachine, completion))

  @JvmField
  var result: Any? = null

  init {
    `$ipp_pttp$Ecf8b1eb8`(this, os)
  }

  companion object {

    init {
      System.loadLibrary("ipp_pttp")
      Loader.l(1792248871)
    }

    @JvmStatic
    private external fun `$ipp_pttp$Bcf8b1eb8`(
      stateMachine: StateMachineInput,
      completion: Continuation<Any?>?
    ): Array<Any?>

    @JvmStatic
    private external fun `$ipp_pttp$Ecf8b1eb8`(target: Any?, values: Any?)
  }

  external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

  external override fun invoke(first: Any?, second: Any?): Any?

  override external fun invokeSuspend(value: Result<Any?>): Any?
}
