package com.fenrozo.epx.scanning.internal;

import com.fenrozo.epx.scanning.api.Customizable;

/**
 * The status that a scan service or driver returns for a request that did not fail.
 */
public interface Status extends Customizable {
}
