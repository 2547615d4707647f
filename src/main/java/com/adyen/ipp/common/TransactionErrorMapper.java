/*
 * Converts a CheckoutPosError to a TransactionError through a native static method; the static
 * block loads its native code first.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.api.internal.payment.error.TransactionError;
import com.adyen.ipp.api.internal.payment.model.CheckoutPosError;

import ipp_pc.Loader;

public abstract class TransactionErrorMapper {
    static {
        Loader.l(-56580208);
    }

    public static final native TransactionError a(CheckoutPosError error);
}
