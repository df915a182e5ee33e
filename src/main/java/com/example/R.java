package com.example;

public final class R {
    private R() {}

    public static final class color {
        public static int indimba_darkred = 0x7f020004;
        public static int indimba_gold = 0x7f020005;
        public static int indimba_red = 0x7f020006;
        public static int surface_card = 0x7f020009;
        public static int surface_dark = 0x7f02000a;

        private color() {}
    }

    public static final class drawable {
        public static int ic_indimba_logo = 0x7f040007;
        public static int ic_indimba_music_logo = 0x7f040008;
        public static int ic_launcher_background = 0x7f040009;
        public static int ic_launcher_foreground = 0x7f04000a;

        private drawable() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f080000;
        public static int ic_launcher_round = 0x7f080001;

        private mipmap() {}
    }

    public static final class string {
        public static int app_name = 0x7f090001;
        public static int platform_tagline = 0x7f09004b;

        private string() {}
    }

    public static final class style {
        public static int Theme_IndimbaOS = 0x7f0a000a;

        private style() {}
    }
}
