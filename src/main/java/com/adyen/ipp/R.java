package com.adyen.ipp;

public final class R {

  private R() {}

  public static final class raw {
    private raw() {}

    public static int ippm_keep = 2131820546;
  }

  public static final class style {
    private style() {}

    public static int ippm_PaymentTheme = 2131952778;
  }
}
