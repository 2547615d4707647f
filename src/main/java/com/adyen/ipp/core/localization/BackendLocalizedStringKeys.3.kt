package com.adyen.ipp.core.localization

/**
 * Holds the string keys used to look up localized text, one property per key. Each value must
 * match the key string exactly, character for character and in the same case. A changed value
 * finds a different entry or none, and the compiler cannot catch that. Properties are sorted by
 * constant name in plain character order, where '_' sorts after letters. That is why INSTALLER_*
 * comes before INSTALL_MENU_* and ITEM_PANSEQ_NAME before ITEM_PAN_NAME. Keep new entries in that
 * order so duplicates stay easy to spot.
 */
object BackendLocalizedStringKeys {
    @JvmField var HOME_NOTIFICATION_LOW_STORAGE_CRITICAL_MESSAGE =
        "home.notification.low_storage_critical.message"

    @JvmField var HOME_NOTIFICATION_LOW_STORAGE_CTA =
        "home.notification.low_storage.cta"

    @JvmField var HOME_NOTIFICATION_LOW_STORAGE_MESSAGE =
        "home.notification.low_storage.message"

    /**
     * The trailing dot is part of the key, and the constant name keeps it as a trailing
     * underscore. Drop either one and the name no longer lines up with the string.
     */
    @JvmField var HOME_NOTIFICATION_MESSAGE_SOFTWARE_UPDATE_AVAILABLE_ =
        "home.notification.message.software_update_available."

    @JvmField var HOME_NOTIFICATION_NETWORK_DISCONNECTED_BLUETOOTH_BASE_MESSAGE =
        "home.notification.network_disconnected.bluetooth_base.message"

    @JvmField var HOME_NOTIFICATION_NETWORK_DISCONNECTED_CTA =
        "home.notification.network_disconnected.cta"

    @JvmField var HOME_NOTIFICATION_NETWORK_DISCONNECTED_MESSAGE =
        "home.notification.network_disconnected.message"

    @JvmField var HOME_NOTIFICATION_SETUP_NETWORK_CTA =
        "home.notification.setup_network.cta"

    @JvmField var HOME_NOTIFICATION_SETUP_NETWORK_MESSAGE =
        "home.notification.setup_network.message"

    @JvmField var HOME_NOTIFICATION_SETUP_TERMINAL_CTA =
        "home.notification.setup_terminal.cta"

    @JvmField var HOME_SHORTCUT_ACTION_BLUETOOTH_LABEL =
        "home.shortcut.action.bluetooth.label"

    @JvmField var HOME_SHORTCUT_ACTION_DEFAULT_LABEL =
        "home.shortcut.action.default.label"

    @JvmField var HOME_SHORTCUT_ACTION_NEW_PAYMENT_LABEL =
        "home.shortcut.action.new_payment.label"

    /**
     * The '@' is kept in the key string. In the constant name it becomes a single underscore, as
     * dots do, so "pay@table" gives PAY_TABLE.
     */
    @JvmField var HOME_SHORTCUT_ACTION_PAY_TABLE_LABEL =
        "home.shortcut.action.pay@table.label"

    @JvmField var HOME_SHORTCUT_ACTION_SALE_WAKE_UP_LABEL =
        "home.shortcut.action.sale_wake_up.label"

    @JvmField var HOME_SHORTCUT_MENU_ADYEN_LABEL =
        "home.shortcut.menu.adyen.label"

    @JvmField var HOME_SHORTCUT_MENU_PAYMENTS_LABEL =
        "home.shortcut.menu.payments.label"

    @JvmField var HOME_SHORTCUT_MENU_SETTINGS_LABEL =
        "home.shortcut.menu.settings.label"

    @JvmField var HOME_SHORTCUT_MENU_TRANSACTIONS_LABEL =
        "home.shortcut.menu.transactions.label"

    @JvmField var INPUT_CONFIRM_DISCARD =
        "input.confirm.discard"

    @JvmField var INPUT_TEXT_PLACEHOLDER_TAP_TO_TYPE =
        "input.text.placeholder.tap_to_type"

    @JvmField var INSTALLER_BASESTATION_ASK_UPDATE =
        "installer.basestation.ask_update"

