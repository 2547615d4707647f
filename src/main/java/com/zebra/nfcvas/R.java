package com.zebra.nfcvas;

public final class R {
    private R() {
    }

    public static final class color {
        public static int black = 2131099682;
        public static int purple_200 = 2131100438;
        public static int purple_500 = 2131100439;
        public static int purple_700 = 2131100440;
        public static int teal_200 = 2131100457;
        public static int teal_700 = 2131100458;
        public static int white = 2131100478;

        private color() {
        }
    }

    public static final class drawable {
        public static int ic_launcher_background = 2131230976;
        public static int ic_launcher_foreground = 2131230977;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_round = 2131689473;

        private mipmap() {
        }
    }


    public static final class string {
        public static int app_name = 2131886203;
        public static int create_zebranfcvas_object_first = 2131886293;
        public static int zebravasservice_is_not_correct = 2131889075;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_AppleVasDemo = 2131952184;

        private style() {
        }
    }
}
