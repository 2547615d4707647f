package com.adyen.ipp.api.internal.robots

/**
 * Events that occur within the presentation layer of a transaction.
 */
public sealed class TransactionPresentationEvent {
    /** The tender has been created. */
    public data object TenderCreated : TransactionPresentationEvent()

    /** A connection to a device is being established. */
    public data class ConnectingToDevice(
        val deviceType: String,
        val serialNumber: String?
    ) : TransactionPresentationEvent()

    /** A card has been inserted. */
    public data object CardInserted : TransactionPresentationEvent()

    /** A card has been presented. */
    public data object CardPresented : TransactionPresentationEvent()

    /** A card has been removed. */
    public data object CardRemoved : TransactionPresentationEvent()

    /** The transaction is waiting for the PIN. */
    public data object WaitingForPin : TransactionPresentationEvent()

    /** A PIN has been entered. */
    public data object PinEntered : TransactionPresentationEvent()

    /** The user has to select one of several card applications.
     *
     * @property applications The card applications to choose from. */
    public data class WaitForAppSelection(
        val applications: List<CardApplication>,
    ) : TransactionPresentationEvent()

    /** A receipt is to be printed. */
    public data object PrintReceipt : TransactionPresentationEvent()


}
