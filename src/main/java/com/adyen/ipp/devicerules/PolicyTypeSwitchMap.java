/*
 * Maps each ZDefendPolicyType constant's ordinal to a case number from 1 to 5, filled once when
 * the class loads, so switch code can branch on stable numbers.
 */
package com.adyen.ipp.devicerules;

import com.prinevia.api.v5.ZDefendPolicyType;

public abstract class PolicyTypeSwitchMap {
  public static final int[] $SwitchMap$com$prinevia$api$v5$ZDefendPolicyType = new int[ZDefendPolicyType.values().length];

  static {
    // Separate try blocks let a constant missing at run time leave only its own slot 0 rather than
    // fail class loading.
    try {
      $SwitchMap$com$prinevia$api$v5$ZDefendPolicyType[ZDefendPolicyType.APP_SETTINGS.ordinal()] = 1;
    } catch (NoSuchFieldError unused) {
    }
    try {
      $SwitchMap$com$prinevia$api$v5$ZDefendPolicyType[ZDefendPolicyType.PHISHING.ordinal()] = 2;
    } catch (NoSuchFieldError unused) {
    }
    try {
      $SwitchMap$com$prinevia$api$v5$ZDefendPolicyType[ZDefendPolicyType.PRIVACY.ordinal()] = 3;
    } catch (NoSuchFieldError unused) {
    }
    try {
      $SwitchMap$com$prinevia$api$v5$ZDefendPolicyType[ZDefendPolicyType.THREAT.ordinal()] = 4;
    } catch (NoSuchFieldError unused) {
    }
    try {
      $SwitchMap$com$prinevia$api$v5$ZDefendPolicyType[ZDefendPolicyType.KNOX.ordinal()] = 5;
    } catch (NoSuchFieldError unused) {
    }
  }
}
