/*
 * Converts a PaymentInterface into ApiPaymentInterface by copying each field and appending the
 * pin-disabled flag from optional config values.
 */
@file:JvmName("PaymentInterfaceKt")

package com.adyen.ipp.api.internal.payment.model

import com.adyen.ipp.api.internal.payment.data.api.model.transaction.nexo.ApiPaymentInterface
import com.adyen.ipp.api.internal.payment.data.api.model.transaction.nexo.PeripheralType

internal fun PaymentInterface.toApiPaymentInterface(values: PaymentInterfaceConfigValues? = null): ApiPaymentInterface {
    // Arguments are positional, so their order must match the ApiPaymentInterface constructor;
    // when values is omitted, pinDisabled is passed as null.
    return ApiPaymentInterface(
        namespace,
        serialNumber,
        model,
        firmwareVersion,
        appVersion,
        installationId,
        kernelVersion,
        bluetoothFirmwareVersion,
        connectionType,
        peripheral?.let {
            // A null peripheral stays null; otherwise its three fields are copied into the API
            // peripheral type.
            PeripheralType(
                it.type,
                it.firmwareVersion,
                it.serialNumber,
            )
        },
        cardReaderType,
        values?.pinDisabled,
    )
}
