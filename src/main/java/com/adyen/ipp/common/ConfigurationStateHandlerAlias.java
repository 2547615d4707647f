/*
 * Adds no members; it only gives ConfigurationStateHandler another name in this package.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.api.internal.configuration.ConfigurationStateHandler;

public interface ConfigurationStateHandlerAlias extends ConfigurationStateHandler {
}
