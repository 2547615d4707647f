/*
 * Continuation for a suspending call on a state machine handle, with invokeSuspend in native code.
 * Completion must be a ContinuationImpl. The public state, input, previous, event and label fields
 * start null or 0 and are left for the native method.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.taptopay

import com.adyen.ipp.t2p.mvi.statemachine.internal.StateMachineHandle
import ipp_pttp.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

class StateMachineContinuation(
  @JvmField val stateMachine: StateMachineHandle,
  completion: ContinuationImpl?
) : ContinuationImpl(completion) {

  @JvmField
  var state: StateMachineHandle? = null

  @JvmField
  var input: Any? = null

  @JvmField
  var previous: Any? = null

  @JvmField
  var event: Any? = null

  @JvmField
  var label: Int = 0

  companion object {

    init {
      System.loadLibrary("ipp_pttp")
      Loader.l(1206609778)
    }
  }

  external override fun invokeSuspend(value: Result<Any?>): Any?
}
