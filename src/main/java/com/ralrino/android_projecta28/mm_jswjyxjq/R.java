package com.ralrino.android_projecta28.mm_jswjyxjq;

public final class R {

    public static final class array {
        public static final int payGetTehui = 2130968577;
        public static final int payGift1Jiao = 2130968576;
    }

    public static final class attr {
    }

    public static final class drawable {
        public static final int ic_launcher = 2130837504;
    }

    public static final class string {
        public static final int app_name = 2130903040;
        public static final int payGetGold10 = 2130903046;
        public static final int payGetGold20 = 2130903047;
        public static final int payGetGold5 = 2130903045;
        public static final int payGetMoney10 = 2130903043;
        public static final int payGetMoney20 = 2130903044;
        public static final int payGetMoney5 = 2130903042;
        public static final int payGetWeapons = 2130903048;
        public static final int phone = 2130903049;
        public static final int sf_class_name = 2130903041;
    }

    public static final class style {
        public static final int GdxTheme = 2131034112;
    }
}
