/*
 * Holds one process-wide set of string tags, grouped by screen or component. Names follow
 * Screen_Element and, for nested parts, Screen_Element_Part. Most tags default to exactly their
 * property name, so a tag read in code matches the identifier spelled here. Every tag is a public
 * var on a singleton object, so any caller can reassign it and all later readers see the new
 * string. Nothing in this object reads the tags; they are plain data fetched by whoever needs
 * them.
 */
package com.adyen.ipp.core.automation

/**
 * Singleton, so there is one copy of each tag. A reassignment affects every later read, but
 * strings already read elsewhere keep their old value.
 */
public object AutomationTag {
    /**
     * Generic tags with no screen prefix. Success and Failure share their strings with the two
     * TransactionStatusScreen labels further down.
     */
    public var Text: String = "Text"
    public var Label: String = "Label"
    public var TextField: String = "TextField"
    public var Success: String = "Success"
    public var Failure: String = "Failure"

    /**
     * Top app bar tags. Each child extends the TopAppBar prefix, and TransactionInfo has two
     * children of its own, giving three levels.
     */
    public var TopAppBar: String = "TopAppBar"
    public var TopAppBar_NavigationIcon: String = "TopAppBar_NavigationIcon"
    public var TopAppBar_CenterIcon: String = "TopAppBar_CenterIcon"
    public var TopAppBar_TransactionInfo: String = "TopAppBar_TransactionInfo"
    public var TopAppBar_TransactionInfo_TransactionType: String = "TopAppBar_TransactionInfo_TransactionType"
    public var TopAppBar_TransactionInfo_AmountText: String = "TopAppBar_TransactionInfo_AmountText"

    /**
     * Known devices screen group. Dock entries have widget, image, text, arrow icon and update
     * badge tags. Card reader entries have widget, swipe, arrow and update badge tags.
     */
    public var KnownDevicesScreen: String = "KnownDevicesScreen"
    public var KnownDevicesScreen_NoConnectedReaders: String = "KnownDevicesScreen_NoConnectedReaders"
    public var KnownDevicesScreen_ConnectedDockHeader: String = "KnownDevicesScreen_ConnectedDockHeader"
    public var KnownDevicesScreen_Dock_Widget: String = "KnownDevicesScreen_Dock_Widget"
    public var KnownDevicesScreen_Dock_Image: String = "KnownDevicesScreen_Dock_Image"
    /**
     * The _Printer variants extend the plain dock image and text tags by one more segment.
     */
    public var KnownDevicesScreen_Dock_Image_Printer: String = "KnownDevicesScreen_Dock_Image_Printer"
    public var KnownDevicesScreen_Dock_Text: String = "KnownDevicesScreen_Dock_Text"
    public var KnownDevicesScreen_Dock_Text_Printer: String = "KnownDevicesScreen_Dock_Text_Printer"
    public var KnownDevicesScreen_Dock_ArrowIcon: String = "KnownDevicesScreen_Dock_ArrowIcon"
    /**
     * The value is wrapped onto the next line only for length; it still equals the property name.
     */
    public var KnownDevicesScreen_RemoveFromDockToConnectBluetooth: String =
        "KnownDevicesScreen_RemoveFromDockToConnectBluetooth"
    public var KnownDevicesScreen_ConnectedReadersHeader: String = "KnownDevicesScreen_ConnectedReadersHeader"
    public var KnownDevicesScreen_ConnectedDevicesHeader: String = "KnownDevicesScreen_ConnectedDevicesHeader"
    public var KnownDevicesScreen_CardReader_Widget: String = "KnownDevicesScreen_CardReader_Widget"
    public var KnownDevicesScreen_CardReader_Widget_Swipe: String = "KnownDevicesScreen_CardReader_Widget_Swipe"
    /**
     * The empty content card tags share the EmptyContentCard sub-prefix: icon, description text
     * and button text.
     */
    public var KnownDevicesScreen_EmptyContentCard_Icon: String = "KnownDevicesScreen_EmptyContentCard_Icon"
    public var KnownDevicesScreen_EmptyContentCard_DescriptionText: String =
        "KnownDevicesScreen_EmptyContentCard_DescriptionText"
    public var KnownDevicesScreen_EmptyContentCard_ButtonText: String = "KnownDevicesScreen_EmptyContentCard_ButtonText"
    public var KnownDevicesScreen_List: String = "KnownDevicesScreen_List"
    public var KnownDevicesScreen_Dock_UpdateBadge: String = "KnownDevicesScreen_Dock_UpdateBadge"
    public var KnownDevicesScreen_CardReader_UpdateBadge: String = "KnownDevicesScreen_CardReader_UpdateBadge"
    public var KnownDevicesScreen_YourReadersHeader: String = "KnownDevicesScreen_YourReadersHeader"
    public var KnownDevicesScreen_CardReader_Arrow: String = "KnownDevicesScreen_CardReader_Arrow"
    public var KnownDevicesScreen_UnplugUsbToConnectBluetooth: String =
        "KnownDevicesScreen_UnplugUsbToConnectBluetooth"