    @JvmField var INSTALLER_BASESTATION_ERROR_FAILED_TO_GET_IP =
        "installer.basestation.error.failed_to_get_ip"

    @JvmField var INSTALLER_BASESTATION_ERROR_FILE_TRANSFER_FAILED =
        "installer.basestation.error.file_transfer_failed"

    @JvmField var INSTALLER_BASESTATION_ERROR_INSTALL_CALL_FAILED =
        "installer.basestation.error.install_call_failed"

    @JvmField var INSTALLER_BASESTATION_ERROR_NO_FOLDER =
        "installer.basestation.error.no_folder"

    @JvmField var INSTALLER_BASESTATION_ERROR_NO_PACKAGE_AVAILABLE =
        "installer.basestation.error.no_package_available"

    @JvmField var INSTALLER_BASESTATION_ERROR_REBOOT_CALL_FAILED =
        "installer.basestation.error.reboot_call_failed"

    @JvmField var INSTALLER_BASESTATION_ERROR_START_NETLOADER_FAILED =
        "installer.basestation.error.start_netloader_failed"

    @JvmField var INSTALLER_BASESTATION_FAILED =
        "installer.basestation.failed"

    @JvmField var INSTALLER_BASESTATION_SUCCESS =
        "installer.basestation.success"

    @JvmField var INSTALLER_BASESTATION_UPDATE_NO =
        "installer.basestation.update.no"

    @JvmField var INSTALLER_BASESTATION_UPDATE_YES =
        "installer.basestation.update.yes"

    @JvmField var INSTALLER_BASESTATION_UPDATING =
        "installer.basestation.updating"

    @JvmField var INSTALLER_BASESTATION_UPDATING_NEW_INFO =
        "installer.basestation.updating_new_info"

    @JvmField var INSTALLER_BASESTATION_UPDATING_PROMPT =
        "installer.basestation.updating_prompt"

    /**
     * INSTALLER_ sorts before INSTALL_MENU_ further down because 'E' comes before '_'.
     */
    @JvmField var INSTALLER_DOWNLOADING =
        "installer.downloading"

    /**
     * The name repeats the segment because the key is "installer.installer". This is not a typo in
     * either the name or the value.
     */
    @JvmField var INSTALLER_INSTALLER =
        "installer.installer"

    @JvmField var INSTALLER_MESSAGE_ERROR =
        "installer.message.error"

    @JvmField var INSTALLER_MESSAGE_UPTODATE =
        "installer.message.uptodate"

    @JvmField var INSTALLER_MESSAGE_WAITING_FOR_INTERNET =
        "installer.message.waiting_for_internet"

    @JvmField var INSTALLER_PROGRESS_DELETING_PACKAGE =
        "installer.progress.deleting_package"

    @JvmField var INSTALLER_PROGRESS_DOWNLOADED =
        "installer.progress.downloaded"

    @JvmField var INSTALLER_PROGRESS_DOWNLOADING =
        "installer.progress.downloading"

    @JvmField var INSTALLER_PROGRESS_DOWNLOAD_ERROR =
        "installer.progress.download_error"

    @JvmField var INSTALLER_PROGRESS_END =
        "installer.progress.end"

    @JvmField var INSTALLER_PROGRESS_HTTP =
        "installer.progress.http"

    @JvmField var INSTALLER_PROGRESS_INSTALLED =
        "installer.progress.installed"

    @JvmField var INSTALLER_PROGRESS_INSTALLING =
        "installer.progress.installing"

    @JvmField var INSTALLER_PROGRESS_INSTALL_ERROR =
        "installer.progress.install_error"

    @JvmField var INSTALLER_PROGRESS_LOADING_RELEASE =
        "installer.progress.loading_release"

    @JvmField var INSTALLER_PROGRESS_OPERATIONS =
        "installer.progress.operations"

    @JvmField var INSTALLER_PROGRESS_PROCESSING =
        "installer.progress.processing"

    @JvmField var INSTALLER_PROGRESS_REBOOTING =
        "installer.progress.rebooting"

    @JvmField var INSTALLER_PROGRESS_START =
        "installer.progress.start"

