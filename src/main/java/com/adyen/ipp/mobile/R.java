package com.adyen.ipp.mobile;

public final class R {

    private R() {

    }

}