    /**
     * Settings screen tags, all under the SettingsScreen_ prefix.
     */
    public var SettingsScreen: String = "SettingsScreen"
    public var SettingsScreen_StoreButton: String = "SettingsScreen_StoreButton"
    public var SettingsScreen_MerchantButton: String = "SettingsScreen_MerchantButton"
    public var SettingsScreen_CardReadersButton: String = "SettingsScreen_CardReadersButton"
    public var SettingsScreen_TapToPayUIButton: String = "SettingsScreen_TapToPayUIButton"
    public var SettingsScreen_CardReaderUIButton: String = "SettingsScreen_CardReaderUIButton"
    /**
     * Unlike most tags, the next three values insert UI after TapToPay, so each string differs
     * from its property name. Code matching on values must use the string, for example
     * SettingsScreen_KioskTapToPayUIFrontStatic, not the property name.
     */
    public var SettingsScreen_KioskTapToPayFrontStatic: String = "SettingsScreen_KioskTapToPayUIFrontStatic"
    public var SettingsScreen_KioskTapToPayFrontDynamic: String = "SettingsScreen_KioskTapToPayUIFrontDynamic"
    public var SettingsScreen_KioskTapToPayDirectional: String = "SettingsScreen_KioskTapToPayUIDirectional"
    /**
     * The two bias tags go back to the usual rule: their values match their names, with no UI
     * segment.
     */
    public var SettingsScreen_KioskTapToPayXBias: String = "SettingsScreen_KioskTapToPayXBias"
    public var SettingsScreen_KioskTapToPayYBias: String = "SettingsScreen_KioskTapToPayYBias"
    public var SettingsScreen_EnvironmentButton: String = "SettingsScreen_EnvironmentButton"
    public var SettingsScreen_CurrencyButton: String = "SettingsScreen_CurrencyButton"
    public var SettingsScreen_ClearSessionButton: String = "SettingsScreen_ClearSessionButton"
    public var SettingsScreen_PinInputAlignmentButton: String =
        "SettingsScreen_PinInputAlignmentButton"
    public var SettingsScreen_PerformDiagnosisButton: String =
        "SettingsScreen_PerformDiagnosisButton"
    public var SettingsScreen_ViewDiagnosisButton: String = "SettingsScreen_ViewDiagnosisButton"
    public var SettingsScreen_WarmUpSdkButton: String = "SettingsScreen_WarmUpSdkButton"
    public var SettingsScreen_WarmUpCardReaderButton: String = "SettingsScreen_WarmUpCardReaderButton"

    /**
     * Payment entry screen tags. The TransactionType_ children sit directly under the screen
     * prefix, not under the TransactionTypeButton tag.
     */
    public var PaymentEntryScreen: String = "PaymentEntryScreen"
    public var PaymentEntryScreen_SettingsButton: String = "PaymentEntryScreen_SettingsButton"
    public var PaymentEntryScreen_TransactionTypeButton: String =
        "PaymentEntryScreen_TransactionTypeButton"
    public var PaymentEntryScreen_TransactionType_Payment: String =
        "PaymentEntryScreen_TransactionType_Payment"
    public var PaymentEntryScreen_TransactionType_PaymentWithGratuity: String =
        "PaymentEntryScreen_TransactionType_PaymentWithGratuity"
    public var PaymentEntryScreen_TransactionType_Refund: String =
        "PaymentEntryScreen_TransactionType_Refund"
    public var PaymentEntryScreen_TransactionType_PaymentWithPartialAuth: String =
        "PaymentEntryScreen_TransactionType_PaymentWithPartialAuth"
    public var PaymentEntryScreen_PaymentButton: String = "PaymentEntryScreen_PaymentButton"
    public var PaymentEntryScreen_CardReaderType: String = "PaymentEntryScreen_CardReaderType"
    public var PaymentEntryScreen_TapToPayType: String = "PaymentEntryScreen_TapToPayType"
    public var PaymentEntryScreen_AmountText: String = "PaymentEntryScreen_AmountText"
    public var PaymentEntryScreen_Numpad: String = "PaymentEntryScreen_Numpad"
    /**
     * Only the zero key has its own digit tag. Other keys appear in this object only through the
     * shared NumpadButton tag, alongside the double-zero and clear-one-number tags.
     */
    public var PaymentEntryScreen_NumpadButton_0: String = "PaymentEntryScreen_NumpadButton_0"
    public var PaymentEntryScreen_NumpadButton: String = "PaymentEntryScreen_NumpadButton"
    public var PaymentEntryScreen_NumpadButton_DoubleZero: String =
        "PaymentEntryScreen_NumpadButton_DoubleZero"
    public var PaymentEntryScreen_NumpadButton_ClearOneNumber: String =
        "PaymentEntryScreen_NumpadButton_ClearOneNumber"

