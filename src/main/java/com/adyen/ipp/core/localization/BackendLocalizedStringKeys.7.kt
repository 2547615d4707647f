package com.adyen.ipp.core.localization

/**
 * Holds backend localization key strings, among them the network menu keys (Bluetooth, cellular,
 * Ethernet, GPRS, Wi-Fi and USB gadget) and keys for the nexo input screens.
 */
object BackendLocalizedStringKeys {
    @JvmField var NETWORK_MENU_TITLE = "network_menu.title"
    /**
     * Each constant name is its value upper-cased, with both dots and underscores turned into
     * underscores. For example, "network_menu.network.status.on" becomes
     * NETWORK_MENU_NETWORK_STATUS_ON. Two values differing only in dot versus underscore would map
     * to the same name, so one of them would need a different name.
     */
    @JvmField var NETWORK_MENU_NETWORK_STATUS_ON = "network_menu.network.status.on"
    @JvmField var NETWORK_MENU_NETWORK_STATUS_OFF = "network_menu.network.status.off"
    @JvmField var NETWORK_MENU_NETWORK_DETAILS_TITLE = "network_menu.network.details.title"
    @JvmField var NETWORK_MENU_NETWORK_DHCP_LOADING = "network_menu.network.dhcp.loading"
    /**
     * The Bluetooth title and first subtitle exist as separate ".on" and ".off" keys, while
     * subtitles 02 to 04 have a single form.
     */
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_TITLE_ON = "network_menu.network.bluetooth.title.on"
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_TITLE_OFF = "network_menu.network.bluetooth.title.off"
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_SUB_TITLE_01_ON = "network_menu.network.bluetooth.sub_title.01.on"
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_SUB_TITLE_01_OFF = "network_menu.network.bluetooth.sub_title.01.off"
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_SUB_TITLE_02 = "network_menu.network.bluetooth.sub_title.02"
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_SUB_TITLE_03 = "network_menu.network.bluetooth.sub_title.03"
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_SUB_TITLE_04 = "network_menu.network.bluetooth.sub_title.04"
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_ON_EMPTY_STATE_TITLE = "network_menu.network.bluetooth.on_empty_state.title"
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_SAVED_DEVICES = "network_menu.network.bluetooth.saved_devices"
    /**
     * The turning, turned-success and turned-fail keys repeat with the same suffixes for
     * Bluetooth, GPRS and Wi-Fi, so a new state should be added under all three prefixes to keep
     * them aligned.
     */
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_TURNING_OFF = "network_menu.network.bluetooth.turning.off"
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_TURNED_OFF_SUCCESS = "network_menu.network.bluetooth.turned.off.success"
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_TURNED_OFF_FAIL = "network_menu.network.bluetooth.turned.off.fail"
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_TURNING_ON = "network_menu.network.bluetooth.turning.on"
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_TURNED_ON_SUCCESS = "network_menu.network.bluetooth.turned.on.success"
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_TURNED_ON_FAIL = "network_menu.network.bluetooth.turned.on.fail"
    @JvmField var NETWORK_MENU_NETWORK_BLUETOOTH_SCANNING = "network_menu.network.bluetooth.scanning"
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_SUB_TITLE_01 = "network_menu.network.cellular.sub_title.01"
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_ON_EMPTY_STATE_TITLE = "network_menu.network.cellular.on_empty_state.title"
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_OFF_EMPTY_STATE_TITLE = "network_menu.network.cellular.off_empty_state.title"
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_OFF_EMPTY_STATE_SUB_TITLE = "network_menu.network.cellular.off_empty_state.sub_title"
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_ACTIVE_SIM_CARD_NAME = "network_menu.network.cellular.active_sim_card_name"
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_SIM_CARD_NAME = "network_menu.network.cellular.sim_card_name"
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_LABEL_NETWORK_SELECTION = "network_menu.network.cellular.label.network_selection"
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_LABEL_OPERATOR = "network_menu.network.cellular.label.operator"
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_LABEL_SIGNAL = "network_menu.network.cellular.label.signal"
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_LABEL_SERVICE = "network_menu.network.cellular.label.service"
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_LABEL_ROAMING = "network_menu.network.cellular.label.roaming"
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_LABEL_APN = "network_menu.network.cellular.label.apn"
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_LABEL_PROVIDER = "network_menu.network.cellular.label.provider"
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_LABEL_SIM_SELECTION = "network_menu.network.cellular.label.sim_selection"
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_LABEL_IMEI = "network_menu.network.cellular.label.imei"
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_LABEL_ICCID = "network_menu.network.cellular.label.iccid"
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_LABEL_IMSI = "network_menu.network.cellular.label.imsi"
    /**
     * The active and inactive states sit one level below "label.cellular.state", not directly
     * under "label" like the other cellular labels.
     */
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_LABEL_CELLULAR_STATE_ACTIVE = "network_menu.network.cellular.label.cellular.state.active"
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_LABEL_CELLULAR_STATE_INACTIVE = "network_menu.network.cellular.label.cellular.state.inactive"
    /**
     * The remote SIM keys nest under "cellular.remote_sim", so they stay apart from the plain
     * cellular empty-state keys above.
     */
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_REMOTE_SIM_ON_EMPTY_STATE_SUB_TITLE = "network_menu.network.cellular.remote_sim.on_empty_state.sub_title"
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_REMOTE_SIM_CONNECTING = "network_menu.network.cellular.remote_sim.connecting"
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_REMOTE_SIM_LOADING = "network_menu.network.cellular.remote_sim.loading"
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_REMOTE_SIM_REBOOTING = "network_menu.network.cellular.remote_sim.rebooting"
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_NETWORK_SELECTION_LOADING = "network_menu.network.cellular.network_selection.loading"
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_NETWORK_SELECT_ERROR = "network_menu.network.cellular.network_select.error"
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_NETWORK_SELECT_DIALOG_HEADING = "network_menu.network.cellular.network_select.dialog.heading"
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_NETWORK_SELECT_DIALOG_SUBHEADING = "network_menu.network.cellular.network_select.dialog.subheading"
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_NETWORK_SELECT_DIALOG_CONNECT_HEADING = "network_menu.network.cellular.network_select.dialog.connect.heading"
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_NETWORK_SELECT_DIALOG_CONNECT_SUBHEADING = "network_menu.network.cellular.network_select.dialog.connect.subheading"
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_MULTI_IMSI_SELECT_OPERATOR = "network_menu.network.cellular.multi_imsi.select_operator"
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_IMSI_MESSAGE = "network_menu.network.cellular.imsi.message"
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_SCAN_PROVIDERS_TITLE = "network_menu.network.cellular.scan_providers.title"
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_SCANRESULTS_NONE = "network_menu.network.cellular.scanresults.none"
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_SCANNING = "network_menu.network.cellular.scanning"
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_ROAMING_SETTINGS = "network_menu.network.cellular.roaming_settings"
    @JvmField var NETWORK_MENU_NETWORK_CELLULAR_AVAILABLE = "network_menu.network.cellular.available"
    @JvmField var NETWORK_MENU_NETWORK_ETHERNET_SUB_TITLE_01 = "network_menu.network.ethernet.sub_title.01"
    @JvmField var NETWORK_MENU_NETWORK_ETHERNET_SUB_TITLE_03 = "network_menu.network.ethernet.sub_title.03"
    @JvmField var NETWORK_MENU_NETWORK_ETHERNET_SUB_TITLE_04 = "network_menu.network.ethernet.sub_title.04"
    @JvmField var NETWORK_MENU_NETWORK_ETHERNET_SUB_TITLE_05 = "network_menu.network.ethernet.sub_title.05"
    @JvmField var NETWORK_MENU_NETWORK_ETHERNET_SUB_TITLE_06 = "network_menu.network.ethernet.sub_title.06"
    @JvmField var NETWORK_MENU_NETWORK_ETHERNET_SUB_TITLE_07 = "network_menu.network.ethernet.sub_title.07"
    @JvmField var NETWORK_MENU_NETWORK_ETHERNET_OFF_EMPTY_STATE_SUB_TITLE = "network_menu.network.ethernet.off_empty_state.sub_title"
    /**
     * "ip_type_dhcp" and "ip_type_static" join to "ip_type" with an underscore, not a dot, so they
     * are sibling keys rather than children of "ip_type".
     */
    @JvmField var NETWORK_MENU_NETWORK_ETHERNET_IP_TYPE = "network_menu.network.ethernet.ip_type"
    @JvmField var NETWORK_MENU_NETWORK_ETHERNET_IP_TYPE_DHCP = "network_menu.network.ethernet.ip_type_dhcp"
    @JvmField var NETWORK_MENU_NETWORK_ETHERNET_IP_TYPE_STATIC = "network_menu.network.ethernet.ip_type_static"
    /**
     * Diagnostics keys are not tied to one network type and sit directly under
     * "network_menu.network".
     */
    @JvmField var NETWORK_MENU_NETWORK_DIAGNOSTICS_TITLE = "network_menu.network.diagnostics.title"
    @JvmField var NETWORK_MENU_NETWORK_DIAGNOSTICS_TEST_PSP = "network_menu.network.diagnostics.test_psp"
    @JvmField var NETWORK_MENU_NETWORK_DIAGNOSTICS_TEST_WEBSOCKET = "network_menu.network.diagnostics.test_websocket"
    @JvmField var NETWORK_MENU_NETWORK_DIAGNOSTICS_TEST_URLS = "network_menu.network.diagnostics.test_urls"
    @JvmField var NETWORK_MENU_NETWORK_DIAGNOSTICS_URL_PAYMENT = "network_menu.network.diagnostics.url_payment"
    @JvmField var NETWORK_MENU_NETWORK_DIAGNOSTICS_URL_SYNC = "network_menu.network.diagnostics.url_sync"
    @JvmField var NETWORK_MENU_NETWORK_DIAGNOSTICS_URL_FIRMWARE = "network_menu.network.diagnostics.url_firmware"
    @JvmField var NETWORK_MENU_NETWORK_DIAGNOSTICS_URL_CONFIG = "network_menu.network.diagnostics.url_config"
    @JvmField var NETWORK_MENU_NETWORK_DIAGNOSTICS_TEST_MANAGED_ENGAGEMENT = "network_menu.network.diagnostics.test_managed_engagement"
    @JvmField var NETWORK_MENU_NETWORK_GPRS_TURNING_OFF = "network_menu.network.gprs.turning.off"
    @JvmField var NETWORK_MENU_NETWORK_GPRS_TURNED_OFF_SUCCESS = "network_menu.network.gprs.turned.off.success"
    @JvmField var NETWORK_MENU_NETWORK_GPRS_TURNED_OFF_FAIL = "network_menu.network.gprs.turned.off.fail"
    @JvmField var NETWORK_MENU_NETWORK_GPRS_TURNING_ON = "network_menu.network.gprs.turning.on"
    @JvmField var NETWORK_MENU_NETWORK_GPRS_TURNED_ON_SUCCESS = "network_menu.network.gprs.turned.on.success"
    @JvmField var NETWORK_MENU_NETWORK_GPRS_TURNED_ON_FAIL = "network_menu.network.gprs.turned.on.fail"
    @JvmField var NETWORK_MENU_NETWORK_GPRS_OPERATOR_GET_FAIL = "network_menu.network.gprs.operator.get.fail"
    /**
     * "gprs.network.selection" is a complete key and also the stem of the ".enable" and ".error"
     * keys below it. Each of the three is a separate full string.
     */
    @JvmField var NETWORK_MENU_NETWORK_GPRS_NETWORK_SELECTION = "network_menu.network.gprs.network.selection"
    @JvmField var NETWORK_MENU_NETWORK_GPRS_NETWORK_SELECTION_ENABLE = "network_menu.network.gprs.network.selection.enable"
    @JvmField var NETWORK_MENU_NETWORK_GPRS_FAIL = "network_menu.network.gprs.fail"
    @JvmField var NETWORK_MENU_NETWORK_GPRS_NETWORK_SELECTION_ERROR = "network_menu.network.gprs.network.selection.error"
    /**
     * These selection keys have no technology segment, unlike the "cellular.network_selection" and
     * "gprs.network.selection" keys.
     */
    @JvmField var NETWORK_MENU_NETWORK_SELECTION_LOADING = "network_menu.network.selection.loading"
    @JvmField var NETWORK_MENU_NETWORK_SELECTION_REBOOT = "network_menu.network.selection.reboot"
    @JvmField var NETWORK_MENU_NETWORK_SELECTION_CONNECTED = "network_menu.network.selection.connected"
    @JvmField var NETWORK_MENU_NETWORK_SELECTION_SUB_TITLE = "network_menu.network.selection.sub_title"
    /**
     * "selection.label" is a complete key and also the stem of the ".empty", ".no_network" and
     * ".manual" keys that follow. Each is looked up by its whole value.
     */
    @JvmField var NETWORK_MENU_NETWORK_SELECTION_LABEL = "network_menu.network.selection.label"
    @JvmField var NETWORK_MENU_NETWORK_SELECTION_LABEL_EMPTY = "network_menu.network.selection.label.empty"
    @JvmField var NETWORK_MENU_NETWORK_SELECTION_LABEL_NO_NETWORK = "network_menu.network.selection.label.no_network"
    @JvmField var NETWORK_MENU_NETWORK_SELECTION_LABEL_MANUAL = "network_menu.network.selection.label.manual"
    @JvmField var NETWORK_MENU_NETWORK_USB_GADGET_EXPLANATION = "network_menu.network.usb_gadget.explanation"
    @JvmField var NETWORK_MENU_NETWORK_USB_GADGET_REBOOTING = "network_menu.network.usb_gadget.rebooting"
    @JvmField var NETWORK_MENU_NETWORK_USB_GADGET_ETHERNET_RNDIS = "network_menu.network.usb_gadget.ethernet_rndis"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_SUB_TITLE_01 = "network_menu.network.wifi.sub_title.01"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_AVAILABLE = "network_menu.network.wifi.available"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_ON_EMPTY_STATE_TITLE = "network_menu.network.wifi.on_empty_state.title"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_ON_EMPTY_STATE_SUB_TITLE = "network_menu.network.wifi.on_empty_state.sub_title"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_OFF_EMPTY_STATE_TITLE = "network_menu.network.wifi.off_empty_state.title"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_OFF_EMPTY_STATE_SUB_TITLE = "network_menu.network.wifi.off_empty_state.sub_title"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_CONNECT_SUB_TITLE_01 = "network_menu.network.wifi.connect.sub_title.01"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_CONNECT_SUB_TITLE_02 = "network_menu.network.wifi.connect.sub_title.02"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_CONNECT_NOW = "network_menu.network.wifi.connect_now"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_FORGET_PROFILE = "network_menu.network.wifi.forget_profile"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_FORGET_CONFIRM = "network_menu.network.wifi.forget.confirm"
    /**
     * This key shares the "forget.confirm" stem with the entry above and adds "_withname" with an
     * underscore, so it is a sibling key, not a child.
     */
    @JvmField var NETWORK_MENU_NETWORK_WIFI_FORGET_CONFIRM_WITHNAME = "network_menu.network.wifi.forget.confirm_withname"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_LABEL_ADDED = "network_menu.network.wifi.label.added"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_LABEL_ADDED_LOCALLY = "network_menu.network.wifi.label.added_locally"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_LABEL_ADDED_REMOTELY = "network_menu.network.wifi.label.added_remotely"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_LABEL_SSID = "network_menu.network.wifi.label.ssid"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_LABEL_BSSID = "network_menu.network.wifi.label.bssid"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_LABEL_FREQUENCY = "network_menu.network.wifi.label.frequency"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_LABEL_BAND = "network_menu.network.wifi.label.band"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_LABEL_SIGNAL = "network_menu.network.wifi.label.signal"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_LABEL_PROTOCOL = "network_menu.network.wifi.label.protocol"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_LABEL_ENCRYPTION = "network_menu.network.wifi.label.encryption"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_LABEL_KEYMANAGEMENT = "network_menu.network.wifi.label.keymanagement"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_LABEL_PAIRWISE_CIPHER_TYPE = "network_menu.network.wifi.label.pairwise_cipher_type"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_LABEL_GROUP_CIPHER_TYPE = "network_menu.network.wifi.label.group_cipher_type"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_CONNECTION_ERROR_MAX_NETWORKS = "network_menu.network.wifi.connection.error.max_networks"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_TURNING_OFF = "network_menu.network.wifi.turning.off"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_TURNED_OFF_SUCCESS = "network_menu.network.wifi.turned.off.success"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_TURNED_OFF_FAIL = "network_menu.network.wifi.turned.off.fail"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_TURNING_ON = "network_menu.network.wifi.turning.on"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_TURNED_ON_SUCCESS = "network_menu.network.wifi.turned.on.success"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_TURNED_ON_FAIL = "network_menu.network.wifi.turned.on.fail"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_IPSETTINGS = "network_menu.network.wifi.ipsettings"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_INVALIDSSID = "network_menu.network.wifi.invalidssid"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_INVALIDPSK = "network_menu.network.wifi.invalidpsk"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_SAVED_NETWORKS = "network_menu.network.wifi.saved_networks"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_ADD = "network_menu.network.wifi.add"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_SCANNING = "network_menu.network.wifi.scanning"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_SCANRESULTS_TITLE = "network_menu.network.wifi.scanresults.title"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_SCANRESULTS_NONE = "network_menu.network.wifi.scanresults.none"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_SCANRESULTS_CONNECTING = "network_menu.network.wifi.scanresults.connecting"
    /**
     * The connection failure keys all extend "scanresults.connecting" with one more segment, and
     * that stem is itself a key for the in-progress state.
     */
    @JvmField var NETWORK_MENU_NETWORK_WIFI_SCANRESULTS_CONNECTING_INCORRECT_CREDENTIALS = "network_menu.network.wifi.scanresults.connecting.incorrect_credentials"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_SCANRESULTS_CONNECTING_TIMEOUT = "network_menu.network.wifi.scanresults.connecting.timeout"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_SCANRESULTS_CONNECTING_INCORRECT_PASSWORD = "network_menu.network.wifi.scanresults.connecting.incorrect_password"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_SCANRESULTS_CONNECTING_FAILED = "network_menu.network.wifi.scanresults.connecting.failed"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_SCANRESULTS_CONNECTING_INCORRECT_NAME_PASSWORD = "network_menu.network.wifi.scanresults.connecting.incorrect_name_password"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_SCANRESULTS_UNSUPPORTED = "network_menu.network.wifi.scanresults.unsupported"
    @JvmField var NETWORK_MENU_NETWORK_WIFI_SCANRESULTS_BACKOFFICE = "network_menu.network.wifi.scanresults.backoffice"
    /**
     * The nexo input keys use the "nexo.input" namespace, not "network_menu", but follow the same
     * naming rule as the network keys.
     */
    @JvmField var NEXO_INPUT_INSTRUCTION_SKIP_INPUT = "nexo.input.instruction.skip_input"
    @JvmField var NEXO_INPUT_DIGIT_ENTER_RATING = "nexo.input.digit.enter_rating"
    @JvmField var NEXO_INPUT_DIGIT_CONFIRM_INSTRUCTIONS = "nexo.input.digit.confirm_instructions"
}
