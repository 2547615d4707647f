package com.prinevia.zdetection;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static int black = 2131099682;
        public static int purple_200 = 2131100438;
        public static int purple_500 = 2131100439;
        public static int purple_700 = 2131100440;
        public static int teal_200 = 2131100457;
        public static int teal_700 = 2131100458;
        public static int white = 2131100478;
    }

    public static final class string {
        private string() {
        }

        public static int app_name = 2131886203;
    }
}