    /**
     * Card reader screen tags. The two animation tags each extend PresentCard by one segment.
     */
    public var CardReaderScreen: String = "CardReaderScreen"
    public var CardReaderScreen_DeviceImage: String = "CardReaderScreen_DeviceImage"
    public var CardReaderScreen_PresentCard: String = "CardReaderScreen_PresentCard"
    public var CardReaderScreen_PresentCard_DefaultAnimation: String =
        "CardReaderScreen_PresentCard_DefaultAnimation"
    public var CardReaderScreen_PresentCard_SimplifiedAnimation: String =
        "CardReaderScreen_PresentCard_SimplifiedAnimation"
    public var CardReaderScreen_WalletIcons: String = "CardReaderScreen_WalletIcons"
    public var CardReaderScreen_Loading: String = "CardReaderScreen_Loading"

    /**
     * The payment screen group has no bare PaymentScreen tag, unlike most screens in this object.
     */
    public var PaymentScreen_PaymentStateText: String = "PaymentScreen_PaymentStateText"
    public var PaymentScreen_AmountText: String = "PaymentScreen_AmountText"
    public var PaymentScreen_TransactionTypeText: String = "PaymentScreen_TransactionTypeText"
    public var PaymentScreen_TransactionDetailsText: String = "PaymentScreen_TransactionDetailsText"
    public var PaymentScreen_MerchantLogo: String = "PaymentScreen_MerchantLogo"

    public var TapToPayScreen: String = "TapToPayScreen"
    public var TapToPayScreen_ContactlessDotIndicator: String = "TapToPayScreen_ContactlessDotIndicator"
    /**
     * A separate string from CardReaderScreen_PresentCard, so the two present-card elements have
     * distinct tags.
     */
    public var TapToPayScreen_PresentCard: String = "TapToPayScreen_PresentCard"
    public var TapToPayScreen_PaymentStateText: String = "TapToPayScreen_PaymentStateText"
    public var TapToPayScreen_WalletIcons: String = "TapToPayScreen_WalletIcons"
    public var TapToPayScreen_Body: String = "TapToPayScreen_Body"

    /**
     * TapToPayLoadingScreen is its own root tag, not a child of TapToPayResultScreen, even though
     * TapToPayResultScreen_Loading also exists.
     */
    public var TapToPayResultScreen: String = "TapToPayResultScreen"
    public var TapToPayResultScreen_Loading: String = "TapToPayResultScreen_Loading"
    public var TapToPayLoadingScreen: String = "TapToPayLoadingScreen"

    public var PaymentResultScreen: String = "PaymentResultScreen"
    public var PaymentResultScreen_Icon: String = "PaymentResultScreen_Icon"
    public var PaymentResultScreen_Text: String = "PaymentResultScreen_Text"
    public var PaymentResultScreen_DoneButton: String = "PaymentResultScreen_DoneButton"
    public var PaymentResultScreen_Notification: String = "PaymentResultScreen_Notification"
    /**
     * From here to NotFound the values break the naming rule. They are short strings with no
     * screen prefix; this one is SaleID rather than its property name.
     */
    public var TransactionStatusScreen_SaleIdTextField: String =
        "SaleID"
    public var TransactionStatusScreen_ServiceIdTextField: String =
        "ServiceID"
    /**
     * Equals the default string of the generic Success tag, so matching on the value cannot tell
     * the two apart unless one of them is reassigned.
     */
    public var TransactionStatusScreen_SuccessLabel: String =
        "Success"
    /**
     * Shares its default string with the generic Failure tag in the same way.
     */
    public var TransactionStatusScreen_FailureLabel: String =
        "Failure"
    public var TransactionStatusScreen_NotFoundLabel: String =
        "NotFound"

