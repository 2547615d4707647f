/*
 * Empty abstract base type with no state or behaviour of its own.
 */
package com.adyen.ipp.taptopay;

public abstract class TapToPayBase {
}
