package com.cytetor.resource;

/**
 * <p>Title: R.java </p>
 * <p>Description: 统一初始化资源，便于调用  </p>
 *
 */

public final class R {

    private R() {
    }

    public static final class string {
        public static final int contract_us = 2131689514;
        public static final int service = 2131689591;
        public static final int yinsi = 2131689664;
        public static final int app_name = 2131689500;
        public static final int about_us = 2131689499;
        public static final int protocal_title = 2131689589;
        public static final int protocal_desc = 2131689588;

        private string() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131558405;

        public static final int tab1_check = 2131558410;
        public static final int tab1_uncheck = 2131558411;

        public static final int tab2_check = 2131558412;
        public static final int tab2_uncheck = 2131558413;

        public static final int tab3_check = 2131558414;
        public static final int tab3_uncheck = 2131558415;

        public static final int tab4_check = 2131558416;
        public static final int tab4_uncheck = 2131558417;
        private mipmap() {
        }
    }

    public static final class drawable {
        public static final int splash = 2131165369;
        public static final int ic_launcher_foreground = 2131165326;
        public static final int ic_launcher_background = 2131165325;

        public static final int tab1 = 2131165370;
        public static final int tab2 = 2131165371;
        public static final int tab3 = 2131165372;
        public static final int tab4 = 2131165373;

        public static final int replace_holder = 2131165368;
        public static final int bg_white_1 = 2131165291;
        public static final int bg_white_2 = 2131165293;
        public static final int bg_white_4 = 2131165294;
        public static final int bg_white_8 = 2131165295;
        public static final int bg_white_16 = 2131165292;
        public static final int ic_baseline_warning_24 = 2131165318;

        public static final int bg_accent_8 = 2131165272;
        public static final int bg_accent_stroke_8 = 2131165274;

        private drawable() {
        }
    }

    public static final class color {
        public static final int color_base = 2131034173;
        public static final int color_bottom = 2131034174;
        public static final int color_circle_apply = 2131034175;
        public static final int color_item_apply = 2131034176;
        public static final int color_login_verify = 2131034177;
        public static final int purple_200 = 2131034324;
        public static final int purple_500 = 2131034325;
        public static final int purple_700 = 2131034326;
        public static final int teal_200 = 2131034342;
        public static final int teal_700 = 2131034343;
        public static final int black = 2131034152;
        public static final int navigationBarColor = 2131034312;
        public static final int colorAccent = 2131034170;
        public static final int colorPrimary = 2131034171;
        public static final int colorPrimaryDark = 2131034172;
        public static final int light_colorAccent = 2131034226;
        public static final int accent_ripple = 2131034139;
        public static final int selector_item_bg_color = 2131034334;
        public static final int selector_item_primary_color = 2131034335;
        public static final int windowBackgroundColor = 2131034384;
        public static final int white = 2131034383;
        public static final int black_deep = 2131034153;
        public static final int black_gray = 2131034154;
        public static final int black_light = 2131034155;
        public static final int black_light_deep = 2131034156;

        private color() {
        }
    }

}
