package com.adyen.ipp.common

/**
 * Settings of a card reader; serialized by ReaderSettingsSerializerProvider's native serializer.
 */
class ReaderSettings
