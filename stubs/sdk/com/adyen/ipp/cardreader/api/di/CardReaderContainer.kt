/*
 * Stand-in for the DI container of the payment SDK's card-reader module, which this app does not
 * ship; written so that the SDK's IppContainer, which adds it as an optional module, compiles. It
 * holds no providers, as no card-reader classes are in this build.
 */
package com.adyen.ipp.cardreader.api.di

import com.adyen.ipp.core.api.di.Container

object CardReaderContainer : Container()
