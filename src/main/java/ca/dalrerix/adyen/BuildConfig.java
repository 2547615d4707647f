package ca.dalrerix.adyen;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "acmeAgnosEPSred";
  public static final String VERSION_NAME = "3.7.19";
  public static final String CUSTOMER_NAME = "acme";
  public static final String FLAVOR_entrypoint = "agnosEP";
  public static final String FLAVOR_security = "sred";
  public static final String FLAVOR_customer = "acme";
  public static final String NW_BUILD_TYPE = "null";
  public static final String LIBRARY_PACKAGE_NAME = "ca.dalrerix.adyen";
  public static final String NATIVE_ARGS = "[-DCOMPILE_C2=TRUE, -DCOMPILE_C3=TRUE, -DCOMPILE_C4=TRUE, -DCOMPILE_C5=TRUE, -DCOMPILE_C7=TRUE, -DCOMPILE_DP=TRUE, -DCOMPILE_FL=TRUE, -DCOMPILE_PU=FALSE, -DCOMPILE_MA=FALSE, -DCOMPILE_EF=TRUE, -DCOMPILE_CP=TRUE, -DCOMPILE_OLA_AGNOS=FALSE, -DCOMPILE_NEXO_EXPORT=FALSE]";
}
