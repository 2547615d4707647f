/*
 * Defines the automation event hierarchy: a sealed AutomationEvent with nested sealed groups for
 * incoming requests, outgoing notifications and payment results, where every event carries a
 * description and a string-to-string property map. Events are serialized to JSON with
 * kotlinx.serialization, and the "name" field selects the subclass by its SerialName. Between
 * Android components they travel as Parcelables, mostly through Parcelize; a few classes instead
 * pair a hand-written writeToParcel with a CREATOR that reads the same layout.
 * createPostEventIntent wraps an outgoing event in an intent limited to the app's own package, and
 * getPostEvent reads it back. Typed getters on incoming events and secondary constructors on
 * outgoing events read and write fixed property keys.
 */
package com.adyen.ipp.core.api.automation

import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import java.time.Instant
import java.util.LinkedHashMap
import java.util.UUID
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Base interface of automation events.
 * Properties are used to describe the event.
 *
 * @see IncomingEvent
 *
 * @property description The description of the event.
 * @property properties The properties of the event.
 */
@Serializable
@JsonClassDiscriminator(CLASS_NAME)
sealed interface AutomationEvent {


    /**
     * Free text for the event; most outgoing events set a default, so callers usually pass only
     * properties.
     */
    val description: String
    /**
     * Every value is text. Typed data is converted with toString by the constructors below, so 3
     * attempts becomes "3" and success true becomes "true". Getters must parse these strings back.
     */
    val properties: Map<String, String>

    /**
     * The shared intent helpers live here, so callers send and read events through
     * AutomationEvent.createPostEventIntent and AutomationEvent.getPostEvent.
     */
    companion object {

        // createPostEventIntent and getPostEvent both use this extra key; if either one changes
        // it, getPostEvent returns null for intents built by the other.
        const val EXTRA_EVENT = "event"

        // Receivers have to match this action to pick up events built by createPostEventIntent.
        const val ACTION_POST_EVENT = "com.adyen.ipp.automation.POST_EVENT"

        // Takes only OutgoingEvent, so incoming and payment events cannot be posted this way. The
        // intent names no component, so delivery depends on the action and the package filter set
        // below.
        fun createPostEventIntent(context: Context, event: OutgoingEvent): Intent =
            Intent().apply {
                // The action is the only routing key. The intent carries no data URI or category.
                action = ACTION_POST_EVENT
                // setPackage limits intent resolution to components in the caller's own package,
                // which is taken from the supplied context.
                setPackage(context.packageName)
                // Stored through the Parcelable overload of putExtra, so the event's Parcelize
                // code or hand-written writeToParcel runs when the intent is marshalled.
                putExtra(EXTRA_EVENT, event)
            }

        // Returns null when the intent has no "event" extra. The extra is read back through the
        // matching CREATOR of the concrete event class.
        fun getPostEvent(intent: Intent): OutgoingEvent? =
            intent.getParcelableExtra(EXTRA_EVENT)
    }

    //Below: incoming events
    @Serializable
    sealed interface IncomingEvent : AutomationEvent, Parcelable {
        /**
         * Incoming request for a card reader connection; the reader serial is expected under the
         * "cardReaderSerial" property.
         */
        @Serializable
        @SerialName("CardReaderConnect")
        @Parcelize
        data class CardReaderConnectEvent(
            override val description: String,
            override val properties: Map<String, String>
        ) : IncomingEvent {
            /**
             * getValue throws NoSuchElementException when "cardReaderSerial" is absent. Read this
             * getter only on events that were built with that key.
             */
            val serialName: String get() = properties.getValue(CARD_READER_SERIAL_PROPERTY_NAME)
            /**
             * Holds the property key so the getter and other code in the module share one
             * spelling; the outgoing CardReaderConnectedEvent writes the same "cardReaderSerial"
             * key as a literal.
             */
            companion object {
                // internal, so only code in this module can refer to the constant.
                internal const val CARD_READER_SERIAL_PROPERTY_NAME = "cardReaderSerial"
            }
        }
    

        /**
         * Card reader firmware update event.
         * @param description Description of the event
         * @param properties
         * - cardReaderApplicationVersion: Card reader application version.
         * - cardReaderFirmwareVersion: Card reader firmware version.
         */
        @Parcelize
        @Serializable
        @SerialName("CardReaderUpdateFirmware")
        public data class CardReaderUpdateFirmwareEvent(
            override val description: String,
            override val properties: Map<String, String>,
        ) : IncomingEvent, InternalEvent {

            /**
             * Card reader application version.
             */
            public val applicationVersion: String
                get() = properties.getValue("cardReaderApplicationVersion")

            /**
             * Card reader firmware version.
             */
            public val firmwareVersion: String
                get() = properties.getValue("cardReaderFirmwareVersion")
        }

        /**
         * Card reader configuration erase event.
         * @param description Description of the event
         * @param properties Properties of the event
         */
        @Parcelize
        @Serializable
        @SerialName("CardReaderEraseConfiguration")
        public data class CardReaderEraseConfigurationEvent(
            override val description: String,
            override val properties: Map<String, String>,
        ) : IncomingEvent, InternalEvent
    

        /**
         * Incoming event requesting a card reader warm-up.
         *
         * @constructor Create [CardReaderWarmUpEvent].
         *
         * @property description The description of the event.
         * @property properties The properties of the event.
         */
        @Parcelize
        @Serializable
        @SerialName("CardReaderWarmUp")
        data class CardReaderWarmUpEvent(
            override val description: String,
            override val properties: Map<String, String>
        ) : IncomingEvent

        /**
         * Incoming event requesting the session to be cleared.
         *
         * @constructor Create [ClearSessionEvent].
         *
         * @property description The description of the event.
         * @property properties The properties of the event.
         */
        @Parcelize
        @Serializable
        @SerialName("ClearSession")
        data class ClearSessionEvent(
            override val description: String,
            override val properties: Map<String, String>
        ) : IncomingEvent
    

