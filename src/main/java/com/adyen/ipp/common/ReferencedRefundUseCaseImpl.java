/*
 * Implements ReferencedRefundUseCase for a TransactionReversalRequest and keeps its three
 * collaborators in public fields. Construction and the suspending invoke both run in native code,
 * which the static initializer loads.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.api.internal.configuration.ConfigurationHandler;
import com.adyen.ipp.api.internal.payment.CheckoutPosRepository;
import com.adyen.ipp.api.internal.payment.error.ErrorResponseGenerator;
import com.adyen.ipp.api.internal.payment.usecase.ReferencedRefundUseCase;
import com.adyen.ipp.api.payment.TransactionReversalRequest;

import ipp_pc.Loader;

import kotlin.coroutines.Continuation;

public final class ReferencedRefundUseCaseImpl implements ReferencedRefundUseCase {
   // Loads the native implementation of this class.
   static {
      Loader.l(608521728);
   }

   private static native Object[] $ipp_pc$B7c4fe843(ConfigurationHandler configurationHandler, CheckoutPosRepository checkoutPosRepository, ErrorResponseGenerator errorResponseGenerator);

   private static native void $ipp_pc$E7c4fe843(Object target, Object params);

   public ConfigurationHandler configurationHandler;
   public CheckoutPosRepository checkoutPosRepository;
   public ErrorResponseGenerator errorResponseGenerator;

   // The fields are assigned by native code.
   public ReferencedRefundUseCaseImpl(ConfigurationHandler configurationHandler, CheckoutPosRepository checkoutPosRepository, ErrorResponseGenerator errorResponseGenerator) {
      // The first native step turns the arguments into a parameter array, and the second applies
      // that array to this instance. The fields are set only after both steps return.
      Object[] constructorParams = $ipp_pc$B7c4fe843(configurationHandler, checkoutPosRepository, errorResponseGenerator);
      $ipp_pc$E7c4fe843(this, constructorParams);
   }

   /**
    * This is the Java view of a Kotlin suspend function. The result is delivered through the
    * Continuation, and the call may return a suspension marker instead of the value.
    */
   @Override
   public native Object invoke_T3BZVFY(TransactionReversalRequest request, Continuation continuation);
}
