/*
 * Public container object built on the internal automation container; it adds no providers.
 */
package com.adyen.ipp.core.di.container

import com.adyen.ipp.core.api.di.Container
import com.adyen.ipp.core.automation.di.AutomationInternalContainer

object AutomationContainer : Container(setOf(AutomationInternalContainer))