    /**
     * Card reader tags carry no Screen segment. The USBConnection text and image nest under
     * CardReader, while USBConnectionRow stands alone.
     */
    public var CardReader: String = "CardReader"
    public var CardReader_Icon: String = "CardReader_Icon"
    public var CardReader_ConnectionIcon: String = "CardReader_ConnectionIcon"
    public var CardReader_NameText: String = "CardReader_NameText"
    public var CardReader_ChargeText: String = "CardReader_ChargeText"
    public var CardReader_ChargeIcon: String = "CardReader_ChargeIcon"
    public var CardReader_USBConnection_Text: String = "CardReader_USBConnection_Text"
    public var CardReader_USBConnection_Image: String = "CardReader_USBConnection_Image"
    public var USBConnectionRow: String = "USBConnectionRow"
    /**
     * Wallet icon tags share the WalletIcon_ prefix: one for contactless and one for each named
     * wallet.
     */
    public var WalletIcon_Contactless: String = "WalletIcon_Contactless"
    public var WalletIcon_ApplePay: String = "WalletIcon_ApplePay"
    public var WalletIcon_GooglePay: String = "WalletIcon_GooglePay"
    public var WalletIcon_SamsungPay: String = "WalletIcon_SamsungPay"
    /**
     * Slot tags with no screen or component prefix, like the generic tags at the top.
     */
    public var PrefixIcon: String = "PrefixIcon"
    public var SuffixIcon: String = "SuffixIcon"
    public var TitleText: String = "TitleText"
    public var SubtitleText: String = "SubtitleText"

    /**
     * Device details tags cover model, battery, serial, name, connection and the three versions.
     * They also cover the Bluetooth settings, manual firmware update and disconnect controls.
     */
    public var DeviceDetailsScreen: String = "DeviceDetailsScreen"
    public var DeviceDetailsScreen_Model: String = "DeviceDetailsScreen_Model"
    public var DeviceDetailsScreen_Battery: String = "DeviceDetailsScreen_Battery"
    public var DeviceDetailsScreen_Serial: String = "DeviceDetailsScreen_Serial"
    public var DeviceDetailsScreen_Name: String = "DeviceDetailsScreen_Name"
    public var DeviceDetailsScreen_OpenBluetoothSettingsButton: String = "DeviceDetailsScreen_OpenBluetoothSettingsButton"
    public var DeviceDetailsScreen_UpdateFirmwareManual: String = "DeviceDetailsScreen_UpdateFirmwareManual"
    public var DeviceDetailsScreen_ConnectedVia: String = "DeviceDetailsScreen_ConnectedVia"
    public var DeviceDetailsScreen_FirmwareVersion: String = "DeviceDetailsScreen_FirmwareVersion"
    public var DeviceDetailsScreen_BluetoothVersion: String = "DeviceDetailsScreen_BluetoothVersion"
    public var DeviceDetailsScreen_SystemVersion: String = "DeviceDetailsScreen_SystemVersion"
    public var DeviceDetailsScreen_DisconnectButton: String = "DeviceDetailsScreen_DisconnectButton"

    /**
     * Dock details has only name, serial and firmware version, a subset of the device details
     * tags.
     */
    public var DockDetailsScreen: String = "DockDetailsScreen"
    public var DockDetailsScreen_Name: String = "DockDetailsScreen_Name"
    public var DockDetailsScreen_Serial: String = "DockDetailsScreen_Serial"
    public var DockDetailsScreen_FirmwareVersion: String = "DockDetailsScreen_FirmwareVersion"

    /**
     * FirmwareManagementScreen has no child tags; the dock variant below has two.
     */
    public var FirmwareManagementScreen: String = "FirmwareManagementScreen"

    public var DockFirmwareManagementScreen: String = "DockFirmwareManagementScreen"
    public var DockFirmwareManagementScreen_UpdatingUI: String = "DockFirmwareManagementScreen_UpdatingUI"
    public var DockFirmwareManagementScreen_UpdateFailedResult: String =
        "DockFirmwareManagementScreen_UpdateFailedResult"

