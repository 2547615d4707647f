package com.adyen.ipp.api.internal.payment.data.api.model.transaction.nexo

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

// Optional fields are written only when they hold a value.
@OptIn(ExperimentalSerializationApi::class)
@Serializable
internal data class ApiPaymentInterface(
    val namespace: String,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val serialNumber: String? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val model: String? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val firmwareVersion: String? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val appVersion: String? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val installationId: String? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val kernelVersion: String? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val bluetoothFirmwareVersion: String? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val connectionType: String? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val peripheral: PeripheralType? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val cardReaderType: String? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val disablePin: Boolean? = null,
)
