package com.adyen.ipp.devicerules;

import android.content.Context;

/**
 * Entry point to the library-internal initialization.
 */
public abstract class ContextInstaller {
  public static void install(Context context) {
    // Create the shared host once, then initialize it with the context.
    if (CaptureHost.instance == null) {
      CaptureHost host;
      // Double-checked under a class lock, so racing callers still create only one shared host.
      synchronized (CombinedKeyLoadingResponseDtoCompanion.class) {
        if (CaptureHost.instance == null) {
          CaptureHost.instance = new CaptureHost();
        }
        host = CaptureHost.instance;
      }
      host.initialize(context);
    }
    // These setup steps run on every call, not only the one that created the host.
    EnvironmentSetup.init(context);
    ConfigSetup.init(context);
    RegistrySetup.init(context);
    BridgeSetup.init(context);
    LateInitializer.run();
  }
}