    @JvmField var INSTALLER_PROGRESS_TITLE =
        "installer.progress.title"

    /**
     * The install_menu.* keys use a different root from installer.* above. They are separate keys,
     * not aliases of one another.
     */
    @JvmField var INSTALL_MENU_DELETE_PACKAGES_FAIL =
        "install_menu.delete_packages.fail"

    @JvmField var INSTALL_MENU_DELETE_PACKAGES_PROGRESS =
        "install_menu.delete_packages.progress"

    @JvmField var INSTALL_MENU_DELETE_PACKAGES_START_MESSAGE =
        "install_menu.delete_packages.start.message"

    @JvmField var INSTALL_MENU_DELETE_PACKAGES_START_TITLE =
        "install_menu.delete_packages.start.title"

    @JvmField var INSTALL_MENU_DELETE_PACKAGES_SUCCESS =
        "install_menu.delete_packages.success"

    @JvmField var INSTALL_MENU_DELETE_RELEASE_FAIL =
        "install_menu.delete_release.fail"

    @JvmField var INSTALL_MENU_DELETE_RELEASE_PROGRESS =
        "install_menu.delete_release.progress"

    @JvmField var INSTALL_MENU_DELETE_RELEASE_START_MESSAGE =
        "install_menu.delete_release.start.message"

    @JvmField var INSTALL_MENU_DELETE_RELEASE_START_TITLE =
        "install_menu.delete_release.start.title"

    @JvmField var INSTALL_MENU_DELETE_RELEASE_SUCCESS =
        "install_menu.delete_release.success"

    @JvmField var INSTALL_MENU_INFO_VERSION =
        "install_menu.info.version"

    @JvmField var INSTALL_MENU_INSTALLER_STATE =
        "install_menu.installer_state"

    @JvmField var INSTALL_MENU_INSTALLER_VERSION =
        "install_menu.installer_version"

    @JvmField var INSTALL_MENU_LABEL_DELETE_PACKAGE =
        "install_menu.label.delete_package"

    @JvmField var INSTALL_MENU_LABEL_DELETE_PACKAGES =
        "install_menu.label.delete_packages"

    @JvmField var INSTALL_MENU_LABEL_DELETE_RELEASE =
        "install_menu.label.delete_release"

    @JvmField var INSTALL_MENU_LABEL_PACKAGES =
        "install_menu.label.packages"

    @JvmField var INSTALL_MENU_LABEL_RELEASE =
        "install_menu.label.release"

    @JvmField var INSTALL_MENU_LABEL_START_INSTALLER =
        "install_menu.label.start_installer"

    /**
     * This key has the key on the line above as its prefix, followed by ".explain". Both strings
     * are in use as separate keys, so neither one can be shortened into the other.
     */
    @JvmField var INSTALL_MENU_LABEL_START_INSTALLER_EXPLAIN =
        "install_menu.label.start_installer.explain"

    @JvmField var INSTALL_MENU_LABEL_UPDATE_BASESTATION =
        "install_menu.label.update_basestation"

    @JvmField var INSTALL_MENU_LABEL_UPDATE_RELEASE =
        "install_menu.label.update_release"

    @JvmField var INSTALL_MENU_NOT_AVAILABLE =
        "install_menu.not_available"

    @JvmField var INSTALL_MENU_NOT_AVAILABLE_SHORT =
        "install_menu.not_available_short"

    @JvmField var INSTALL_MENU_PACKAGES =
        "install_menu.packages"

    @JvmField var INSTALL_MENU_PACKAGE_SINGLE =
        "install_menu.package_single"

    @JvmField var INSTALL_MENU_PACKAGE_STATE =
        "install_menu.package_state"

    @JvmField var INSTALL_MENU_RELEASE =
        "install_menu.release"

    @JvmField var INSTALL_MENU_RELEASE_NAME =
        "install_menu.release_name"

    @JvmField var INSTALL_MENU_SUBTITLE_AVAILABLE_VERSION =
        "install_menu.subtitle.available_version"

    @JvmField var INSTALL_MENU_SUBTITLE_BASESTATION =
        "install_menu.subtitle.basestation"

    @JvmField var INSTALL_MENU_SUBTITLE_INSTALLED_VERSION =
        "install_menu.subtitle.installed_version"

