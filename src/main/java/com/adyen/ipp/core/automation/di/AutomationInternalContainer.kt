/*
 * Empty internal container object for automation; its body registers no providers.
 */
package com.adyen.ipp.core.automation.di

import com.adyen.ipp.core.api.di.Container

internal object AutomationInternalContainer : Container()
