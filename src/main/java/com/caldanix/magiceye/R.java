package com.caldanix.magiceye;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int curved_background = 2131230925;
        public static int curved_background2 = 2131230926;
        public static int ic_add = 2131230934;
        public static int ic_back = 2131230938;
        public static int ic_check = 2131230945;
        public static int ic_close = 2131230949;
        public static int ic_launcher_background = 2131230985;
        public static int ic_launcher_foreground = 2131230986;
        public static int ic_location = 2131230987;
        public static int ic_logo = 2131230988;
        public static int ic_logout = 2131230989;
        public static int ic_password = 2131231134;
        public static int ic_refresh = 2131231137;
        public static int ic_refresh2 = 2131231138;
        public static int ic_rupee = 2131231139;
        public static int outline_background = 2131231251;

        private drawable() {
        }
    }

    public static final class id {
        public static int btn_add = 2131296369;
        public static int btn_addLocation = 2131296370;
        public static int btn_addproduct = 2131296371;
        public static int btn_addreport = 2131296372;
        public static int btn_addshop = 2131296373;
        public static int btn_done = 2131296374;
        public static int btn_done_la = 2131296375;
        public static int btn_markvisit = 2131296376;
        public static int btn_submit = 2131296377;
        public static int cv_location = 2131296443;
        public static int cv_product = 2131296444;
        public static int et_address = 2131296492;
        public static int et_description = 2131296493;
        public static int et_email_la = 2131296494;
        public static int et_name = 2131296495;
        public static int et_password = 2131296496;
        public static int et_password2 = 2131296497;
        public static int et_password_la = 2131296498;
        public static int et_price = 2131296499;
        public static int et_productdescription = 2131296500;
        public static int et_productname = 2131296501;
        public static int et_remark = 2131296502;
        public static int et_shopname = 2131296503;
        public static int image = 2131296548;
        public static int iv_add = 2131296562;
        public static int iv_addbill = 2131296563;
        public static int iv_addproduct = 2131296564;
        public static int iv_back = 2131296565;
        public static int iv_check = 2131296566;
        public static int iv_checked = 2131296567;
        public static int iv_close = 2131296568;
        public static int iv_logo = 2131296569;
        public static int iv_logout = 2131296570;
        public static int iv_product = 2131296571;
        public static int iv_product_pia = 2131296572;
        public static int iv_shopadd = 2131296573;
        public static int la_splashscreen = 2131296576;
        public static int ll_main = 2131296594;
        public static int pb_addproduct = 2131296757;
        public static int pb_addshop = 2131296758;
        public static int pb_dashboard = 2131296759;
        public static int pb_password = 2131296760;
        public static int pb_product = 2131296761;
        public static int pb_products = 2131296762;
        public static int pb_report = 2131296763;
        public static int pb_viist = 2131296764;
        public static int pblogin = 2131296765;
        public static int rv_billimages = 2131296788;
        public static int rv_images = 2131296789;
        public static int rv_location = 2131296790;
        public static int rv_product = 2131296791;
        public static int rv_productimages = 2131296792;
        public static int rv_shopimages = 2131296793;
        public static int swiperefresh_layout = 2131296881;
        public static int tv_addbill = 2131296939;
        public static int tv_addproduct = 2131296940;
        public static int tv_address = 2131296941;
        public static int tv_addshop = 2131296942;
        public static int tv_addtext = 2131296943;
        public static int tv_description = 2131296944;
        public static int tv_forgetpassword = 2131296945;
        public static int tv_heading = 2131296946;
        public static int tv_heading2 = 2131296947;
        public static int tv_locationname = 2131296948;
        public static int tv_nodatafound = 2131296949;
        public static int tv_points = 2131296950;
        public static int tv_price = 2131296951;
        public static int tv_productname = 2131296952;
        public static int tv_refresh = 2131296953;

        private id() {
        }
    }

    public static final class string {
        public static int app_name = 2131820573;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_MagicEye = 2131886167;
        public static int Theme_MagicEye = 2131886648;

        private style() {
        }
    }

    public static final class color {
        public static int black = 2131099681;
        public static int button_color = 2131099688;
        public static int ic_launcher_background = 2131099779;
        public static int lightgrey = 2131099780;
        public static int main_color = 2131100193;
        public static int text_color = 2131100445;
        public static int text_color2 = 2131100446;
        public static int white = 2131100474;

        private color() {
        }
    }

    public static final class layout {
        public static int activity_add_product = 2131492892;
        public static int activity_add_report = 2131492893;
        public static int activity_add_shop = 2131492894;
        public static int activity_change_password = 2131492895;
        public static int activity_dashboard = 2131492896;
        public static int activity_login = 2131492897;
        public static int activity_main = 2131492898;
        public static int activity_product = 2131492899;
        public static int activity_product_detail = 2131492900;
        public static int activity_signup = 2131492901;
        public static int activity_splash_screen = 2131492902;
        public static int activity_visit_shop = 2131492903;
        public static int image_adapter = 2131492927;
        public static int location_adapter = 2131492928;
        public static int product_adapter = 2131493010;
        public static int productimages_adapter = 2131493011;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_foreground = 2131689473;
        public static int ic_launcher_round = 2131689474;

        private mipmap() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017153;

        private xml() {
        }
    }
}