    @JvmField var INSTALL_MENU_TITLE =
        "install_menu.title"

    @JvmField var ITEM_AAC_NAME =
        "item.aac.name"

    /**
     * Key segments in camelCase keep their case in the value. The constant name just upper-cases
     * them with no extra underscore, so "accountType" gives ACCOUNTTYPE. That is how it stays
     * distinct from the ITEM_ACCOUNT_TYPE_* keys below, whose values use underscores.
     */
    @JvmField var ITEM_ACCOUNTTYPE_NAME =
        "item.accountType.name"

    @JvmField var ITEM_ACCOUNT_TYPE_CHEQUE =
        "item.account_type_cheque"

    @JvmField var ITEM_ACCOUNT_TYPE_CREDIT =
        "item.account_type_credit"

    @JvmField var ITEM_ACCOUNT_TYPE_CREDIT_INSTALLMENTS =
        "item.account_type_credit_installments"

    @JvmField var ITEM_ACCOUNT_TYPE_DEFAULT =
        "item.account_type_default"

    @JvmField var ITEM_ACCOUNT_TYPE_SAVINGS =
        "item.account_type_savings"

    @JvmField var ITEM_ACCOUNT_TYPE_VOUCHER =
        "item.account_type_voucher"

    @JvmField var ITEM_ACQUIRERCODE_NAME =
        "item.acquirerCode.name"

    @JvmField var ITEM_ADDITIONALEMVDATACARDHOLDER_NAME =
        "item.additionalEmvDataCardholder.name"

    @JvmField var ITEM_ADDITIONALEMVDATAMERCHANT_NAME =
        "item.additionalEmvDataMerchant.name"

    @JvmField var ITEM_AID_NAME =
        "item.aid.name"

    @JvmField var ITEM_APPROVED_NAME =
        "item.approved.name"

    @JvmField var ITEM_ATC_NAME =
        "item.atc.name"

    @JvmField var ITEM_AUTHCODE_NAME =
        "item.authCode.name"

    @JvmField var ITEM_AUTHORIZATIONTYPE_NAME =
        "item.authorizationType.name"

    @JvmField var ITEM_AUTHORIZATION_TYPE_PRE_AUTHORIZATION =
        "item.authorization_type.pre_authorization"

    @JvmField var ITEM_AUTHRESPONSECODE_NAME =
        "item.authResponseCode.name"

    @JvmField var ITEM_AVAILABLEBALANCEAMOUNT_NAME =
        "item.availableBalanceAmount.name"

    @JvmField var ITEM_BALANCE_NAME =
        "item.balance.name"

    /**
     * This segment is already upper case in the key ("item.BAR.name"). Lookups are by exact
     * string, so writing "item.bar.name" would not find it.
     */
    @JvmField var ITEM_BAR_NAME =
        "item.BAR.name"

    @JvmField var ITEM_BUSINESSNAME_NAME =
        "item.businessName.name"

    @JvmField var ITEM_BUYERID_NAME =
        "item.buyerId.name"

    @JvmField var ITEM_CANCELLED_NAME =
        "item.cancelled.name"

    @JvmField var ITEM_CARDHOLDERHEADER_NAME =
        "item.cardholderHeader.name"

    /**
     * ITEM_CARDHOLDERNAMEEXTENDED_NAME sorts before ITEM_CARDHOLDERNAME_NAME because 'E' comes
     * before '_'. In the values, "cardHolder" has a capital H, while ITEM_CARDHOLDERHEADER_NAME
     * above uses "cardholder" in lower case.
     */
    @JvmField var ITEM_CARDHOLDERNAMEEXTENDED_NAME =
        "item.cardHolderNameExtended.name"

    @JvmField var ITEM_CARDHOLDERNAME_NAME =
        "item.cardHolderName.name"

    /**
     * The value is upper case with an underscore inside the segment ("CARDHOLDER_COPY"). The name
     * matches ITEM_MERCHANT_COPY_NAME further down, which follows the same pattern.
     */
    @JvmField var ITEM_CARDHOLDER_COPY_NAME =
        "item.CARDHOLDER_COPY.name"

