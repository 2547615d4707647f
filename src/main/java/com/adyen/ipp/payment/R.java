package com.adyen.ipp.payment;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static int ippm_fade_in = 2130771999;

        public static int ippm_fade_out = 2130772000;
    }

    public static final class bool {
        private bool() {}

        public static int ippm_android_version_supported = 2131034119;
    }

    public static final class drawable {
        private drawable() {}

        public static int ippm_anim_result_fail_trim = 2131230996;

        public static int ippm_anim_result_success_trim = 2131230997;

        public static int ippm_ic_check = 2131230998;

        public static int ippm_ic_close = 2131231000;

        public static int ippm_ic_payment_method_applepay = 2131231003;

        public static int ippm_ic_payment_method_contactless = 2131231004;

        public static int ippm_ic_payment_method_gpay = 2131231005;

        public static int ippm_ic_payment_method_samsungpay = 2131231006;
    }

    public static final class raw {
        private raw() {}

        public static int ippm_keep = 2131820546;

        public static int ippm_sound_hq_card_reading_failed = 2131820547;

        public static int ippm_sound_hq_card_reading_successful = 2131820548;

        public static int ippm_sound_hq_transaction_approved = 2131820549;

        public static int ippm_sound_hq_transaction_canceled = 2131820550;

        public static int ippm_sound_hq_transaction_declined = 2131820551;
    }
}