        /**
         * Incoming warm-up request for the SDK. It has no typed getters, so any data it carries
         * has to be read from properties directly.
         */
        @Serializable
        @SerialName("SdkWarmUp")
        @Parcelize
        data class SdkWarmUpEvent(
            override val description: String,
            override val properties: Map<String, String>,
        ) : IncomingEvent, Parcelable

        /**
         * Incoming request for the installation id. It defines no getters, and its properties are
         * passed through unchanged.
         */
        @Serializable
        @SerialName("GetInstallationId")
        @Parcelize
        data class GetInstallationIdEvent(
            override val description: String,
            override val properties: Map<String, String>,
        ) : IncomingEvent, Parcelable
    

        /**
         * Start a card reader transaction.
         *
         * @property description The description of the event.
         * @property properties The properties of the event.
         * @property paymentRequestJson The payment request in JSON format.
         */
        @Serializable
        @SerialName("StartCardReaderTransaction")
        public data class StartCardReaderTransactionEvent(
            override val description: String,
            override val properties: Map<String, String>,
        ) : IncomingEvent {
            /**
             * Throws NoSuchElementException when the "paymentRequest" key is missing. The JSON
             * text is returned as stored and is not parsed here.
             */
            public val paymentRequestJson: String
                get() = properties.getValue("paymentRequest")

            // Parcel layout: the description, then the property count followed by each key and value.
            override fun describeContents(): Int = 0

            /**
             * Without Parcelize, this method and Creator.createFromParcel must keep the same
             * order. For description "d" and properties {"paymentRequest": "{}"}, the parcel holds
             * "d", 1, "paymentRequest", "{}".
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(description)
                // The count goes before the pairs so the reader knows how many key/value strings
                // follow.
                dest.writeInt(properties.size)
                // Iteration follows the map's own order, and readProperties rebuilds a
                // LinkedHashMap in that same order.
                for ((key, value) in properties) {
                    dest.writeString(key)
                    dest.writeString(value)
                }
            }

            /**
             * Android finds a Parcelable's creator through a static CREATOR field, which this
             * class has to supply itself because it does not use Parcelize.
             */
            public companion object {
                @JvmField
                public val CREATOR: Parcelable.Creator<StartCardReaderTransactionEvent> = Creator()
            }

            /**
             * Reads the layout written by writeToParcel above; any change to the write order must
             * be mirrored here.
             */
            public class Creator : Parcelable.Creator<StartCardReaderTransactionEvent> {
                override fun createFromParcel(parcel: Parcel): StartCardReaderTransactionEvent {
                    // description is never written as null, so a null here means the parcel does
                    // not follow this layout, and !! then throws NullPointerException.
                    val description = parcel.readString()!!
                    // readProperties checks the count against the bytes left and throws
                    // IllegalArgumentException on a bad count or a null key or value.
                    val properties = readProperties(parcel)
                    // Built through the public primary constructor, so the map is stored as
                    // readProperties returned it.
                    return StartCardReaderTransactionEvent(
                        description = description,
                        properties = properties,
                    )
                }

                /**
                 * Used by Parcel when it reads arrays of this type; the slots start null and are
                 * filled by createFromParcel.
                 */
                override fun newArray(size: Int): Array<StartCardReaderTransactionEvent?> = arrayOfNulls(size)
            }
        }

        /**
         * Start a Tap to Pay transaction.
         *
         * @property description The description of the event.
         * @property properties The properties of the event.
         * @property paymentRequestJson The payment request in JSON format.
         */
        @Serializable
        @SerialName("StartTapToPayTransaction")
        public data class StartTapToPayTransactionEvent(
            override val description: String,
            override val properties: Map<String, String>,
        ) : IncomingEvent {
            /**
             * Same lookup as the card reader variant: getValue on "paymentRequest", which throws
             * NoSuchElementException if the key is missing.
             */
            public val paymentRequestJson: String
                get() = properties.getValue("paymentRequest")

            // Parcel layout: the description, then the property count followed by each key and value.
            override fun describeContents(): Int = 0

            /**
             * Mirrors the card reader event's layout of description, count, then key and value
             * pairs, and it has to stay in step with Creator below.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(description)
                dest.writeInt(properties.size)
                for ((key, value) in properties) {
                    dest.writeString(key)
                    dest.writeString(value)
                }
            }

            public companion object {
                @JvmField
                public val CREATOR: Parcelable.Creator<StartTapToPayTransactionEvent> = Creator()
            }

            /**
             * Reads the fields in write order and delegates the count check and the pair reads to
             * readProperties.
             */
            public class Creator : Parcelable.Creator<StartTapToPayTransactionEvent> {
                override fun createFromParcel(parcel: Parcel): StartTapToPayTransactionEvent {
                    // A null description means the parcel does not match this layout, and !! then
                    // throws.
                    val description = parcel.readString()!!
                    val properties = readProperties(parcel)
                    return StartTapToPayTransactionEvent(
                        description = description,
                        properties = properties,
                    )
                }

                /**
                 * Gives Parcel an array of null slots of the requested size for typed array reads.
                 */
                override fun newArray(size: Int): Array<StartTapToPayTransactionEvent?> = arrayOfNulls(size)
            }
        }
    

        /**
         * The internal constructor means only this module builds the event directly, while JSON
         * and parcel decoding still create it.
         */
        @SerialName("UpdateCurrencyCode")
        @Serializable
        @Parcelize
        data class UpdateCurrencyCodeEvent internal constructor(
            override val description: String,
            override val properties: Map<String, String>
        ) : IncomingEvent {
            /**
             * Plain map lookup, so this returns null when "currencyCode" is absent. The incoming
             * CurrencyCodeUpdatedEvent throws in that case instead.
             */
            val currencyCode: String?
                get() = properties[KEY_CURRENCY_CODE]
        }

