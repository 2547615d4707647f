/*
 * Defines the CryptoRequest protobuf envelope, in which at most one of fourteen nested request
 * messages may be set, together with the nested message types and a Wire ProtoAdapter for each.
 * Every class keeps read-only properties plus the unknown-field bytes captured while decoding, and
 * its equality, hashing and toString all work from those values. Encoding runs from
 * CryptoRequest.ADAPTER into the nested adapters by field tag. Decoding follows the same path in
 * reverse, building nested messages before the envelope. Scalar fields that hold proto3 defaults
 * are left off the wire, and redact empties the unknown fields at every level.
 */
package com.adyen.ipp.protobuf.crypto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Envelope with one nullable property per request kind, in the order of tags 1 to 14 used by
 * ADAPTER. Every parameter has a default, so CryptoRequest() builds a valid request with nothing
 * selected, which encodes to zero bytes. Properties never change after construction. To switch the
 * selected request, call copy and set the old member to null in the same call, or the init check
 * below rejects the new instance.
 */
class CryptoRequest(
    val requestKeyLoadGetPublicKey: RequestKeyLoadGetPublicKey? = null,
    val requestExportDukptState: RequestExportDukptState? = null,
    val requestImportDukptState: RequestImportDukptState? = null,
    val requestExportKsn: RequestExportKsn? = null,
    val requestCleanDukptState: RequestCleanDukptState? = null,
    val requestPinKeyLoadGetPublicKey: RequestPinKeyLoadGetPublicKey? = null,
    val requestPinExportDukptState: RequestPinExportDukptState? = null,
    val requestPinImportDukptState: RequestPinImportDukptState? = null,
    val requestPinExportKsn: RequestPinExportKsn? = null,
    val requestPinCleanDukptState: RequestPinCleanDukptState? = null,
    val requestGetPin: RequestGetPin? = null,
    val requestKeyLoadPublicKey: RequestKeyLoadPublicKey? = null,
    val requestLoadInitialKeys: RequestLoadInitialKeys? = null,
    val requestInitialKeyLoadingKeySign: RequestInitialKeyLoadingKeySign? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CryptoRequest, Nothing>(ADAPTER, unknownFields) {

    /**
     * Applies the proto oneof rule on every construction path, including copy and ADAPTER.decode.
     * countNonNull counts how many arguments are not null. A count of 0 or 1 passes, while 2 or
     * more make require throw IllegalArgumentException with the message below, which lists the
     * proto field names. Example: setting both requestExportKsn and requestGetPin gives a count of
     * 2, so construction fails before the object can be used.
     */
    init {
        require(
            countNonNull(
                requestKeyLoadGetPublicKey, requestExportDukptState, requestImportDukptState,
                requestExportKsn, requestCleanDukptState, requestPinKeyLoadGetPublicKey,
                requestPinExportDukptState, requestPinImportDukptState, requestPinExportKsn,
                requestPinCleanDukptState, requestGetPin, requestKeyLoadPublicKey,
                requestLoadInitialKeys, requestInitialKeyLoadingKeySign
            ) <= 1
        ) {
            "At most one of request_key_load_get_public_key, request_export_dukpt_state, " +
                    "request_import_dukpt_state, request_export_ksn, request_clean_dukpt_state, " +
                    "request_pin_key_load_get_public_key, request_pin_export_dukpt_state, " +
                    "request_pin_import_dukpt_state, request_pin_export_ksn, " +
                    "request_pin_clean_dukpt_state, request_get_pin, request_key_load_public_key, " +
                    "request_load_initial_keys, request_initial_key_loading_key_sign may be non-null"
        }
    }

    /**
     * Always throws AssertionError, since this message type has no builder; new or altered
     * instances come only from the constructor or from copy.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    /**
     * Value equality over unknownFields and all fourteen members, each compared with ==, which
     * defers to the nested message's own equals and treats two nulls as equal. Because
     * unknownFields takes part, two requests with identical known content but different preserved
     * unknown bytes compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        // Identity check comes first, so comparing an instance with itself skips the
        // field-by-field work.
        if (other === this) return true
        // Rejects null and every other type, including the nested request classes, so a member
        // never equals the envelope that carries it.
        if (other !is CryptoRequest) return false
        return unknownFields == other.unknownFields &&
                requestKeyLoadGetPublicKey == other.requestKeyLoadGetPublicKey &&
                requestExportDukptState == other.requestExportDukptState &&
                requestImportDukptState == other.requestImportDukptState &&
                requestExportKsn == other.requestExportKsn &&
                requestCleanDukptState == other.requestCleanDukptState &&
                requestPinKeyLoadGetPublicKey == other.requestPinKeyLoadGetPublicKey &&
                requestPinExportDukptState == other.requestPinExportDukptState &&
                requestPinImportDukptState == other.requestPinImportDukptState &&
                requestPinExportKsn == other.requestPinExportKsn &&
                requestPinCleanDukptState == other.requestPinCleanDukptState &&
                requestGetPin == other.requestGetPin &&
                requestKeyLoadPublicKey == other.requestKeyLoadPublicKey &&
                requestLoadInitialKeys == other.requestLoadInitialKeys &&
                requestInitialKeyLoadingKeySign == other.requestInitialKeyLoadingKeySign
    }

    /**
     * Caches the result in the hashCode property inherited from Message, where 0 means not yet
     * computed. The value starts from unknownFields and folds in each member in tag order as
     * result * 37 + member hash, and Int overflow simply wraps. A null member contributes 0
     * through Kotlin's nullable hashCode. If the final value is itself 0, it is never cached and
     * is recomputed on every call, though each call gives the same answer.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + requestKeyLoadGetPublicKey.hashCode()
            result = result * 37 + requestExportDukptState.hashCode()
            result = result * 37 + requestImportDukptState.hashCode()
            result = result * 37 + requestExportKsn.hashCode()
            result = result * 37 + requestCleanDukptState.hashCode()
            result = result * 37 + requestPinKeyLoadGetPublicKey.hashCode()
            result = result * 37 + requestPinExportDukptState.hashCode()
            result = result * 37 + requestPinImportDukptState.hashCode()
            result = result * 37 + requestPinExportKsn.hashCode()
            result = result * 37 + requestPinCleanDukptState.hashCode()
            result = result * 37 + requestGetPin.hashCode()
            result = result * 37 + requestKeyLoadPublicKey.hashCode()
            result = result * 37 + requestLoadInitialKeys.hashCode()
            result = result * 37 + requestInitialKeyLoadingKeySign.hashCode()
            // Every input is read-only, so two threads that both find 0 compute and store the same
            // number.
            hashCode = result
        }
        return result
    }

    /**
     * Lists only the members that are set, under their proto field names, and never prints
     * unknownFields. An empty request prints CryptoRequest{}, and one holding only an export-KSN
     * request prints CryptoRequest{request_export_ksn=RequestExportKsn{}}. The nested value's own
     * toString supplies the text after the equals sign.
     */
    override fun toString(): String {
        val result = ArrayList<String>()
        if (requestKeyLoadGetPublicKey != null) result += """request_key_load_get_public_key=$requestKeyLoadGetPublicKey"""
        if (requestExportDukptState != null) result += """request_export_dukpt_state=$requestExportDukptState"""
        if (requestImportDukptState != null) result += """request_import_dukpt_state=$requestImportDukptState"""
        if (requestExportKsn != null) result += """request_export_ksn=$requestExportKsn"""
        if (requestCleanDukptState != null) result += """request_clean_dukpt_state=$requestCleanDukptState"""
        if (requestPinKeyLoadGetPublicKey != null) result += """request_pin_key_load_get_public_key=$requestPinKeyLoadGetPublicKey"""
        if (requestPinExportDukptState != null) result += """request_pin_export_dukpt_state=$requestPinExportDukptState"""
        if (requestPinImportDukptState != null) result += """request_pin_import_dukpt_state=$requestPinImportDukptState"""
        if (requestPinExportKsn != null) result += """request_pin_export_ksn=$requestPinExportKsn"""
        if (requestPinCleanDukptState != null) result += """request_pin_clean_dukpt_state=$requestPinCleanDukptState"""
        if (requestGetPin != null) result += """request_get_pin=$requestGetPin"""
        if (requestKeyLoadPublicKey != null) result += """request_key_load_public_key=$requestKeyLoadPublicKey"""
        if (requestLoadInitialKeys != null) result += """request_load_initial_keys=$requestLoadInitialKeys"""
        if (requestInitialKeyLoadingKeySign != null) result += """request_initial_key_loading_key_sign=$requestInitialKeyLoadingKeySign"""
        // joinToString adds the braces and the comma separators; with no entries, only the prefix
        // and postfix remain.
        return result.joinToString(prefix = "CryptoRequest{", separator = ", ", postfix = "}")
    }

    /**
     * Each parameter defaults to the current value, and the result goes through the primary
     * constructor, so the oneof check runs again on the copy. Setting a second member while the
     * first is still set throws. Clear the old member in the same call, for example
     * copy(requestExportKsn = null, requestGetPin = pin). unknownFields carries over unless it is
     * overridden.
     */
    fun copy(
        requestKeyLoadGetPublicKey: RequestKeyLoadGetPublicKey? = this.requestKeyLoadGetPublicKey,
        requestExportDukptState: RequestExportDukptState? = this.requestExportDukptState,
        requestImportDukptState: RequestImportDukptState? = this.requestImportDukptState,
        requestExportKsn: RequestExportKsn? = this.requestExportKsn,
        requestCleanDukptState: RequestCleanDukptState? = this.requestCleanDukptState,
        requestPinKeyLoadGetPublicKey: RequestPinKeyLoadGetPublicKey? = this.requestPinKeyLoadGetPublicKey,
        requestPinExportDukptState: RequestPinExportDukptState? = this.requestPinExportDukptState,
        requestPinImportDukptState: RequestPinImportDukptState? = this.requestPinImportDukptState,
        requestPinExportKsn: RequestPinExportKsn? = this.requestPinExportKsn,
        requestPinCleanDukptState: RequestPinCleanDukptState? = this.requestPinCleanDukptState,
        requestGetPin: RequestGetPin? = this.requestGetPin,
        requestKeyLoadPublicKey: RequestKeyLoadPublicKey? = this.requestKeyLoadPublicKey,
        requestLoadInitialKeys: RequestLoadInitialKeys? = this.requestLoadInitialKeys,
        requestInitialKeyLoadingKeySign: RequestInitialKeyLoadingKeySign? = this.requestInitialKeyLoadingKeySign,
        unknownFields: ByteString = this.unknownFields
    ): CryptoRequest = CryptoRequest(
        requestKeyLoadGetPublicKey = requestKeyLoadGetPublicKey,
        requestExportDukptState = requestExportDukptState,
        requestImportDukptState = requestImportDukptState,
        requestExportKsn = requestExportKsn,
        requestCleanDukptState = requestCleanDukptState,
        requestPinKeyLoadGetPublicKey = requestPinKeyLoadGetPublicKey,
        requestPinExportDukptState = requestPinExportDukptState,
        requestPinImportDukptState = requestPinImportDukptState,
        requestPinExportKsn = requestPinExportKsn,
        requestPinCleanDukptState = requestPinCleanDukptState,
        requestGetPin = requestGetPin,
        requestKeyLoadPublicKey = requestKeyLoadPublicKey,
        requestLoadInitialKeys = requestLoadInitialKeys,
        requestInitialKeyLoadingKeySign = requestInitialKeyLoadingKeySign,
        unknownFields = unknownFields
    )

    /**
     * Message with a single bytes field, payload, at field number 1. Its constructor has no
     * default for unknownFields, so callers pass ByteString.EMPTY explicitly. None of
     * CryptoRequest's fourteen members has this type, so it is read and written only through its
     * own ADAPTER.
     */
    class RequestNativeSign(
        val payload: ByteString,
        unknownFields: ByteString
    ) : Message<RequestNativeSign, Nothing>(ADAPTER, unknownFields) {

        // Throws AssertionError on every call; derive changed instances with copy.
        override fun newBuilder(): Nothing {
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
        }

        // Compares the unknown bytes first, then the payload by byte content through ByteString
        // equality.
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is RequestNativeSign) return false
            return unknownFields == other.unknownFields &&
                    payload == other.payload
        }

        // Two-step fold, unknownFields then payload, cached in the inherited hashCode property,
        // with 0 meaning not yet computed.
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + payload.hashCode()
                hashCode = result
            }
            return result
        }

        // Prints the payload even when it is empty, using ByteString's own toString, so the bytes
        // show up in hex in any log that prints this message.
        override fun toString(): String {
            val result = ArrayList<String>()
            result += """payload=$payload"""
            return result.joinToString(prefix = "RequestNativeSign{", separator = ", ", postfix = "}")
        }

        // Positional constructor call; with no arguments it returns a separate instance equal to
        // this one.
        fun copy(payload: ByteString = this.payload, unknownFields: ByteString = this.unknownFields) =
            RequestNativeSign(payload, unknownFields)

        companion object {
            // Fixed version number for Java serialization of the message class.
            private const val serialVersionUID: Long = 0L

            // Adapter for the length-delimited proto3 encoding. The type URL string identifies the
            // message inside a protobuf Any, and the last argument names the schema file the
            // message comes from.
            @JvmField
            val ADAPTER: ProtoAdapter<RequestNativeSign> = object : ProtoAdapter<RequestNativeSign>(
                FieldEncoding.LENGTH_DELIMITED,
                RequestNativeSign::class,
                "type.googleapis.com/com.adyen.ipp.protobuf.crypto.CryptoRequest.RequestNativeSign",
                PROTO_3,
                null,
                "message.proto"
            ) {
                // Must equal exactly what the encode methods write, because an enclosing writer
                // uses this number as the length prefix. An empty payload adds nothing. Otherwise
                // the tag-1 key byte, a varint length and the bytes themselves are counted.
                // Example: a 3-byte payload with no unknown fields gives 1 + 1 + 3 = 5.
                override fun encodedSize(value: RequestNativeSign): Int {
                    var size = value.unknownFields.size
                    if (value.payload != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.payload)
                    return size
                }

                // Writes the known field first, then the unknown bytes captured by decode. Unknown
                // data therefore survives a decode and re-encode, always placed after the known
                // fields.
                override fun encode(writer: ProtoWriter, value: RequestNativeSign) {
                    if (value.payload != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.payload)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter fills its output from the end backwards. The steps therefore
                // run in the opposite order to the forward encoder, and the final bytes come out
                // the same: payload, then unknown fields.
                override fun encode(writer: ReverseProtoWriter, value: RequestNativeSign) {
                    writer.writeBytes(value.unknownFields)
                    if (value.payload != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.payload)
                }

                // Starts from the proto3 default and overwrites it for each tag 1 read, so an
                // absent field decodes as ByteString.EMPTY and a repeated tag keeps the last
                // value. Any other tag goes to readUnknownField, and forEachTag returns those
                // bytes as the unknownFields of the result.
                override fun decode(reader: ProtoReader): RequestNativeSign {
                    var payload: ByteString = ByteString.EMPTY
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> payload = ProtoAdapter.BYTES.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return RequestNativeSign(payload, unknownFields)
                }

                // Drops only the unknown fields; the payload is copied through unchanged.
                override fun redact(value: RequestNativeSign): RequestNativeSign = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }

    /**
     * Message with no declared fields; it has meaning only by being present as tag 1 of
     * CryptoRequest. Like RequestPinKeyLoadGetPublicKey, and unlike the other field-less types
     * here, its constructor has no default for unknownFields, so callers must pass
     * ByteString.EMPTY.
     */
    class RequestKeyLoadGetPublicKey(
        unknownFields: ByteString
    ) : Message<RequestKeyLoadGetPublicKey, Nothing>(ADAPTER, unknownFields) {

        override fun newBuilder(): Nothing {
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
        }

        /**
         * With no declared fields, equality rests on the unknown bytes alone, so every instance
         * built with ByteString.EMPTY equals every other.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is RequestKeyLoadGetPublicKey) return false
            return unknownFields == other.unknownFields
        }

        /**
         * Not cached in the inherited property; hashing the unknown bytes directly is the whole
         * computation.
         */
        override fun hashCode(): Int = unknownFields.hashCode()

        /**
         * Constant text that omits unknown fields, so two unequal instances can print identically.
         */
        override fun toString(): String = "RequestKeyLoadGetPublicKey{}"

        /**
         * Only unknownFields can vary, so copy() with no arguments yields an equal instance.
         */
        fun copy(unknownFields: ByteString = this.unknownFields) = RequestKeyLoadGetPublicKey(unknownFields)

        companion object {
            private const val serialVersionUID: Long = 0L

            // With no known fields, all five overrides below deal only with unknown-field bytes.
            @JvmField
            val ADAPTER: ProtoAdapter<RequestKeyLoadGetPublicKey> = object :
                ProtoAdapter<RequestKeyLoadGetPublicKey>(
                    FieldEncoding.LENGTH_DELIMITED,
                    RequestKeyLoadGetPublicKey::class,
                    "type.googleapis.com/com.adyen.ipp.protobuf.crypto.CryptoRequest.RequestKeyLoadGetPublicKey",
                    PROTO_3,
                    null,
                    "message.proto"
                ) {
                // Equals the unknown byte count, which is 0 for an instance built with
                // ByteString.EMPTY. The enclosing CryptoRequest still writes the tag-1 key and a
                // zero length, 2 bytes in all, so presence survives encoding even though the body
                // is empty.
                override fun encodedSize(value: RequestKeyLoadGetPublicKey): Int {
                    return value.unknownFields.size
                }

                // The forward writer has nothing to write except the preserved unknown bytes.
                override fun encode(writer: ProtoWriter, value: RequestKeyLoadGetPublicKey) {
                    writer.writeBytes(value.unknownFields)
                }

                // On the reverse writer there is only a single step, so order does not matter
                // here.
                override fun encode(writer: ReverseProtoWriter, value: RequestKeyLoadGetPublicKey) {
                    writer.writeBytes(value.unknownFields)
                }

                // Hands every tag to readUnknownField through a method reference; the bytes that
                // forEachTag gathers become the new instance's unknownFields.
                override fun decode(reader: ProtoReader): RequestKeyLoadGetPublicKey {
                    val unknownFields = reader.forEachTag(reader::readUnknownField)
                    return RequestKeyLoadGetPublicKey(unknownFields)
                }

                // The result holds no unknown bytes, which makes it equal to any other instance
                // built with ByteString.EMPTY.
                override fun redact(value: RequestKeyLoadGetPublicKey): RequestKeyLoadGetPublicKey = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }

    /**
     * Field-less marker message carried as tag 2 of CryptoRequest. unknownFields defaults to empty
     * here, so RequestExportDukptState() builds the usual instance.
     */
    class RequestExportDukptState(
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<RequestExportDukptState, Nothing>(ADAPTER, unknownFields) {

        override fun newBuilder(): Nothing {
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
        }

        /**
         * Equality depends only on the unknown bytes, so two default-built instances are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is RequestExportDukptState) return false
            return unknownFields == other.unknownFields
        }

        override fun hashCode(): Int = unknownFields.hashCode()

        /**
         * Always the same text, whatever unknown bytes the instance holds.
         */
        override fun toString(): String = "RequestExportDukptState{}"

        fun copy(unknownFields: ByteString = this.unknownFields) = RequestExportDukptState(unknownFields)

        companion object {
            private const val serialVersionUID: Long = 0L

            @JvmField
            val ADAPTER: ProtoAdapter<RequestExportDukptState> = object :
                ProtoAdapter<RequestExportDukptState>(
                    FieldEncoding.LENGTH_DELIMITED,
                    RequestExportDukptState::class,
                    "type.googleapis.com/com.adyen.ipp.protobuf.crypto.CryptoRequest.RequestExportDukptState",
                    PROTO_3,
                    null,
                    "message.proto"
                ) {
                // Returns 0 for a default-built instance. Inside the envelope it still costs the
                // tag-2 key and a zero length, 2 bytes.
                override fun encodedSize(value: RequestExportDukptState): Int {
                    return value.unknownFields.size
                }

                override fun encode(writer: ProtoWriter, value: RequestExportDukptState) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, value: RequestExportDukptState) {
                    writer.writeBytes(value.unknownFields)
                }

                // No field numbers are known, so every tag read is kept as unknown bytes.
                override fun decode(reader: ProtoReader): RequestExportDukptState {
                    val unknownFields = reader.forEachTag(reader::readUnknownField)
                    return RequestExportDukptState(unknownFields)
                }

                // Returns an instance with no unknown bytes; there is nothing else to redact.
                override fun redact(value: RequestExportDukptState): RequestExportDukptState = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }

    /**
     * Tag-3 member of CryptoRequest, carrying one bytes field, payload, at field number 1;
     * unknownFields has no default. An empty payload cannot be told apart from a missing one on
     * the wire, because encode skips it and decode restores ByteString.EMPTY.
     */
    class RequestImportDukptState(
        val payload: ByteString,
        unknownFields: ByteString
    ) : Message<RequestImportDukptState, Nothing>(ADAPTER, unknownFields) {

        override fun newBuilder(): Nothing {
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is RequestImportDukptState) return false
            // Compares the unknown bytes first, then the payload content.
            return unknownFields == other.unknownFields &&
                    payload == other.payload
        }

        /**
         * Cached fold of unknownFields and payload. A stored 0 is treated as not computed, so that
         * rare value is recomputed on each call.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + payload.hashCode()
                hashCode = result
            }
            return result
        }

        /**
         * Prints the payload in full through ByteString's toString, including when it is empty.
         */
        override fun toString(): String {
            val result = ArrayList<String>()
            result += """payload=$payload"""
            return result.joinToString(prefix = "RequestImportDukptState{", separator = ", ", postfix = "}")
        }

        /**
         * Copy that keeps whichever of payload and unknownFields is not given.
         */
        fun copy(payload: ByteString = this.payload, unknownFields: ByteString = this.unknownFields) =
            RequestImportDukptState(payload, unknownFields)

        companion object {
            private const val serialVersionUID: Long = 0L

            @JvmField
            val ADAPTER: ProtoAdapter<RequestImportDukptState> = object :
                ProtoAdapter<RequestImportDukptState>(
                    FieldEncoding.LENGTH_DELIMITED,
                    RequestImportDukptState::class,
                    "type.googleapis.com/com.adyen.ipp.protobuf.crypto.CryptoRequest.RequestImportDukptState",
                    PROTO_3,
                    null,
                    "message.proto"
                ) {
                // Example with a larger payload: 200 bytes needs a two-byte varint length because
                // 200 is at least 128, so the size is 1 + 2 + 200 = 203. An empty payload
                // contributes 0, matching the skip in both encoders.
                override fun encodedSize(value: RequestImportDukptState): Int {
                    var size = value.unknownFields.size
                    if (value.payload != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.payload)
                    return size
                }

                // Writes the payload at tag 1, then the unknown bytes. The condition mirrors
                // encodedSize, which keeps the length prefix written by the envelope correct.
                override fun encode(writer: ProtoWriter, value: RequestImportDukptState) {
                    if (value.payload != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.payload)
                    writer.writeBytes(value.unknownFields)
                }

                // Runs in the reverse order of the forward encoder, yielding the same final byte
                // layout.
                override fun encode(writer: ReverseProtoWriter, value: RequestImportDukptState) {
                    writer.writeBytes(value.unknownFields)
                    if (value.payload != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.payload)
                }

                // An absent tag 1 leaves payload as ByteString.EMPTY; several tag-1 entries leave
                // the last one.
                override fun decode(reader: ProtoReader): RequestImportDukptState {
                    var payload: ByteString = ByteString.EMPTY
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> payload = ProtoAdapter.BYTES.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return RequestImportDukptState(payload, unknownFields)
                }

                // Keeps the payload and empties unknownFields.
                override fun redact(value: RequestImportDukptState): RequestImportDukptState = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }

    /**
     * Field-less marker message carried as tag 4 of CryptoRequest; unknownFields defaults to
     * empty.
     */
    class RequestExportKsn(
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<RequestExportKsn, Nothing>(ADAPTER, unknownFields) {

        override fun newBuilder(): Nothing {
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
        }

        /**
         * Equal whenever the unknown bytes match.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is RequestExportKsn) return false
            return unknownFields == other.unknownFields
        }

        override fun hashCode(): Int = unknownFields.hashCode()

        /**
         * Unknown bytes are never shown.
         */
        override fun toString(): String = "RequestExportKsn{}"

        fun copy(unknownFields: ByteString = this.unknownFields) = RequestExportKsn(unknownFields)

        companion object {
            private const val serialVersionUID: Long = 0L

            @JvmField
            val ADAPTER: ProtoAdapter<RequestExportKsn> = object :
                ProtoAdapter<RequestExportKsn>(
                    FieldEncoding.LENGTH_DELIMITED,
                    RequestExportKsn::class,
                    "type.googleapis.com/com.adyen.ipp.protobuf.crypto.CryptoRequest.RequestExportKsn",
                    PROTO_3,
                    null,
                    "message.proto"
                ) {
                // An envelope with only this member set, and no unknown bytes anywhere, encodes to
                // 2 bytes: the tag-4 key and a zero length.
                override fun encodedSize(value: RequestExportKsn): Int {
                    return value.unknownFields.size
                }

                override fun encode(writer: ProtoWriter, value: RequestExportKsn) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, value: RequestExportKsn) {
                    writer.writeBytes(value.unknownFields)
                }

                // Every tag becomes unknown data, kept for re-encoding.
                override fun decode(reader: ProtoReader): RequestExportKsn {
                    val unknownFields = reader.forEachTag(reader::readUnknownField)
                    return RequestExportKsn(unknownFields)
                }

                // Clears the preserved unknown bytes.
                override fun redact(value: RequestExportKsn): RequestExportKsn = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }

    /**
     * Field-less marker message carried as tag 5 of CryptoRequest; the no-argument constructor
     * gives the usual empty instance.
     */
    class RequestCleanDukptState(
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<RequestCleanDukptState, Nothing>(ADAPTER, unknownFields) {

        override fun newBuilder(): Nothing {
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
        }

        /**
         * Only the unknown bytes decide equality.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is RequestCleanDukptState) return false
            return unknownFields == other.unknownFields
        }

        override fun hashCode(): Int = unknownFields.hashCode()

        override fun toString(): String = "RequestCleanDukptState{}"

        fun copy(unknownFields: ByteString = this.unknownFields) = RequestCleanDukptState(unknownFields)

        companion object {
            private const val serialVersionUID: Long = 0L

            @JvmField
            val ADAPTER: ProtoAdapter<RequestCleanDukptState> = object :
                ProtoAdapter<RequestCleanDukptState>(
                    FieldEncoding.LENGTH_DELIMITED,
                    RequestCleanDukptState::class,
                    "type.googleapis.com/com.adyen.ipp.protobuf.crypto.CryptoRequest.RequestCleanDukptState",
                    PROTO_3,
                    null,
                    "message.proto"
                ) {
                // The size is just the preserved unknown bytes.
                override fun encodedSize(value: RequestCleanDukptState): Int {
                    return value.unknownFields.size
                }

                override fun encode(writer: ProtoWriter, value: RequestCleanDukptState) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, value: RequestCleanDukptState) {
                    writer.writeBytes(value.unknownFields)
                }

                // Keeps whatever tags arrive as unknown bytes, since none are declared.
                override fun decode(reader: ProtoReader): RequestCleanDukptState {
                    val unknownFields = reader.forEachTag(reader::readUnknownField)
                    return RequestCleanDukptState(unknownFields)
                }

                // The result has no unknown bytes.
                override fun redact(value: RequestCleanDukptState): RequestCleanDukptState = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }

    /**
     * Field-less marker carried as tag 6 of CryptoRequest. Its constructor needs an explicit
     * unknownFields argument, unlike RequestPinExportDukptState and the other marker types that
     * have a default.
     */
    class RequestPinKeyLoadGetPublicKey(
        unknownFields: ByteString
    ) : Message<RequestPinKeyLoadGetPublicKey, Nothing>(ADAPTER, unknownFields) {

        override fun newBuilder(): Nothing {
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
        }

        /**
         * Equality comes from the unknown bytes only.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is RequestPinKeyLoadGetPublicKey) return false
            return unknownFields == other.unknownFields
        }

        /**
         * Hash of the unknown bytes, recomputed on each call.
         */
        override fun hashCode(): Int = unknownFields.hashCode()

        override fun toString(): String = "RequestPinKeyLoadGetPublicKey{}"

        fun copy(unknownFields: ByteString = this.unknownFields) = RequestPinKeyLoadGetPublicKey(unknownFields)

        companion object {
            private const val serialVersionUID: Long = 0L

            @JvmField
            val ADAPTER: ProtoAdapter<RequestPinKeyLoadGetPublicKey> = object :
                ProtoAdapter<RequestPinKeyLoadGetPublicKey>(
                    FieldEncoding.LENGTH_DELIMITED,
                    RequestPinKeyLoadGetPublicKey::class,
                    "type.googleapis.com/com.adyen.ipp.protobuf.crypto.CryptoRequest.RequestPinKeyLoadGetPublicKey",
                    PROTO_3,
                    null,
                    "message.proto"
                ) {
                // Zero for an instance without unknown bytes; the envelope still writes tag 6 and
                // a zero length.
                override fun encodedSize(value: RequestPinKeyLoadGetPublicKey): Int {
                    return value.unknownFields.size
                }

                override fun encode(writer: ProtoWriter, value: RequestPinKeyLoadGetPublicKey) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, value: RequestPinKeyLoadGetPublicKey) {
                    writer.writeBytes(value.unknownFields)
                }

                // Tags are read as unknown fields and returned as the instance's unknownFields.
                override fun decode(reader: ProtoReader): RequestPinKeyLoadGetPublicKey {
                    val unknownFields = reader.forEachTag(reader::readUnknownField)
                    return RequestPinKeyLoadGetPublicKey(unknownFields)
                }

                // Empties unknownFields; there is nothing else to strip.
                override fun redact(value: RequestPinKeyLoadGetPublicKey): RequestPinKeyLoadGetPublicKey = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }

    /**
     * Field-less marker carried as tag 7 of CryptoRequest, with a defaulted unknownFields.
     */
    class RequestPinExportDukptState(
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<RequestPinExportDukptState, Nothing>(ADAPTER, unknownFields) {

        override fun newBuilder(): Nothing {
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
        }

        /**
         * Equality comes from the unknown bytes only.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is RequestPinExportDukptState) return false
            return unknownFields == other.unknownFields
        }

        override fun hashCode(): Int = unknownFields.hashCode()

        override fun toString(): String = "RequestPinExportDukptState{}"

        fun copy(unknownFields: ByteString = this.unknownFields) = RequestPinExportDukptState(unknownFields)

        companion object {
            private const val serialVersionUID: Long = 0L

            @JvmField
            val ADAPTER: ProtoAdapter<RequestPinExportDukptState> = object :
                ProtoAdapter<RequestPinExportDukptState>(
                    FieldEncoding.LENGTH_DELIMITED,
                    RequestPinExportDukptState::class,
                    "type.googleapis.com/com.adyen.ipp.protobuf.crypto.CryptoRequest.RequestPinExportDukptState",
                    PROTO_3,
                    null,
                    "message.proto"
                ) {
                // Only unknown bytes contribute to the size.
                override fun encodedSize(value: RequestPinExportDukptState): Int {
                    return value.unknownFields.size
                }

                override fun encode(writer: ProtoWriter, value: RequestPinExportDukptState) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, value: RequestPinExportDukptState) {
                    writer.writeBytes(value.unknownFields)
                }

                // All tags are kept as unknown data.
                override fun decode(reader: ProtoReader): RequestPinExportDukptState {
                    val unknownFields = reader.forEachTag(reader::readUnknownField)
                    return RequestPinExportDukptState(unknownFields)
                }

                // Returns a copy with no unknown bytes.
                override fun redact(value: RequestPinExportDukptState): RequestPinExportDukptState = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }

    /**
     * Tag-8 member of CryptoRequest with one bytes field, payload, at number 1, laid out like
     * RequestImportDukptState. unknownFields has no default and must be passed.
     */
    class RequestPinImportDukptState(
        val payload: ByteString,
        unknownFields: ByteString
    ) : Message<RequestPinImportDukptState, Nothing>(ADAPTER, unknownFields) {

        override fun newBuilder(): Nothing {
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is RequestPinImportDukptState) return false
            // Equal when both the unknown bytes and the payload bytes match.
            return unknownFields == other.unknownFields &&
                    payload == other.payload
        }

        /**
         * Cached fold over unknownFields and payload.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + payload.hashCode()
                hashCode = result
            }
            return result
        }

        /**
         * Shows the payload bytes through ByteString's toString.
         */
        override fun toString(): String {
            val result = ArrayList<String>()
            result += """payload=$payload"""
            return result.joinToString(prefix = "RequestPinImportDukptState{", separator = ", ", postfix = "}")
        }

        fun copy(payload: ByteString = this.payload, unknownFields: ByteString = this.unknownFields) =
            RequestPinImportDukptState(payload, unknownFields)

        companion object {
            private const val serialVersionUID: Long = 0L

            @JvmField
            val ADAPTER: ProtoAdapter<RequestPinImportDukptState> = object :
                ProtoAdapter<RequestPinImportDukptState>(
                    FieldEncoding.LENGTH_DELIMITED,
                    RequestPinImportDukptState::class,
                    "type.googleapis.com/com.adyen.ipp.protobuf.crypto.CryptoRequest.RequestPinImportDukptState",
                    PROTO_3,
                    null,
                    "message.proto"
                ) {
                // Example: a 16-byte payload gives 1 key byte + 1 length byte + 16 = 18; an empty
                // one adds 0.
                override fun encodedSize(value: RequestPinImportDukptState): Int {
                    var size = value.unknownFields.size
                    if (value.payload != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.payload)
                    return size
                }

                // Writes the payload only when it is non-empty, keeping encode consistent with
                // encodedSize.
                override fun encode(writer: ProtoWriter, value: RequestPinImportDukptState) {
                    if (value.payload != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.payload)
                    writer.writeBytes(value.unknownFields)
                }

                // The unknown bytes go first on the reverse writer so that they end up last in the
                // output.
                override fun encode(writer: ReverseProtoWriter, value: RequestPinImportDukptState) {
                    writer.writeBytes(value.unknownFields)
                    if (value.payload != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.payload)
                }

                // The last tag-1 entry wins; no tag 1 leaves the empty default.
                override fun decode(reader: ProtoReader): RequestPinImportDukptState {
                    var payload: ByteString = ByteString.EMPTY
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> payload = ProtoAdapter.BYTES.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return RequestPinImportDukptState(payload, unknownFields)
                }

                // Keeps the payload and drops the unknown bytes.
                override fun redact(value: RequestPinImportDukptState): RequestPinImportDukptState = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }

    /**
     * Field-less marker carried as tag 9 of CryptoRequest; unknownFields defaults to empty.
     */
    class RequestPinExportKsn(
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<RequestPinExportKsn, Nothing>(ADAPTER, unknownFields) {

        override fun newBuilder(): Nothing {
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
        }

        /**
         * Equal whenever the unknown bytes match.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is RequestPinExportKsn) return false
            return unknownFields == other.unknownFields
        }

        override fun hashCode(): Int = unknownFields.hashCode()

        override fun toString(): String = "RequestPinExportKsn{}"

        fun copy(unknownFields: ByteString = this.unknownFields) = RequestPinExportKsn(unknownFields)

        companion object {
            private const val serialVersionUID: Long = 0L

            @JvmField
            val ADAPTER: ProtoAdapter<RequestPinExportKsn> = object :
                ProtoAdapter<RequestPinExportKsn>(
                    FieldEncoding.LENGTH_DELIMITED,
                    RequestPinExportKsn::class,
                    "type.googleapis.com/com.adyen.ipp.protobuf.crypto.CryptoRequest.RequestPinExportKsn",
                    PROTO_3,
                    null,
                    "message.proto"
                ) {
                // The size equals the unknown bytes alone.
                override fun encodedSize(value: RequestPinExportKsn): Int {
                    return value.unknownFields.size
                }

                override fun encode(writer: ProtoWriter, value: RequestPinExportKsn) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, value: RequestPinExportKsn) {
                    writer.writeBytes(value.unknownFields)
                }

                // Tags are read as unknown data.
                override fun decode(reader: ProtoReader): RequestPinExportKsn {
                    val unknownFields = reader.forEachTag(reader::readUnknownField)
                    return RequestPinExportKsn(unknownFields)
                }

                // Empties the unknown bytes.
                override fun redact(value: RequestPinExportKsn): RequestPinExportKsn = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }

    /**
     * Field-less marker carried as tag 10 of CryptoRequest; unknownFields defaults to empty.
     */
    class RequestPinCleanDukptState(
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<RequestPinCleanDukptState, Nothing>(ADAPTER, unknownFields) {

        override fun newBuilder(): Nothing {
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
        }

        /**
         * Only the unknown bytes are compared.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is RequestPinCleanDukptState) return false
            return unknownFields == other.unknownFields
        }

        override fun hashCode(): Int = unknownFields.hashCode()

        override fun toString(): String = "RequestPinCleanDukptState{}"

        fun copy(unknownFields: ByteString = this.unknownFields) = RequestPinCleanDukptState(unknownFields)

        companion object {
            private const val serialVersionUID: Long = 0L

            @JvmField
            val ADAPTER: ProtoAdapter<RequestPinCleanDukptState> = object :
                ProtoAdapter<RequestPinCleanDukptState>(
                    FieldEncoding.LENGTH_DELIMITED,
                    RequestPinCleanDukptState::class,
                    "type.googleapis.com/com.adyen.ipp.protobuf.crypto.CryptoRequest.RequestPinCleanDukptState",
                    PROTO_3,
                    null,
                    "message.proto"
                ) {
                // The size equals the preserved unknown bytes.
                override fun encodedSize(value: RequestPinCleanDukptState): Int {
                    return value.unknownFields.size
                }

                override fun encode(writer: ProtoWriter, value: RequestPinCleanDukptState) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, value: RequestPinCleanDukptState) {
                    writer.writeBytes(value.unknownFields)
                }

                // All tags become unknown bytes.
                override fun decode(reader: ProtoReader): RequestPinCleanDukptState {
                    val unknownFields = reader.forEachTag(reader::readUnknownField)
                    return RequestPinCleanDukptState(unknownFields)
                }

                // Clears the unknown bytes.
                override fun redact(value: RequestPinCleanDukptState): RequestPinCleanDukptState = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }

    /**
     * Tag-11 member of CryptoRequest with ten proto3 scalar fields numbered 1 to 10 in declaration
     * order: viewId and timeout as int64, five strings, two booleans, and panToken as bytes. None
     * of them is nullable. Each default value (0, "", false, empty bytes) is omitted when
     * encoding, so a field set to its default decodes the same as one never sent. unknownFields
     * has no default.
     */
    class RequestGetPin(
        val viewId: Long,
        val title: String,
        val amount: String,
        val prompt: String,
        val startup: String,
        val extra: String,
        val timeout: Long,
        val showUpsideDown: Boolean,
        val enableBypassPin: Boolean,
        val panToken: ByteString,
        unknownFields: ByteString
    ) : Message<RequestGetPin, Nothing>(ADAPTER, unknownFields) {

        override fun newBuilder(): Nothing {
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
        }

        /**
         * Compares unknownFields and then all ten fields, with strings compared by content and
         * panToken by byte content.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is RequestGetPin) return false
            return unknownFields == other.unknownFields &&
                    viewId == other.viewId &&
                    title == other.title &&
                    amount == other.amount &&
                    prompt == other.prompt &&
                    startup == other.startup &&
                    extra == other.extra &&
                    timeout == other.timeout &&
                    showUpsideDown == other.showUpsideDown &&
                    enableBypassPin == other.enableBypassPin &&
                    panToken == other.panToken
        }

        /**
         * Cached fold that starts from unknownFields and adds each field in number order as result
         * * 37 + hash, wrapping on Int overflow; 0 means not cached yet.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + viewId.hashCode()
                result = result * 37 + title.hashCode()
                result = result * 37 + amount.hashCode()
                result = result * 37 + prompt.hashCode()
                result = result * 37 + startup.hashCode()
                result = result * 37 + extra.hashCode()
                result = result * 37 + timeout.hashCode()
                result = result * 37 + showUpsideDown.hashCode()
                result = result * 37 + enableBypassPin.hashCode()
                result = result * 37 + panToken.hashCode()
                hashCode = result
            }
            return result
        }

        /**
         * Unlike the envelope, prints every field under its proto field name, defaults included.
         * The strings pass through sanitize before being placed in the comma-separated list, while
         * the numbers and booleans print as they are. panToken is printed by ByteString's
         * toString, so its bytes appear in any log of this message.
         */
        override fun toString(): String {
            val result = ArrayList<String>()
            result += """view_id=$viewId"""
            result += """title=${sanitize(title)}"""
            result += """amount=${sanitize(amount)}"""
            result += """prompt=${sanitize(prompt)}"""
            result += """startup=${sanitize(startup)}"""
            result += """extra=${sanitize(extra)}"""
            result += """timeout=$timeout"""
            result += """show_upside_down=$showUpsideDown"""
            result += """enable_bypass_pin=$enableBypassPin"""
            result += """pan_token=$panToken"""
            return result.joinToString(prefix = "RequestGetPin{", separator = ", ", postfix = "}")
        }

        /**
         * Copy in which each of the eleven parameters defaults to the current value, passed
         * positionally in declaration order. Reordering the constructor parameters would silently
         * swap same-typed values such as title and amount.
         */
        fun copy(
            viewId: Long = this.viewId,
            title: String = this.title,
            amount: String = this.amount,
            prompt: String = this.prompt,
            startup: String = this.startup,
            extra: String = this.extra,
            timeout: Long = this.timeout,
            showUpsideDown: Boolean = this.showUpsideDown,
            enableBypassPin: Boolean = this.enableBypassPin,
            panToken: ByteString = this.panToken,
            unknownFields: ByteString = this.unknownFields
        ) =
            RequestGetPin(
                viewId,
                title,
                amount,
                prompt,
                startup,
                extra,
                timeout,
                showUpsideDown,
                enableBypassPin,
                panToken,
                unknownFields
            )

        companion object {
            private const val serialVersionUID: Long = 0L

            // Adapter for RequestGetPin. All the size and encode logic below must skip exactly the
            // same default-valued fields, because the envelope takes its length prefix for tag 11
            // from encodedSize.
            @JvmField
            val ADAPTER: ProtoAdapter<RequestGetPin> = object : ProtoAdapter<RequestGetPin>(
                FieldEncoding.LENGTH_DELIMITED,
                RequestGetPin::class,
                "type.googleapis.com/com.adyen.ipp.protobuf.crypto.CryptoRequest.RequestGetPin",
                PROTO_3,
                null,
                "message.proto"
            ) {
                // Sums the unknown bytes plus one key-and-value term for each non-default field.
                override fun encodedSize(value: RequestGetPin): Int {
                    var size = value.unknownFields.size
                    // int64 uses a plain varint, so small positive values are short and negative
                    // ones always take 10 bytes. Example: viewId 300 costs 1 key byte + 2 varint
                    // bytes = 3, and a timeout of -1 costs 1 + 10 = 11.
                    if (value.viewId != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.viewId)
                    // Strings are counted by their UTF-8 length. Example: title "Pay" costs 1 key
                    // + 1 length + 3 = 5, and the single character "€" is 3 UTF-8 bytes, so it
                    // also costs 1 + 1 + 3 = 5.
                    if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
                    if (value.amount != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.amount)
                    if (value.prompt != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.prompt)
                    if (value.startup != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.startup)
                    if (value.extra != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.extra)
                    if (value.timeout != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.timeout)
                    // A true boolean costs 2 bytes, a key and a one-byte varint; false adds
                    // nothing.
                    if (value.showUpsideDown != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(
                        8,
                        value.showUpsideDown
                    )
                    if (value.enableBypassPin != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(
                        9,
                        value.enableBypassPin
                    )
                    // Tag 10 still fits in a one-byte key. Example: a 16-byte panToken gives 1 + 1
                    // + 16 = 18.
                    if (value.panToken != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(
                        10,
                        value.panToken
                    )
                    // Example total for viewId 300, title "Pay" and showUpsideDown true, with
                    // everything else at its default and no unknown bytes: 3 + 5 + 2 = 10.
                    return size
                }

                // Writes fields in ascending number order, using the same default checks as
                // encodedSize, and then the unknown bytes.
                override fun encode(writer: ProtoWriter, value: RequestGetPin) {
                    if (value.viewId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.viewId)
                    if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
                    if (value.amount != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.amount)
                    if (value.prompt != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.prompt)
                    if (value.startup != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.startup)
                    if (value.extra != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.extra)
                    if (value.timeout != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.timeout)
                    if (value.showUpsideDown != false) ProtoAdapter.BOOL.encodeWithTag(
                        writer,
                        8,
                        value.showUpsideDown
                    )
                    if (value.enableBypassPin != false) ProtoAdapter.BOOL.encodeWithTag(
                        writer,
                        9,
                        value.enableBypassPin
                    )
                    if (value.panToken != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(
                        writer,
                        10,
                        value.panToken
                    )
                    // The unknown bytes always come last, after all known fields.
                    writer.writeBytes(value.unknownFields)
                }

                // Mirrors the forward encoder: unknown bytes first, then fields from 10 down to 1,
                // which the back-to-front writer turns into the same ascending layout.
                override fun encode(writer: ReverseProtoWriter, value: RequestGetPin) {
                    writer.writeBytes(value.unknownFields)
                    if (value.panToken != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(
                        writer,
                        10,
                        value.panToken
                    )
                    if (value.enableBypassPin != false) ProtoAdapter.BOOL.encodeWithTag(
                        writer,
                        9,
                        value.enableBypassPin
                    )
                    if (value.showUpsideDown != false) ProtoAdapter.BOOL.encodeWithTag(
                        writer,
                        8,
                        value.showUpsideDown
                    )
                    if (value.timeout != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.timeout)
                    if (value.extra != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.extra)
                    if (value.startup != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.startup)
                    if (value.prompt != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.prompt)
                    if (value.amount != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.amount)
                    if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
                    if (value.viewId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.viewId)
                }

                // Each local starts at its proto3 default and is overwritten when its tag arrives.
                // Missing fields therefore decode as 0, "", false or empty bytes, and a duplicated
                // tag keeps the last value.
                override fun decode(reader: ProtoReader): RequestGetPin {
                    var viewId: Long = 0
                    var title: String = ""
                    var amount: String = ""
                    var prompt: String = ""
                    var startup: String = ""
                    var extra: String = ""
                    var timeout: Long = 0
                    var showUpsideDown: Boolean = false
                    var enableBypassPin: Boolean = false
                    var panToken: ByteString = ByteString.EMPTY
                    // Tags 1 to 10 are decoded with the adapter for their declared type; any other
                    // number is kept as unknown bytes.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> viewId = ProtoAdapter.INT64.decode(reader)
                            2 -> title = ProtoAdapter.STRING.decode(reader)
                            3 -> amount = ProtoAdapter.STRING.decode(reader)
                            4 -> prompt = ProtoAdapter.STRING.decode(reader)
                            5 -> startup = ProtoAdapter.STRING.decode(reader)
                            6 -> extra = ProtoAdapter.STRING.decode(reader)
                            7 -> timeout = ProtoAdapter.INT64.decode(reader)
                            8 -> showUpsideDown = ProtoAdapter.BOOL.decode(reader)
                            9 -> enableBypassPin = ProtoAdapter.BOOL.decode(reader)
                            10 -> panToken = ProtoAdapter.BYTES.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // Positional call in declaration order; it must stay aligned with the
                    // constructor's parameter list.
                    return RequestGetPin(
                        viewId,
                        title,
                        amount,
                        prompt,
                        startup,
                        extra,
                        timeout,
                        showUpsideDown,
                        enableBypassPin,
                        panToken,
                        unknownFields
                    )
                }

                // Only the unknown bytes are dropped; all ten fields, panToken included, are
                // copied through unchanged.
                override fun redact(value: RequestGetPin): RequestGetPin = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }

    /**
     * Field-less marker carried as tag 12 of CryptoRequest; unknownFields defaults to empty.
     */
    class RequestKeyLoadPublicKey(
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<RequestKeyLoadPublicKey, Nothing>(ADAPTER, unknownFields) {

        override fun newBuilder(): Nothing {
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
        }

        /**
         * Equality depends only on the unknown bytes.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is RequestKeyLoadPublicKey) return false
            return unknownFields == other.unknownFields
        }

        override fun hashCode(): Int = unknownFields.hashCode()

        override fun toString(): String = "RequestKeyLoadPublicKey{}"

        fun copy(unknownFields: ByteString = this.unknownFields) = RequestKeyLoadPublicKey(unknownFields)

        companion object {
            private const val serialVersionUID: Long = 0L

            @JvmField
            val ADAPTER: ProtoAdapter<RequestKeyLoadPublicKey> = object :
                ProtoAdapter<RequestKeyLoadPublicKey>(
                    FieldEncoding.LENGTH_DELIMITED,
                    RequestKeyLoadPublicKey::class,
                    "type.googleapis.com/com.adyen.ipp.protobuf.crypto.CryptoRequest.RequestKeyLoadPublicKey",
                    PROTO_3,
                    null,
                    "message.proto"
                ) {
                // An envelope with only this member costs 2 bytes: the tag-12 key and a zero
                // length.
                override fun encodedSize(value: RequestKeyLoadPublicKey): Int {
                    return value.unknownFields.size
                }

                override fun encode(writer: ProtoWriter, value: RequestKeyLoadPublicKey) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, value: RequestKeyLoadPublicKey) {
                    writer.writeBytes(value.unknownFields)
                }

                // All tags are kept as unknown data.
                override fun decode(reader: ProtoReader): RequestKeyLoadPublicKey {
                    val unknownFields = reader.forEachTag(reader::readUnknownField)
                    return RequestKeyLoadPublicKey(unknownFields)
                }

                // Clears the unknown bytes.
                override fun redact(value: RequestKeyLoadPublicKey): RequestKeyLoadPublicKey = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }

    /**
     * Wrapper for one bytes field, blob, at number 1. It is used as the single optional field 1 of
     * RequestLoadInitialKeys, and unknownFields must be passed explicitly.
     */
    class TR34Block(
        val blob: ByteString,
        unknownFields: ByteString
    ) : Message<TR34Block, Nothing>(ADAPTER, unknownFields) {

        override fun newBuilder(): Nothing {
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
        }

        /**
         * Compares the unknown bytes and the blob content.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TR34Block) return false
            return unknownFields == other.unknownFields &&
                    blob == other.blob
        }

        /**
         * Cached fold of unknownFields and blob.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + blob.hashCode()
                hashCode = result
            }
            return result
        }

        /**
         * Prints the blob through ByteString's toString, even when it is empty.
         */
        override fun toString(): String {
            val result = ArrayList<String>()
            result += """blob=$blob"""
            return result.joinToString(prefix = "TR34Block{", separator = ", ", postfix = "}")
        }

        /**
         * Copy whose parameters default to the current values.
         */
        fun copy(blob: ByteString = this.blob, unknownFields: ByteString = this.unknownFields) =
            TR34Block(blob, unknownFields)

        companion object {
            private const val serialVersionUID: Long = 0L

            // Adapter that has a type URL, unlike the KSN and TR31Block adapters below.
            @JvmField
            val ADAPTER: ProtoAdapter<TR34Block> = object : ProtoAdapter<TR34Block>(
                FieldEncoding.LENGTH_DELIMITED,
                TR34Block::class,
                "type.googleapis.com/com.adyen.ipp.protobuf.crypto.CryptoRequest.TR34Block",
                PROTO_3,
                null,
                "message.proto"
            ) {
                // Example: a 100-byte blob costs 1 + 1 + 100 = 102, since 100 still fits a
                // one-byte length varint; an empty blob costs 0.
                override fun encodedSize(value: TR34Block): Int {
                    var size = value.unknownFields.size
                    if (value.blob != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.blob)
                    return size
                }

                // Skips the blob when it is empty, matching encodedSize.
                override fun encode(writer: ProtoWriter, value: TR34Block) {
                    if (value.blob != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.blob)
                    writer.writeBytes(value.unknownFields)
                }

                // Reverse-writer mirror of the forward encoder.
                override fun encode(writer: ReverseProtoWriter, value: TR34Block) {
                    writer.writeBytes(value.unknownFields)
                    if (value.blob != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.blob)
                }

                // An absent tag 1 gives an empty blob; a repeated tag 1 keeps the last one.
                override fun decode(reader: ProtoReader): TR34Block {
                    var blob: ByteString = ByteString.EMPTY
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> blob = ProtoAdapter.BYTES.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return TR34Block(blob, unknownFields)
                }

                // Keeps the blob and drops the unknown bytes.
                override fun redact(value: TR34Block): TR34Block = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }

    /**
     * Wrapper for one bytes field, blob, at number 1, used as the elements of repeated field 2 of
     * RequestLoadInitialKeys. unknownFields must be passed explicitly.
     */
    class KSN(
        val blob: ByteString,
        unknownFields: ByteString
    ) : Message<KSN, Nothing>(ADAPTER, unknownFields) {

        override fun newBuilder(): Nothing {
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
        }

        /**
         * Compares the unknown bytes and the blob content.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is KSN) return false
            return unknownFields == other.unknownFields &&
                    blob == other.blob
        }

        /**
         * Cached fold over unknownFields and blob. Identical blobs with identical unknown bytes
         * hash alike, as equals requires.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + blob.hashCode()
                hashCode = result
            }
            return result
        }

        /**
         * Shows the blob through ByteString's toString.
         */
        override fun toString(): String {
            val result = ArrayList<String>()
            result += """blob=$blob"""
            return result.joinToString(prefix = "KSN{", separator = ", ", postfix = "}")
        }

        fun copy(blob: ByteString = this.blob, unknownFields: ByteString = this.unknownFields) =
            KSN(blob, unknownFields)

        companion object {
            private const val serialVersionUID: Long = 0L

            // Passes null as the type URL, unlike the adapters for the request types. It reaches
            // BYTES unqualified through ProtoAdapter's companion, which is the same adapter
            // written as ProtoAdapter.BYTES elsewhere in this file.
            @JvmField
            val ADAPTER: ProtoAdapter<KSN> = object : ProtoAdapter<KSN>(
                FieldEncoding.LENGTH_DELIMITED,
                KSN::class,
                null,
                PROTO_3,
                null,
                "message.proto"
            ) {
                // Size of the unknown bytes, plus the tagged blob when it is non-empty.
                override fun encodedSize(value: KSN): Int {
                    var size = value.unknownFields.size
                    if (value.blob != ByteString.EMPTY) size += BYTES.encodedSizeWithTag(1, value.blob)
                    return size
                }

                // Writes the blob, then the unknown bytes.
                override fun encode(writer: ProtoWriter, value: KSN) {
                    if (value.blob != ByteString.EMPTY) BYTES.encodeWithTag(writer, 1, value.blob)
                    writer.writeBytes(value.unknownFields)
                }

                // The unknown bytes go first on the reverse writer, so they land last.
                override fun encode(writer: ReverseProtoWriter, value: KSN) {
                    writer.writeBytes(value.unknownFields)
                    if (value.blob != ByteString.EMPTY) BYTES.encodeWithTag(writer, 1, value.blob)
                }

                // The last tag-1 entry wins; a missing tag 1 leaves the empty default.
                override fun decode(reader: ProtoReader): KSN {
                    var blob: ByteString = ByteString.EMPTY
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> blob = BYTES.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return KSN(blob, unknownFields)
                }

                // Strips the unknown bytes; RequestLoadInitialKeys' redact calls it element by
                // element.
                override fun redact(value: KSN): KSN = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }

    /**
     * Wrapper for one bytes field, blob, at number 1, used as the elements of repeated field 3 of
     * RequestLoadInitialKeys and laid out like KSN and TR34Block.
     */
    class TR31Block(
        val blob: ByteString,
        unknownFields: ByteString
    ) : Message<TR31Block, Nothing>(ADAPTER, unknownFields) {

        override fun newBuilder(): Nothing {
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
        }

        /**
         * Equality over the unknown bytes and the blob content.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TR31Block) return false
            return unknownFields == other.unknownFields &&
                    blob == other.blob
        }

        /**
         * Cached fold, in the same pattern as KSN.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + blob.hashCode()
                hashCode = result
            }
            return result
        }

        /**
         * Prints the blob via ByteString's toString.
         */
        override fun toString(): String {
            val result = ArrayList<String>()
            result += """blob=$blob"""
            return result.joinToString(prefix = "TR31Block{", separator = ", ", postfix = "}")
        }

        fun copy(blob: ByteString = this.blob, unknownFields: ByteString = this.unknownFields) =
            TR31Block(blob, unknownFields)

        companion object {
            private const val serialVersionUID: Long = 0L

            // Also has no type URL, like KSN's adapter.
            @JvmField
            val ADAPTER: ProtoAdapter<TR31Block> = object : ProtoAdapter<TR31Block>(
                FieldEncoding.LENGTH_DELIMITED,
                TR31Block::class,
                null,
                PROTO_3,
                null,
                "message.proto"
            ) {
                // Example: a 200-byte blob costs 1 + 2 + 200 = 203, because the length varint
                // needs two bytes from 128 upward.
                override fun encodedSize(value: TR31Block): Int {
                    var size = value.unknownFields.size
                    if (value.blob != ByteString.EMPTY) size += BYTES.encodedSizeWithTag(1, value.blob)
                    return size
                }

                // An empty blob is skipped, so encode and encodedSize agree.
                override fun encode(writer: ProtoWriter, value: TR31Block) {
                    if (value.blob != ByteString.EMPTY) BYTES.encodeWithTag(writer, 1, value.blob)
                    writer.writeBytes(value.unknownFields)
                }

                // Reverse-order mirror of the forward encoder.
                override fun encode(writer: ReverseProtoWriter, value: TR31Block) {
                    writer.writeBytes(value.unknownFields)
                    if (value.blob != ByteString.EMPTY) BYTES.encodeWithTag(writer, 1, value.blob)
                }

                // Keeps the last blob seen and stores unknown tags as bytes.
                override fun decode(reader: ProtoReader): TR31Block {
                    var blob: ByteString = ByteString.EMPTY
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> blob = BYTES.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return TR31Block(blob, unknownFields)
                }

                // Called per element by RequestLoadInitialKeys' redact; drops the unknown bytes.
                override fun redact(value: TR31Block): TR31Block = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }

    /**
     * Tag-13 member of CryptoRequest. It holds an optional TR34Block at field 1, a repeated list
     * of KSN at field 2 and a repeated list of TR31Block at field 3. The list parameters are
     * stored through the properties below rather than directly, and unknownFields has no default.
     */
    class RequestLoadInitialKeys(
        val tr34Block: TR34Block?,
        initialKsns: List<KSN>,
        tr31Blocks: List<TR31Block>,
        unknownFields: ByteString
    ) : Message<RequestLoadInitialKeys, Nothing>(ADAPTER, unknownFields) {

        /**
         * Stored through immutableCopyOf with the proto field name. Equality, hashing, toString
         * and encoding all use this stored list, not the argument.
         */
        val initialKsns: List<KSN> = immutableCopyOf("initial_ksns", initialKsns)

        /**
         * The TR31 list gets the same treatment as initialKsns.
         */
        val tr31Blocks: List<TR31Block> = immutableCopyOf("tr31_blocks", tr31Blocks)

        override fun newBuilder(): Nothing {
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
        }

        /**
         * List equality is element-wise and order-sensitive, so the same KSNs in a different order
         * make the messages unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is RequestLoadInitialKeys) return false
            return unknownFields == other.unknownFields &&
                    tr34Block == other.tr34Block &&
                    initialKsns == other.initialKsns &&
                    tr31Blocks == other.tr31Blocks
        }

        /**
         * Cached fold in which tr34Block contributes 0 when null and the list hashes depend on
         * element order.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + tr34Block.hashCode()
                result = result * 37 + initialKsns.hashCode()
                result = result * 37 + tr31Blocks.hashCode()
                hashCode = result
            }
            return result
        }

        /**
         * Omits a null tr34Block and empty lists, so a message with nothing set prints
         * RequestLoadInitialKeys{}.
         */
        override fun toString(): String {
            val result = ArrayList<String>()
            if (tr34Block != null) result += """tr34_block=$tr34Block"""
            if (initialKsns.isNotEmpty()) result += """initial_ksns=$initialKsns"""
            if (tr31Blocks.isNotEmpty()) result += """tr31_blocks=$tr31Blocks"""
            return result.joinToString(prefix = "RequestLoadInitialKeys{", separator = ", ", postfix = "}")
        }

        /**
         * Copies through the primary constructor, so the list arguments pass through
         * immutableCopyOf again.
         */
        fun copy(
            tr34Block: TR34Block? = this.tr34Block,
            initialKsns: List<KSN> = this.initialKsns,
            tr31Blocks: List<TR31Block> = this.tr31Blocks,
            unknownFields: ByteString = this.unknownFields
        ) =
            RequestLoadInitialKeys(tr34Block, initialKsns, tr31Blocks, unknownFields)

        companion object {
            private const val serialVersionUID: Long = 0L

            // Adapter that combines the nested TR34Block, KSN and TR31Block adapters by field
            // number.
            @JvmField
            val ADAPTER: ProtoAdapter<RequestLoadInitialKeys> = object :
                ProtoAdapter<RequestLoadInitialKeys>(
                    FieldEncoding.LENGTH_DELIMITED,
                    RequestLoadInitialKeys::class,
                    "type.googleapis.com/com.adyen.ipp.protobuf.crypto.CryptoRequest.RequestLoadInitialKeys",
                    PROTO_3,
                    null,
                    "message.proto"
                ) {
                // Adds the optional field and both repeated fields to the unknown bytes. Each term
                // must match what encode writes, because the envelope uses this total as the
                // tag-13 length.
                override fun encodedSize(value: RequestLoadInitialKeys): Int {
                    var size = value.unknownFields.size
                    // A null tr34Block adds 0. A present one with an empty blob still adds a key
                    // byte and a zero length, 2 bytes.
                    size += TR34Block.ADAPTER.encodedSizeWithTag(1, value.tr34Block)
                    // asRepeated treats each element as its own tag-2 entry with its own length
                    // prefix, since message elements are never packed. Example: two KSNs with
                    // 10-byte blobs cost 1 + 1 + 12 = 14 each, 28 together; an empty list adds 0.
                    size += KSN.ADAPTER.asRepeated().encodedSizeWithTag(2, value.initialKsns)
                    // The same per-element rule applies to the TR31 blocks under tag 3.
                    size += TR31Block.ADAPTER.asRepeated().encodedSizeWithTag(3, value.tr31Blocks)
                    return size
                }

                // Writes field 1, then all KSNs in list order, then all TR31 blocks in list order,
                // then the unknown bytes.
                override fun encode(writer: ProtoWriter, value: RequestLoadInitialKeys) {
                    TR34Block.ADAPTER.encodeWithTag(writer, 1, value.tr34Block)
                    KSN.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.initialKsns)
                    TR31Block.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.tr31Blocks)
                    writer.writeBytes(value.unknownFields)
                }

                // The reverse writer gets the unknown bytes first, then fields 3, 2 and 1, which
                // gives the forward layout once the buffer is filled back to front. The order of
                // elements within each list is left to the repeated adapter.
                override fun encode(writer: ReverseProtoWriter, value: RequestLoadInitialKeys) {
                    writer.writeBytes(value.unknownFields)
                    TR31Block.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.tr31Blocks)
                    KSN.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.initialKsns)
                    TR34Block.ADAPTER.encodeWithTag(writer, 1, value.tr34Block)
                }

                // Builds the lists in mutable locals while reading, then passes them to the
                // constructor.
                override fun decode(reader: ProtoReader): RequestLoadInitialKeys {
                    var tr34Block: TR34Block? = null
                    val initialKsns = mutableListOf<KSN>()
                    val tr31Blocks = mutableListOf<TR31Block>()
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // A second tag-1 entry replaces the first TR34Block instead of merging
                            // with it.
                            1 -> tr34Block = TR34Block.ADAPTER.decode(reader)
                            // Each tag-2 entry appends, so elements keep their wire order and
                            // duplicates stay.
                            2 -> initialKsns.add(KSN.ADAPTER.decode(reader))
                            // Tag-3 entries append to the TR31 list in the same way.
                            3 -> tr31Blocks.add(TR31Block.ADAPTER.decode(reader))
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // The constructor stores the collected lists through immutableCopyOf.
                    return RequestLoadInitialKeys(tr34Block, initialKsns, tr31Blocks, unknownFields)
                }

                // Unlike the other nested redact methods, this one descends. The optional
                // TR34Block goes through its adapter's redact, and redactElements runs each list
                // element through its own adapter. Unknown bytes are thus removed at every depth
                // before this level's own unknownFields are emptied.
                override fun redact(value: RequestLoadInitialKeys): RequestLoadInitialKeys = value.copy(
                    tr34Block = value.tr34Block?.let { TR34Block.ADAPTER.redact(it) },
                    initialKsns = value.initialKsns.redactElements(KSN.ADAPTER),
                    tr31Blocks = value.tr31Blocks.redactElements(TR31Block.ADAPTER),
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }

    /**
     * Tag-14 member of CryptoRequest with one bytes field, payload, at number 1; unknownFields
     * must be passed.
     */
    class RequestInitialKeyLoadingKeySign(
        val payload: ByteString,
        unknownFields: ByteString
    ) : Message<RequestInitialKeyLoadingKeySign, Nothing>(ADAPTER, unknownFields) {

        override fun newBuilder(): Nothing {
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
        }

        /**
         * Equality over the unknown bytes and the payload content.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is RequestInitialKeyLoadingKeySign) return false
            return unknownFields == other.unknownFields &&
                    payload == other.payload
        }

        /**
         * Cached fold of unknownFields and payload.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + payload.hashCode()
                hashCode = result
            }
            return result
        }

        /**
         * Shows the payload through ByteString's toString, whether empty or not.
         */
        override fun toString(): String {
            val result = ArrayList<String>()
            result += """payload=$payload"""
            return result.joinToString(prefix = "RequestInitialKeyLoadingKeySign{", separator = ", ", postfix = "}")
        }

        fun copy(payload: ByteString = this.payload, unknownFields: ByteString = this.unknownFields) =
            RequestInitialKeyLoadingKeySign(payload, unknownFields)

        companion object {
            private const val serialVersionUID: Long = 0L

            @JvmField
            val ADAPTER: ProtoAdapter<RequestInitialKeyLoadingKeySign> = object :
                ProtoAdapter<RequestInitialKeyLoadingKeySign>(
                    FieldEncoding.LENGTH_DELIMITED,
                    RequestInitialKeyLoadingKeySign::class,
                    "type.googleapis.com/com.adyen.ipp.protobuf.crypto.CryptoRequest.RequestInitialKeyLoadingKeySign",
                    PROTO_3,
                    null,
                    "message.proto"
                ) {
                // Same size rule as the other payload messages: 0 when empty, otherwise key +
                // length varint + bytes.
                override fun encodedSize(value: RequestInitialKeyLoadingKeySign): Int {
                    var size = value.unknownFields.size
                    if (value.payload != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.payload)
                    return size
                }

                // Writes the payload, then the unknown bytes.
                override fun encode(writer: ProtoWriter, value: RequestInitialKeyLoadingKeySign) {
                    if (value.payload != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.payload)
                    writer.writeBytes(value.unknownFields)
                }

                // Reverse mirror of the forward encoder.
                override fun encode(writer: ReverseProtoWriter, value: RequestInitialKeyLoadingKeySign) {
                    writer.writeBytes(value.unknownFields)
                    if (value.payload != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.payload)
                }

                // A missing tag 1 gives an empty payload; the last tag-1 entry wins.
                override fun decode(reader: ProtoReader): RequestInitialKeyLoadingKeySign {
                    var payload: ByteString = ByteString.EMPTY
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> payload = ProtoAdapter.BYTES.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return RequestInitialKeyLoadingKeySign(payload, unknownFields)
                }

                // Keeps the payload and removes the unknown bytes.
                override fun redact(value: RequestInitialKeyLoadingKeySign): RequestInitialKeyLoadingKeySign = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }

    companion object {
        /**
         * Fixed Java serialization version for the envelope class, as for each nested type.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * Entry point for encoding and decoding the whole request. It maps each member to its
         * field number, 1 to 14, and delegates the body to that member's ADAPTER.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<CryptoRequest> = object : ProtoAdapter<CryptoRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            CryptoRequest::class,
            "type.googleapis.com/com.adyen.ipp.protobuf.crypto.CryptoRequest",
            PROTO_3,
            null,
            "message.proto"
        ) {
            // Sums every member's tagged size. encodedSizeWithTag returns 0 for a null member, so
            // when the oneof rule holds at most one term is non-zero. Example: with only
            // requestImportDukptState set and a 3-byte payload, the inner 5 bytes plus the tag-3
            // key and a one-byte length make 7 in all.
            override fun encodedSize(value: CryptoRequest): Int {
                var size = value.unknownFields.size
                size += RequestKeyLoadGetPublicKey.ADAPTER.encodedSizeWithTag(1, value.requestKeyLoadGetPublicKey)
                size += RequestExportDukptState.ADAPTER.encodedSizeWithTag(2, value.requestExportDukptState)
                size += RequestImportDukptState.ADAPTER.encodedSizeWithTag(3, value.requestImportDukptState)
                size += RequestExportKsn.ADAPTER.encodedSizeWithTag(4, value.requestExportKsn)
                size += RequestCleanDukptState.ADAPTER.encodedSizeWithTag(5, value.requestCleanDukptState)
                size += RequestPinKeyLoadGetPublicKey.ADAPTER.encodedSizeWithTag(6, value.requestPinKeyLoadGetPublicKey)
                size += RequestPinExportDukptState.ADAPTER.encodedSizeWithTag(7, value.requestPinExportDukptState)
                size += RequestPinImportDukptState.ADAPTER.encodedSizeWithTag(8, value.requestPinImportDukptState)
                size += RequestPinExportKsn.ADAPTER.encodedSizeWithTag(9, value.requestPinExportKsn)
                size += RequestPinCleanDukptState.ADAPTER.encodedSizeWithTag(10, value.requestPinCleanDukptState)
                size += RequestGetPin.ADAPTER.encodedSizeWithTag(11, value.requestGetPin)
                size += RequestKeyLoadPublicKey.ADAPTER.encodedSizeWithTag(12, value.requestKeyLoadPublicKey)
                size += RequestLoadInitialKeys.ADAPTER.encodedSizeWithTag(13, value.requestLoadInitialKeys)
                size += RequestInitialKeyLoadingKeySign.ADAPTER.encodedSizeWithTag(
                    14,
                    value.requestInitialKeyLoadingKeySign
                )
                // The total includes any unknown bytes kept from decoding.
                return (size)
            }

            // Calls encodeWithTag for all fourteen members in ascending tag order. For a null
            // member the call writes nothing, so only the selected request appears, followed by
            // the unknown bytes.
            override fun encode(writer: ProtoWriter, value: CryptoRequest) {
                RequestKeyLoadGetPublicKey.ADAPTER.encodeWithTag(writer, 1, value.requestKeyLoadGetPublicKey)
                RequestExportDukptState.ADAPTER.encodeWithTag(writer, 2, value.requestExportDukptState)
                RequestImportDukptState.ADAPTER.encodeWithTag(writer, 3, value.requestImportDukptState)
                RequestExportKsn.ADAPTER.encodeWithTag(writer, 4, value.requestExportKsn)
                RequestCleanDukptState.ADAPTER.encodeWithTag(writer, 5, value.requestCleanDukptState)
                RequestPinKeyLoadGetPublicKey.ADAPTER.encodeWithTag(writer, 6, value.requestPinKeyLoadGetPublicKey)
                RequestPinExportDukptState.ADAPTER.encodeWithTag(writer, 7, value.requestPinExportDukptState)
                RequestPinImportDukptState.ADAPTER.encodeWithTag(writer, 8, value.requestPinImportDukptState)
                RequestPinExportKsn.ADAPTER.encodeWithTag(writer, 9, value.requestPinExportKsn)
                RequestPinCleanDukptState.ADAPTER.encodeWithTag(writer, 10, value.requestPinCleanDukptState)
                RequestGetPin.ADAPTER.encodeWithTag(writer, 11, value.requestGetPin)
                RequestKeyLoadPublicKey.ADAPTER.encodeWithTag(writer, 12, value.requestKeyLoadPublicKey)
                RequestLoadInitialKeys.ADAPTER.encodeWithTag(writer, 13, value.requestLoadInitialKeys)
                RequestInitialKeyLoadingKeySign.ADAPTER.encodeWithTag(
                    writer,
                    14,
                    value.requestInitialKeyLoadingKeySign
                )
                // The unknown bytes go last, after the single known member.
                writer.writeBytes(value.unknownFields)
            }

            // Writes the unknown bytes first and then the members from 14 down to 1, the reverse
            // of the forward encoder, so the back-to-front writer produces the same ascending
            // layout.
            override fun encode(writer: ReverseProtoWriter, value: CryptoRequest) {
                writer.writeBytes(value.unknownFields)
                RequestInitialKeyLoadingKeySign.ADAPTER.encodeWithTag(
                    writer,
                    14,
                    value.requestInitialKeyLoadingKeySign
                )
                RequestLoadInitialKeys.ADAPTER.encodeWithTag(writer, 13, value.requestLoadInitialKeys)
                RequestKeyLoadPublicKey.ADAPTER.encodeWithTag(writer, 12, value.requestKeyLoadPublicKey)
                RequestGetPin.ADAPTER.encodeWithTag(writer, 11, value.requestGetPin)
                RequestPinCleanDukptState.ADAPTER.encodeWithTag(writer, 10, value.requestPinCleanDukptState)
                RequestPinExportKsn.ADAPTER.encodeWithTag(writer, 9, value.requestPinExportKsn)
                RequestPinImportDukptState.ADAPTER.encodeWithTag(writer, 8, value.requestPinImportDukptState)
                RequestPinExportDukptState.ADAPTER.encodeWithTag(writer, 7, value.requestPinExportDukptState)
                RequestPinKeyLoadGetPublicKey.ADAPTER.encodeWithTag(writer, 6, value.requestPinKeyLoadGetPublicKey)
                RequestCleanDukptState.ADAPTER.encodeWithTag(writer, 5, value.requestCleanDukptState)
                RequestExportKsn.ADAPTER.encodeWithTag(writer, 4, value.requestExportKsn)
                RequestImportDukptState.ADAPTER.encodeWithTag(writer, 3, value.requestImportDukptState)
                RequestExportDukptState.ADAPTER.encodeWithTag(writer, 2, value.requestExportDukptState)
                RequestKeyLoadGetPublicKey.ADAPTER.encodeWithTag(writer, 1, value.requestKeyLoadGetPublicKey)
            }

            // Reads into one local per member, overwriting on repeated tags. If the input carries
            // two different members, say tags 4 and 11, both locals end up set, and the
            // constructor's oneof check throws IllegalArgumentException out of decode.
            override fun decode(reader: ProtoReader): CryptoRequest {
                var requestKeyLoadGetPublicKey: RequestKeyLoadGetPublicKey? = null
                var requestExportDukptState: RequestExportDukptState? = null
                var requestImportDukptState: RequestImportDukptState? = null
                var requestExportKsn: RequestExportKsn? = null
                var requestCleanDukptState: RequestCleanDukptState? = null
                var requestPinKeyLoadGetPublicKey: RequestPinKeyLoadGetPublicKey? = null
                var requestPinExportDukptState: RequestPinExportDukptState? = null
                var requestPinImportDukptState: RequestPinImportDukptState? = null
                var requestPinExportKsn: RequestPinExportKsn? = null
                var requestPinCleanDukptState: RequestPinCleanDukptState? = null
                var requestGetPin: RequestGetPin? = null
                var requestKeyLoadPublicKey: RequestKeyLoadPublicKey? = null
                var requestLoadInitialKeys: RequestLoadInitialKeys? = null
                var requestInitialKeyLoadingKeySign: RequestInitialKeyLoadingKeySign? = null
                // Each nested decode consumes its own length-delimited body, so forEachTag resumes
                // at the next envelope tag. Tags outside 1 to 14 are kept as unknown bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag 1 replaces the earlier member outright; nested messages
                        // are not merged.
                        1 -> requestKeyLoadGetPublicKey = RequestKeyLoadGetPublicKey.ADAPTER.decode(reader)
                        2 -> requestExportDukptState = RequestExportDukptState.ADAPTER.decode(reader)
                        3 -> requestImportDukptState = RequestImportDukptState.ADAPTER.decode(reader)
                        4 -> requestExportKsn = RequestExportKsn.ADAPTER.decode(reader)
                        5 -> requestCleanDukptState = RequestCleanDukptState.ADAPTER.decode(reader)
                        6 -> requestPinKeyLoadGetPublicKey = RequestPinKeyLoadGetPublicKey.ADAPTER.decode(reader)
                        7 -> requestPinExportDukptState = RequestPinExportDukptState.ADAPTER.decode(reader)
                        8 -> requestPinImportDukptState = RequestPinImportDukptState.ADAPTER.decode(reader)
                        9 -> requestPinExportKsn = RequestPinExportKsn.ADAPTER.decode(reader)
                        10 -> requestPinCleanDukptState = RequestPinCleanDukptState.ADAPTER.decode(reader)
                        11 -> requestGetPin = RequestGetPin.ADAPTER.decode(reader)
                        12 -> requestKeyLoadPublicKey = RequestKeyLoadPublicKey.ADAPTER.decode(reader)
                        13 -> requestLoadInitialKeys = RequestLoadInitialKeys.ADAPTER.decode(reader)
                        14 -> requestInitialKeyLoadingKeySign = RequestInitialKeyLoadingKeySign.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Named arguments make the mapping from locals to properties explicit, and this
                // call is where the oneof check runs on decoded data.
                return CryptoRequest(
                    requestKeyLoadGetPublicKey = requestKeyLoadGetPublicKey,
                    requestExportDukptState = requestExportDukptState,
                    requestImportDukptState = requestImportDukptState,
                    requestExportKsn = requestExportKsn,
                    requestCleanDukptState = requestCleanDukptState,
                    requestPinKeyLoadGetPublicKey = requestPinKeyLoadGetPublicKey,
                    requestPinExportDukptState = requestPinExportDukptState,
                    requestPinImportDukptState = requestPinImportDukptState,
                    requestPinExportKsn = requestPinExportKsn,
                    requestPinCleanDukptState = requestPinCleanDukptState,
                    requestGetPin = requestGetPin,
                    requestKeyLoadPublicKey = requestKeyLoadPublicKey,
                    requestLoadInitialKeys = requestLoadInitialKeys,
                    requestInitialKeyLoadingKeySign = requestInitialKeyLoadingKeySign,
                    unknownFields = unknownFields
                )
            }

            // Redacts whichever member is set through that member's adapter, leaves null members
            // null through ?.run, and empties the envelope's own unknown fields. The copy keeps
            // exactly the same members set, so it passes the oneof check again.
            override fun redact(value: CryptoRequest): CryptoRequest = value.copy(
                requestKeyLoadGetPublicKey = value.requestKeyLoadGetPublicKey
                    ?.run { RequestKeyLoadGetPublicKey.ADAPTER.redact(this) },
                requestExportDukptState = value.requestExportDukptState
                    ?.run { RequestExportDukptState.ADAPTER.redact(this) },
                requestImportDukptState = value.requestImportDukptState
                    ?.run { RequestImportDukptState.ADAPTER.redact(this) },
                requestExportKsn = value.requestExportKsn
                    ?.run { RequestExportKsn.ADAPTER.redact(this) },
                requestCleanDukptState = value.requestCleanDukptState
                    ?.run { RequestCleanDukptState.ADAPTER.redact(this) },
                requestPinKeyLoadGetPublicKey = value.requestPinKeyLoadGetPublicKey
                    ?.run { RequestPinKeyLoadGetPublicKey.ADAPTER.redact(this) },
                requestPinExportDukptState = value.requestPinExportDukptState
                    ?.run { RequestPinExportDukptState.ADAPTER.redact(this) },
                requestPinImportDukptState = value.requestPinImportDukptState
                    ?.run { RequestPinImportDukptState.ADAPTER.redact(this) },
                requestPinExportKsn = value.requestPinExportKsn
                    ?.run { RequestPinExportKsn.ADAPTER.redact(this) },
                requestPinCleanDukptState = value.requestPinCleanDukptState
                    ?.run { RequestPinCleanDukptState.ADAPTER.redact(this) },
                requestGetPin = value.requestGetPin
                    ?.run { RequestGetPin.ADAPTER.redact(this) },
                requestKeyLoadPublicKey = value.requestKeyLoadPublicKey
                    ?.run { RequestKeyLoadPublicKey.ADAPTER.redact(this) },
                requestLoadInitialKeys = value.requestLoadInitialKeys
                    ?.run { RequestLoadInitialKeys.ADAPTER.redact(this) },
                requestInitialKeyLoadingKeySign = value.requestInitialKeyLoadingKeySign
                    ?.run { RequestInitialKeyLoadingKeySign.ADAPTER.redact(this) },
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
