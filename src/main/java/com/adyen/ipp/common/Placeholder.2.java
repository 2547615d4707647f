package com.adyen.ipp.common;

/**
 * Empty final class with only the default constructor; it holds no state.
 */
public final class Placeholder {
}