    @JvmField var ITEM_CARDID_NAME =
        "item.cardId.name"

    @JvmField var ITEM_CARDTYPE_NAME =
        "item.cardType.name"

    @JvmField var ITEM_CASHBACKAMOUNT_NAME =
        "item.cashbackAmount.name"

    @JvmField var ITEM_CHARITYAMOUNT_NAME =
        "item.charityAmount.name"

    @JvmField var ITEM_CHIPID_NAME =
        "item.chipId.name"

    @JvmField var ITEM_CID_NAME =
        "item.cid.name"

    @JvmField var ITEM_CLERK_NAME =
        "item.clerk.name"

    @JvmField var ITEM_CLESS_CHIP_NAME =
        "item.CLESS_CHIP.name"

    @JvmField var ITEM_CLESS_SWIPE_NAME =
        "item.CLESS_SWIPE.name"

    @JvmField var ITEM_CNPJID_NAME =
        "item.cnpjId.name"

    @JvmField var ITEM_CURRENTBALANCEAMOUNT_NAME =
        "item.currentBalanceAmount.name"

    /**
     * Beyond the ".name" entry, the item.cvmRes group has one key per outcome. "noCvm" is
     * camelCase in the value, and the constant name flattens it to NOCVM.
     */
    @JvmField var ITEM_CVMRES_MOBILE =
        "item.cvmRes.mobile"

    @JvmField var ITEM_CVMRES_NAME =
        "item.cvmRes.name"

    @JvmField var ITEM_CVMRES_NOCVM =
        "item.cvmRes.noCvm"

    @JvmField var ITEM_CVMRES_PIN =
        "item.cvmRes.pin"

    @JvmField var ITEM_CVMRES_SIGNATURE =
        "item.cvmRes.signature"

    /**
     * This key has no ".name" suffix, unlike most item.* keys. The constant name therefore has no
     * _NAME either.
     */
    @JvmField var ITEM_DCCEXPLANATION =
        "item.dccexplanation"

    @JvmField var ITEM_DCCFEE_NAME =
        "item.dccfee.name"

    /**
     * The dcc* segments are all lower case in the values, with no camelCase. That differs from
     * most other item.* keys.
     */
    @JvmField var ITEM_DCCMARKUP_ECB =
        "item.dccmarkup.ecb"

    @JvmField var ITEM_DCCMARKUP_NAME =
        "item.dccmarkup.name"

    @JvmField var ITEM_DCCRATE_NAME =
        "item.dccrate.name"

    @JvmField var ITEM_DCCSECTIONTITLE_NAME =
        "item.dccsectiontitle.name"

    @JvmField var ITEM_DCCSHOPPERAMOUNT_NAME =
        "item.dccshopperamount.name"

    @JvmField var ITEM_DCCSOURCE_MERCHANT =
        "item.dccsource.merchant"

    @JvmField var ITEM_DCCSOURCE_NAME =
        "item.dccsource.name"

    @JvmField var ITEM_DISCOUNTAMOUNT_NAME =
        "item.discountAmount.name"

    @JvmField var ITEM_EBTCASHBALANCEAMOUNT_NAME =
        "item.ebtCashBalanceAmount.name"

    @JvmField var ITEM_EBTSNAPBALANCEAMOUNT_NAME =
        "item.ebtSnapBalanceAmount.name"

    @JvmField var ITEM_EFFECTIVE_NAME =
        "item.effective.name"

    @JvmField var ITEM_EXPIRY_NAME =
        "item.expiry.name"

    @JvmField var ITEM_FACIALEXPIRYDATE_NAME =
        "item.facialExpiryDate.name"

    @JvmField var ITEM_FUNDINGSOURCE_CHARGE =
        "item.fundingSource.charge"

    @JvmField var ITEM_FUNDINGSOURCE_CREDIT =
        "item.fundingSource.credit"

    @JvmField var ITEM_FUNDINGSOURCE_DEBIT =
        "item.fundingSource.debit"

    @JvmField var ITEM_FUNDINGSOURCE_DEFERREDDEBIT =
        "item.fundingSource.deferredDebit"

    @JvmField var ITEM_FUNDINGSOURCE_NAME =
        "item.fundingSource.name"

