package com.adyen.ipp.core.api.android.ipc

internal object ProcessEntryPointInitializer : ProcessEntryPoint {
    init {
        // Native libraries are only loaded for obfuscated builds
        if ("debugObfuscated".contains("obfuscated", ignoreCase = true)) {
            // Each library loads on its own, so one missing library does not stop the rest.
            nativeLibraryNames.forEach {
                try {
                    System.loadLibrary(it)
                } catch (e: UnsatisfiedLinkError) {
                    // Ignore - try the other ones
                }
            }
        }
    }
}