        /**
         * Internal constructor as in UpdateCurrencyCodeEvent; both merchant fields are optional
         * properties.
         */
        @SerialName("UpdateMerchantParams")
        @Serializable
        @Parcelize
        data class UpdateMerchantParamsEvent internal constructor(
            override val description: String,
            override val properties: Map<String, String>
        ) : IncomingEvent {
            /**
             * null when the "merchantAccount" key is absent. No default is substituted.
             */
            val merchantAccount: String?
                get() = properties[KEY_MERCHANT_ACCOUNT]
            /**
             * null when "merchantStore" is absent; it is independent of merchantAccount, so either
             * one can be set alone.
             */
            val merchantStore: String?
                get() = properties[KEY_MERCHANT_STORE]
        }
    

        /**
         * Represents the `CardReaderPaymentRequestEvent`.
         */
        @Parcelize
        @Serializable
        @SerialName("CardReaderPaymentRequest")
        data class CardReaderPaymentRequestEvent(
            override val description: String,
            override val properties: Map<String, String>,
        ) : IncomingEvent, Parcelable

        /**
         * Represents the `CardReaderCardRemovalComplete` event.
         */
        @Parcelize
        @Serializable
        @SerialName("CardReaderCardRemovalComplete")
        data class CardReaderCardRemovalCompleteEvent(
            override val description: String,
            override val properties: Map<String, String>,
        ) : IncomingEvent, Parcelable

        /**
         * Data class representing the `CardReaderFirmwareUpdateStartedEvent`.
         *
         * Represents an event indicating that the Card Reader Firmware Update process has
         * commenced.
         */
        @Parcelize
        @Serializable
        @SerialName("CardReaderFirmwareUpdateStarted")
        data class CardReaderFirmwareUpdateStartedEvent(
            override val description: String = "The firmware update will start shortly.",
            override val properties: Map<String, String> = emptyMap(),
        ) : IncomingEvent, Parcelable
    

        /**
         * An event that asks for the currency code to be changed.
         */
        @Parcelize
        @SerialName("ChangeCurrencyCode")
        @Serializable
        data class CurrencyCodeUpdatedEvent(
            override val description: String = "An event for changing the currency code.",
            override val properties: Map<String, String>,
        ) : IncomingEvent {
            /**
             * checkNotNull throws IllegalStateException with the quoted message when
             * "currencyCode" is missing. This is the same key the outgoing
             * CurrencyCodeUpdatedEvent writes.
             */
            val currencyCode: String get() =
                checkNotNull(properties["currencyCode"]) { "Failed to find \"currencyCode\" property." }
        }
    
    }

    /**
     * Marker interface for internal events.
     */
    sealed interface InternalEvent : IncomingEvent, Parcelable

    /**
     * Only this group can be wrapped by createPostEventIntent. It extends Parcelable, so every
     * member must be parcelable, either through Parcelize or through its own CREATOR.
     */
    @Serializable
    sealed interface OutgoingEvent : AutomationEvent, Parcelable {
        companion object

        /**
         * Indicates that the approval code store has changed.
         */
        @Parcelize
        @Serializable
        @SerialName("ApprovalCodeStoreChanged")
        data class ApprovalCodeStoreChangedEvent(
            override val description: String = "Indicates that the approval code store has changed",
            override val properties: Map<String, String> = emptyMap(),
        ) : OutgoingEvent

        /**
         * Outgoing notice with no data; both fields have defaults, so
         * CardReaderConfigurationErasedEvent() is enough.
         */
        @Parcelize
        @Serializable
        @SerialName("CardReaderConfigurationErased")
        data class CardReaderConfigurationErasedEvent(
            override val description: String = "Indicates that the card reader configuration has been erased.",
            override val properties: Map<String, String> = emptyMap(),
        ) : OutgoingEvent

        /**
         * Indicates that the attestation token has been cleared
         */
        @Parcelize
        @Serializable
        @SerialName("AttestationTokenCleared")
        data class AttestationTokenClearedEvent(
            override val description: String = "Indicates that the attestation token has been cleared",
            override val properties: Map<String, String> = emptyMap(),
        ) : OutgoingEvent
    

        /**
         * Represents the `CardReaderConnectedEvent`.
         * This event occurs when a card reader has been connected.
         */
        @Parcelize
        @Serializable
        @SerialName("CardReaderConnected")
        data class CardReaderConnectedEvent(
            override val description: String = "Indicates that a card reader has been connected.",
            override val properties: Map<String, String> = emptyMap(),
        ) : OutgoingEvent {
            /**
             * Keeps the default description and stores the four reader details under fixed keys.
             * The serial and the two version keys match the ones read by the incoming
             * CardReaderConnectEvent and CardReaderUpdateFirmwareEvent getters.
             */
            constructor(
                serialName: String,
                applicationVersion: String,
                firmwareVersion: String,
                bluetoothVersion: String,
            ) : this(
                properties = mapOf(
                    "cardReaderSerial" to serialName,
                    "cardReaderApplicationVersion" to applicationVersion,
                    "cardReaderFirmwareVersion" to firmwareVersion,
                    "cardReaderBluetoothVersion" to bluetoothVersion,
                ),
            )
        }

