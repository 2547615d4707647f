/*
 * Shared string constants: device ids for the phone and tablet previews, and group labels for
 * components, phones and the two tablet orientations.
 */
package com.adyen.ipp.api.internal.ui.preview

internal const val PHONE_DEVICE_ID = "id:pixel_6"
internal const val PORTRAIT_TABLET_DEVICE_ID = "id:Nexus 7"
internal const val LANDSCAPE_TABLET_DEVICE_ID = "id:Nexus 10"

internal const val GROUP_COMPONENT = "Group(Component)"
internal const val GROUP_PHONE = "Group(Phone)"
internal const val GROUP_TABLET_PORTRAIT = "Group(Tablet_Portrait)"
internal const val GROUP_TABLET_LANDSCAPE = "Group(Tablet_Landscape)"
