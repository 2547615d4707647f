/*
 * Implements TransactionRequestToJsonMapper around a kotlinx Json instance; its native map_T3BZVFY
 * takes a TransactionRequest and PaymentInterfaceConfigValues. Construction passes the Json to one
 * native method and hands the Object[] result, together with this, to a second.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.api.internal.payment.model.PaymentInterfaceConfigValues;
import com.adyen.ipp.api.internal.payment.model.TransactionRequest;
import com.adyen.ipp.api.internal.payment.model.TransactionRequestToJsonMapper;

import ipp_pc.Loader;

import kotlinx.serialization.json.Json;

public final class TransactionRequestToJsonMapperImpl implements TransactionRequestToJsonMapper {
    public Json json;

    static {
        Loader.l(1668550566);
    }

    private static native Object[] $ipp_pc$Bbf2c1d23(Json json);

    private static native void $ipp_pc$Ebf2c1d23(Object target, Object state);

    public TransactionRequestToJsonMapperImpl(Json json) {
        Object[] jniResult = $ipp_pc$Bbf2c1d23(json);
        $ipp_pc$Ebf2c1d23(this, jniResult);
    }

    @Override
    public final native Object map_T3BZVFY(TransactionRequest transactionRequest, PaymentInterfaceConfigValues config);
}
