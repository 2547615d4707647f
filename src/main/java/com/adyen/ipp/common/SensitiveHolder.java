/*
 * Declares an interface that adds nothing to SensitiveDataHolder's contract.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.core.api.sensitivedata.SensitiveDataHolder;

public interface SensitiveHolder extends SensitiveDataHolder {
}
