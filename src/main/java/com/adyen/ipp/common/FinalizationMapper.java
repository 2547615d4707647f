/*
 * Declares one native static method, a, which maps a TransactionFinalization to a ProtocolMessage;
 * Loader.l runs once when the class initializes.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.api.internal.payment.model.TransactionFinalization;

import ipp_pc.Loader;

public abstract class FinalizationMapper {
    static {
        Loader.l(-1973504477);
    }

    public static final native ProtocolMessage a(TransactionFinalization transactionFinalization);
}
