package com.mellelor.qhmx.vivo;

public final class R {

    public static final class color {
        public static final int colorAccent = 2130771968;
        public static final int colorPrimary = 2130771969;
        public static final int colorPrimaryDark = 2130771970;
    }

    public static final class drawable {
        public static final int app_banner = 2130837504;
        public static final int ic_launcher_background = 2130837505;
    }

    public static final class id {
        public static final int login = 2130903040;
        public static final int login_pay = 2130903041;
        public static final int without_login_pay = 2130903042;
        public static final int without_login_pay_aliPay = 2130903043;
        public static final int without_login_pay_weiXin = 2130903044;
    }

    public static final class layout {
        public static final int activity_main = 2130968576;
    }

    public static final class mipmap {
        public static final int app_icon = 2131034112;
        public static final int app_icon_round = 2131034113;
        public static final int ic_launcher = 2131034114;
    }

    public static final class string {
        public static final int app_name = 2131099648;
        public static final int game_view_content_description = 2131099649;
    }

    public static final class style {
        public static final int AppTheme = 2131165184;
        public static final int BaseUnityTheme = 2131165185;
        public static final int UnityThemeSelector = 2131165186;
        public static final int UnityThemeSelector_Translucent = 2131165187;
    }
}
