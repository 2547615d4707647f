package com.adyen.ipp.api.internal.ui.pin

/**
 * The PIN pad layout for the device's form, orientation, side and theme. The secure PIN screen
 * receives it by its position (ordinal), so the order of the entries is part of that contract.
 */
enum class PinLayoutConfig {
    LIGHT_PHONE,
    DARK_PHONE,
    LIGHT_TABLET_PORTRAIT_FULL,
    LIGHT_TABLET_PORTRAIT_LEFT,
    LIGHT_TABLET_PORTRAIT_RIGHT,
    LIGHT_TABLET_LANDSCAPE_FULL,
    LIGHT_TABLET_LANDSCAPE_LEFT,
    LIGHT_TABLET_LANDSCAPE_RIGHT,
    DARK_TABLET_PORTRAIT_FULL,
    DARK_TABLET_PORTRAIT_LEFT,
    DARK_TABLET_PORTRAIT_RIGHT,
    DARK_TABLET_LANDSCAPE_FULL,
    DARK_TABLET_LANDSCAPE_LEFT,
    DARK_TABLET_LANDSCAPE_RIGHT,
}
