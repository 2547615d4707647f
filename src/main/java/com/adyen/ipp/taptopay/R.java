package com.adyen.ipp.taptopay;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static int ippm_ic_chevron_kiosk = 2131230999;

        public static int ippm_ic_contactless_indicator = 2131231001;
    }

    public static final class raw {
        private raw() {}

        public static int ippm_keep = 2131820546;

        public static int ippm_taptopay_android_top_loop = 2131820552;
    }
}
