package com.adyen.ipp.api.internal.configuration.binblocklist

internal class BinBlocklist(
    data: ByteArray,
) {
    private val bytes = data.copyOf()

    // Hands out a copy so callers cannot change the stored blocklist.
    val data: ByteArray
        get() = bytes.copyOf()

    /**
     * Compares contents, since ByteArray equality is by reference; hashCode matches so equal
     * blocklists hash alike.
     */
    override fun equals(other: Any?): Boolean =
        other === this ||
            (
                other is BinBlocklist &&
                    bytes.contentEquals(other.bytes)
            )

    override fun hashCode() = bytes.contentHashCode()
}
