/*
 * Stand-in for the DI container of the payment SDK's store-and-forward module, which this app does
 * not ship; written so that the SDK's IppContainer, which adds it as an optional module, compiles.
 * It holds no providers, as no store-and-forward classes are in this build.
 */
package com.adyen.ipp.saf.api.di

import com.adyen.ipp.core.api.di.Container

object SafContainer : Container()