        /**
         * Represents the `CardReaderFirmwareUpdatedEvent`.
         */
        @Parcelize
        @Serializable
        @SerialName("CardReaderFirmwareUpdated")
        data class CardReaderFirmwareUpdatedEvent(
            override val description: String = "Indicates that a Card Reader Firmware update has been completed.",
            override val properties: Map<String, String> = emptyMap(),
        ) : OutgoingEvent {
            /**
             * Stores the outcome as text: success true gives {"cardReaderFirmwareUpdateResult":
             * "true"}, and false gives "false".
             */
            constructor(success: Boolean) : this(
                properties = buildMap {
                    // buildMap with one put yields a single-entry read-only map, equivalent to
                    // mapOf with one pair.
                    put("cardReaderFirmwareUpdateResult", success.toString())
                },
            )
        }
    

        /**
         * A [CardReaderWarmUpCompletedEvent] type that represents the event for card reader warm up completed.
         *
         * @param description A [String] value that represents event description.
         * @param properties A map of [String] property names to [String] values.
         */
        @Parcelize
        @SerialName("CardReaderWarmUpCompleted")
        @Serializable
        data class CardReaderWarmUpCompletedEvent internal constructor(
            override val description: String = "Indicates that a card reader has been prepared for further transactions.",
            override val properties: Map<String, String> = mapOf(),
        ) : OutgoingEvent {

            /**
             * Same four keys as CardReaderConnectedEvent's constructor. Both constructors here are
             * internal, so outside the module the event only arrives through decoding.
             */
            internal constructor(
                serialName: String,
                applicationVersion: String,
                firmwareVersion: String,
                bluetoothVersion: String,
            ) : this(
                properties = mapOf(
                    "cardReaderSerial" to serialName,
                    "cardReaderApplicationVersion" to applicationVersion,
                    "cardReaderFirmwareVersion" to firmwareVersion,
                    "cardReaderBluetoothVersion" to bluetoothVersion,
                )
            )
        }
    

        /**
         * An event that is sent when the SDK has been initialized.
         */
        @Parcelize
        @SerialName("Initialized")
        @Serializable
        data class InitializedEvent(
            override val description: String = "Indicates that SDK has been successfully initialized.",
            override val properties: Map<String, String> = emptyMap(),
        ) : OutgoingEvent

        /**
         * An event that is sent when the currency code has been updated.
         */
        @Parcelize
        @SerialName("CurrencyCodeUpdated")
        @Serializable
        data class CurrencyCodeUpdatedEvent(
            override val description: String = "Indicates that the currency code has been updated.",
            override val properties: Map<String, String> = emptyMap(),
        ) : OutgoingEvent {
            /**
             * Writes the single "currencyCode" key, the same key the incoming event of the same
             * simple name reads; the two classes differ in SerialName and in group.
             */
            constructor(currencyCode: String) : this(properties = mapOf("currencyCode" to currencyCode))
        }
    

        /**
         * Indicates that the SDK returned an installation ID.
         */
        @Parcelize
        @SerialName("InstallationId")
        @Serializable
        data class InstallationIdEvent(
            override val description: String = "Indicates that the SDK returned an installation id.",
            override val properties: Map<String, String> = emptyMap()
        ) : OutgoingEvent {
            /**
             * Creates an SDK installation ID returned event.
             *
             * @param installationId The installation ID returned by the SDK.
             */
            constructor(installationId: String) : this(
                properties = mapOf(
                    "installationId" to installationId
                )
            )
        }

        /**
         * Indicates that the offline database integrity has been compromised.
         */
        @Parcelize
        @SerialName("OfflineIntegrityCompromised")
        @Serializable
        data class OfflineIntegrityCompromisedEvent(
            override val description: String = "Offline database integrity has been compromised.",
            override val properties: Map<String, String> = emptyMap()
        ) : OutgoingEvent {
            /**
             * Creates an offline integrity compromised event.
             *
             * @param reason The cause of the problem.
             */
            constructor(reason: String) : this(
                properties = mapOf(
                    "reason" to reason
                )
            )
        }

    

        /**
         * [OfflineTransactionAddedEvent] indicates that an offline transaction has been stored in the database.
         *
         * @property description a human readable description of the event
         * @property properties the data shared with the event
         */
        @Parcelize
        @Serializable
        @SerialName("OfflineTransactionAdded")
        public data class OfflineTransactionAddedEvent(
            override val description: String = "Indicates that an offline transaction has been stored in the database.",
            override val properties: Map<String, String> = emptyMap()
        ) : OutgoingEvent {

            /**
             * @param uid the id of the offline transaction
             * @param timestamp the timestamp of the offline transaction
             */
            public constructor(uid: UUID, timestamp: Instant) : this(
                properties = mapOf(
                    "uid" to uid.toString(),
                    "timestamp" to timestamp.toString()
                )
            )
        }

        /**
         * [OfflineTransactionDeletedEvent] indicates that an offline transaction has been deleted from the database.
         *
         * @property description a human readable description of the event
         * @property properties the data shared with the event
         */
        @Parcelize
        @Serializable
        @SerialName("OfflineTransactionDeleted")
        public data class OfflineTransactionDeletedEvent(
            override val description: String = "Indicates that an offline transaction has been deleted from the database.",
            override val properties: Map<String, String> = emptyMap()
        ) : OutgoingEvent {

            /**
             * @param uid the id of the offline transaction
             * @param timestamp the timestamp of the offline transaction
             */
            public constructor(uid: UUID, timestamp: Instant) : this(
                properties = mapOf(
                    "uid" to uid.toString(),
                    "timestamp" to timestamp.toString()
                )
            )
        }
    

