package com.allarix.spotdokter;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int ic_menu_close_clear_cancel=0x7f020000;
        public static final int ic_menu_help=0x7f020001;
        public static final int ic_menu_home=0x7f020002;
        public static final int ic_menu_info_details=0x7f020003;
        public static final int ic_menu_preferences=0x7f020004;
        public static final int ic_menu_refresh=0x7f020005;
        public static final int ic_menu_search=0x7f020006;
        public static final int ic_menu_star=0x7f020007;
        public static final int icon=0x7f020008;
        public static final int splash=0x7f020009;
        public static final int splash_landscape=0x7f02000a;
    }
    public static final class id {
        public static final int about=0x7f070003;
        public static final int close=0x7f070004;
        public static final int home=0x7f070000;
        public static final int search=0x7f070001;
        public static final int settings=0x7f070002;
    }
    public static final class layout {
        public static final int main=0x7f030000;
    }
    public static final class menu {
        public static final int spotdokter_menu=0x7f060000;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int hello=0x7f050000;
    }
    public static final class xml {
        public static final int plugins=0x7f040000;
    }
}
