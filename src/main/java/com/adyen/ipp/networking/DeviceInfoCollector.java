/*
 * Gathers four device-related sources into one object: system info, SDK info, host app info and an
 * installation ID repository. Construction passes all four to native code, which returns a state
 * array, and a second native call applies that array to this instance. The public fields are not
 * assigned by any Java line, so they get their values only through that native step.
 */
package com.adyen.ipp.networking;

import com.adyen.ipp.core.api.android.HostAppInfo;
import com.adyen.ipp.networking.api.authentication.domain.InstallationIdRepository;
import com.adyen.ipp.networking.api.authentication.local.SdkInfoProvider;
import com.adyen.ipp.networking.api.authentication.local.SystemInfoProvider;

import ipp_n.Loader;

public final class DeviceInfoCollector {

  static {
    System.loadLibrary("ipp_n");

    Loader.l(-1669205245);
  }

  public SystemInfoProvider systemInfoProvider;

  public SdkInfoProvider sdkInfoProvider;

  public HostAppInfo hostAppInfo;

  public InstallationIdRepository installationIdRepository;

  private static native Object[] $ipp_n$Bdb373eaf(com.adyen.ipp.networking.api.authentication.local.SystemInfoProvider systemInfoProvider, com.adyen.ipp.networking.api.authentication.local.SdkInfoProvider sdkInfoProvider, com.adyen.ipp.core.api.android.HostAppInfo hostAppInfo, com.adyen.ipp.networking.api.authentication.domain.InstallationIdRepository installationIdRepository);

  private static native void $ipp_n$Edb373eaf(Object $this, Object state);

  public DeviceInfoCollector(final SystemInfoProvider systemInfoProvider, final SdkInfoProvider sdkInfoProvider, final HostAppInfo hostAppInfo, final InstallationIdRepository installationIdRepository) {
    super();

    // Order matters here: the state array must exist before the apply call, which takes it along
    // with this.
    Object[] $clState = $ipp_n$Bdb373eaf(systemInfoProvider, sdkInfoProvider, hostAppInfo, installationIdRepository);

    $ipp_n$Edb373eaf(this, $clState);
  }
}
