package com.allavio.bonesocial.activity;

public final class R {

    public static final class anim {
        public static final int abc_fade_in = 0x7f050000;
        public static final int abc_fade_out = 0x7f050001;
        public static final int abc_grow_fade_in_from_bottom = 0x7f050002;
        public static final int abc_popup_enter = 0x7f050003;
        public static final int abc_popup_exit = 0x7f050004;
        public static final int abc_shrink_fade_out_from_bottom = 0x7f050005;
        public static final int abc_slide_in_bottom = 0x7f050006;
        public static final int abc_slide_in_top = 0x7f050007;
        public static final int abc_slide_out_bottom = 0x7f050008;
        public static final int abc_slide_out_top = 0x7f050009;
        public static final int add_friend_down_in = 0x7f05000a;
        public static final int add_friend_down_ot = 0x7f05000b;
        public static final int arrow_to_drawer_path = 0x7f05000c;
        public static final int arrow_to_drawer_rotation = 0x7f05000d;
        public static final int cycle_2 = 0x7f05000e;
        public static final int down_in = 0x7f05000f;
        public static final int down_ot = 0x7f050010;
        public static final int drawer_to_arrow_path = 0x7f050011;
        public static final int drawer_to_arrow_rotation = 0x7f050012;
        public static final int fab_in = 0x7f050013;
        public static final int fab_out = 0x7f050014;
        public static final int fade_in = 0x7f050015;
        public static final int fade_out = 0x7f050016;
        public static final int nnull = 0x7f050017;
        public static final int pause_to_play_path = 0x7f050018;
        public static final int pause_to_play_rotation = 0x7f050019;
        public static final int play_to_pause_path = 0x7f05001a;
        public static final int play_to_pause_rotation = 0x7f05001b;
        public static final int play_to_stop_path = 0x7f05001c;
        public static final int play_to_stop_rotation = 0x7f05001d;
        public static final int push_up_in = 0x7f05001e;
        public static final int push_up_out = 0x7f05001f;
        public static final int shake_error = 0x7f050020;
        public static final int slide_in_done = 0x7f050021;
        public static final int slide_in_likes_counter = 0x7f050022;
        public static final int slide_in_right = 0x7f050023;
        public static final int slide_in_send = 0x7f050024;
        public static final int slide_out_done = 0x7f050025;
        public static final int slide_out_likes_counter = 0x7f050026;
        public static final int slide_out_right = 0x7f050027;
        public static final int slide_out_send = 0x7f050028;
        public static final int snackbar_in = 0x7f050029;
        public static final int snackbar_out = 0x7f05002a;
        public static final int stop_to_play_path = 0x7f05002b;
        public static final int stop_to_play_rotation = 0x7f05002c;
        public static final int umeng_socialize_fade_in = 0x7f05002d;
        public static final int umeng_socialize_fade_out = 0x7f05002e;
        public static final int umeng_socialize_shareboard_animation_in = 0x7f05002f;
        public static final int umeng_socialize_shareboard_animation_out = 0x7f050030;
        public static final int umeng_socialize_slide_in_from_bottom = 0x7f050031;
        public static final int umeng_socialize_slide_out_from_bottom = 0x7f050032;
        public static final int zoom_in_center = 0x7f050033;
        public static final int zoom_out_center = 0x7f050034;
    }

    public static final class array {
        public static final int bottombar_resId = 0x7f0c0000;
        public static final int bottombar_texts = 0x7f0c0001;
        public static final int camera_zh_audio_names = 0x7f0c0002;
        public static final int camera_zh_img_names = 0x7f0c0003;
        public static final int camera_zh_texts = 0x7f0c0004;
        public static final int default_smiley_names = 0x7f0c0005;
        public static final int default_smiley_texts = 0x7f0c0006;
        public static final int jingdian_smiley_names = 0x7f0c0007;
        public static final int jingdian_smiley_texts = 0x7f0c0008;
        public static final int option_texts = 0x7f0c0009;
        public static final int weather_resId = 0x7f0c000a;
        public static final int weather_texts = 0x7f0c000b;
    }
}
