package com.wd.cn;

public final class R {
    private R() {
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131492866;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131623995;
        public static final int hours_ago = 2131624006;
        public static final int just_now = 2131624007;
        public static final int minutes_ago = 2131624056;

        private string() {
        }
    }

    public static final class layout {
        public static final int activity_simulate = 2131427356;
        public static final int banner_ad = 2131427375;
        public static final int custom_notification = 2131427376;
        public static final int listitem_ad_download_btn_layout = 2131427459;
        public static final int listitem_ad_group_pic = 2131427460;
        public static final int listitem_ad_icon_source_layout = 2131427461;
        public static final int listitem_ad_large_pic = 2131427462;
        public static final int listitem_ad_large_video = 2131427463;
        public static final int listitem_ad_native_express = 2131427464;
        public static final int listitem_ad_small_pic = 2131427465;
        public static final int listitem_ad_title_creative_btn_layout = 2131427466;
        public static final int listitem_ad_vertical_pic = 2131427467;
        public static final int native_ad_item = 2131427470;
        public static final int splash_ad_show = 2131427480;

        private layout() {
        }
    }

    public static final class id {
        public static final int ad_contentPanel = 2131230745;
        public static final int ad_title_creative_btn_layout = 2131230746;
        public static final int adview = 2131230748;
        public static final int app_logo = 2131230852;
        public static final int app_name = 2131230853;
        public static final int banner = 2131230856;
        public static final int btn_listitem_creative = 2131230860;
        public static final int btn_listitem_remove = 2131230861;
        public static final int btn_listitem_stop = 2131230862;
        public static final int icon = 2131230906;
        public static final int icon_source_layout = 2131230908;
        public static final int iv_listitem_dislike = 2131230916;
        public static final int iv_listitem_dislike_layout = 2131230917;
        public static final int iv_listitem_express = 2131230918;
        public static final int iv_listitem_icon = 2131230919;
        public static final int iv_listitem_image = 2131230920;
        public static final int iv_listitem_image1 = 2131230921;
        public static final int iv_listitem_image2 = 2131230922;
        public static final int iv_listitem_image3 = 2131230923;
        public static final int iv_listitem_video = 2131230924;
        public static final int layout_image_group = 2131231158;
        public static final int logo_area = 2131231166;
        public static final int native_ad_content_image_area = 2131231175;
        public static final int native_ad_desc = 2131231176;
        public static final int native_ad_from = 2131231177;
        public static final int native_ad_image = 2131231178;
        public static final int native_ad_install_btn = 2131231179;
        public static final int native_ad_logo = 2131231180;
        public static final int native_ad_title = 2131231181;
        public static final int native_ad_version = 2131231182;
        public static final int native_ad_version_area = 2131231183;
        public static final int native_self_adlogo = 2131231184;
        public static final int splash_ad_container = 2131231237;
        public static final int text_tip = 2131231256;
        public static final int tt_ad_logo = 2131231275;
        public static final int tv_listitem_ad_desc = 2131231513;
        public static final int tv_listitem_ad_source = 2131231514;
        public static final int tv_listitem_ad_title = 2131231515;
        public static final int tv_source_desc_layout = 2131231518;

        private id() {
        }
    }

    public static final class drawable {
        public static final int ad_close = 2131165274;
        public static final int ad_logo = 2131165275;
        public static final int btn_bg_blue = 2131165326;
        public static final int btn_bg_creative = 2131165327;
        public static final int btn_bg_red = 2131165328;
        public static final int dislike_icon = 2131165335;
        public static final int ic_launcher_background = 2131165364;
        public static final int icon = 2131165368;
        public static final int radio_button = 2131165487;
        public static final int radio_button_checked = 2131165488;
        public static final int radio_button_normal = 2131165489;
        public static final int ts = 2131165492;
        public static final int tt_ad_cover_btn_begin_bg = 2131165495;
        public static final int tt_mute = 2131165557;

        private drawable() {
        }
    }

    public static final class dimen {
        public static final int mohist_utility_large_pad_min_height = 2131099811;
        public static final int mohist_utility_large_pad_min_width = 2131099812;

        private dimen() {
        }
    }

    public static final class color {
        public static final int background_light_dark = 2131034140;
        public static final int black = 2131034143;
        public static final int colorAccent = 2131034156;
        public static final int colorControlActivated = 2131034157;
        public static final int colorPrimary = 2131034158;
        public static final int colorPrimaryDark = 2131034159;
        public static final int colorSplashBackground = 2131034160;
        public static final int colorToolbarText = 2131034161;
        public static final int colorTransparent = 2131034162;
        public static final int colorTransparentBlack = 2131034163;
        public static final int colorTransparentWhite = 2131034164;
        public static final int colorWhite = 2131034165;
        public static final int defaultDivisionLine = 2131034166;
        public static final int defaultHintText = 2131034167;
        public static final int defaultLinkText = 2131034168;
        public static final int defaultMainText = 2131034169;
        public static final int ijk_transparent_dark = 2131034193;
        public static final int switch_blue = 2131034278;
        public static final int w1 = 2131034357;
        public static final int w2 = 2131034358;
        public static final int w3 = 2131034359;
        public static final int w4 = 2131034360;
        public static final int w5 = 2131034361;
        public static final int white = 2131034362;
        public static final int xad_color_border_yellow = 2131034363;
        public static final int xad_color_gray = 2131034364;
        public static final int xad_color_navy_blue = 2131034365;
        public static final int xad_color_orange = 2131034366;
        public static final int xad_color_transparent_black = 2131034367;
        public static final int xad_color_transparent_yellow = 2131034368;
        public static final int xad_color_yellow = 2131034369;

        private color() {
        }
    }
}
