/*
 * Packs an 8-bit message type and a 24-bit counter into one Int and splits it back again,
 * rejecting values outside those ranges.
 */
package com.adyen.ipp.core.api.android.ipc

internal object MessageId {
    const val MAX_ID = 255
    const val MAX_COUNT = 16777215

    class MessageIdOutOfRangeException(message: String) : Exception(message)
    class MessageCounterOutOfRangeException(message: String) : Exception(message)

    // Upper 8 bits hold the type id, lower 24 bits the counter
    @Throws(MessageCounterOutOfRangeException::class)
    fun pack(typeId: Int, count: Int): Int {
        if (typeId < 0 || typeId > MAX_ID) {
            throw MessageIdOutOfRangeException("ID $typeId is out of range (0 - $MAX_ID)!")
        }
        if (count < 0 || count > MAX_COUNT) {
            throw MessageCounterOutOfRangeException("Count $count is out of range (0 - $MAX_COUNT)!")
        }
        /**
         * Example: typeId 2 and count 5 give 0x02000005; a typeId above 127 sets the sign bit, so
         * the packed Int is negative.
         */
        return (typeId shl 24) or (MAX_COUNT and count)
    }

    fun unpack(uniqueId: Int): Pair<Int, Int> {
        // ushr rather than shr keeps the type of a negative packed id within 0..255.
        val typeId = uniqueId ushr 24
        val count = uniqueId and MAX_COUNT
        return typeId to count
    }
}
