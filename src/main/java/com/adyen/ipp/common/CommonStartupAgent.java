/*
 * Narrows StartupAgent to a common-package subtype without adding members.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.core.api.startup.StartupAgent;

public interface CommonStartupAgent extends StartupAgent {
}
