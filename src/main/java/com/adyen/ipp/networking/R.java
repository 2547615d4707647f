package com.adyen.ipp.networking;

public final class R {

  private R() {
  }

  public static final class raw {

    public static int ippm_keep = 2131820546;

    private raw() {
    }
  }
}
