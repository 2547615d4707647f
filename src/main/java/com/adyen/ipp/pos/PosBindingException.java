/*
 * Checked exception with a message and a cause; getMessage returns the stored message field, and
 * Companion refers to IppServiceBindingException's companion object.
 */
package com.adyen.ipp.pos;

import com.adyen.ipp.api.InPersonPayments;

public final class PosBindingException extends Exception{

   public static InPersonPayments.IppServiceBindingException.Companion Companion = InPersonPayments.IppServiceBindingException.Companion;
   public final String message;

   public PosBindingException(String message, Throwable cause) {
      super(message, cause);
      this.message = message;
   }

   @Override
   public final String getMessage() {
      return this.message;
   }
}