    @JvmField var ITEM_FUNDINGSOURCE_PREPAID =
        "item.fundingSource.prepaid"

    @JvmField var ITEM_GRATUITYAMOUNT_NAME =
        "item.gratuityAmount.name"

    @JvmField var ITEM_HEADER_CREDIT_CARD_REFUND_NAME =
        "item.header_credit_card_refund.name"

    @JvmField var ITEM_HEADER_CREDIT_CARD_SALES_NAME =
        "item.header_credit_card_sales.name"

    @JvmField var ITEM_HEADER_QR_CODE_SALES_NAME =
        "item.header_qr_code_sales.name"

    @JvmField var ITEM_ICC_NAME =
        "item.ICC.name"

    @JvmField var ITEM_INSTALLMENTS_PLAN_DISCLOSURE_ISSUER =
        "item.installments.plan.disclosure.issuer"

    @JvmField var ITEM_INSTALLMENTS_PLAN_TITLE =
        "item.installments.plan.title"

    @JvmField var ITEM_ISSUER_NAME =
        "item.issuer.name"

    @JvmField var ITEM_JPINSTALLMENT_NAME =
        "item.JPInstallment.name"

    @JvmField var ITEM_JPPAYMENTCODE_NAME =
        "item.JPPaymentCode.name"

    @JvmField var ITEM_JPPRODUCTTYPE_NAME =
        "item.JPProductType.name"

    /**
     * These keys are "item.JP_pmt_*" with mixed case and no ".name" suffix. Only the ".name" keys
     * nearby, such as item.JPInstallment.name, have the extra segment.
     */
    @JvmField var ITEM_JP_PMT_BONUS =
        "item.JP_pmt_bonus"

    @JvmField var ITEM_JP_PMT_ONETIME =
        "item.JP_pmt_oneTime"

    @JvmField var ITEM_JP_PMT_REGULAR =
        "item.JP_pmt_regular"

    @JvmField var ITEM_JP_PMT_REVOLVING =
        "item.JP_pmt_revolving"

    @JvmField var ITEM_JP_PROCESS_NUMBER_NAME =
        "item.JP_process_number.name"

    @JvmField var ITEM_MEMBERSHIPNUMBER_NAME =
        "item.membershipNumber.name"

    @JvmField var ITEM_MERCHANTSIGLINE_NAME =
        "item.merchantSigline.name"

    @JvmField var ITEM_MERCHANTTITLE_NAME =
        "item.merchantTitle.name"

    @JvmField var ITEM_MERCHANT_COPY_NAME =
        "item.MERCHANT_COPY.name"

    @JvmField var ITEM_MID_NAME =
        "item.mid.name"

    @JvmField var ITEM_MKE_NAME =
        "item.MKE.name"

    @JvmField var ITEM_MREF_NAME =
        "item.mref.name"

    @JvmField var ITEM_MSR_NAME =
        "item.MSR.name"

    @JvmField var ITEM_ORIGINALAMOUNT_NAME =
        "item.originalAmount.name"

    @JvmField var ITEM_ORIGINALTITLE_NAME =
        "item.originalTitle.name"

    /**
     * ITEM_PANSEQ_NAME comes before ITEM_PAN_NAME in the ordering because 'S' sorts before '_'.
     */
    @JvmField var ITEM_PANSEQ_NAME =
        "item.panSeq.name"

    @JvmField var ITEM_PAN_NAME =
        "item.pan.name"

    @JvmField var ITEM_PAYMENTMETHODVARIANT_NAME =
        "item.paymentMethodVariant.name"

    @JvmField var ITEM_PAYMENTMETHOD_NAME =
        "item.paymentMethod.name"

    @JvmField var ITEM_PMTID_NAME =
        "item.pmtid.name"

    @JvmField var ITEM_POSENTRYMODE_NAME =
        "item.posEntryMode.name"

    /**
     * The pos_entry_mode_* keys are a separate set from the upper-case entries like item.ICC.name,
     * item.MSR.name and item.CLESS_CHIP.name. The key strings differ, so one set cannot stand in
     * for the other.
     */
    @JvmField var ITEM_POS_ENTRY_MODE_BARCODE =
        "item.pos_entry_mode_barcode"

