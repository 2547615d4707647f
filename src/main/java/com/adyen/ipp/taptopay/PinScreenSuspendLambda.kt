/*
 * A suspend lambda that captures the pin UI config, the screen and a timeout in milliseconds, with
 * create, invoke and invokeSuspend in native code. All four constructor arguments go to a native
 * builder. From its array, the Value in slot 1 gives the arity and slot 5, not slot 2, gives the
 * completion. Slots 0 and 2 to 4 are not read in Kotlin.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.taptopay

import com.adyen.ipp.api.internal.ui.PinUiConfig
import com.adyen.ipp.t2p.ui.TapToPayPinScreen
import ipp_pttp.Loader
import ipp_pttp.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

/**
 * Completion comes from slot 5, so the builder's array must have at least six entries or
 * construction throws.
 */
internal class PinScreenSuspendLambda private constructor(
  @JvmField val config: PinUiConfig,
  @JvmField val screen: TapToPayPinScreen,
  @JvmField val timeoutMillis: Long,
  os: Array<Any?>
) : SuspendLambda((os[1] as Value).i, os[5] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

  constructor(
    config: PinUiConfig,
    screen: TapToPayPinScreen,
    timeoutMillis: Long,
    completion: Continuation<Any?>?
  ) : this(config, screen, timeoutMillis, `$ipp_pttp$Ba99a1c7b`(config, screen, timeoutMillis, completion))

  init {
    `$ipp_pttp$Ea99a1c7b`(this, os)
  }

  companion object {

    init {
      System.loadLibrary("ipp_pttp")
      Loader.l(-1195292721)
    }

    @JvmStatic
    private external fun `$ipp_pttp$Ba99a1c7b`(
      config: PinUiConfig,
      screen: TapToPayPinScreen,
      timeoutMillis: Long,
      completion: Continuation<Any?>?
    ): Array<Any?>

    @JvmStatic
    private external fun `$ipp_pttp$Ea99a1c7b`(target: Any?, values: Any?)
  }

  external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

  external override fun invoke(first: Any?, second: Any?): Any?

  override external fun invokeSuspend(value: Result<Any?>): Any?
}
