package com.lanmeno.gamerush;

/** Resource ids. */
public final class R {
    public static final class drawable {
        public static final int ic_launcher_background = 0x7f030000;
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f040000;
        public static final int ic_launcher_art = 0x7f040001;
        public static final int ic_launcher_layer = 0x7f040002;
    }

    public static final class string {
        public static final int app_name = 0x7f050000;
        public static final int hero_subtitle = 0x7f050001;
        public static final int hero_subtitle_fallback = 0x7f050002;
        public static final int module_desc = 0x7f050003;
        public static final int module_enabled = 0x7f050004;
        public static final int module_loaded_detail = 0x7f050005;
        public static final int module_missing_detail = 0x7f050006;
        public static final int module_not_detected = 0x7f050007;
        public static final int module_status = 0x7f050008;
        public static final int refresh = 0x7f050009;
        public static final int refreshing = 0x7f05000a;
        public static final int section_state = 0x7f05000b;
        public static final int section_steps = 0x7f05000c;
        public static final int state_empty = 0x7f05000d;
        public static final int state_error = 0x7f05000e;
        public static final int state_false = 0x7f05000f;
        public static final int state_loading = 0x7f050010;
        public static final int state_timeout = 0x7f050011;
        public static final int state_true = 0x7f050012;
        public static final int step1_desc = 0x7f050013;
        public static final int step1_title = 0x7f050014;
        public static final int step2_desc = 0x7f050015;
        public static final int step2_title = 0x7f050016;
        public static final int step3_desc = 0x7f050017;
        public static final int step3_title = 0x7f050018;
    }

    public static final class color {
        public static final int window_background = 0x7f020000;
    }

    public static final class style {
        public static final int Theme_GameVideo = 0x7f060000;
    }

    public static final class array {
        public static final int module_scope = 0x7f070000;
    }
}
