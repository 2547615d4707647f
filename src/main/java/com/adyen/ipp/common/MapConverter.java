/*
 * Single-method interface that turns a raw Map into a ValueProvider.
 */
package com.adyen.ipp.common;

import java.util.Map;

public interface MapConverter {

    ValueProvider convert(Map map);
}