        /**
         * Not annotated with Parcelize, so Parcelable is implemented by hand below, and
         * writeToParcel and CREATOR must keep one layout.
         */
        @Serializable
        @SerialName("OfflineTransactionSyncCompleted")
        data class OfflineTransactionSyncCompletedEvent(
            override val description: String = "Indicates that an offline transaction has been synced with the server.",
            override val properties: Map<String, String> = emptyMap(),
        ) : OutgoingEvent {

            /**
             * Every argument goes through toString. A null lastAttemptError is stored as the
             * four-character text "null", and the Instants become ISO-8601 text.
             */
            constructor(
                uid: UUID,
                timestamp: Instant,
                attempts: Int,
                lastAttemptTimestamp: Instant,
                lastAttemptError: String?,
            ) : this(
                properties = mapOf(
                    "uid" to uid.toString(),
                    "timestamp" to timestamp.toString(),
                    "attempts" to attempts.toString(),
                    "lastAttemptTimestamp" to lastAttemptTimestamp.toString(),
                    "lastAttemptError" to lastAttemptError.toString(),
                ),
            )

            /**
             * Returns 0 because the parcel content holds only strings and an int, with no file
             * descriptors.
             */
            override fun describeContents() = 0

            /**
             * Layout: description, entry count, then key and value for each entry; CREATOR below
             * reads it in this order.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(description)
                // Map is written as its size followed by key/value pairs
                dest.writeInt(properties.size)
                // Writes in the map's iteration order, which the LinkedHashMap on the read side
                // keeps.
                for ((key, value) in properties) {
                    dest.writeString(key)
                    dest.writeString(value)
                }
            }

            /**
             * Prints the same two fields a data class would, in the form
             * OfflineTransactionSyncCompletedEvent(description=..., properties={...}).
             */
            override fun toString(): String {
                return "OfflineTransactionSyncCompletedEvent(description=$description, properties=$properties)"
            }

            companion object {

                @JvmField
                val CREATOR: Parcelable.Creator<OfflineTransactionSyncCompletedEvent> = object :
                    Parcelable.Creator<OfflineTransactionSyncCompletedEvent> {
                    // Reads exactly what writeToParcel wrote. A null description, key or value
                    // triggers !! and throws NullPointerException.
                    override fun createFromParcel(parcel: Parcel): OfflineTransactionSyncCompletedEvent {
                        val description = parcel.readString()!!
                        // The count is used as read; a negative value makes the LinkedHashMap
                        // constructor throw IllegalArgumentException.
                        val size = parcel.readInt()
                        // A LinkedHashMap keeps the pairs in parcel order, so a round trip gives
                        // the same iteration order as the source map.
                        val properties = LinkedHashMap<String, String>(size)
                        // Runs size times; each pass reads two strings.
                        repeat(size) {
                            // Kotlin evaluates the index before the assigned value, so the key is
                            // read first and then its value, matching the write order.
                            properties[parcel.readString()!!] = parcel.readString()!!
                        }
                        // Passes both fields to the primary constructor, so parcel data replaces
                        // the defaults.
                        return OfflineTransactionSyncCompletedEvent(description, properties)
                    }

                    // Array factory used by Parcel for typed array reads; the slots start null.
                    override fun newArray(size: Int) =
                        arrayOfNulls<OfflineTransactionSyncCompletedEvent?>(size)
                }
            }
        }

        /**
         * Same hand-written parcel layout and property keys as
         * OfflineTransactionSyncCompletedEvent, differing only in SerialName and default
         * description.
         */
        @Serializable
        @SerialName("OfflineTransactionSyncFailed")
        data class OfflineTransactionSyncFailedEvent(
            override val description: String = "Indicates that an offline transaction synchronization with the server has failed.",
            override val properties: Map<String, String> = emptyMap(),
        ) : OutgoingEvent {

            /**
             * Each value is converted with toString, and a null lastAttemptError becomes "null";
             * for example, attempts 2 gives "attempts" to "2".
             */
            constructor(
                uid: UUID,
                timestamp: Instant,
                attempts: Int,
                lastAttemptTimestamp: Instant,
                lastAttemptError: String?,
            ) : this(
                properties = mapOf(
                    "uid" to uid.toString(),
                    "timestamp" to timestamp.toString(),
                    "attempts" to attempts.toString(),
                    "lastAttemptTimestamp" to lastAttemptTimestamp.toString(),
                    "lastAttemptError" to lastAttemptError.toString(),
                ),
            )

            /**
             * 0 means no file descriptors in the parcel content.
             */
            override fun describeContents() = 0

            /**
             * Writes description, count, then pairs; CREATOR below reads in exactly this order.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(description)
                // Map is written as its size followed by key/value pairs
                dest.writeInt(properties.size)
                for ((key, value) in properties) {
                    dest.writeString(key)
                    dest.writeString(value)
                }
            }

            /**
             * Same text shape as the data class default, listing description and properties.
             */
            override fun toString(): String {
                return "OfflineTransactionSyncFailedEvent(description=$description, properties=$properties)"
            }

            companion object {

                @JvmField
                val CREATOR: Parcelable.Creator<OfflineTransactionSyncFailedEvent> = object :
                    Parcelable.Creator<OfflineTransactionSyncFailedEvent> {
                    // Reads in write order; !! throws on a null description, key or value.
                    override fun createFromParcel(parcel: Parcel): OfflineTransactionSyncFailedEvent {
                        val description = parcel.readString()!!
                        // A negative count makes LinkedHashMap throw IllegalArgumentException
                        // before any pairs are read.
                        val size = parcel.readInt()
                        val properties = LinkedHashMap<String, String>(size)
                        repeat(size) {
                            // The key is read before the value because the index expression is
                            // evaluated first.
                            properties[parcel.readString()!!] = parcel.readString()!!
                        }
                        return OfflineTransactionSyncFailedEvent(description, properties)
                    }

                    // Typed null-filled array for Parcel's array reads.
                    override fun newArray(size: Int) =
                        arrayOfNulls<OfflineTransactionSyncFailedEvent?>(size)
                }
            }
        }
    

