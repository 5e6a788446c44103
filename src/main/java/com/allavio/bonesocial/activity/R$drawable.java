package com.allavio.bonesocial.activity;

/**
 * Holds the integer IDs of this app's drawable resources, one constant per drawable, so code can
 * refer to an image or shape by name instead of by file path. Each value uses the standard Android
 * resource ID layout 0xPPTTEEEE: PP is the package (0x7f for the app's own resources), TT is the
 * resource type (0x02 for every drawable here), and EEEE is the entry index within that type. For
 * example, 0x7f02003b splits into package 0x7f, type 0x02 and entry 0x003b, which is 59. The
 * constants are static final ints, so the compiler copies each value into any class that uses it.
 * Changing a value here without rebuilding every class that reads it leaves those classes holding
 * the old number, which may then resolve to a different drawable or to none. Entries are never
 * reordered or renumbered by hand. The values must match the resource table packaged with the app,
 * or lookups throw or return the wrong image.
 */
public final class R$drawable {
    /**
     * The entries with the abc_ prefix are the first block, with entry indexes running from 0x0000
     * up to 0x003a without gaps. Code that compares IDs must not treat a name prefix as a range;
     * use the constants themselves.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f020000;
    public static final int abc_btn_borderless_material = 0x7f020001;
    public static final int abc_btn_check_material = 0x7f020002;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f020003;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f020004;
    public static final int abc_btn_default_mtrl_shape = 0x7f020005;
    public static final int abc_btn_radio_material = 0x7f020006;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f020007;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f020008;
    public static final int abc_btn_rating_star_off_mtrl_alpha = 0x7f020009;
    public static final int abc_btn_rating_star_on_mtrl_alpha = 0x7f02000a;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f02000b;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f02000c;
    public static final int abc_cab_background_internal_bg = 0x7f02000d;
    public static final int abc_cab_background_top_material = 0x7f02000e;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f02000f;
    public static final int abc_dialog_material_background_dark = 0x7f020010;
    public static final int abc_dialog_material_background_light = 0x7f020011;
    public static final int abc_edit_text_material = 0x7f020012;
    public static final int abc_ic_ab_back_mtrl_am_alpha = 0x7f020013;
    public static final int abc_ic_clear_mtrl_alpha = 0x7f020014;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f020015;
    public static final int abc_ic_go_search_api_mtrl_alpha = 0x7f020016;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f020017;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f020018;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 0x7f020019;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f02001a;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f02001b;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f02001c;
    public static final int abc_ic_search_api_mtrl_alpha = 0x7f02001d;
    public static final int abc_ic_voice_search_api_mtrl_alpha = 0x7f02001e;
    public static final int abc_item_background_holo_dark = 0x7f02001f;
    public static final int abc_item_background_holo_light = 0x7f020020;
    public static final int abc_list_divider_mtrl_alpha = 0x7f020021;
    public static final int abc_list_focused_holo = 0x7f020022;
    public static final int abc_list_longpressed_holo = 0x7f020023;
    public static final int abc_list_pressed_holo_dark = 0x7f020024;
    public static final int abc_list_pressed_holo_light = 0x7f020025;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f020026;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f020027;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f020028;
    public static final int abc_list_selector_disabled_holo_light = 0x7f020029;
    public static final int abc_list_selector_holo_dark = 0x7f02002a;
    public static final int abc_list_selector_holo_light = 0x7f02002b;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f02002c;
    public static final int abc_popup_background_mtrl_mult = 0x7f02002d;
    public static final int abc_ratingbar_full_material = 0x7f02002e;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f02002f;
    public static final int abc_spinner_textfield_background_material = 0x7f020030;
    public static final int abc_switch_thumb_material = 0x7f020031;
    public static final int abc_switch_track_mtrl_alpha = 0x7f020032;
    public static final int abc_tab_indicator_material = 0x7f020033;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f020034;
    public static final int abc_text_cursor_mtrl_alpha = 0x7f020035;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f020036;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f020037;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f020038;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f020039;
    public static final int abc_textfield_search_material = 0x7f02003a;
    /**
     * From here, the app's own drawables continue the same sequence, starting at entry 0x003b
     * straight after the last abc_ entry, so a name's position in the list and its number move
     * together except where noted below.
     */
    public static final int action_btn = 0x7f02003b;
    public static final int actionsheet_bottom_normal = 0x7f02003c;
    public static final int actionsheet_bottom_pressed = 0x7f02003d;
    public static final int actionsheet_bottom_selector = 0x7f02003e;
    public static final int actionsheet_middle_normal = 0x7f02003f;
    public static final int actionsheet_middle_pressed = 0x7f020040;
    public static final int actionsheet_middle_selector = 0x7f020041;
    public static final int actionsheet_single_normal = 0x7f020042;
    public static final int actionsheet_single_pressed = 0x7f020043;
    public static final int actionsheet_single_selector = 0x7f020044;
    public static final int actionsheet_top_normal = 0x7f020045;
    public static final int actionsheet_top_pressed = 0x7f020046;
    public static final int actionsheet_top_selector = 0x7f020047;
    public static final int addpet_petnike_edit_bg = 0x7f020048;
    public static final int alertdialog_bottom_bg = 0x7f020049;
    public static final int alertdialog_btn_press = 0x7f02004a;
    public static final int alertdialog_btn_selector = 0x7f02004b;
    public static final int alertdialog_btn_unpress = 0x7f02004c;
    public static final int alertdialog_center_bg = 0x7f02004d;
    public static final int alertdialog_title_bg = 0x7f02004e;
    /**
     * The anime_ entries sit in one run, 0x004f to 0x0059. Because they are consecutive, an index
     * computed from one of them lands on another drawable. Any arithmetic across IDs depends on
     * this exact order and breaks once a drawable is added or removed.
     */
    public static final int anime_comnet_audio = 0x7f02004f;
    public static final int anime_header_refresh = 0x7f020050;
    public static final int anime_loading = 0x7f020051;
    public static final int anime_pk_win = 0x7f020052;
    public static final int anime_record_play = 0x7f020053;
    public static final int anime_record_play_left = 0x7f020054;
    public static final int anime_record_play_right = 0x7f020055;
    public static final int anime_story_music_play = 0x7f020056;
    public static final int anime_story_star = 0x7f020057;
    public static final int anime_story_star_red = 0x7f020058;
    public static final int anime_zi_loading = 0x7f020059;
    public static final int auth_follow_cb_chd = 0x7f02005a;
    public static final int auth_follow_cb_unc = 0x7f02005b;
    public static final int auth_title_back = 0x7f02005c;
    public static final int auto = 0x7f02005d;
    public static final int beckon_audio_btn_background = 0x7f02005e;
    public static final int bg_bq_left = 0x7f02005f;
    public static final int bg_bq_right = 0x7f020060;
    public static final int bg_coment_audio = 0x7f020061;
    public static final int bg_dialog_selector = 0x7f020062;
    public static final int bg_group_item_expanded_state = 0x7f020063;
    public static final int bg_group_item_normal_state = 0x7f020064;
    public static final int bg_input_black = 0x7f020065;
    public static final int bg_item_normal_state = 0x7f020066;
    public static final int bg_like_circle_background = 0x7f020067;
    public static final int bg_login_head = 0x7f020068;
    public static final int bg_side_tag = 0x7f020069;
    public static final int blue_point = 0x7f02006a;
    public static final int bottom_tool = 0x7f02006b;
    public static final int btn_back = 0x7f02006c;
    public static final int btn_back_nor = 0x7f02006d;
    public static final int btn_blue_selector = 0x7f02006e;
    public static final int btn_one_selector = 0x7f02006f;
    public static final int btn_send_comment = 0x7f020070;
    public static final int btn_two_selector = 0x7f020071;
    public static final int camera_take_btn_background = 0x7f020072;
    public static final int cancel_drawable = 0x7f020073;
    public static final int channel_semitransparent_black = 0x7f020074;
    public static final int channel_setmananger_fs = 0x7f020075;
    public static final int channel_setmananger_gly = 0x7f020076;
    public static final int channel_setmananger_sqr = 0x7f020077;
    public static final int classic_platform_corners_bg = 0x7f020078;
    public static final int comment_bg_click_selector = 0x7f020079;
    public static final int comment_subject_bg_click_selector = 0x7f02007a;
    public static final int default_check_selector = 0x7f02007b;
    public static final int demo_title = 0x7f02007c;
    public static final int dialog_bg = 0x7f02007d;
    public static final int drawable_gray_bg = 0x7f02007e;
    public static final int drawable_gray_boder_bg = 0x7f02007f;
    public static final int edittext_back = 0x7f020080;
    public static final int emotion_del_selector = 0x7f020081;
    public static final int epetthings_release_notify_bg = 0x7f020082;
    public static final int epetthings_release_notifysel_bg = 0x7f020083;
    public static final int exchangecenter_img_background = 0x7f020084;
    public static final int exercise_bg = 0x7f020085;
    public static final int exercise_h = 0x7f020086;
    public static final int exercise_n = 0x7f020087;
    public static final int expression_edit_background = 0x7f020088;
    public static final int fab_background = 0x7f020089;
    public static final int fab_shadow = 0x7f02008a;
    public static final int fab_shadow_mini = 0x7f02008b;
    public static final int face_default_check_selector = 0x7f02008c;
    public static final int faciaexpression_edit_btn_background = 0x7f02008d;
    public static final int fillet_frame_baomin = 0x7f02008e;
    public static final int fillet_frame_black_white_solid = 0x7f02008f;
    public static final int fillet_frame_blue = 0x7f020090;
    public static final int fillet_frame_blue_bg = 0x7f020091;
    public static final int fillet_frame_blue_top_bg = 0x7f020092;
    public static final int fillet_frame_deepred_bg = 0x7f020093;
    public static final int fillet_frame_gray = 0x7f020094;
    public static final int fillet_frame_gray_top_bg = 0x7f020095;
    public static final int fillet_frame_pink = 0x7f020096;
    public static final int fillet_frame_pink_top_bg = 0x7f020097;
    public static final int fillet_frame_red = 0x7f020098;
    public static final int fillet_frame_white_bg = 0x7f020099;
    public static final int fillet_grey_bg = 0x7f02009a;
    public static final int fillet_pink_bg = 0x7f02009b;
    public static final int fillet_white_bg = 0x7f02009c;
    public static final int goodbox_yqs_background = 0x7f02009d;
    public static final int health_ts_root_bg = 0x7f02009e;
    public static final int historyactivity_num_bg = 0x7f02009f;
    public static final int home_btn_bg = 0x7f0200a0;
    public static final int ic_arrow_to_drawer = 0x7f0200a1;
    public static final int ic_arrow_vector = 0x7f0200a2;
    public static final int ic_cancel_selected = 0x7f0200a3;
    public static final int ic_cancel_unselected = 0x7f0200a4;
    public static final int ic_drawer_to_arrow = 0x7f0200a5;
    public static final int ic_drawer_vector = 0x7f0200a6;
    public static final int ic_expand_less = 0x7f0200a7;
    public static final int ic_expand_more = 0x7f0200a8;
    public static final int ic_launcher = 0x7f0200a9;
    public static final int ic_menu_back = 0x7f0200aa;
    public static final int ic_pause_to_play = 0x7f0200ab;
    public static final int ic_pause_vector = 0x7f0200ac;
    public static final int ic_play_to_pause = 0x7f0200ad;
    public static final int ic_play_to_stop = 0x7f0200ae;
    public static final int ic_play_vector = 0x7f0200af;
    public static final int ic_save_selected = 0x7f0200b0;
    public static final int ic_save_unselected = 0x7f0200b1;
    public static final int ic_stop_to_play = 0x7f0200b2;
    public static final int ic_stop_vector = 0x7f0200b3;
    public static final int icon_camera = 0x7f0200b4;
    public static final int icon_toggle_flash = 0x7f0200b5;
    public static final int img_cancel = 0x7f0200b6;
    public static final int index_card_bg = 0x7f0200b7;
    public static final int interest_edit_bg = 0x7f0200b8;
    public static final int interest_lable_bg = 0x7f0200b9;
    public static final int jingdian_check_selector = 0x7f0200ba;
    public static final int light_blue_point = 0x7f0200bb;
    public static final int list_divider = 0x7f0200bc;
    public static final int loading_dialog_shadow = 0x7f0200bd;
    public static final int logictics_cirle_point = 0x7f0200be;
    public static final int lq_btn_press = 0x7f0200bf;
    public static final int lq_btn_unpress = 0x7f0200c0;
    public static final int magic_audio_selector_background = 0x7f0200c1;
    public static final int msg_chat_left = 0x7f0200c2;
    public static final int msg_chat_right = 0x7f0200c3;
    public static final int multi_camre_img = 0x7f0200c4;
    public static final int multi_canclick_background = 0x7f0200c5;
    public static final int multi_complete_btn_background = 0x7f0200c6;
    public static final int multi_default_check = 0x7f0200c7;
    public static final int multi_default_check_s = 0x7f0200c8;
    public static final int multi_default_error = 0x7f0200c9;
    public static final int multi_folder_bg = 0x7f0200ca;
    public static final int multi_preview_btn_background = 0x7f0200cb;
    public static final int multi_selected_img = 0x7f0200cc;
    public static final int multi_selected_img_gray = 0x7f0200cd;
    public static final int multi_selector_indicator = 0x7f0200ce;
    public static final int multi_spinner_img = 0x7f0200cf;
    public static final int multi_text_indicator = 0x7f0200d0;
    public static final int multi_unselected_img = 0x7f0200d1;
    public static final int multi_unselected_kong_img = 0x7f0200d2;
    public static final int my_editmeans_bg = 0x7f0200d3;
    public static final int my_exchangecenter_exchangebtn_background = 0x7f0200d4;
    public static final int my_main_add_photo_background = 0x7f0200d5;
    public static final int my_topfragment_two_background = 0x7f0200d6;
    /**
     * This entry is out of step with its neighbours. Its entry index 0x0191 is one past yuan at
     * 0x0190, the highest index anywhere else in the class, while the fields around it jump from
     * 0x00d6 to 0x00d7. Field order in this file is therefore not ID order, and code must not
     * assume that a later field always has a higher ID.
     */
    public static final int notification_template_icon_bg = 0x7f020191;
    /**
     * Numbering picks up again at 0x00d7, directly after my_topfragment_two_background at 0x00d6,
     * as if the entry above were not there.
     */
    public static final int notify_btn1_background = 0x7f0200d7;
    public static final int notify_btn2_background = 0x7f0200d8;
    public static final int notify_item_background = 0x7f0200d9;
    public static final int notify_item_background_bottom = 0x7f0200da;
    public static final int notify_item_background_top = 0x7f0200db;
    public static final int paster_collect_btn_background = 0x7f0200dc;
    public static final int paster_collect_layout_background = 0x7f0200dd;
    public static final int paster_example_background = 0x7f0200de;
    public static final int paster_recommend_item_background = 0x7f0200df;
    public static final int paster_use_btn_background = 0x7f0200e0;
    public static final int pin = 0x7f0200e1;
    public static final int plus_sign_white_imge = 0x7f0200e2;
    public static final int point_focused = 0x7f0200e3;
    public static final int point_unfocused = 0x7f0200e4;
    public static final int pop_nearby_screen_bg = 0x7f0200e5;
    public static final int ptr_rotate_arrow = 0x7f0200e6;
    public static final int release_channle_background = 0x7f0200e7;
    public static final int release_fragment_bg = 0x7f0200e8;
    public static final int release_selectzan_nor = 0x7f0200e9;
    public static final int release_selectzan_sel = 0x7f0200ea;
    public static final int release_story_item_background = 0x7f0200eb;
    public static final int save_photo_drawable = 0x7f0200ec;
    public static final int seek_img = 0x7f0200ed;
    public static final int selector_banner_point1 = 0x7f0200ee;
    public static final int selector_banner_point2 = 0x7f0200ef;
    public static final int selector_bgabanner_point = 0x7f0200f0;
    public static final int selector_btn_orange = 0x7f0200f1;
    public static final int selector_chaeckbox = 0x7f0200f2;
    public static final int selector_tab_background = 0x7f0200f3;
    public static final int shape_bg_side_map_layout_search = 0x7f0200f4;
    public static final int shape_corners_phone_num = 0x7f0200f5;
    public static final int shape_corners_stroke_bg_loading_dialog = 0x7f0200f6;
    public static final int shape_corners_stroke_bg_pet = 0x7f0200f7;
    public static final int shape_corners_stroke_bg_pethomelive = 0x7f0200f8;
    public static final int shape_corners_stroke_bg_story_petname = 0x7f0200f9;
    public static final int shape_corners_stroke_bg_story_star = 0x7f0200fa;
    public static final int shape_corners_stroke_bg_story_translate_toolbar = 0x7f0200fb;
    public static final int shape_corners_stroke_channeleditbg = 0x7f0200fc;
    public static final int shape_corners_stroke_channelesta = 0x7f0200fd;
    public static final int shape_corners_stroke_chtypelog_bottom = 0x7f0200fe;
    public static final int shape_corners_stroke_chtypelog_top = 0x7f0200ff;
    public static final int shape_corners_stroke_chtypelog_types = 0x7f020100;
    public static final int shape_corners_stroke_comment_send = 0x7f020101;
    public static final int shape_corners_stroke_gray = 0x7f020102;
    public static final int shape_corners_stroke_grey = 0x7f020103;
    public static final int shape_corners_stroke_grey_bottom = 0x7f020104;
    public static final int shape_corners_stroke_grey_top = 0x7f020105;
    public static final int shape_corners_stroke_mcb_drawer_nor = 0x7f020106;
    public static final int shape_corners_stroke_mcb_drawer_sel = 0x7f020107;
    public static final int shape_corners_stroke_msg = 0x7f020108;
    public static final int shape_corners_stroke_petname = 0x7f020109;
    public static final int shape_corners_stroke_petname_man = 0x7f02010a;
    public static final int shape_corners_stroke_pettype = 0x7f02010b;
    public static final int shape_corners_stroke_red = 0x7f02010c;
    public static final int shape_corners_stroke_regist = 0x7f02010d;
    public static final int shape_corners_stroke_regist_sel = 0x7f02010e;
    public static final int shape_corners_stroke_side = 0x7f02010f;
    public static final int shape_corners_stroke_side_sel = 0x7f020110;
    public static final int shape_dotted_line_gray = 0x7f020111;
    public static final int shape_index_card_bg = 0x7f020112;
    public static final int shape_map_side_menu_txt = 0x7f020113;
    public static final int shape_nearby_main_imge_bottom_right = 0x7f020114;
    public static final int shape_nearby_main_imge_top_right = 0x7f020115;
    public static final int shape_progressbar_bg = 0x7f020116;
    public static final int shape_progressbar_mini = 0x7f020117;
    public static final int shape_side_map_card_border = 0x7f020118;
    public static final int share_lantenix = 0x7f020119;
    public static final int share_space = 0x7f02011a;
    public static final int singn_up_end_icon = 0x7f02011b;
    public static final int snackbar_background = 0x7f02011c;
    /**
     * The ssdk_ entries form one consecutive run from 0x011d to 0x012e. Lookups should still go
     * through these names rather than through offsets from the first entry.
     */
    public static final int ssdk_auth_title_back = 0x7f02011d;
    public static final int ssdk_back_arr = 0x7f02011e;
    public static final int ssdk_logo = 0x7f02011f;
    public static final int ssdk_oks_ptr_ptr = 0x7f020120;
    public static final int ssdk_oks_shake_to_share_back = 0x7f020121;
    public static final int ssdk_recomm_back = 0x7f020122;
    public static final int ssdk_recomm_btn_bg = 0x7f020123;
    public static final int ssdk_recomm_def_app_image = 0x7f020124;
    public static final int ssdk_recomm_download_app = 0x7f020125;
    public static final int ssdk_recomm_friends_share_msg = 0x7f020126;
    public static final int ssdk_recomm_list_item_back = 0x7f020127;
    public static final int ssdk_recomm_list_item_back_bottom = 0x7f020128;
    public static final int ssdk_recomm_list_item_back_top = 0x7f020129;
    public static final int ssdk_recomm_list_item_mask = 0x7f02012a;
    public static final int ssdk_recomm_plats_less = 0x7f02012b;
    public static final int ssdk_recomm_plats_more = 0x7f02012c;
    public static final int ssdk_recomm_title_back = 0x7f02012d;
    public static final int ssdk_title_div = 0x7f02012e;
    public static final int sticker2 = 0x7f02012f;
    public static final int story_icon_bg = 0x7f020130;
    public static final int story_weather_item_background = 0x7f020131;
    public static final int tab_home_btn = 0x7f020132;
    public static final int tab_msg_btn = 0x7f020133;
    public static final int tab_my_btn = 0x7f020134;
    public static final int tab_side_btn = 0x7f020135;
    public static final int task_custom_bg = 0x7f020136;
    public static final int test = 0x7f020137;
    public static final int testt = 0x7f020138;
    public static final int tiezhi_item_background = 0x7f020139;
    public static final int tiezhi_use_btn_background = 0x7f02013a;
    public static final int title_back = 0x7f02013b;
    public static final int title_shadow = 0x7f02013c;
    public static final int tuoyuan = 0x7f02013d;
    public static final int txt_huibiao_background = 0x7f02013e;
    /**
     * The umeng_socialize_ entries form the largest consecutive run, 0x013f to 0x018c. Pairs such
     * as the _off and _on or _normal and _selected variants are separate drawables with their own
     * IDs. They are not derived from each other by adding a fixed offset.
     */
    public static final int umeng_socialize_action_back = 0x7f02013f;
    public static final int umeng_socialize_action_back_normal = 0x7f020140;
    public static final int umeng_socialize_action_back_selected = 0x7f020141;
    public static final int umeng_socialize_at_button = 0x7f020142;
    public static final int umeng_socialize_at_normal = 0x7f020143;
    public static final int umeng_socialize_at_selected = 0x7f020144;
    public static final int umeng_socialize_bind_bg = 0x7f020145;
    public static final int umeng_socialize_button_blue = 0x7f020146;
    public static final int umeng_socialize_button_grey = 0x7f020147;
    public static final int umeng_socialize_button_grey_blue = 0x7f020148;
    public static final int umeng_socialize_button_login = 0x7f020149;
    public static final int umeng_socialize_button_login_normal = 0x7f02014a;
    public static final int umeng_socialize_button_login_pressed = 0x7f02014b;
    public static final int umeng_socialize_button_red = 0x7f02014c;
    public static final int umeng_socialize_button_red_blue = 0x7f02014d;
    public static final int umeng_socialize_button_white = 0x7f02014e;
    public static final int umeng_socialize_button_white_blue = 0x7f02014f;
    public static final int umeng_socialize_default_avatar = 0x7f020150;
    public static final int umeng_socialize_douban_off = 0x7f020151;
    public static final int umeng_socialize_douban_on = 0x7f020152;
    public static final int umeng_socialize_facebook = 0x7f020153;
    public static final int umeng_socialize_fetch_image = 0x7f020154;
    public static final int umeng_socialize_follow_check = 0x7f020155;
    public static final int umeng_socialize_follow_off = 0x7f020156;
    public static final int umeng_socialize_follow_on = 0x7f020157;
    public static final int umeng_socialize_google = 0x7f020158;
    public static final int umeng_socialize_light_bar_bg = 0x7f020159;
    public static final int umeng_socialize_light_bar_bg_pad = 0x7f02015a;
    public static final int umeng_socialize_location_ic = 0x7f02015b;
    public static final int umeng_socialize_location_off = 0x7f02015c;
    public static final int umeng_socialize_location_on = 0x7f02015d;
    public static final int umeng_socialize_nav_bar_bg = 0x7f02015e;
    public static final int umeng_socialize_nav_bar_bg_pad = 0x7f02015f;
    public static final int umeng_socialize_oauth_check = 0x7f020160;
    public static final int umeng_socialize_oauth_check_off = 0x7f020161;
    public static final int umeng_socialize_oauth_check_on = 0x7f020162;
    public static final int umeng_socialize_qq_off = 0x7f020163;
    public static final int umeng_socialize_qq_on = 0x7f020164;
    public static final int umeng_socialize_qzone_off = 0x7f020165;
    public static final int umeng_socialize_qzone_on = 0x7f020166;
    public static final int umeng_socialize_refersh = 0x7f020167;
    public static final int umeng_socialize_renren_off = 0x7f020168;
    public static final int umeng_socialize_renren_on = 0x7f020169;
    public static final int umeng_socialize_search_icon = 0x7f02016a;
    public static final int umeng_socialize_shape_solid_black = 0x7f02016b;
    public static final int umeng_socialize_shape_solid_grey = 0x7f02016c;
    public static final int umeng_socialize_share_music = 0x7f02016d;
    public static final int umeng_socialize_share_pic = 0x7f02016e;
    public static final int umeng_socialize_share_to_button = 0x7f02016f;
    public static final int umeng_socialize_share_transparent_corner = 0x7f020170;
    public static final int umeng_socialize_share_video = 0x7f020171;
    public static final int umeng_socialize_shareboard_item_background = 0x7f020172;
    public static final int umeng_socialize_sidebar_normal = 0x7f020173;
    public static final int umeng_socialize_sidebar_selected = 0x7f020174;
    public static final int umeng_socialize_sidebar_selector = 0x7f020175;
    public static final int umeng_socialize_sina_off = 0x7f020176;
    public static final int umeng_socialize_sina_on = 0x7f020177;
    public static final int umeng_socialize_title_back_bt = 0x7f020178;
    public static final int umeng_socialize_title_back_bt_normal = 0x7f020179;
    public static final int umeng_socialize_title_back_bt_selected = 0x7f02017a;
    public static final int umeng_socialize_title_right_bt = 0x7f02017b;
    public static final int umeng_socialize_title_right_bt_normal = 0x7f02017c;
    public static final int umeng_socialize_title_right_bt_selected = 0x7f02017d;
    public static final int umeng_socialize_title_tab_button_left = 0x7f02017e;
    public static final int umeng_socialize_title_tab_button_right = 0x7f02017f;
    public static final int umeng_socialize_title_tab_left_normal = 0x7f020180;
    public static final int umeng_socialize_title_tab_left_pressed = 0x7f020181;
    public static final int umeng_socialize_title_tab_right_normal = 0x7f020182;
    public static final int umeng_socialize_title_tab_right_pressed = 0x7f020183;
    public static final int umeng_socialize_twitter = 0x7f020184;
    public static final int umeng_socialize_tx_off = 0x7f020185;
    public static final int umeng_socialize_tx_on = 0x7f020186;
    public static final int umeng_socialize_wechat = 0x7f020187;
    public static final int umeng_socialize_wechat_gray = 0x7f020188;
    public static final int umeng_socialize_window_shadow_pad = 0x7f020189;
    public static final int umeng_socialize_wxcircle = 0x7f02018a;
    public static final int umeng_socialize_wxcircle_gray = 0x7f02018b;
    public static final int umeng_socialize_x_button = 0x7f02018c;
    /**
     * The name contains a double underscore and is kept exactly as it is. The field name must
     * match the resource name used wherever this drawable is referenced by name.
     */
    public static final int vpi__tab_indicator = 0x7f02018d;
    public static final int wheel_bg = 0x7f02018e;
    public static final int wheel_val = 0x7f02018f;
    /**
     * This is the last field in the file, with entry index 0x0190. The one entry with a higher
     * index, 0x0191, is declared further up, so the largest entry index is 0x0191 and not this
     * one.
     */
    public static final int yuan = 0x7f020190;
}
