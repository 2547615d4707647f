/*
 * A kotlinx FlowCollector whose emit treats each emitted value as a List of Deferred values and
 * waits for all of them with awaitAll before the flow continues.
 */
package com.adyen.ipp.common;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.AwaitKt;
import kotlinx.coroutines.flow.FlowCollector;

public final class AwaitAllCollector<T> implements FlowCollector {
   public static AwaitAllCollector instance = new AwaitAllCollector<>();

   public AwaitAllCollector() {
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      Object result = AwaitKt.awaitAll((List) value, continuation);

      // Returning COROUTINE_SUSPENDED unchanged lets the caller suspend; once awaitAll completes,
      // its results are dropped and Unit ends the emit.
      return (result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE);
   }
}
