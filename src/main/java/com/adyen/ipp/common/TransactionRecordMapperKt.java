/*
 * Offers one native function a that maps a TransactionRecord plus a UUID to a TransactionEntity.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.api.internal.payment.sync.storage.TransactionRecord;

import ipp_pc.Loader;

import java.util.UUID;

public abstract class TransactionRecordMapperKt {

    public static final native TransactionEntity a(TransactionRecord resource, UUID version);

    static {
        Loader.l(-193797741);
    }
}
