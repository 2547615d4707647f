package com.adyen.ipp.networking

/**
 * The serialized payload whose signature SignatureChecker checks (ItemSerializerCompanion gives its serializer); its users are native.
 */
class ItemData