        /**
         * Parcelize-backed outgoing notice; the secondary constructor fills "uid" and "timestamp".
         */
        @Parcelize
        @Serializable
        @SerialName("OfflineTransactionUpdated")
        data class OfflineTransactionUpdatedEvent(
            override val description: String = "Indicates that an offline transaction has been updated in the database.",
            override val properties: Map<String, String> = emptyMap()
        ) : OutgoingEvent {
            /**
             * uid and timestamp are stored with toString, giving the UUID's dashed form and
             * ISO-8601 text.
             */
            constructor(uid: UUID, timestamp: Instant) : this(
                properties = mapOf("uid" to uid.toString(), "timestamp" to timestamp.toString())
            )
        }

        /**
         * Uses the same five keys as the offline sync completed and failed events, but is
         * parcelled by Parcelize instead of by hand.
         */
        @Parcelize
        @Serializable
        @SerialName("OfflineTransactionSyncProcessing")
        data class OfflineTransactionSyncProcessingEvent(
            override val description: String = "Indicates that an offline transaction synchronization is in progress.",
            override val properties: Map<String, String> = emptyMap()
        ) : OutgoingEvent {
            /**
             * Five keys from toString; a null lastAttemptError is stored as "null".
             */
            constructor(
                uid: UUID,
                timestamp: Instant,
                attempts: Int,
                lastAttemptTimestamp: Instant,
                lastAttemptError: String?
            ) : this(
                properties = mapOf(
                    "uid" to uid.toString(),
                    "timestamp" to timestamp.toString(),
                    "attempts" to attempts.toString(),
                    "lastAttemptTimestamp" to lastAttemptTimestamp.toString(),
                    "lastAttemptError" to lastAttemptError.toString()
                )
            )
        }
    

        /**
         * Online counterpart of OfflineTransactionAddedEvent, with the same two keys.
         */
        @Serializable
        @SerialName("OnlineTransactionAdded")
        @Parcelize
        data class OnlineTransactionAddedEvent(
            override val description: String =
                "Indicates that an online transaction has been stored in the database.",
            override val properties: Map<String, String> = mapOf(),
        ) : OutgoingEvent {

            /**
             * Stores uid and timestamp as text under "uid" and "timestamp".
             */
            constructor(uid: UUID, timestamp: Instant) : this(
                properties = mapOf(
                    "uid" to uid.toString(),
                    "timestamp" to timestamp.toString(),
                )
            )
        }

        /**
         * Online counterpart of OfflineIntegrityCompromisedEvent; the cause goes under "reason".
         */
        @Serializable
        @SerialName("OnlineIntegrityCompromised")
        @Parcelize
        data class OnlineIntegrityCompromisedEvent(
            override val description: String = "Online database integrity has been compromised.",
            override val properties: Map<String, String> = mapOf(),
        ) : OutgoingEvent {

            /**
             * The reason is stored unchanged under the "reason" key.
             */
            constructor(reason: String) : this(
                properties = mapOf("reason" to reason)
            )
        }
    

        /**
         * Online sync completion notice; it uses Parcelize, unlike the offline version, and
         * carries the same five keys.
         */
        @Parcelize
        @Serializable
        @SerialName("OnlineTransactionSyncCompleted")
        data class OnlineTransactionSyncCompletedEvent(
            override val description: String = "Indicates that an online transaction has been synced with the server.",
            override val properties: Map<String, String> = emptyMap(),
        ) : OutgoingEvent {
            /**
             * The annotation only silences the unused warning for this constructor; it builds the
             * same five-key map as the other sync events.
             */
            @Suppress("UNUSED")
            constructor(
                uid: UUID,
                timestamp: Instant,
                attempts: Int,
                lastAttemptTimestamp: Instant,
                lastAttemptError: String?,
            ) : this(
                properties =
                mapOf(
                    "uid" to uid.toString(),
                    "timestamp" to timestamp.toString(),
                    "attempts" to attempts.toString(),
                    "lastAttemptTimestamp" to lastAttemptTimestamp.toString(),
                    "lastAttemptError" to lastAttemptError.toString(),
                ),
            )
        }

        /**
         * Online deletion notice, with the "uid" and "timestamp" keys.
         */
        @Parcelize
        @Serializable
        @SerialName("OnlineTransactionDeleted")
        data class OnlineTransactionDeletedEvent(
            override val description: String = "Indicates that an online transaction has been deleted from the database.",
            override val properties: Map<String, String> = emptyMap(),
        ) : OutgoingEvent {
            /**
             * The annotation only silences the unused warning; uid and timestamp are stored with
             * toString.
             */
            @Suppress("UNUSED")
            constructor(
                uid: UUID,
                timestamp: Instant,
            ) : this(
                properties =
                mapOf(
                    "uid" to uid.toString(),
                    "timestamp" to timestamp.toString(),
                ),
            )
        }
    

        /**
         * Indicates that an online transaction synchronization with the server has failed.
         *
         * @property description The description of the event.
         * @property properties A map from property names to their values.
         */
        @Parcelize
        @Serializable
        @SerialName("OnlineTransactionSyncFailed")
        data class OnlineTransactionSyncFailedEvent(
            override val description: String = "Indicates that an online transaction synchronization with the server has failed.",
            override val properties: Map<String, String> = emptyMap()
        ) : OutgoingEvent {
            /**
             * Five properties from toString; a null lastAttemptError becomes the text "null".
             */
            constructor(
                uid: UUID,
                timestamp: Instant,
                attempts: Int,
                lastAttemptTimestamp: Instant,
                lastAttemptError: String?
            ) : this(
                properties = mapOf(
                    "uid" to uid.toString(),
                    "timestamp" to timestamp.toString(),
                    "attempts" to attempts.toString(),
                    "lastAttemptTimestamp" to lastAttemptTimestamp.toString(),
                    "lastAttemptError" to lastAttemptError.toString()
                )
            )
        }

