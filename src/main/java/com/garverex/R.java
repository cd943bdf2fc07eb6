package com.garverex;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int bg_close_delivery = 2131165272;
        public static final int bg_open_delivery = 2131165273;
        public static final int bg_time = 2131165274;
        public static final int bg_time_table = 2131165275;
        public static final int home = 2131165310;
        public static final int ic_contact_us = 2131165312;
        public static final int ic_dot = 2131165313;
        public static final int ic_launcher_background = 2131165315;
        public static final int ic_launcher_foreground = 2131165316;
        public static final int ic_logo = 2131165317;
        public static final int ic_splash = 2131165325;
        public static final int icon_background = 2131165326;
        public static final int info = 2131165327;
        public static final int menu = 2131165346;
        public static final int splash_screen = 2131165370;
        public static final int splash_screen_background = 2131165371;

        private drawable() {
        }
    }

    public static final class id {
        public static final int About = 2131230721;
        public static final int Menu_url = 2131230727;
        public static final int contact_us = 2131230944;
        public static final int frameLayou = 2131230927;
        public static final int frameLayout = 2131230928;
        public static final int home = 2131230942;
        public static final int info = 2131230943;
        public static final int ll_fields = 2131230974;
        public static final int ll_open_for_collection = 2131230975;
        public static final int ll_open_for_delivery = 2131230976;
        public static final int map = 2131230977;
        public static final int navigation = 2131231035;
        public static final int progressBar = 2131231074;
        public static final int rv_collection_policy = 2131231087;
        public static final int rv_collection_timetable = 2131231088;
        public static final int rv_delivery_policy = 2131231089;
        public static final int rv_delivery_timetable = 2131231090;
        public static final int tv_address = 2131231204;
        public static final int tv_city = 2131231205;
        public static final int tv_complaints_email = 2131231206;
        public static final int tv_country = 2131231207;
        public static final int tv_customer_service_email = 2131231208;
        public static final int tv_day = 2131231209;
        public static final int tv_info_email = 2131231210;
        public static final int tv_msg_collection = 2131231211;
        public static final int tv_msg_deliveries = 2131231212;
        public static final int tv_name = 2131231213;
        public static final int tv_open_for_collection = 2131231214;
        public static final int tv_open_for_deliveries = 2131231215;
        public static final int tv_phone = 2131231216;
        public static final int tv_policy_name = 2131231217;
        public static final int tv_postal = 2131231218;
        public static final int tv_time = 2131231219;
        public static final int webView = 2131231234;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_home = 2131427356;
        public static final int activity_info = 2131427357;
        public static final int activity_main = 2131427358;
        public static final int activity_splace = 2131427359;
        public static final int activity_splash = 2131427360;
        public static final int activity_webview = 2131427361;
        public static final int element_bottom_navigation = 2131427378;
        public static final int fragment_contact_us = 2131427379;
        public static final int fragment_home = 2131427380;
        public static final int row_deliveries = 2131427435;
        public static final int row_delivery_policy = 2131427436;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131558400;
        public static final int ic_launcher_round = 2131558401;

        private mipmap() {
        }
    }

    public static final class menu {
        public static final int bottom_navigation = 2131492864;

        private menu() {
        }
    }

    public static final class string {
        public static final int app_name = 2131689500;
        public static final int google_map_api = 2131689531;
        public static final int home = 2131689533;
        public static final int info = 2131689535;
        public static final int menu = 2131689573;

        private string() {
        }
    }

    public static final class color {
        public static final int bgBottomNavigation = 2131034145;
        public static final int black = 2131034146;
        public static final int bottom_color = 2131034147;
        public static final int colorAccent = 2131034161;
        public static final int colorPrimary = 2131034162;
        public static final int colorPrimaryDark = 2131034163;
        public static final int green = 2131034221;
        public static final int grey = 2131034222;
        public static final int item_color = 2131034225;
        public static final int item_color_un = 2131034226;
        public static final int purple_200 = 2131034710;
        public static final int purple_500 = 2131034711;
        public static final int purple_700 = 2131034712;
        public static final int teal_200 = 2131034726;
        public static final int teal_700 = 2131034727;
        public static final int text_colour_one = 2131034731;
        public static final int white = 2131034734;
        public static final int yellow = 2131034735;

        private color() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2131886080;
        public static final int data_extraction_rules = 2131886081;

        private xml() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2131755019;
        public static final int SplashScreenTheme = 2131755385;
        public static final int Theme_SteelTownPizzaandGrill = 2131755619;

        private style() {
        }
    }
}
