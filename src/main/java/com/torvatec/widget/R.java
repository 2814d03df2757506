package com.torvatec.widget;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static int ic_no_card = 2131165387;

        public static int ic_prize = 2131165395;

        public static int ic_profile = 2131165396;

        public static int ic_refresh = 2131165400;

        public static int no_photo_placeholder = 2131165431;

        public static int widget_background = 2131165472;
    }
}
