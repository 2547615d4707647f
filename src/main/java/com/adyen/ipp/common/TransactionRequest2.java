/*
 * Serializable request model with four fields: reference, description, paymentInterface and token.
 * Both constructors hand their arguments to a native $ipp_pc$B method, then pass the returned
 * array with this to the matching $ipp_pc$E method. Class initialization calls Loader.l and then
 * $ipp_pc$COI before Companion or any native member is reached.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.api.internal.payment.data.api.model.transaction.nexo.ApiPaymentInterface;

import ipp_pc.Loader;

import kotlinx.serialization.Serializable;

@Serializable
public final class TransactionRequest2 {
    public static TransactionRequest2Companion Companion;

    public String reference;

    public String description;

    public ApiPaymentInterface paymentInterface;

    public String token;

    static {
        Loader.l(-1426452984);
        $ipp_pc$COI();
    }

    private static native Object[] $ipp_pc$B878c9683(String reference, String description, ApiPaymentInterface paymentInterface, String token);

    private static native Object[] $ipp_pc$B8d380b6a(int seen, String reference, String description, ApiPaymentInterface paymentInterface, String token);

    private static native void $ipp_pc$COI();

    private static native void $ipp_pc$E878c9683(Object thiz, Object properties);

    private static native void $ipp_pc$E8d380b6a(Object thiz, Object properties);

    // Deserialization constructor; seen is the mask of fields present in the input.
    public TransactionRequest2(int seen, String reference, String description, ApiPaymentInterface paymentInterface, String token) {
        // Pairs $ipp_pc$B8d380b6a with $ipp_pc$E8d380b6a; the seen mask travels with the four
        // field values.
        Object[] fields = $ipp_pc$B8d380b6a(seen, reference, description, paymentInterface, token);
        $ipp_pc$E8d380b6a(this, fields);
    }

    /**
     * Public constructor for direct use; it pairs $ipp_pc$B878c9683 with $ipp_pc$E878c9683 and
     * takes no mask.
     */
    public TransactionRequest2(String reference, String description, ApiPaymentInterface paymentInterface, String token) {
        Object[] fields = $ipp_pc$B878c9683(reference, description, paymentInterface, token);
        $ipp_pc$E878c9683(this, fields);
    }

    /**
     * equals, hashCode and toString are native.
     */
    @Override
    public final native boolean equals(Object other);

    @Override
    public final native int hashCode();

    @Override
    public final native String toString();
}
