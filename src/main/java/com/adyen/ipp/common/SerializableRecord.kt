package com.adyen.ipp.common

/**
 * A record serialized by the native serializers of SerializerHolder and SerializerProvider.
 */
class SerializableRecord
