/*
 * Declares a kiosk mode container with no providers, built on CommonContainer.
 */
package com.adyen.ipp.api.internal.di

import com.adyen.ipp.common.CommonContainer
import com.adyen.ipp.core.api.di.Container

internal object KioskModeContainer : Container(setOf(CommonContainer.instance))
