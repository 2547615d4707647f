package com.adyen.ipp.common

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * A serializable model whose serializer LazySerializers hands out from cachedSerializer.
 */
@Serializable
class SerializableModel {
    companion object {
        @JvmField
        val cachedSerializer: Lazy<KSerializer<SerializableModel>> = lazy { serializer() }
    }
}