    /**
     * The progress and applying screens mirror each other, each with a root tag, a _Progress tag
     * and a _Text tag.
     */
    public var FirmwareProgressScreen: String = "FirmwareProgressScreen"
    public var FirmwareProgressScreen_Progress: String = "FirmwareProgressScreen_Progress"
    public var FirmwareProgressScreen_Text: String = "FirmwareProgressScreen_Text"
    public var FirmwareApplyingScreen: String = "FirmwareApplyingScreen"
    public var FirmwareApplyingScreen_Progress: String = "FirmwareApplyingScreen_Progress"
    public var FirmwareApplyingScreen_Text: String = "FirmwareApplyingScreen_Text"

    /**
     * Like the payment screen group, the firmware result group has children but no bare root tag.
     */
    public var FirmwareResultScreen_Icon: String = "FirmwareResultScreen_Icon"
    public var FirmwareResultScreen_Text: String = "FirmwareResultScreen_Text"
    public var FirmwareResultScreen_Button: String = "FirmwareResultScreen_Button"
    public var FirmwareAvailableDisplayCard: String = "FirmwareAvailableDisplayCard"

    /**
     * Bluetooth permission and discovered devices tags. DiscoveredDevicesScreen_List_Progress
     * nests three levels deep.
     */
    public var BluetoothPermissionExplainedScreen: String = "BluetoothPermissionExplainedScreen"
    public var BluetoothPermissionExplainedScreen_Button: String = "BluetoothPermissionExplainedScreen_Button"
    public var BluetoothPermissionExplainedScreen_Icon: String = "BluetoothPermissionExplainedScreen_Icon"
    public var DiscoveredDevicesScreen: String = "DiscoveredDevicesScreen"
    public var DiscoveredDevicesScreen_List: String = "DiscoveredDevicesScreen_List"
    public var DiscoveredDevicesScreen_List_Progress: String = "DiscoveredDevicesScreen_List_Progress"
    /**
     * LocationDisabledScreen has two distinct tags, ButtonText and Button, so each matches a
     * different string.
     */
    public var LocationDisabledScreen: String = "LocationDisabledScreen"
    public var LocationDisabledScreen_ButtonText: String = "LocationDisabledScreen_ButtonText"
    public var LocationDisabledScreen_Icon: String = "LocationDisabledScreen_Icon"
    public var LocationDisabledScreen_Button: String = "LocationDisabledScreen_Button"
    /**
     * LocationPermissionExplainedScreen has only a root tag, unlike the Bluetooth screen above,
     * which also has button and icon tags.
     */
    public var LocationPermissionExplainedScreen: String = "LocationPermissionExplainedScreen"
    /**
     * Dialog tags follow the same rule with Dialog in place of Screen: title, message and the two
     * buttons.
     */
    public var UpdateFirmwareDialog: String = "UpdateFirmwareDialog"
    public var UpdateFirmwareDialog_Title: String = "UpdateFirmwareDialog_Title"
    public var UpdateFirmwareDialog_Message: String = "UpdateFirmwareDialog_Message"
    public var UpdateFirmwareDialog_ConfirmButton: String = "UpdateFirmwareDialog_ConfirmButton"
    public var UpdateFirmwareDialog_DismissButton: String = "UpdateFirmwareDialog_DismissButton"

    /**
     * Belongs to the TopAppBar group by prefix, though it is declared apart from it; where a tag
     * sits in the object does not affect its value.
     */
    public var TopAppBar_ToggleLocaleButton: String = "TopAppBar_ToggleLocaleButton"

    /**
     * Diagnosis dialog tags, the final group. Like almost every tag here, each default value
     * equals its property name.
     */
    public var DiagnosisDialog: String = "DiagnosisDialog"
    public var DiagnosisDialog_TextInfo: String = "DiagnosisDialog_TextInfo"
    public var DiagnosisDialog_Content: String = "DiagnosisDialog_Content"
    public var DiagnosisDialog_CloseButton: String = "DiagnosisDialog_CloseButton"
    public var DiagnosisDialog_Header: String = "DiagnosisDialog_Header"
    public var DiagnosisDialog_AttestationStatus: String = "DiagnosisDialog_AttestationStatus"
    public var DiagnosisDialog_ResolvableThreat: String = "DiagnosisDialog_ResolvableThreat"
}
