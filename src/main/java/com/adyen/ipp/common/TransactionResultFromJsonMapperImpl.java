/*
 * Implements TransactionResultFromJsonMapper around a kotlinx Json instance, with a native
 * map_Zyo9ksc that takes a String. Construction chains two native calls, the second receiving this
 * and the first's result.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.api.internal.payment.model.TransactionResultFromJsonMapper;

import ipp_pc.Loader;

import kotlinx.serialization.json.Json;

public final class TransactionResultFromJsonMapperImpl implements TransactionResultFromJsonMapper {
    public Json json;

    static {
        Loader.l(1258511831);
    }

    private static native Object[] $ipp_pc$Bc0e0f5c2(Json json);

    private static native void $ipp_pc$Ec0e0f5c2(Object target, Object state);

    public TransactionResultFromJsonMapperImpl(Json json) {
        Object[] jniResult = $ipp_pc$Bc0e0f5c2(json);
        $ipp_pc$Ec0e0f5c2(this, jniResult);
    }

    @Override
    public final native Object map_Zyo9ksc(String json);
}