        /**
         * Indicates that an online transaction synchronization is in progress.
         *
         * @property description The description of the event.
         * @property properties A map from property names to their values.
         */
        @Parcelize
        @Serializable
        @SerialName("OnlineTransactionSyncProcessing")
        data class OnlineTransactionSyncProcessingEvent(
            override val description: String = "Indicates that an online transaction synchronization is in progress.",
            override val properties: Map<String, String> = emptyMap()
        ) : OutgoingEvent {
            /**
             * Same five keys as OnlineTransactionSyncFailedEvent, built the same way.
             */
            constructor(
                uid: UUID,
                timestamp: Instant,
                attempts: Int,
                lastAttemptTimestamp: Instant,
                lastAttemptError: String?
            ) : this(
                properties = mapOf(
                    "uid" to uid.toString(),
                    "timestamp" to timestamp.toString(),
                    "attempts" to attempts.toString(),
                    "lastAttemptTimestamp" to lastAttemptTimestamp.toString(),
                    "lastAttemptError" to lastAttemptError.toString()
                )
            )
        }
    

        /**
         * Online update notice; public, with a public secondary constructor for uid and timestamp.
         */
        @Parcelize
        @SerialName("OnlineTransactionUpdated")
        @Serializable
        public data class OnlineTransactionUpdatedEvent(
            override val description: String =
                "Indicates that an online transaction has been updated in the database.",
            override val properties: Map<String, String> = emptyMap(),
        ) : OutgoingEvent {
            /**
             * Stores uid and timestamp as their toString text.
             */
            public constructor(uid: UUID, timestamp: Instant) : this(
                properties = mapOf(
                    "uid" to uid.toString(),
                    "timestamp" to timestamp.toString(),
                ),
            )
        }

        /**
         * Carries a generated payment response and its outcome as two text properties.
         */
        @Parcelize
        @SerialName("PaymentResponseGenerated")
        @Serializable
        public data class PaymentResponseGeneratedEvent(
            override val description: String =
                "Indicates that a payment response has been generated.",
            override val properties: Map<String, String> = emptyMap(),
        ) : OutgoingEvent {
            /**
             * The response string is stored unchanged under "paymentResponse", and isSuccess
             * becomes "true" or "false".
             */
            public constructor(paymentResponseBase64: String, isSuccess: Boolean) : this(
                properties = mapOf(
                    "paymentResponse" to paymentResponseBase64,
                    "isSuccess" to isSuccess.toString(),
                ),
            )
        }
    

        /**
         * Data-free completion notice; both fields default.
         */
        @Parcelize
        @SerialName("SdkWarmUpCompleted")
        @Serializable
        data class SdkWarmUpCompletedEvent(
            override val description: String = "Indicates that a warm-up process has been completed.",
            override val properties: Map<String, String> = emptyMap(),
        ) : OutgoingEvent

        /**
         * Data-free notice; the description is its only content by default.
         */
        @Parcelize
        @SerialName("SensitiveDataCleared")
        @Serializable
        data class SensitiveDataClearedEvent(
            override val description: String = "Indicates that sensitive SDK data has been cleared",
            override val properties: Map<String, String> = emptyMap(),
        ) : OutgoingEvent
    

        /**
         * Data-free notice with default description and empty properties.
         */
        @Parcelize
        @Serializable
        @SerialName("SessionCleared")
        data class SessionClearedEvent(
            override val description: String = "Indicates that the SDK session has been cleared.",
            override val properties: Map<String, String> = emptyMap()
        ) : OutgoingEvent

        /**
         * threatType is a constructor property of its own, so it appears in JSON and in the parcel
         * beside properties. The default properties copy it as {"threatType": threatType}; when
         * properties is passed explicitly, it is stored as given.
         */
        @Parcelize
        @Serializable
        @SerialName("ThreatInjected")
        data class ThreatInjectedEvent(
            val threatType: String,
            override val description: String = "Indicates that a threat has been injected.",
            override val properties: Map<String, String> = mapOf("threatType" to threatType)
        ) : OutgoingEvent

    

        /**
         * Data-free notice with default description and empty properties.
         */
        @Serializable
        @SerialName("ThreatSync")
        @Parcelize
        data class ThreatSyncEvent(
            override val description: String = "Indicates offline threats have been synced with AttestPOS",
            override val properties: Map<String, String> = emptyMap(),
        ) : OutgoingEvent

        /**
         * Data-free failure notice with default description and empty properties.
         */
        @Serializable
        @SerialName("ThreatSyncFailure")
        @Parcelize
        data class ThreatSyncFailureEvent(
            override val description: String = "Indicates offline threats have failed to sync with AttestPOS",
            override val properties: Map<String, String> = emptyMap(),
        ) : OutgoingEvent
    

        /**
         * Parcelable is implemented by hand: CREATOR, describeContents, writeToParcel and a nested
         * Creator that share one layout.
         */
        @SerialName("ThreatsMitigated")
        @Serializable
         data class ThreatsMitigatedEvent constructor(
                        override val description: String = "Indicates that all threats have been mitigated.",
                        override val properties: Map<String, String> = emptyMap()
        ) : OutgoingEvent {
            /**
             * Holds the static CREATOR field that Android requires for this non-Parcelize class.
             */
            companion object {
                 @JvmField
                 val CREATOR: Parcelable.Creator<ThreatsMitigatedEvent> = Creator()
            }

            /**
             * 0: the parcel content holds no file descriptors.
             */
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Same layout as the other hand-written events: description, count, then each key and
             * value.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(description)
                // Size first, then each key followed by its value
                dest.writeInt(properties.size)
                // Writes entries in map order; Creator rebuilds them in that order.
                for ((key, value) in properties) {
                    dest.writeString(key)
                    dest.writeString(value)
                }
            }

