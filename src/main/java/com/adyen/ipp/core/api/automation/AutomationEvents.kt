/*
 * Shorthand extensions on the automation event manager. Each one builds a new outgoing event with
 * the given arguments and passes it to sendAutomationEvent. Callers can report reader, SDK,
 * session, payment and threat milestones without building the event objects themselves. All the
 * shown functions behave the same way, so there is no shared state and no required call order.
 */
package com.adyen.ipp.core.api.automation

/**
 * A new event instance is created on every call, so no event object is reused between sends.
 */
fun AutomationEventManager.sendAttestationTokenClearedEvent() = sendAutomationEvent(AutomationEvent.OutgoingEvent.AttestationTokenClearedEvent())

/**
 * Arguments are passed by position, so their order must match the event constructor: serial name,
 * application version, firmware version, then bluetooth version.
 */
fun AutomationEventManager.sendCardReaderConnectedEvent(serialName: String, applicationVersion: String, firmwareVersion: String, bluetoothVersion: String) = sendAutomationEvent(AutomationEvent.OutgoingEvent.CardReaderConnectedEvent(serialName, applicationVersion, firmwareVersion, bluetoothVersion))

fun AutomationEventManager.sendCardReaderEraseConfigurationCompletedEvent() = sendAutomationEvent(AutomationEvent.OutgoingEvent.CardReaderConfigurationErasedEvent())

/**
 * The success flag is passed through unchanged, so failed updates are reported through the same
 * event type.
 */
fun AutomationEventManager.sendCardReaderFirmwareUpdatedEvent(success: Boolean) = sendAutomationEvent(AutomationEvent.OutgoingEvent.CardReaderFirmwareUpdatedEvent(success))

/**
 * Takes the same four values in the same order as the connected event, but reports them as a
 * warm-up completion.
 */
fun AutomationEventManager.sendCardReaderWarmUpCompletedEvent(serialName: String, applicationVersion: String, firmwareVersion: String, bluetoothVersion: String) = sendAutomationEvent(AutomationEvent.OutgoingEvent.CardReaderWarmUpCompletedEvent(serialName, applicationVersion, firmwareVersion, bluetoothVersion))

fun AutomationEventManager.sendCurrencyCodeUpdatedEvent(currencyCode: String) = sendAutomationEvent(AutomationEvent.OutgoingEvent.CurrencyCodeUpdatedEvent(currencyCode))

fun AutomationEventManager.sendInitializedEvent() = sendAutomationEvent(AutomationEvent.OutgoingEvent.InitializedEvent())

fun AutomationEventManager.sendInstallationIdEvent(installationId: String) = sendAutomationEvent(AutomationEvent.OutgoingEvent.InstallationIdEvent(installationId))

/**
 * The payload string is forwarded as given, and no Base64 encoding or checking happens here.
 */
fun AutomationEventManager.sendPaymentResponseGeneratedEvent(paymentResponseBase64: String, isSuccess: Boolean) = sendAutomationEvent(AutomationEvent.OutgoingEvent.PaymentResponseGeneratedEvent(paymentResponseBase64, isSuccess))

fun AutomationEventManager.sendSdkWarmUpCompletedEvent() = sendAutomationEvent(AutomationEvent.OutgoingEvent.SdkWarmUpCompletedEvent())

fun AutomationEventManager.sendSensitiveDataClearedEvent() = sendAutomationEvent(AutomationEvent.OutgoingEvent.SensitiveDataClearedEvent())

fun AutomationEventManager.sendSessionClearedEvent() = sendAutomationEvent(AutomationEvent.OutgoingEvent.SessionClearedEvent())

/**
 * The threat type is a free-form string that is passed on without any validation.
 */
fun AutomationEventManager.sendThreatInjectedEvent(threatType: String) = sendAutomationEvent(AutomationEvent.OutgoingEvent.ThreatInjectedEvent(threatType))

fun AutomationEventManager.sendThreatSyncEvent() = sendAutomationEvent(AutomationEvent.OutgoingEvent.ThreatSyncEvent())

fun AutomationEventManager.sendThreatSyncFailureEvent() = sendAutomationEvent(AutomationEvent.OutgoingEvent.ThreatSyncFailureEvent())

fun AutomationEventManager.sendThreatsMitigatedEvent() = sendAutomationEvent(AutomationEvent.OutgoingEvent.ThreatsMitigatedEvent())
