package com.adyen.ipp.common

/**
 * What the configuration refresh maps the webapp's answers with (see [ConfigurationClock]).
 */
internal interface ConfigurationTimeSource