            /**
             * Reads the layout from writeToParcel; the for loop reads one key and one value per
             * entry.
             */
            class Creator : Parcelable.Creator<ThreatsMitigatedEvent> {
                override fun createFromParcel(parcel: Parcel): ThreatsMitigatedEvent {
                    // !! throws NullPointerException when the description slot holds null.
                    val description = parcel.readString()!!
                    // The entry count written by writeToParcel; a negative value makes the
                    // LinkedHashMap constructor throw IllegalArgumentException.
                    val size = parcel.readInt()
                    val properties = LinkedHashMap<String?, String?>(size)
                    // Runs size times, from 0 up to size - 1.
                    for (i in 0 until size) {
                        // Arguments are evaluated left to right, so the key string is read before
                        // its value.
                        properties.put(parcel.readString(), parcel.readString())
                    }
                    // The cast turns the map into the non-null type the constructor expects; the
                    // annotation silences the unchecked warning.
                    @Suppress("UNCHECKED_CAST")
                    return ThreatsMitigatedEvent(
                        description,
                        properties as Map<String, String>,
                    )
                }

                /**
                 * Null-filled typed array for Parcel's array reads.
                 */
                override fun newArray(size: Int): Array<ThreatsMitigatedEvent?> = arrayOfNulls(size)
            }
        }
    
    }

    /** Represents the `PaymentEvent`. */
    @Serializable
    sealed interface PaymentEvent : AutomationEvent {
        /**
         * Represents the `ValidPaymentRequestEvent`.
         */
        @Parcelize
        @Serializable
        @SerialName("ValidPaymentRequest")
        data class ValidPaymentRequestEvent(
            override val description: String,
            override val properties: Map<String, String>,
        ) : PaymentEvent, Parcelable

        /**
         * Represents the `InvalidPaymentRequestEvent`.
         */
        @Parcelize
        @Serializable
        @SerialName("InvalidPaymentRequest")
        data class InvalidPaymentRequestEvent(
            override val description: String,
            override val properties: Map<String, String>,
        ) : PaymentEvent, Parcelable
    
    }

    /**
     * Declared directly in AutomationEvent rather than in OutgoingEvent, yet it implements
     * OutgoingEvent, so createPostEventIntent accepts it. It has no defaults, so both fields must
     * be given.
     */
    @SerialName("CardReaderErasCompleted")
    public data class CardReaderErasCompletedEvent(
        override val description: String,
        override val properties: Map<String, String>
    ) : OutgoingEvent {
        /**
         * 0: no file descriptors in the parcel content.
         */
        override fun describeContents(): Int = 0

        /**
         * Writes description, count, then pairs; CREATOR.createFromParcel reads in the same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(description)
            dest.writeInt(properties.size)
            for ((key, value) in properties) {
                dest.writeString(key)
                dest.writeString(value)
            }
        }

        /**
         * A companion object named CREATOR compiles to a static CREATOR field holding the
         * companion, which is the field Android's Parcelable lookup reads.
         */
        public companion object CREATOR : Parcelable.Creator<CardReaderErasCompletedEvent> {

            /**
             * Reads description, count and pairs in write order; !! throws on any null string.
             */
            override fun createFromParcel(parcel: Parcel): CardReaderErasCompletedEvent {
                val description = parcel.readString()!!
                // Used without a range check; a negative count makes LinkedHashMap throw
                // IllegalArgumentException.
                val size = parcel.readInt()
                val properties = LinkedHashMap<String, String>(size)
                // Each pass reads the key first and then its value, and stores them in parcel
                // order.
                repeat(size) { properties[parcel.readString()!!] = parcel.readString()!! }
                return CardReaderErasCompletedEvent(
                    description = description,
                    properties = properties
                )
            }

            /**
             * Array factory for Parcel's typed array reads.
             */
            override fun newArray(size: Int): Array<CardReaderErasCompletedEvent?> = arrayOfNulls(size)
        }
    }
}

/**
 * The JSON key that names the concrete event. For example, {"name": "ClearSession", "description":
 * "...", "properties": {}} decodes to ClearSessionEvent; changing it breaks existing JSON.
 */
const val CLASS_NAME = "name"

/**
 * Read by UpdateCurrencyCodeEvent.currencyCode; private, so only this file uses it.
 */
private const val KEY_CURRENCY_CODE = "currencyCode"

/**
 * Key behind UpdateMerchantParamsEvent.merchantAccount.
 */
private const val KEY_MERCHANT_ACCOUNT = "merchantAccount"

/**
 * Key behind UpdateMerchantParamsEvent.merchantStore.
 */
private const val KEY_MERCHANT_STORE = "merchantStore"

// Each entry holds two strings, and every string in a Parcel takes at least four bytes.
private fun readProperties(parcel: Parcel): Map<String, String> {
    // The count must come first: writeToParcel writes the size before the pairs.
    val size = parcel.readInt()
    // Rejects negative counts and counts larger than the remaining bytes allow. With 40 bytes
    // left, at most 5 entries pass; a count of 6 throws IllegalArgumentException.
    require(size >= 0 && size <= parcel.dataAvail() / 8) { "Invalid property count: $size" }
    // A LinkedHashMap keeps entries in the order they were written.
    val properties = LinkedHashMap<String, String>(size)
    // Each pass consumes one key string and one value string.
    repeat(size) {
        // requireNotNull turns a null key into IllegalArgumentException with a message.
        val key = requireNotNull(parcel.readString()) { "Missing property key" }
        // A null value also throws IllegalArgumentException, so the returned map never contains
        // nulls.
        val value = requireNotNull(parcel.readString()) { "Missing property value" }
        // A repeated key overwrites the earlier value, so the result can hold fewer entries than
        // the count.
        properties[key] = value
    }
    // Returned as Map, so callers see a read-only view of the LinkedHashMap.
    return properties
}
