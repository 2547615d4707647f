package com.adyen.ipp;

public final class BuildConfig {
}