    @JvmField var ITEM_POS_ENTRY_MODE_CONTACTLESS_CHIP =
        "item.pos_entry_mode_contactless_chip"

    @JvmField var ITEM_POS_ENTRY_MODE_CONTACTLESS_SWIPE =
        "item.pos_entry_mode_contactless_swipe"

    @JvmField var ITEM_POS_ENTRY_MODE_ICC =
        "item.pos_entry_mode_icc"

    @JvmField var ITEM_POS_ENTRY_MODE_MKE =
        "item.pos_entry_mode_mke"

    @JvmField var ITEM_POS_ENTRY_MODE_MSR =
        "item.pos_entry_mode_msr"

    @JvmField var ITEM_PREFERREDNAME_NAME =
        "item.preferredName.name"

    @JvmField var ITEM_PRODUCTTYPE_CREDIT =
        "item.productType.credit"

    @JvmField var ITEM_PRODUCTTYPE_CREDIT_INSTALLMENTS =
        "item.productType.credit_installments"

    @JvmField var ITEM_PRODUCTTYPE_DEBIT =
        "item.productType.debit"

    @JvmField var ITEM_PRODUCTTYPE_NAME =
        "item.productType.name"

    @JvmField var ITEM_PRODUCTTYPE_VOUCHER =
        "item.productType.voucher"

    @JvmField var ITEM_PTID_NAME =
        "item.ptid.name"

    @JvmField var ITEM_RECEIPTIDORIGINAL_NAME =
        "item.receiptIdOriginal.name"

    @JvmField var ITEM_RECEIPTID_NAME =
        "item.receiptId.name"

    @JvmField var ITEM_REFUNDED_NAME =
        "item.refunded.name"

    @JvmField var ITEM_REFUSED_NAME =
        "item.refused.name"

    /**
     * The value starts with a capital R ("Retain_for_your_records") and is a different key from
     * ITEM_RETAIN_NAME below, whose value is "item.retain.name".
     */
    @JvmField var ITEM_RETAIN_FOR_YOUR_RECORDS_NAME =
        "item.Retain_for_your_records.name"

    @JvmField var ITEM_RETAIN_NAME =
        "item.retain.name"

    @JvmField var ITEM_RRN_NAME =
        "item.rrn.name"

    @JvmField var ITEM_SALESTERMINALRWCODE_NAME =
        "item.salesTerminalRWCode.name"

    @JvmField var ITEM_SALES_COUNTER_NAME =
        "item.sales_counter.name"

    @JvmField var ITEM_SEPADIRECTDEBITGLVCREDITORID_NAME =
        "item.sepaDirectDebitGLVCreditorId.name"

    @JvmField var ITEM_SEPADIRECTDEBITGLVIBAN_NAME =
        "item.sepaDirectDebitGLVIban.name"

    @JvmField var ITEM_SEPADIRECTDEBITGLVLOCATIONID_NAME =
        "item.sepaDirectDebitGLVLocationId.name"

    @JvmField var ITEM_SEPADIRECTDEBITGLVMANDATEID_NAME =
        "item.sepaDirectDebitGLVMandateId.name"

    @JvmField var ITEM_SEPADIRECTDEBITGLVVARIANT_NAME =
        "item.sepaDirectDebitGLVVariant.name"

    @JvmField var ITEM_SEPADIRECTDEBITGLVVARIANT_OFFLINE =
        "item.sepaDirectDebitGLVVariant.offline"

    @JvmField var ITEM_SEPADIRECTDEBITGLVVARIANT_ONLINE =
        "item.sepaDirectDebitGLVVariant.online"

    @JvmField var ITEM_SIGLINE_NAME =
        "item.sigline.name"

    @JvmField var ITEM_SIGNATURE_NAME =
        "item.signature.name"

    @JvmField var ITEM_SURCHARGEAMOUNT_NAME =
        "item.surchargeAmount.name"

    @JvmField var ITEM_TC_NAME =
        "item.tc.name"

    @JvmField var ITEM_THANKS_NAME =
        "item.thanks.name"

    @JvmField var ITEM_TID_NAME =
        "item.tid.name"
}
