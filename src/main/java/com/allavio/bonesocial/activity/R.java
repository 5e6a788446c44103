package com.allavio.bonesocial.activity;

public final class R {

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131361794;
        public static final int abc_action_bar_embed_tabs_pre_jb = 2131361792;
        public static final int abc_action_bar_expanded_action_views_exclusive = 2131361795;
        public static final int abc_config_actionMenuItemAllCaps = 2131361796;
        public static final int abc_config_allowActionMenuItemTextWithIcon = 2131361793;
        public static final int abc_config_closeDialogWhenTouchOutside = 2131361797;
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131361798;
        public static final int default_circle_indicator_centered = 2131361799;
        public static final int default_circle_indicator_centered_vpi = 2131361800;
        public static final int default_circle_indicator_snap = 2131361801;
        public static final int default_circle_indicator_snap_vpi = 2131361802;
        public static final int default_line_indicator_centered = 2131361803;
        public static final int default_title_indicator_selected_bold = 2131361804;
        public static final int default_underline_indicator_fades = 2131361805;
    }

    public static final class color {
        public static final int BLACK = 2131558400;
        public static final int WHITE = 2131558401;
        public static final int abc_background_cache_hint_selector_material_dark = 2131558581;
        public static final int abc_background_cache_hint_selector_material_light = 2131558582;
        public static final int abc_input_method_navigation_guard = 2131558402;
        public static final int abc_primary_text_disable_only_material_dark = 2131558583;
        public static final int abc_primary_text_disable_only_material_light = 2131558584;
        public static final int abc_primary_text_material_dark = 2131558585;
        public static final int abc_primary_text_material_light = 2131558586;
        public static final int abc_search_url_text = 2131558587;
        public static final int abc_search_url_text_normal = 2131558403;
        public static final int abc_search_url_text_pressed = 2131558404;
        public static final int abc_search_url_text_selected = 2131558405;
        public static final int abc_secondary_text_material_dark = 2131558588;
        public static final int abc_secondary_text_material_light = 2131558589;
        public static final int about_me_come = 2131558406;
        public static final int accent_material_dark = 2131558407;
        public static final int accent_material_light = 2131558408;
        public static final int actionsheet_blue = 2131558409;
        public static final int actionsheet_red = 2131558410;
        public static final int alertdialog_window_background = 2131558411;
        public static final int background_floating_material_dark = 2131558412;
        public static final int background_floating_material_light = 2131558413;
        public static final int background_material_dark = 2131558414;
        public static final int background_material_light = 2131558415;
        public static final int bg_address_default = 2131558416;
        public static final int bg_btn = 2131558417;
        public static final int bg_gray = 2131558418;
        public static final int bg_gray_aph = 2131558419;
        public static final int bg_gray_aph_two = 2131558420;
        public static final int bg_item_normal_state = 2131558421;
        public static final int bg_pet_man = 2131558422;
        public static final int bg_pet_woman = 2131558423;
        public static final int bg_tlak_comments = 2131558424;
        public static final int bg_toobar = 2131558425;
        public static final int border_gray = 2131558426;
        public static final int bright_foreground_disabled_material_dark = 2131558427;
        public static final int bright_foreground_disabled_material_light = 2131558428;
        public static final int bright_foreground_inverse_material_dark = 2131558429;
        public static final int bright_foreground_inverse_material_light = 2131558430;
        public static final int bright_foreground_material_dark = 2131558431;
        public static final int bright_foreground_material_light = 2131558432;
        public static final int btn_default_light_normal = 2131558433;
        public static final int btn_default_light_pressed = 2131558434;
        public static final int btn_one_color = 2131558435;
        public static final int btn_press_color = 2131558436;
        public static final int btn_send_normal = 2131558437;
        public static final int btn_send_pressed = 2131558438;
        public static final int btn_two_color = 2131558439;
        public static final int btn_unpress_color = 2131558440;
        public static final int button_material_dark = 2131558441;
        public static final int button_material_light = 2131558442;
        public static final int cardview_dark_background = 2131558443;
        public static final int cardview_light_background = 2131558444;
        public static final int cardview_shadow_end_color = 2131558445;
        public static final int cardview_shadow_start_color = 2131558446;
        public static final int channel_set_manager_gly = 2131558447;
        public static final int channel_set_manager_gzfs = 2131558448;
        public static final int channel_set_manager_sqr = 2131558449;
        public static final int circle = 2131558450;
        public static final int color_0 = 2131558451;
        public static final int color_1 = 2131558452;
        public static final int color_2 = 2131558453;
        public static final int color_3 = 2131558454;
        public static final int color_4 = 2131558455;
        public static final int color_5 = 2131558456;
        public static final int color_6 = 2131558457;
        public static final int color_7 = 2131558458;
        public static final int color_8 = 2131558459;
        public static final int color_9 = 2131558460;
        public static final int common_background = 2131558461;
        public static final int default_circle_indicator_fill_color = 2131558462;
        public static final int default_circle_indicator_fill_color_vpi = 2131558463;
        public static final int default_circle_indicator_page_color = 2131558464;
        public static final int default_circle_indicator_page_color_vpi = 2131558465;
        public static final int default_circle_indicator_stroke_color = 2131558466;
        public static final int default_circle_indicator_stroke_color_vpi = 2131558467;
        public static final int default_line_indicator_selected_color = 2131558468;
        public static final int default_line_indicator_unselected_color = 2131558469;
        public static final int default_text_color = 2131558590;
        public static final int default_title_indicator_footer_color = 2131558470;
        public static final int default_title_indicator_selected_color = 2131558471;
        public static final int default_title_indicator_text_color = 2131558472;
        public static final int default_underline_indicator_selected_color = 2131558473;
        public static final int dialog_bg = 2131558474;
        public static final int dim_foreground_disabled_material_dark = 2131558475;
        public static final int dim_foreground_disabled_material_light = 2131558476;
        public static final int dim_foreground_material_dark = 2131558477;
        public static final int dim_foreground_material_light = 2131558478;
        public static final int divider_color = 2131558479;
        public static final int driver_color = 2131558480;
        public static final int epetthings_release_notify_bg = 2131558481;
        public static final int error_color = 2131558482;
        public static final int fab_color_pressed = 2131558483;
        public static final int fab_color_shadow = 2131558484;
        public static final int fab_stroke_end_inner_color = 2131558485;
        public static final int fab_stroke_end_outer_color = 2131558486;
        public static final int fab_stroke_top_inner_color = 2131558487;
        public static final int fab_stroke_top_outer_color = 2131558488;
        public static final int faci_background = 2131558489;
        public static final int faci_bottom_bar_background = 2131558490;
        public static final int faci_radio_nor = 2131558491;
        public static final int faci_radio_selector = 2131558492;
        public static final int folder_text_color = 2131558591;
        public static final int font_at = 2131558493;
        public static final int font_auxiliary_black = 2131558494;
        public static final int font_important_black = 2131558495;
        public static final int font_important_red = 2131558496;
        public static final int font_plain_black = 2131558497;
        public static final int highlighted_text_material_dark = 2131558498;
        public static final int highlighted_text_material_light = 2131558499;
        public static final int hint_foreground_material_dark = 2131558500;
        public static final int hint_foreground_material_light = 2131558501;
        public static final int link_text_material_dark = 2131558502;
        public static final int link_text_material_light = 2131558503;
        public static final int material_blue_500 = 2131558504;
        public static final int material_blue_grey_800 = 2131558505;
        public static final int material_blue_grey_900 = 2131558506;
        public static final int material_blue_grey_950 = 2131558507;
        public static final int material_deep_teal_200 = 2131558508;
        public static final int material_deep_teal_500 = 2131558509;
        public static final int msg_color = 2131558510;
        public static final int my_addpet_background = 2131558511;
        public static final int my_data_color = 2131558512;
        public static final int my_goods_recive = 2131558513;
        public static final int my_task_item_img_one = 2131558514;
        public static final int nearby_plan_main_item_nodata_bg = 2131558515;
        public static final int notify_button1_color = 2131558516;
        public static final int notify_time_color = 2131558517;
        public static final int paster_collect_background = 2131558518;
        public static final int paster_collect_border_background = 2131558519;
        public static final int paster_example_background = 2131558520;
        public static final int pethomemonth_selected = 2131558521;
        public static final int popwindow_back = 2131558522;
        public static final int primary_dark_material_dark = 2131558523;
        public static final int primary_dark_material_light = 2131558524;
        public static final int primary_material_dark = 2131558525;
        public static final int primary_material_light = 2131558526;
        public static final int primary_text_default_material_dark = 2131558527;
        public static final int primary_text_default_material_light = 2131558528;
        public static final int primary_text_disabled_material_dark = 2131558529;
        public static final int primary_text_disabled_material_light = 2131558530;
        public static final int province_line_border = 2131558531;
        public static final int rect = 2131558532;
        public static final int rippelColor = 2131558533;
        public static final int ripple_material_dark = 2131558534;
        public static final int ripple_material_light = 2131558535;
        public static final int round_corner_progress_bar_background_default = 2131558536;
        public static final int round_corner_progress_bar_progress_default = 2131558537;
        public static final int round_corner_progress_bar_secondary_progress_default = 2131558538;
        public static final int secondary_text_default_material_dark = 2131558539;
        public static final int secondary_text_default_material_light = 2131558540;
        public static final int secondary_text_disabled_material_dark = 2131558541;
        public static final int secondary_text_disabled_material_light = 2131558542;
        public static final int shadow = 2131558543;
        public static final int shadow_end_color = 2131558544;
        public static final int shadow_mid_color = 2131558545;
        public static final int shadow_start_color = 2131558546;
        public static final int snackbar_background_color = 2131558547;
        public static final int switch_thumb_disabled_material_dark = 2131558548;
        public static final int switch_thumb_disabled_material_light = 2131558549;
        public static final int switch_thumb_material_dark = 2131558592;
        public static final int switch_thumb_material_light = 2131558593;
        public static final int switch_thumb_normal_material_dark = 2131558550;
        public static final int switch_thumb_normal_material_light = 2131558551;
        public static final int text_color = 2131558552;
        public static final int tiezhi_background = 2131558553;
        public static final int tiezhi_content_background = 2131558554;
        public static final int transparent = 2131558555;
        public static final int triangle = 2131558556;
        public static final int txt_color_gray_3 = 2131558557;
        public static final int umeng_socialize_color_group = 2131558558;
        public static final int umeng_socialize_comments_bg = 2131558559;
        public static final int umeng_socialize_divider = 2131558560;
        public static final int umeng_socialize_edit_bg = 2131558561;
        public static final int umeng_socialize_grid_divider_line = 2131558562;
        public static final int umeng_socialize_list_item_bgcolor = 2131558563;
        public static final int umeng_socialize_list_item_textcolor = 2131558564;
        public static final int umeng_socialize_text_friends_list = 2131558565;
        public static final int umeng_socialize_text_share_content = 2131558566;
        public static final int umeng_socialize_text_time = 2131558567;
        public static final int umeng_socialize_text_title = 2131558568;
        public static final int umeng_socialize_text_ucenter = 2131558569;
        public static final int umeng_socialize_ucenter_bg = 2131558570;
        public static final int view_bg = 2131558571;
        public static final int vpi__background_holo_dark = 2131558572;
        public static final int vpi__background_holo_light = 2131558573;
        public static final int vpi__bright_foreground_disabled_holo_dark = 2131558574;
        public static final int vpi__bright_foreground_disabled_holo_light = 2131558575;
        public static final int vpi__bright_foreground_holo_dark = 2131558576;
        public static final int vpi__bright_foreground_holo_light = 2131558577;
        public static final int vpi__bright_foreground_inverse_holo_dark = 2131558578;
        public static final int vpi__bright_foreground_inverse_holo_light = 2131558579;
        public static final int vpi__dark_theme = 2131558594;
        public static final int vpi__light_theme = 2131558595;
        public static final int window_background = 2131558580;
        public static final int black = 0x7f0d0a00;
        public static final int font_color = 0x7f0d0a01;
        public static final int font_color_yellow = 0x7f0d1000;
    }

    public static final class dimen {
        public static final int abc_action_bar_content_inset_material = 2131230739;
        public static final int abc_action_bar_default_height_material = 2131230721;
        public static final int abc_action_bar_default_padding_material = 2131230722;
        public static final int abc_action_bar_icon_vertical_padding_material = 2131230752;
        public static final int abc_action_bar_navigation_padding_start_material = 2131230740;
        public static final int abc_action_bar_overflow_padding_end_material = 2131230741;
        public static final int abc_action_bar_overflow_padding_start_material = 2131230753;
        public static final int abc_action_bar_progress_bar_size = 2131230723;
        public static final int abc_action_bar_stacked_max_height = 2131230754;
        public static final int abc_action_bar_stacked_tab_max_width = 2131230755;
        public static final int abc_action_bar_subtitle_bottom_margin_material = 2131230756;
        public static final int abc_action_bar_subtitle_top_margin_material = 2131230757;
        public static final int abc_action_button_min_height_material = 2131230758;
        public static final int abc_action_button_min_width_material = 2131230759;
        public static final int abc_action_button_min_width_overflow_material = 2131230760;
        public static final int abc_alert_dialog_button_bar_height = 2131230720;
        public static final int abc_button_inset_horizontal_material = 2131230761;
        public static final int abc_button_inset_vertical_material = 2131230762;
        public static final int abc_button_padding_horizontal_material = 2131230763;
        public static final int abc_button_padding_vertical_material = 2131230764;
        public static final int abc_config_prefDialogWidth = 2131230726;
        public static final int abc_control_corner_material = 2131230765;
        public static final int abc_control_inset_material = 2131230766;
        public static final int abc_control_padding_material = 2131230767;
        public static final int abc_dialog_list_padding_vertical_material = 2131230768;
        public static final int abc_dialog_min_width_major = 2131230769;
        public static final int abc_dialog_min_width_minor = 2131230770;
        public static final int abc_dialog_padding_material = 2131230771;
        public static final int abc_dialog_padding_top_material = 2131230772;
        public static final int abc_disabled_alpha_material_dark = 2131230773;
        public static final int abc_disabled_alpha_material_light = 2131230774;
        public static final int abc_dropdownitem_icon_width = 2131230775;
        public static final int abc_dropdownitem_text_padding_left = 2131230776;
        public static final int abc_dropdownitem_text_padding_right = 2131230777;
        public static final int abc_edit_text_inset_bottom_material = 2131230778;
        public static final int abc_edit_text_inset_horizontal_material = 2131230779;
        public static final int abc_edit_text_inset_top_material = 2131230780;
        public static final int abc_floating_window_z = 2131230781;
        public static final int abc_list_item_padding_horizontal_material = 2131230782;
        public static final int abc_panel_menu_list_width = 2131230783;
        public static final int abc_search_view_preferred_width = 2131230784;
        public static final int abc_search_view_text_min_width = 2131230727;
        public static final int abc_switch_padding = 2131230749;
        public static final int abc_text_size_body_1_material = 2131230785;
        public static final int abc_text_size_body_2_material = 2131230786;
        public static final int abc_text_size_button_material = 2131230787;
        public static final int abc_text_size_caption_material = 2131230788;
        public static final int abc_text_size_display_1_material = 2131230789;
        public static final int abc_text_size_display_2_material = 2131230790;
        public static final int abc_text_size_display_3_material = 2131230791;
        public static final int abc_text_size_display_4_material = 2131230792;
        public static final int abc_text_size_headline_material = 2131230793;
        public static final int abc_text_size_large_material = 2131230794;
        public static final int abc_text_size_medium_material = 2131230795;
        public static final int abc_text_size_menu_material = 2131230796;
        public static final int abc_text_size_small_material = 2131230797;
        public static final int abc_text_size_subhead_material = 2131230798;
        public static final int abc_text_size_subtitle_material_toolbar = 2131230724;
        public static final int abc_text_size_title_material = 2131230799;
        public static final int abc_text_size_title_material_toolbar = 2131230725;
        public static final int activity_horizontal_margin = 2131230751;
        public static final int activity_vertical_margin = 2131230800;
        public static final int alphabet_size = 2131230801;
        public static final int appbar_elevation = 2131230802;
        public static final int cardview_compat_inset_shadow = 2131230803;
        public static final int cardview_default_elevation = 2131230804;
        public static final int cardview_default_radius = 2131230805;
        public static final int default_circle_indicator_radius = 2131230806;
        public static final int default_circle_indicator_radius_vpi = 2131230807;
        public static final int default_circle_indicator_stroke_width = 2131230808;
        public static final int default_circle_indicator_stroke_width_vpi = 2131230809;
        public static final int default_line_indicator_gap_width = 2131230810;
        public static final int default_line_indicator_line_width = 2131230811;
        public static final int default_line_indicator_stroke_width = 2131230812;
        public static final int default_title_indicator_clip_padding = 2131230813;
        public static final int default_title_indicator_footer_indicator_height = 2131230814;
        public static final int default_title_indicator_footer_indicator_underline_padding = 2131230815;
        public static final int default_title_indicator_footer_line_height = 2131230816;
        public static final int default_title_indicator_footer_padding = 2131230817;
        public static final int default_title_indicator_text_size = 2131230818;
        public static final int default_title_indicator_title_padding = 2131230819;
        public static final int default_title_indicator_top_padding = 2131230820;
        public static final int dialog_fixed_height_major = 2131230728;
        public static final int dialog_fixed_height_minor = 2131230729;
        public static final int dialog_fixed_width_major = 2131230730;
        public static final int dialog_fixed_width_minor = 2131230731;
        public static final int dialog_padding = 2131230732;
        public static final int disabled_alpha_material_dark = 2131230821;
        public static final int disabled_alpha_material_light = 2131230822;
        public static final int fab_border_width = 2131230823;
        public static final int fab_content_size = 2131230824;
        public static final int fab_elevation = 2131230825;
        public static final int fab_elevation_lollipop = 2131230826;
        public static final int fab_scroll_threshold = 2131230827;
        public static final int fab_shadow_size = 2131230828;
        public static final int fab_size_mini = 2131230829;
        public static final int fab_size_normal = 2131230830;
        public static final int fab_translation_z_pressed = 2131230831;
        public static final int folder_cover_size = 2131230733;
        public static final int font_size_10 = 2131230832;
        public static final int font_size_12 = 2131230833;
        public static final int font_size_14 = 2131230834;
        public static final int font_size_16 = 2131230835;
        public static final int font_size_18 = 2131230836;
        public static final int font_size_19 = 2131230837;
        public static final int image_size = 2131230734;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131230838;
        public static final int list_item_translation_z = 2131230839;
        public static final int margin_10 = 2131230840;
        public static final int margin_15 = 2131230841;
        public static final int margin_20 = 2131230842;
        public static final int margin_40 = 2131230843;
        public static final int margin_5 = 2131230844;
        public static final int navigation_elevation = 2131230845;
        public static final int navigation_icon_padding = 2131230846;
        public static final int navigation_icon_size = 2131230847;
        public static final int navigation_max_width = 2131230848;
        public static final int navigation_padding_bottom = 2131230849;
        public static final int navigation_padding_top_default = 2131230750;
        public static final int navigation_separator_vertical_padding = 2131230850;
        public static final int notification_large_icon_height = 2131230851;
        public static final int notification_large_icon_width = 2131230852;
        public static final int notification_subtext_size = 2131230853;
        public static final int snackbar_action_inline_max_width = 2131230742;
        public static final int snackbar_background_corner_radius = 2131230743;
        public static final int snackbar_elevation = 2131230854;
        public static final int snackbar_extra_spacing_horizontal = 2131230744;
        public static final int snackbar_max_width = 2131230745;
        public static final int snackbar_min_width = 2131230746;
        public static final int snackbar_padding_horizontal = 2131230855;
        public static final int snackbar_padding_vertical = 2131230856;
        public static final int snackbar_padding_vertical_2lines = 2131230747;
        public static final int snackbar_text_size = 2131230857;
        public static final int space_size = 2131230735;
        public static final int tab_max_width = 2131230858;
        public static final int tab_min_width = 2131230748;
        public static final int tab_right_text_size = 2131230736;
        public static final int title_text_size = 2131230737;
        public static final int umeng_socialize_pad_window_height = 2131230859;
        public static final int umeng_socialize_pad_window_width = 2131230860;
        public static final int zan_layout_width = 2131230738;
    }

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

    /**
     * Resource id constants for views, one int per android:id name. Each is static final with a
     * literal value, so javac copies the number into every class that reads it. Changing a value here
     * only affects code that is recompiled with it. The numbers follow the Android id layout: top byte
     * is the package, next byte is the type, low 16 bits are the entry. All values here run from
     * 0x7F0E0000 (2131623936) to 0x7F0E0510 (2131625232), so they share one package and type byte.
     */
    public static final class id {
    	/**
    	 * Names are case-sensitive, so FILL (2131624032) and fill (2131624009) are separate ids. A
    	 * layout that tags a view with one will not be found by a lookup that uses the other.
    	 */
    	public static final int FILL = 2131624032;
    	public static final int STROKE = 2131624033;
    	public static final int accordion = 2131623989;
    	public static final int action0 = 2131624988;
    	public static final int action_bar = 2131624077;
    	/**
    	 * This is the lowest value in the table, 2131623936 = 0x7F0E0000, which is entry 0 of the
    	 * shared type.
    	 */
    	public static final int action_bar_activity_content = 2131623936;
    	public static final int action_bar_container = 2131624076;
    	public static final int action_bar_root = 2131624072;

    	public static final int action_bar_spinner = 2131623937;
    	public static final int action_bar_subtitle = 2131624049;
    	public static final int action_bar_title = 2131624048;
    	public static final int action_button = 2131624421;
    	public static final int action_context_bar = 2131624078;
    	public static final int action_divider = 2131624992;
    	public static final int action_menu_divider = 2131623938;
    	public static final int action_menu_presenter = 2131623939;
    	public static final int action_mode_bar = 2131624074;
    	public static final int action_mode_bar_stub = 2131624073;
    	public static final int action_mode_close_button = 2131624050;
    	/**
    	 * This is the highest value in the table, 2131625232. It minus 2131623936 is 1296 = 0x510, the
    	 * last entry used in the type.
    	 */
    	public static final int action_settings = 2131625232;
    	public static final int activity_chooser_view_content = 2131624051;

    	public static final int activity_img = 2131624658;
    	/**
    	 * add, multiply, screen, src_atop, src_in and src_over hold the run 2131623958 to 2131623963.
    	 * They are independent constants, so renaming one does not shift the others.
    	 */
    	public static final int add = 2131623958;
    	public static final int add_face = 2131624219;

    	public static final int add_friend_search_view = 2131624102;
    	public static final int addfrieng_phone_text = 2131624897;
    	public static final int addfrieng_qq_text = 2131625118;
    	public static final int addfrieng_type_layout = 2131624896;
    	public static final int addfrieng_weixin_text = 2131625117;
    	public static final int address = 2131624569;
    	public static final int address_imge = 2131624697;
    	public static final int administrator_layout = 2131624155;
    	public static final int aite = 2131624927;
    	public static final int album = 2131624872;
    	public static final int alertTitle = 2131624061;
    	public static final int all_clear = 2131624914;
    	public static final int all_select_btn = 2131624312;
    	public static final int all_type = 2131625014;
    	public static final int alpha = 2131623990;
    	public static final int always = 2131624024;
    	public static final int app_bar = 2131624279;
    	public static final int arc = 2131624540;

    	public static final int arrow = 2131624606;
    	public static final int arrow_img = 2131624570;
    	public static final int arrow_right = 2131624536;
    	public static final int arrow_right1 = 2131624631;
    	public static final int arrow_top = 2131624568;
    	public static final int asked_text1 = 2131624385;
    	public static final int asked_text2 = 2131624390;
    	public static final int asked_text3 = 2131624395;
    	public static final int audio = 2131624874;
    	public static final int audio_btn = 2131624227;
    	public static final int audio_left = 2131625119;
    	public static final int audio_right = 2131625123;
    	public static final int authe = 2131625021;
    	public static final int authe_lable = 2131625020;
    	public static final int auto = 2131624013;
    	public static final int auto_flash_icon = 2131624869;
    	public static final int back = 2131624187;
    	public static final int back_drop = 2131624365;
    	public static final int badge_view = 2131624681;
    	public static final int baifenbi_layout = 2131624862;
    	public static final int baifenbi_text = 2131624863;
    	public static final int banner = 2131624440;
    	public static final int banner_pointContainerId = 2131623940;
    	public static final int baoming_text = 2131624698;
    	public static final int bdsl = 2131624663;
    	public static final int beginning = 2131624022;
    	public static final int bevel = 2131624044;
    	public static final int bg = 2131625013;
    	public static final int bg_cover = 2131624269;
    	public static final int bg_img = 2131624591;
    	public static final int bg_layout = 2131624850;
    	public static final int bg_pic = 2131624983;
    	public static final int bga_view = 2131624644;
    	public static final int bianji_textv = 2131624198;
    	public static final int bind_phone = 2131624757;
    	public static final int bind_qq = 2131624758;
    	public static final int bind_wechat = 2131624759;
    	public static final int bind_weibo = 2131624760;
    	public static final int bindaccount_layout = 2131624756;
    	public static final int birthday = 2131624112;
    	public static final int blur = 2131624841;
    	public static final int bmapView = 2131624290;
    	public static final int bottom = 2131623984;

    	/**
    	 * bottom_1 to bottom_4 are 2131624650, 651, 654 and 655. There is a gap after bottom_2, so
    	 * bottom_1 + n does not give bottom_(n+1) for n of 2 or 3.
    	 */
    	public static final int bottom_1 = 2131624650;
    	public static final int bottom_2 = 2131624651;
    	public static final int bottom_3 = 2131624654;
    	public static final int bottom_4 = 2131624655;

    	public static final int bottom_bar = 2131624367;
    	public static final int bottom_button_layout = 2131624285;
    	public static final int bottom_driver = 2131624397;
    	public static final int bottom_function_inner_view = 2131624336;
    	public static final int bottom_function_view = 2131624317;
    	public static final int bottom_img = 2131624115;
    	public static final int bottom_layout = 2131624223;
    	public static final int bottom_lift_text = 2131624360;
    	public static final int bottom_line = 2131624732;
    	public static final int bottom_right_text = 2131624361;
    	public static final int breed_name = 2131624934;
    	public static final int brow = 2131624810;
    	public static final int browse_num_text = 2131624819;
    	public static final int browse_txt = 2131624692;
    	public static final int btn = 2131625163;
    	public static final int btn_add = 2131624909;
    	public static final int btn_back = 2131624167;
    	public static final int btn_close = 2131624921;
    	public static final int btn_comment = 2131624404;
    	public static final int btn_commet = 2131624589;
    	public static final int btn_commit = 2131624929;
    	public static final int btn_express = 2131624907;
    	public static final int btn_menu_audio = 2131624949;
    	public static final int btn_menu_keyword = 2131624947;
    	public static final int btn_more = 2131624172;

    	public static final int btn_msg = 2131624595;
    	public static final int btn_music = 2131624402;
    	public static final int btn_myinfo_cancel = 2131624859;
    	public static final int btn_myinfo_sure = 2131624858;
    	public static final int btn_pinlun = 2131624474;
    	public static final int btn_right = 2131624924;
    	public static final int btn_right_image = 2131624923;
    	public static final int btn_right_rv = 2131624922;
    	public static final int btn_send = 2131624953;
    	public static final int btn_send_img = 2131624176;
    	public static final int btn_share = 2131624585;
    	public static final int btn_side = 2131624289;
    	public static final int btn_zan = 2131624171;
    	public static final int butt = 2131624041;
    	public static final int button1 = 2131624216;
    	public static final int button2 = 2131624427;
    	public static final int button3 = 2131624428;

    	public static final int buttonPanel = 2131624067;
    	public static final int camera_preview_view = 2131624864;
    	public static final int camera_tools_view = 2131624871;
    	public static final int cancel = 2131624097;
    	public static final int cancel_action = 2131624989;
    	public static final int cancle = 2131624368;
    	public static final int capture_image_button = 2131624873;
    	public static final int category_btn = 2131624928;
    	public static final int category_layout = 2131624116;
    	public static final int center = 2131624004;
    	public static final int centerCrop = 2131624015;
    	public static final int centerInside = 2131624016;
    	public static final int center_horizontal = 2131623985;
    	public static final int center_layout = 2131624357;
    	public static final int center_vertical = 2131624005;
    	public static final int chanel_layout = 2131624736;
    	public static final int change_camera = 2131624866;
    	public static final int change_num = 2131624531;
    	public static final int channdl_introduction_editText = 2131624156;
    	public static final int channdl_introduction_textview = 2131624194;
    	public static final int channdl_level_imge = 2131624193;
    	public static final int channdl_notes_editText = 2131624151;
    	/**
    	 * channel_bg_image, channel_bgs_image_layout and channel_bg1/2/3_image take 2131624158 to
    	 * 2131624162 in that order. The three numbered ones are consecutive only by value, not by any
    	 * rule a caller may rely on.
    	 */
    	public static final int channel_bg1_image = 2131624160;
    	public static final int channel_bg2_image = 2131624161;
    	public static final int channel_bg3_image = 2131624162;
    	public static final int channel_bg_image = 2131624158;
    	public static final int channel_bgs_image_layout = 2131624159;
    	public static final int channel_btn = 2131624926;
    	public static final int channel_content_num = 2131624195;
    	public static final int channel_img = 2131624656;
    	public static final int channel_introduction = 2131624180;
    	public static final int channel_lable = 2131624484;
    	public static final int channel_main_peach_image = 2131624283;
    	public static final int channel_mainhead__image = 2131624818;
    	public static final int channel_mainhead_arrowright = 2131624456;
    	public static final int channel_mainhead_bg_image = 2131624817;
    	public static final int channel_mainhead_gift_image = 2131624454;
    	public static final int channel_mainhead_gift_layout = 2131624453;
    	public static final int channel_mainhead_gift_text = 2131624455;
    	public static final int channel_mainhead_more = 2131624284;
    	public static final int channel_mainhead_view = 2131624281;
    	public static final int channel_manual1_text = 2131625205;
    	public static final int channel_manual2_text = 2131625206;
    	public static final int channel_master_name = 2131624191;
    	public static final int channel_members_num = 2131624197;
    	public static final int channel_name = 2131624190;
    	public static final int channel_name_edit = 2131624179;
    	public static final int channel_name_textview = 2131624282;
    	public static final int channel_num_text = 2131624563;
    	public static final int channel_title = 2131624657;
    	public static final int channel_type_layout = 2131624807;
    	public static final int channel_type_sdv = 2131624182;
    	public static final int channel_type_text = 2131624183;
    	public static final int channel_yl_layout = 2131624157;

    	public static final int channelmain_menu_fx = 2131625004;
    	public static final int channelmain_menu_gly = 2131625001;
    	public static final int channelmain_menu_js = 2131625003;
    	public static final int channelmain_menu_pk = 2131625006;

    	public static final int channelmain_menu_sqgly = 2131625002;
    	public static final int channelmain_menu_sqhd = 2131625005;
    	public static final int character = 2131624110;
    	/**
    	 * checkBox (2131625203) and checkbox (2131624069) differ only in case and hold different
    	 * values. findViewById with one will not return a view declared with the other.
    	 */
    	public static final int checkBox = 2131625203;
    	public static final int checkbox = 2131624069;
    	public static final int checkmark = 2131624642;
    	public static final int chronometer = 2131624994;
    	public static final int circle_layout = 2131625025;
    	public static final int circle_progress = 2131625026;
    	public static final int cirle_point = 2131624572;
    	public static final int city = 2131625126;
    	public static final int city_picker = 2131624853;
    	public static final int clip = 2131624213;
    	public static final int clip_horizontal = 2131624006;
    	public static final int clip_vertical = 2131624007;
    	public static final int close = 2131624842;
    	public static final int code_text = 2131624978;
    	public static final int collapseActionView = 2131624025;
    	public static final int collapsing_toolbar = 2131624280;
    	public static final int collect_btn = 2131625023;
    	public static final int common_img = 2131624546;
    	public static final int common_num = 2131624547;
    	public static final int complete = 2131624933;
	
    	public static final int complete_tag = 2131624488;
    	public static final int constellation_text = 2131625210;
    	public static final int container = 2131624422;
    	public static final int content = 2131624131;
    	public static final int contentPanel = 2131624062;
    	public static final int content_head_sdv = 2131624637;
    	public static final int content_icon = 2131625107;
    	public static final int content_icon1 = 2131625112;

    	public static final int content_icon2 = 2131625115;
    	public static final int content_icon_sdv = 2131624705;
    	public static final int content_layout = 2131624127;
    	public static final int content_name_text = 2131624634;
    	public static final int content_num = 2131624659;
    	public static final int content_num_text = 2131624820;
    	public static final int content_title_num_text = 2131625106;
    	public static final int content_title_text = 2131625108;

    	public static final int content_title_text1 = 2131625113;
    	public static final int content_title_text2 = 2131625116;
    	public static final int content_txt = 2131624682;
    	public static final int content_type_text = 2131624636;
    	public static final int countent_layout = 2131624796;
    	public static final int couny = 2131625127;
    	public static final int cover = 2131624638;
    	public static final int cover_bottom_view = 2131624870;
    	public static final int cover_top_view = 2131624865;

    	public static final int cube = 2131623991;
    	public static final int custom = 2131624066;
    	public static final int customPanel = 2131624065;
    	public static final int custom_layout = 2131624163;
    	public static final int czz = 2131625135;
    	public static final int day = 2131624266;
    	public static final int decor_content_parent = 2131624075;
    	public static final int defaultEffect = 2131623992;

    	public static final int default_activity_button = 2131624054;
    	public static final int defauslt_check = 2131624937;
    	public static final int del = 2131624566;
    	public static final int del_img = 2131624730;
    	public static final int del_lable = 2131624731;
    	public static final int del_pet_btn = 2131624354;
    	public static final int depth = 2131623993;
    	public static final int des = 2131624493;
    	public static final int des_edtext = 2131624322;
    	public static final int des_layout = 2131624218;
    	/**
    	 * des_layout1 to 3 start blocks of five consecutive values: 381-385, 386-390 and 391-395
    	 * (offsets from 2131624000). Each block holds des_layout, img_user_head, image_selected,
    	 * txt_user_name and asked_text for the same index. The step between indexes is 5, not 1.
    	 */
    	public static final int des_layout1 = 2131624381;
    	public static final int des_layout2 = 2131624386;
    	public static final int des_layout3 = 2131624391;
    	public static final int description = 2131624486;
    	public static final int dh_btn = 2131624519;
    	public static final int dialog = 2131624034;

    	public static final int dialog_channeltype_layout = 2131624844;
    	public static final int disableHome = 2131623967;
    	public static final int distance_txt = 2131624694;
    	public static final int divide_top_image = 2131624646;
    	public static final int dj = 2131624518;
    	public static final int dot_layout = 2131624420;
    	public static final int doubleRipple = 2131624029;
    	public static final int drawable_overlay = 2131625140;
    	public static final int drawer = 2131624200;
    	public static final int driver = 2131624243;
    	public static final int driver_bottom_line = 2131624739;
    	public static final int driver_equal = 2131624830;
    	public static final int driver_height = 2131624735;
    	public static final int driver_line = 2131625022;
    	public static final int driver_middol_view = 2131624738;
    	public static final int driver_one = 2131625144;
    	public static final int driver_top_line = 2131624737;
    	public static final int driver_two = 2131625145;
    	/**
    	 * The character between driver and view is a full-width low line, not the ASCII underscore.
    	 * Java accepts it as an identifier part. Code that types driver_view with a plain underscore
    	 * will not compile against this field.
    	 */
    	public static final int driver＿view = 2131624707;
    	public static final int dropdown = 2131624035;
    	public static final int ds = 2131624660;
    	public static final int ecyclingbox = 2131624398;
    	public static final int edit = 2131625011;
    	public static final int edit_btn = 2131624567;
    	public static final int edit_dec = 2131624908;
    	public static final int edit_img = 2131624728;
    	public static final int edit_keywords = 2131624320;
    	public static final int edit_lable = 2131624729;
    	public static final int edit_layout = 2131624319;
    	public static final int edit_query = 2131624079;
    	public static final int edt_code = 2131624232;
    	public static final int edt_name = 2131624881;
    	public static final int edt_nickname = 2131624298;
    	public static final int edt_phone = 2131624230;
    	public static final int edt_pinlun = 2131624951;
    	public static final int edt_pwd = 2131624235;
    	public static final int edt_pwd_two = 2131624237;

    	public static final int edt_search = 2131624369;
    	public static final int empty = 2131624912;
    	public static final int end = 2131624008;
    	public static final int end_padder = 2131624998;
    	public static final int enter = 2131624852;
    	public static final int enterAlways = 2131623977;
    	public static final int enterAlwaysCollapsed = 2131623978;
    	public static final int epetthings_release_btn = 2131623941;
    	public static final int epetthings_release_mengceng_zi = 2131623942;
    	public static final int establish_type_layout = 2131624181;
    	public static final int exchange_btn = 2131624520;
    	public static final int exitUntilCollapsed = 2131623979;
    	public static final int exp_layout = 2131624879;
    	public static final int expand_activities_button = 2131624052;
    	public static final int expanded_menu = 2131624068;

    	public static final int express_img = 2131624224;
    	public static final int expression_content = 2131624910;
    	public static final int expression_layout = 2131624221;
    	public static final int fab = 2131624201;
    	public static final int face_pager = 2131624880;
    	public static final int fade = 2131623994;
    	public static final int fancyCoverFlow = 2131624535;
    	public static final int fanhui_num = 2131624332;
    	public static final int fans_num_text = 2131624561;
    	public static final int fdr_lable = 2131624345;
    	public static final int fdr_switch_btn = 2131624346;

    	public static final int fill = 2131624009;
    	public static final int fill_horizontal = 2131624010;
    	public static final int fill_vertical = 2131624011;
    	public static final int filter_name = 2131624524;
    	public static final int finishImageView = 2131625231;
    	public static final int fitCenter = 2131624017;
    	public static final int fitEnd = 2131624018;
    	public static final int fitStart = 2131624019;
    	public static final int fitXY = 2131624020;
    	public static final int fixed = 2131624036;
    	public static final int flash = 2131624867;
    	public static final int flash_icon = 2131624868;
    	public static final int flip = 2131623995;
    	public static final int floatType = 2131623974;
    	public static final int focusCrop = 2131624021;
    	public static final int follow_num_text = 2131624821;
    	public static final int footer = 2131624930;
    	public static final int fragment = 2131624291;

    	public static final int fragment_Layout = 2131624103;
    	public static final int fragment_container = 2131624148;
    	public static final int fragment_phone_layout = 2131624101;
    	public static final int fragment_ptr_home_ptr_frame = 2131624919;
    	public static final int friends_layout = 2131624185;
    	public static final int friends_num_text = 2131624559;
    	public static final int function_image = 2131624334;
    	public static final int function_image_my = 2131624703;
    	public static final int function_layout = 2131624701;
    	public static final int function_rv = 2131624333;
    	public static final int function_text = 2131624702;
    	public static final int garbage_layout = 2131624913;
    	public static final int gender_image = 2131624434;
    	public static final int get_code_text = 2131624979;
    	public static final int gift_img = 2131624552;
    	public static final int gift_layout = 2131624551;
    	public static final int goods_content = 2131624528;
    	public static final int goods_lantenix_num = 2131624529;
    	public static final int goods_img = 2131624525;
    	public static final int goods_name = 2131624527;
    	public static final int goods_name_layout = 2131624526;
    	public static final int gq_img = 2131624661;
    	public static final int grid = 2131624424;

    	public static final int gridView = 2131624446;
    	public static final int grid_img_layout = 2131624268;
    	public static final int gt_img_one = 2131624248;
    	public static final int gt_img_two = 2131624258;
    	public static final int gtd = 2131625139;
    	public static final int gts = 2131624514;
    	public static final int guanliyuan_textview = 2131624154;
    	public static final int lantenix_img = 2131624522;
    	public static final int lantenix_layout = 2131624512;

    	public static final int lantenix_num_text = 2131624556;
    	public static final int gutounum = 2131624521;
    	public static final int gutounum_img = 2131624549;
    	public static final int gutounum_layout = 2131624548;
    	public static final int gutounum_num = 2131624550;
    	public static final int head = 2131624316;

    	/**
    	 * head_image_1 to 4 are 2131624610, 614, 618 and 622, a step of 4. head_image_5 and 6 jump to
    	 * 2131625208 and 209. Any index arithmetic on these only holds for 1 to 4.
    	 */
    	public static final int head_image_1 = 2131624610;
    	public static final int head_image_2 = 2131624614;
    	public static final int head_image_3 = 2131624618;
    	public static final int head_image_4 = 2131624622;
    	public static final int head_image_5 = 2131625208;
    	public static final int head_image_6 = 2131625209;
    	public static final int header = 2131624541;

    	public static final int header_layout = 2131624314;
    	public static final int height_list_view = 2131624128;
    	public static final int home = 2131623943;
    	public static final int homeAsUp = 2131623968;
    	public static final int horizontal = 2131624046;
    	public static final int horizontalScrollView = 2131624843;

    	public static final int hot_layout = 2131624466;
    	public static final int ico = 2131624733;
    	public static final int icon = 2131624056;
    	public static final int icon_pk_ezai_image = 2131625230;
    	public static final int icon_sdv = 2131624647;
    	public static final int icon_type = 2131624816;
    	public static final int ifRoom = 2131624026;
    	public static final int im_btn = 2131624437;
    	public static final int image = 2131624053;
    	public static final int imageView = 2131624970;
    	public static final int image_layout = 2131624207;
    	public static final int image_phone = 2131624715;

    	public static final int image_sdv = 2131624564;
    	public static final int image_selected = 2131624442;
    	public static final int image_selected1 = 2131624383;
    	public static final int image_selected2 = 2131624388;
    	public static final int image_selected3 = 2131624393;
    	public static final int image_tex = 2131624801;
    	public static final int image_view = 2131625221;
    	public static final int img = 2131624447;
    	/**
    	 * img1/img2/img3 (2131624667-669) and img_1/img_2/img_3 (2131624468-470) are two separate
    	 * sets. They differ only by the underscore.
    	 */
    	public static final int img1 = 2131624667;

    	public static final int img2 = 2131624668;
    	public static final int img3 = 2131624669;
    	public static final int img_1 = 2131624468;
    	public static final int img_2 = 2131624469;
    	public static final int img_3 = 2131624470;
    	public static final int img_adv = 2131624465;
    	public static final int img_alipay = 2131624889;
    	public static final int img_angle = 2131624242;
    	public static final int img_anime = 2131624944;
    	public static final int img_at = 2131625130;
    	public static final int img_audio = 2131625216;
    	public static final int img_bg = 2131624537;
    	public static final int img_bg_blur = 2131624400;
    	public static final int img_bq = 2131625215;

    	public static final int img_bz = 2131624515;
    	public static final int img_cd = 2131624600;
    	public static final int img_channel = 2131625129;
    	public static final int img_chat_add = 2131624950;
    	public static final int img_choose = 2131624452;
    	public static final int img_close_1 = 2131624612;
    	public static final int img_close_2 = 2131624616;
    	public static final int img_close_3 = 2131624620;
    	public static final int img_close_4 = 2131624624;
    	public static final int img_cover = 2131624743;
    	public static final int img_default = 2131624754;
    	public static final int img_default_1 = 2131624755;
    	public static final int img_del = 2131624721;
    	public static final int img_des = 2131624767;
    	public static final int img_error = 2131624982;
    	public static final int img_expression = 2131624925;
    	public static final int img_font_story = 2131624601;
    	public static final int img_gender = 2131624475;
    	public static final int img_head = 2131624460;

    	public static final int img_home = 2131624965;
    	public static final int img_icon = 2131624498;
    	public static final int img_layout = 2131624578;
    	public static final int img_left = 2131624626;
    	public static final int img_left1 = 2131624630;
    	public static final int img_left2 = 2131624633;
    	public static final int img_level = 2131624588;
    	public static final int img_list_view = 2131624323;
    	public static final int img_load = 2131625161;
    	public static final int img_logo = 2131624467;
    	public static final int img_logo_code = 2131624231;
    	public static final int img_logo_name = 2131624410;
    	public static final int img_logo_phone = 2131624229;
    	public static final int img_logo_pwd = 2131624234;
    	public static final int img_logo_pwd_two = 2131624236;
    	public static final int img_lv = 2131624539;
    	public static final int img_lv_des = 2131625172;
    	public static final int img_map = 2131624980;
    	public static final int img_map_search = 2131624960;
    	public static final int img_map_search_bg = 2131624959;
    	public static final int img_map_search_btn = 2131624962;

    	public static final int img_map_tou = 2131624961;
    	public static final int img_marker = 2131624969;
    	public static final int img_menu = 2131624967;
    	public static final int img_num = 2131624709;
    	public static final int img_one = 2131624538;
    	public static final int img_pet_head = 2131624441;
    	public static final int img_pethead = 2131624784;
    	public static final int img_pic = 2131624981;
    	public static final int img_pinlunmore = 2131624472;
    	public static final int img_qiang = 2131624581;
    	public static final int img_qq = 2131624887;
    	public static final int img_recode = 2131625027;
    	public static final int img_recyc = 2131624764;
    	public static final int img_round_marker = 2131624968;
    	public static final int img_sdv = 2131624689;
    	public static final int img_sex = 2131624750;
    	public static final int img_sex_man = 2131624108;
    	public static final int img_sex_woman = 2131624109;
    	public static final int img_side = 2131624800;
    	public static final int img_sina = 2131624886;
    	public static final int img_star = 2131624786;
    	public static final int img_switch = 2131624608;

    	/**
    	 * img_tab_1 to 4 are 2131625190, 193, 197 and 200. The steps are 3, 4 and 3, so the tab index
    	 * cannot be turned into an id by a fixed offset.
    	 */
    	public static final int img_tab_1 = 2131625190;
    	public static final int img_tab_2 = 2131625193;
    	public static final int img_tab_3 = 2131625197;
    	public static final int img_tab_4 = 2131625200;
    	public static final int img_tag = 2131624272;
    	public static final int img_test = 2131624277;
    	public static final int img_top = 2131624828;
    	public static final int img_triangle = 2131624430;
    	public static final int img_tu = 2131624918;
    	/**
    	 * img_two (2131625151) is not img2 (2131624668). The spelled and digit forms are unrelated
    	 * values.
    	 */
    	public static final int img_two = 2131625151;
    	public static final int img_type = 2131624679;
    	public static final int img_user_head = 2131624353;
    	public static final int img_user_head1 = 2131624382;
    	public static final int img_user_head2 = 2131624387;
    	public static final int img_user_head3 = 2131624392;
    	public static final int img_v3 = 2131624917;
    	public static final int img_wechat = 2131624888;
    	public static final int img_yuandian = 2131624964;
    	public static final int img_zan = 2131624580;
    	public static final int img_zi = 2131625160;
    	public static final int imge_sdv = 2131624696;
    	public static final int immediately_use = 2131624530;
    	public static final int indication = 2131624846;
    	public static final int indicator = 2131624348;
    	public static final int info = 2131624997;
    	public static final int intType = 2131623975;
    	public static final int interest = 2131624565;
    	public static final int ioc = 2131624719;
    	public static final int item_one_text = 2131624672;
    	public static final int item_three_text = 2131624674;
    	public static final int item_touch_helper_previous_elevation = 2131623944;
    	public static final int item_two_text = 2131624673;
    	public static final int iv_progress_icon = 2131624940;
    	public static final int jindutiao_layout = 2131624860;
    	public static final int jingdian_check = 2131624938;
    	public static final int jl = 2131624671;
    	public static final int jl_layout = 2131625133;
    	public static final int jl_layout_one = 2131625134;
    	public static final int jl_layout_three = 2131625138;
    	public static final int jl_layout_two = 2131625136;
    	public static final int label = 2131624902;
    	public static final int label_icon = 2131625122;
    	public static final int label_text_left = 2131625157;
    	public static final int label_text_right = 2131625158;
    	public static final int lable = 2131624509;
    	public static final int lable_bdsl = 2131624662;

    	public static final int lable_des = 2131624666;
    	public static final int lable_dj = 2131624517;
    	public static final int lable_gts = 2131624513;
    	public static final int lable_one = 2131625170;
    	public static final int lable_select_category = 2131624114;
    	public static final int lable_two = 2131625171;
    	public static final int lable_type = 2131624664;
    	public static final int layout = 2131624164;
    	public static final int layout1 = 2131624324;
    	public static final int layout2 = 2131624328;
    	public static final int layout_1 = 2131624579;
    	public static final int layout_2 = 2131624583;
    	public static final int layout_addfriend = 2131625017;

    	public static final int layout_address = 2131624670;
    	public static final int layout_audio = 2131624587;
    	public static final int layout_back = 2131624920;
    	public static final int layout_background = 2131624939;
    	public static final int layout_bannaer = 2131624936;
    	public static final int layout_bfb = 2131624481;
    	public static final int layout_bottom = 2131624362;
    	public static final int layout_bottom_3 = 2131624653;
    	public static final int layout_buttom = 2131624239;
    	public static final int layout_buttom_1 = 2131624649;
    	public static final int layout_buttom_2 = 2131624652;
    	public static final int layout_buttom_menu = 2131624954;
    	public static final int layout_cell = 2131624586;
    	public static final int layout_channel = 2131624562;
    	public static final int layout_choose = 2131624299;
    	public static final int layout_comment_1 = 2131624946;
    	public static final int layout_comment_2 = 2131624948;
    	public static final int layout_comment_menu = 2131625128;
    	public static final int layout_content = 2131624093;
    	public static final int layout_countdown = 2131624822;

    	public static final int layout_cover_bg = 2131624781;
    	public static final int layout_curryprizes = 2131624824;
    	public static final int layout_drawer = 2131624202;
    	public static final int layout_dynamic = 2131625211;
    	public static final int layout_empty_parent = 2131625159;
    	public static final int layout_fensi = 2131624560;

    	public static final int layout_four = 2131624605;
    	public static final int layout_friend = 2131624558;

    	public static final int layout_friend_about_me = 2131624629;

    	public static final int layout_friend_dt = 2131624625;

    	public static final int layout_friend_notify = 2131624632;
    	public static final int layout_head = 2131624780;
    	public static final int layout_header = 2131624496;
    	public static final int layout_img = 2131624500;
    	public static final int layout_imgs = 2131624752;
    	public static final int layout_indicator = 2131624418;

    	public static final int layout_info = 2131624557;
    	public static final int layout_keybord = 2131624209;
    	public static final int layout_lv_des = 2131625169;
    	public static final int layout_menu = 2131624173;

    	public static final int layout_menus = 2131625164;
    	public static final int layout_msgchat = 2131624288;
    	public static final int layout_name = 2131624433;
    	public static final int layout_newchat = 2131625016;
    	public static final int layout_noopengps = 2131624906;
    	public static final int layout_parent = 2131624220;
    	/**
    	 * layout_parent1 / content_icon1 / content_title_text1 are 2131625111-113. layout_parent2 /
    	 * content_icon2 / content_title_text2 are 2131625114-116. The unnumbered content_icon
    	 * (2131625107) and content_title_text (2131625108) sit outside both triplets.
    	 */
    	public static final int layout_parent1 = 2131625111;
    	public static final int layout_parent2 = 2131625114;

    	public static final int layout_parent_commentxt = 2131624459;
    	public static final int layout_parent_pethome_head = 2131625179;
    	public static final int layout_person = 2131624749;
    	/**
    	 * Each layout_person_n opens a run of four ids: layout_person_n, head_image_n, txt_name_n and
    	 * img_close_n. For n = 1 that is 2131624609 to 612, and the next person starts 4 higher at
    	 * 613.
    	 */
    	public static final int layout_person_1 = 2131624609;
    	public static final int layout_person_2 = 2131624613;
    	public static final int layout_person_3 = 2131624617;
    	public static final int layout_person_4 = 2131624621;
    	public static final int layout_person_view = 2131624432;
    	public static final int layout_pet = 2131624596;
    	public static final int layout_pethome_info = 2131625180;
    	public static final int layout_pethomehead = 2131624350;
    	public static final int layout_photos = 2131624720;
    	public static final int layout_pics = 2131625182;
    	public static final int layout_pinlunzan = 2131624826;
    	public static final int layout_point = 2131624812;
    	public static final int layout_point_img = 2131624627;
    	public static final int layout_progress = 2131624943;
    	public static final int layout_progress_holder = 2131624941;
    	public static final int layout_property = 2131624462;
    	public static final int layout_quan = 2131624958;
    	public static final int layout_quan_parent = 2131624957;
    	public static final int layout_right = 2131624825;
    	public static final int layout_right_menu = 2131624952;
    	public static final int layout_ripple_back = 2131624166;
    	public static final int layout_search = 2131624228;
    	public static final int layout_secondary_progress = 2131624942;
    	public static final int layout_sendview = 2131624294;
    	public static final int layout_share = 2131625035;
    	public static final int layout_side = 2131624296;
    	public static final int layout_story = 2131624599;

    	public static final int layout_story_theme_parent = 2131624779;
    	/**
    	 * layout_tab_n, img_tab_n and txt_tab_n interleave: 189/190/191 for tab 1 and 192/193/194 for
    	 * tab 2 (offsets from 2131625000). Tab 3 then starts at 196, with release_btn taking 195
    	 * between them.
    	 */
    	public static final int layout_tab_1 = 2131625189;
    	public static final int layout_tab_2 = 2131625192;
    	public static final int layout_tab_3 = 2131625196;
    	public static final int layout_tab_4 = 2131625199;
    	public static final int layout_three = 2131624604;
    	public static final int layout_title = 2131624643;
    	public static final int layout_top = 2131624310;
    	public static final int layout_two = 2131624603;
    	public static final int layout_txt = 2131625153;
    	public static final int layout_yqfriend = 2131624184;
    	public static final int layout_zan_more = 2131624602;
    	public static final int layout_zanpinlun = 2131624473;
    	public static final int layout_zans = 2131624429;
    	public static final int left = 2131623986;
    	public static final int left_bottom_icon = 2131625226;
    	public static final int left_bottom_text = 2131625223;
    	public static final int left_driver = 2131625010;
    	public static final int left_img = 2131625121;
    	public static final int left_layout = 2131625222;
    	public static final int left_text = 2131625120;
    	public static final int left_top = 2131624769;
    	public static final int lev_layout = 2131624516;
    	public static final int level_imge = 2131624287;
    	public static final int level_layout = 2131624192;
    	public static final int line = 2131624710;
    	public static final int line1 = 2131624993;
    	public static final int line3 = 2131624996;
    	public static final int line_top = 2131624676;
    	public static final int list = 2131624205;
    	public static final int listMode = 2131623964;
    	/**
    	 * listView (2131624099), list (2131624205) and list_item (2131624055) are distinct ids. A
    	 * lookup must use the exact name the layout declares.
    	 */
    	public static final int listView = 2131624099;
    	public static final int listView_type = 2131624945;
    	public static final int list_item = 2131624055;
    	public static final int listview_letter = 2131624150;
    	public static final int loadView = 2131624845;
    	public static final int load_more_list_view_ptr_frame = 2131624098;
    	public static final int location_text = 2131624555;
    	public static final int logictics_address = 2131624573;
    	public static final int logictics_img = 2131624273;
    	public static final int logictics_node = 2131624571;
    	public static final int logictics_time = 2131624574;
    	public static final int logitics_information_sources = 2131624275;
    	public static final int logitics_waybill_number = 2131624274;
    	public static final int logo = 2131624677;

    	public static final int logout_btn = 2131624899;
    	public static final int lq_btn = 2131624244;
    	public static final int lv_mallimg = 2131624575;
    	public static final int lv_sdv = 2131624684;
    	public static final int lxdh = 2131624304;
    	public static final int lxdh_lable = 2131624303;
    	public static final int ly_myinfo_changeaddress = 2131624854;
    	public static final int ly_myinfo_changeaddress_child = 2131624855;
    	public static final int magic_layout = 2131624222;
    	public static final int main = 2131624425;
    	public static final int main_content = 2131624130;

    	public static final int main_tab_group = 2131625188;
    	public static final int make_wish_text = 2131624688;
    	public static final int mall_des = 2131624577;
    	public static final int manager_layout = 2131624153;
    	public static final int mapView = 2131624905;
    	public static final int mask = 2131624641;
    	public static final int medal_tilte_imge1 = 2131625104;
    	public static final int medal_tilte_imge2 = 2131625105;
    	public static final int medal_tilte_text = 2131625103;
    	public static final int media_actions = 2131624991;
    	public static final int member_layout = 2131624196;
    	public static final int message = 2131624423;
    	public static final int message_text = 2131624330;
    	public static final int middle = 2131624023;
    	public static final int middle_layout = 2131624311;
    	public static final int mills = 2131625185;
    	public static final int mini = 2131624014;
    	public static final int miter = 2131624045;
    	public static final int mongolia_layer = 2131624765;
    	public static final int month = 2131625213;
    	public static final int morph_button = 2131625220;
    	public static final int ms = 2131624678;
    	public static final int multi_num_txt = 2131624932;
    	public static final int multiply = 2131623959;
    	public static final int myViewGroup = 2131624895;
    	public static final int myViewPager = 2131624407;

    	public static final int my_dy_mengceng_border = 2131623945;
    	public static final int my_dy_mengceng_mengceng_zi = 2131623946;
    	public static final int my_img = 2131624256;
    	public static final int my_lable = 2131624257;

    	public static final int my_mengceng_border = 2131623947;
    	public static final int my_mengceng_zi = 2131623948;
    	public static final int my_message = 2131624264;
    	public static final int my_set = 2131624263;
    	public static final int my_set_layout = 2131624262;

    	public static final int my_time = 2131624259;
    	public static final int name = 2131624639;
    	public static final int native_img = 2131624762;
    	public static final int nearby_edit_wish_view = 2131624851;
    	public static final int nearby_screen_view = 2131624315;
    	public static final int nearby_tab_btn = 2131623949;
    	public static final int nearby_tab_mengceng_zi = 2131623950;
    	public static final int never = 2131624027;
    	public static final int new_pwd = 2131624412;
    	public static final int new_pwdenter = 2131624413;
    	public static final int nickname = 2131624409;
    	public static final int none = 2131623969;
    	public static final int normal = 2131623965;
    	public static final int note = 2131624741;
    	public static final int notice = 2131624313;
    	public static final int notify_layout = 2131624505;
    	public static final int now_upload = 2131624798;
    	public static final int num = 2131624576;
    	public static final int num_layout = 2131624123;
    	public static final int num_list_view = 2131624124;

    	public static final int numtext = 2131624399;
    	public static final int old_pwd = 2131624411;
    	public static final int one_line = 2131624140;
    	public static final int option_bar = 2131624292;
    	public static final int option_btn = 2131624225;
    	public static final int option_layout = 2131624727;
    	public static final int option_text = 2131624480;
    	public static final int p1 = 2131624419;
    	public static final int page_container = 2131624245;
    	public static final int pager = 2131624349;

    	public static final int parallax = 2131624002;
    	public static final int parentPanel = 2131624058;
    	public static final int paster_name = 2131625018;
    	public static final int pathType = 2131623976;
    	public static final int persion_img = 2131624725;
    	public static final int persion_info = 2131625142;
    	public static final int person_head = 2131624497;
    	public static final int pet_head = 2131624675;
    	public static final int pet_header = 2131624105;
    	public static final int pet_header_layout = 2131624104;

    	public static final int pet_layout = 2131624686;
    	public static final int pet_list = 2131624149;
    	public static final int pet_list_view = 2131624122;
    	public static final int pet_name = 2131624106;
    	public static final int pet_prompt = 2131624121;
    	public static final int petpk_view = 2131624355;
    	public static final int phone = 2131624347;
    	public static final int phone_bind_btn = 2131624135;
    	public static final int phone_btn = 2131624436;
    	public static final int phone_img = 2131624133;
    	public static final int phone_lable = 2131624134;
    	public static final int phone_layout = 2131624892;
    	public static final int phone_line = 2131624136;
    	public static final int phone_text = 2131624977;
    	public static final int photo = 2131624877;

    	public static final int photo_des = 2131624685;
    	public static final int photos = 2131624554;
    	public static final int pin = 2131624003;
    	public static final int pk_bottom_sdv = 2131625229;
    	public static final int pk_countdown_text = 2131624359;
    	public static final int pk_des_text = 2131624358;
    	public static final int pk_icon = 2131624814;
    	public static final int pk_pet_sdv = 2131624356;
    	public static final int pk_up_sdv = 2131625228;
    	public static final int place_txt = 2131624693;

    	public static final int plan_release_text = 2131624695;
    	public static final int point_follow = 2131625166;
    	public static final int point_icon = 2131624628;
    	public static final int preview = 2131624931;
    	public static final int preview_btn = 2131624405;
    	public static final int price = 2131624511;
    	public static final int price_layout = 2131624510;
    	public static final int progress = 2131624592;
    	public static final int progressBar = 2131624479;
    	public static final int progress_bar_parent = 2131625077;

    	public static final int progress_circular = 2131623951;
    	public static final int progress_des = 2131624487;
    	public static final int progress_horizontal = 2131623952;
    	public static final int progressbar = 2131624169;
    	public static final int promptTV = 2131624847;
    	public static final int prompt_text = 2131624849;
    	public static final int province = 2131625125;
    	public static final int ptconten_text = 2131625110;
    	public static final int ptr_classic_header_rotate_view = 2131624839;
    	public static final int ptr_classic_header_rotate_view_header_last_update = 2131624838;

    	public static final int ptr_classic_header_rotate_view_header_text = 2131624836;
    	public static final int ptr_classic_header_rotate_view_header_title = 2131624837;
    	public static final int ptr_classic_header_rotate_view_progressbar = 2131624840;
    	public static final int ptr_frame = 2131624293;
    	public static final int push_lable = 2131624339;
    	public static final int push_switch_btn = 2131624340;
    	public static final int qc_img = 2131624246;

    	public static final int qc_lable = 2131624247;
    	public static final int qc_message = 2131624254;
    	public static final int qc_set = 2131624253;
    	public static final int qc_set_layout = 2131624252;
    	public static final int qc_time = 2131624249;
    	public static final int qm_lable = 2131624901;
    	public static final int qq_bind_btn = 2131624139;
    	public static final int qq_img = 2131624137;
    	public static final int qq_lable = 2131624138;
    	public static final int radio = 2131624071;
    	public static final int ranking_num = 2131625156;
    	public static final int receive = 2131624495;
    	public static final int rectangle = 2131624030;
    	public static final int recycler_content = 2131624916;
    	public static final int recycler_type = 2131624915;
    	/**
    	 * recycler_view (2131624217) and recyclerview (2131624267) are separate constants, differing
    	 * only by the underscore.
    	 */
    	public static final int recycler_view = 2131624217;
    	public static final int recyclerview = 2131624267;
    	public static final int reference1_sdv = 2131624329;
    	public static final int refresh_des_txt = 2131625155;
    	public static final int refresh_header = 2131624215;
    	public static final int refresh_layout = 2131625152;
    	public static final int release_btn = 2131625195;
    	public static final int release_content = 2131624740;
    	public static final int reward = 2131624494;
    	public static final int right = 2131623987;
    	public static final int rightBottom = 2131623981;
    	public static final int rightCenter = 2131623982;
    	public static final int rightTop = 2131623983;
    	public static final int right_bottom = 2131624771;
    	public static final int right_bottom_icon = 2131625227;
    	public static final int right_bottom_text = 2131625225;
    	public static final int right_driver = 2131625012;
    	public static final int right_img = 2131625124;
    	public static final int right_layout = 2131625224;
    	public static final int right_sdv = 2131624690;
    	public static final int right_text = 2131624648;
    	public static final int ripple_back = 2131624351;
    	public static final int ripple_camra = 2131625183;
    	public static final int ripple_comment = 2131624403;
    	public static final int ripple_menu = 2131624894;
    	public static final int ripple_more = 2131624168;
    	public static final int ripple_music = 2131624401;
    	public static final int ripple_zan = 2131624170;
    	public static final int root_view = 2131624768;
    	public static final int rotate = 2131623996;
    	public static final int round = 2131624042;
    	public static final int sBar = 2131624797;
    	public static final int save_photo = 2131624878;
    	public static final int screen = 2131623960;
    	public static final int scroll = 2131623980;
    	public static final int scrollView = 2131624063;
    	public static final int scrollable = 2131624037;
    	public static final int search = 2131624374;
    	public static final int search_badge = 2131624081;
    	public static final int search_bar = 2131624080;
    	public static final int search_btn = 2131624204;
    	public static final int search_button = 2131624082;
    	public static final int search_close_btn = 2131624087;
    	public static final int search_editText = 2131625015;
    	public static final int search_edit_frame = 2131624083;
    	public static final int search_go_btn = 2131624089;
    	public static final int search_layout = 2131624804;
    	public static final int search_mag_icon = 2131624084;
    	public static final int search_plate = 2131624085;
    	public static final int search_src_text = 2131624086;
    	public static final int search_text = 2131625053;
    	public static final int search_view = 2131624203;
    	public static final int search_voice_btn = 2131624090;
    	public static final int searchedit = 2131624373;
    	public static final int searchtext = 2131624805;
    	public static final int searchtype_layout = 2131625000;
    	public static final int second_screen_view = 2131624321;
    	public static final int section = 2131625051;
    	public static final int sel_all_num = 2131624364;
    	public static final int sel_img = 2131624776;
    	public static final int select = 2131624726;
    	public static final int select_dialog_listview = 2131624091;
    	public static final int select_image = 2131625204;
    	public static final int select_img = 2131624506;
    	public static final int select_layout = 2131625202;
    	public static final int selected_btn = 2131624363;
    	public static final int sendBtn = 2131624175;
    	public static final int sendbtn_layout = 2131624174;
    	public static final int series = 2131625019;
    	public static final int sex = 2131624107;
    	public static final int sex_imge = 2131624286;
    	public static final int shapeLoadingView = 2131624848;
    	public static final int share_lantenix_txt = 2131624375;
    	public static final int share_image = 2131624335;
    	public static final int share_pyquan_txt = 2131624379;
    	public static final int share_qq_txt = 2131624376;
    	public static final int share_qqspace_txt = 2131624380;
    	public static final int share_sain_txt = 2131624377;
    	public static final int share_sina = 2131624742;
    	public static final int share_view = 2131624189;
    	public static final int share_weixin_txt = 2131624378;
    	public static final int shortcut = 2131624070;
    	public static final int showCustom = 2131623970;
    	public static final int showHome = 2131623971;
    	public static final int showTitle = 2131623972;
    	public static final int show_text = 2131624718;
    	public static final int shr = 2131624302;
    	public static final int shr_lable = 2131624301;
    	public static final int sign_content = 2131625141;
    	public static final int sign_day = 2131625131;
    	public static final int sign_img = 2131625132;
    	public static final int simpleRipple = 2131624031;
    	public static final int site_btn = 2131624900;
    	public static final int size = 2131624640;
    	public static final int slideBar = 2131625054;
    	public static final int small_filter = 2131624523;
    	public static final int snackbar_action = 2131624973;
    	public static final int snackbar_text = 2131624972;
    	public static final int split_action_bar = 2131623953;
    	public static final int square = 2131624043;
    	public static final int sr_text = 2131624113;
    	public static final int src_atop = 2131623961;
    	public static final int src_in = 2131623962;
    	public static final int src_over = 2131623963;
    	public static final int st_img = 2131625184;
    	public static final int stack = 2131623997;
    	public static final int stage_num = 2131624542;

    	public static final int start = 2131624012;
    	public static final int state_btn = 2131624532;
    	public static final int state_des = 2131624534;
    	public static final int state_img = 2131624533;
    	public static final int status_bar_latest_event_content = 2131624990;
    	public static final int status_txt = 2131624439;
    	public static final int sticker = 2131624809;
    	public static final int story = 2131624808;
    	public static final int story_add_left_top = 2131624777;
    	public static final int story_add_right_bottom = 2131624778;
    	public static final int story_address = 2131624766;
    	public static final int story_image = 2131624763;

    	public static final int story_text = 2131624770;
    	public static final int story_theme = 2131624396;
    	public static final int story_time = 2131624772;
    	public static final int story_weather = 2131624773;
    	public static final int submit = 2131624152;
    	public static final int submit_area = 2131624088;
    	public static final int submit_text = 2131624186;
    	public static final int switch_btn = 2131624761;
    	public static final int szcs = 2131624307;
    	public static final int szcs_lable = 2131624306;
    	public static final int szcs_layout = 2131624305;
    	public static final int tab = 2131625146;
    	public static final int tabMode = 2131623966;
    	public static final int tab_layout = 2131624214;
    	public static final int tab_menu = 2131624406;
    	public static final int tab_one = 2131625147;
    	public static final int tab_title = 2131624974;
    	public static final int tab_two = 2131625149;
    	/**
    	 * Keys for View.setTag(int, Object) must be application resource ids. The platform rejects
    	 * keys whose top byte is below 2. Every value here starts with 0x7F, so any of these constants
    	 * meets that check if used as such a key.
    	 */
    	public static final int tag_SparseArray = 2131623954;
    	public static final int tag_viewHolder = 2131623955;
    	public static final int takecare_view = 2131624129;
    	public static final int task_img = 2131624976;
    	public static final int task_logo = 2131624490;
    	public static final int task_title = 2131624491;
    	public static final int task_title_layout = 2131624489;
    	public static final int tasklist = 2131624492;
    	public static final int telephone = 2131624118;
    	public static final int temp = 2131624212;
    	public static final int tempValue = 2131624935;
    	public static final int template_img = 2131624774;
    	public static final int template_name = 2131624775;
    	public static final int text = 2131624226;
    	public static final int text2 = 2131624995;
    	public static final int textSpacerNoButtons = 2131624064;
    	public static final int textView = 2131624971;
    	/**
    	 * text_layout_n and text_n alternate: text_layout_1 = 2131625173, text_1 = 174, text_layout_2
    	 * = 175, text_2 = 176. Each text_n is its layout id + 1.
    	 */
    	public static final int text_1 = 2131625174;
    	public static final int text_2 = 2131625176;
    	public static final int text_3 = 2131625178;
    	public static final int text_first_char_hint = 2131624450;
    	public static final int text_first_char_hint_layout = 2131624449;
    	public static final int text_input_layout = 2131624366;
    	public static final int text_layout_1 = 2131625173;
    	public static final int text_layout_2 = 2131625175;
    	public static final int text_layout_3 = 2131625177;
    	public static final int text_location = 2131624438;
    	public static final int text_no = 2131624712;
    	public static final int text_one = 2131625148;
    	public static final int text_search = 2131624806;
    	public static final int text_two = 2131625150;
    	public static final int text_value = 2131624734;
    	public static final int text_yes = 2131624711;
    	public static final int three_screen_view = 2131624318;
    	public static final int tiezhi_bar = 2131624208;
    	public static final int time = 2131624543;
    	public static final int time_address = 2131624708;
    	public static final int time_txt = 2131624691;
    	public static final int timeline_area = 2131624898;
    	public static final int tishi_layout = 2131625214;
    	public static final int title = 2131624057;
    	public static final int titleDivider = 2131624426;
    	public static final int title_template = 2131624060;
    	public static final int title_text = 2131624700;
    	public static final int title_txt = 2131624680;
    	public static final int tj = 2131624683;
    	public static final int toast_layout = 2131625028;

    	/**
    	 * tool_bar (2131624165) and toolbar (2131624276) are different ids.
    	 */
    	public static final int tool_bar = 2131624165;
    	public static final int toolbar = 2131624276;
    	public static final int top = 2131623988;
    	public static final int topPanel = 2131624059;
    	public static final int top_layout = 2131625168;
    	public static final int top_line = 2131624724;
    	public static final int top_search = 2131624206;
    	public static final int top_text = 2131624325;
    	public static final int topic = 2131624811;
    	public static final int trends_num_text = 2131624593;
    	public static final int triangle = 2131624039;
    	public static final int ts_layout = 2131624251;
    	public static final int ts_my_layout = 2131624261;
    	public static final int ts_pinlun = 2131624584;
    	public static final int ts_zan = 2131624582;
    	public static final int tvDone = 2131625187;
    	public static final int tvSend = 2131625186;

    	public static final int tv_progress = 2131624975;

    	public static final int tv_share_title = 2131624856;
    	public static final int two_line = 2131624144;
    	public static final int tx_one = 2131624255;
    	public static final int tx_two = 2131624265;
    	public static final int txt = 2131624448;
    	public static final int txt_1 = 2131624745;
    	public static final int txt_2 = 2131624746;
    	public static final int txt_3 = 2131624747;
    	public static final int txt_active_title = 2131624744;
    	public static final int txt_add = 2131624875;
    	public static final int txt_address = 2131624476;

    	public static final int txt_age = 2131624722;
    	public static final int txt_agree = 2131624883;
    	public static final int txt_alert = 2131624295;
    	public static final int txt_bfb = 2131624482;
    	public static final int txt_bind = 2131624891;
    	public static final int txt_bottom = 2131624095;
    	public static final int txt_cancle = 2131625036;
    	public static final int txt_care = 2131625167;
    	public static final int txt_channel = 2131624598;
    	public static final int txt_channel_introduction = 2131624188;
    	public static final int txt_channel_more = 2131624457;
    	public static final int txt_channel_title = 2131624199;
    	public static final int txt_city = 2131624326;
    	public static final int txt_code = 2131624233;
    	public static final int txt_code_login = 2131624271;
    	public static final int txt_content = 2131624458;

    	public static final int txt_countdown = 2131624823;
    	public static final int txt_date = 2131624723;
    	public static final int txt_day = 2131624331;
    	public static final int txt_del = 2131624876;
    	public static final int txt_des = 2131624435;
    	public static final int txt_dj = 2131624240;
    	public static final int txt_enroll = 2131624986;
    	public static final int txt_equal = 2131624831;
    	public static final int txt_exit = 2131624607;
    	public static final int txt_forget_pwd = 2131624884;
    	public static final int txt_hits = 2131624463;
    	public static final int txt_hot = 2131624478;
    	public static final int txt_hy = 2131624372;
    	public static final int txt_info = 2131624753;
    	public static final int txt_is_care = 2131624297;
    	public static final int txt_juli = 2131624748;
    	public static final int txt_layout = 2131624704;
    	public static final int txt_left = 2131624904;
    	public static final int txt_load = 2131625162;
    	public static final int txt_location = 2131624471;
    	public static final int txt_login = 2131624882;
    	public static final int txt_mengdu = 2131624829;
    	public static final int txt_menu = 2131624966;
    	public static final int txt_middle = 2131624094;
    	public static final int txt_month = 2131624445;
    	public static final int txt_name = 2131624117;
    	public static final int txt_name_1 = 2131624611;
    	public static final int txt_name_2 = 2131624615;
    	public static final int txt_name_3 = 2131624619;
    	public static final int txt_name_4 = 2131624623;
    	public static final int txt_new = 2131624477;
    	public static final int txt_nickname = 2131624451;
    	public static final int txt_normal_login = 2131624270;
    	public static final int txt_num = 2131624815;
    	/**
    	 * txt_option_n and txt_option_num_n alternate from 2131625029: option_1 = 029, num_1 = 030,
    	 * option_2 = 031, and so on. So txt_option_num_n = txt_option_n + 1 and txt_option_(n+1) =
    	 * txt_option_n + 2.
    	 */
    	public static final int txt_option_1 = 2131625029;
    	public static final int txt_option_2 = 2131625031;
    	public static final int txt_option_3 = 2131625033;
    	public static final int txt_option_num_1 = 2131625030;
    	public static final int txt_option_num_2 = 2131625032;
    	public static final int txt_option_num_3 = 2131625034;
    	public static final int txt_organization = 2131624987;
    	public static final int txt_other_login = 2131624885;
    	public static final int txt_pd = 2131624371;
    	public static final int txt_pet_name = 2131624352;
    	public static final int txt_pet_num = 2131624717;
    	public static final int txt_pettype = 2131625181;
    	public static final int txt_phone = 2131624327;

    	public static final int txt_phone_num = 2131624714;
    	public static final int txt_pic_num = 2131624464;
    	public static final int txt_pici = 2131624713;
    	public static final int txt_pindao = 2131624833;
    	public static final int txt_pnum = 2131624827;
    	public static final int txt_progress = 2131624984;
    	public static final int txt_qishu = 2131624835;
    	public static final int txt_raduis = 2131624963;
    	public static final int txt_refresh = 2131625154;
    	public static final int txt_regist = 2131624414;
    	public static final int txt_right = 2131624903;

    	public static final int txt_search = 2131624370;
    	public static final int txt_send_img = 2131624955;
    	public static final int txt_send_location = 2131624956;
    	public static final int txt_single = 2131624096;
    	public static final int txt_sp = 2131624241;
    	public static final int txt_star = 2131624300;
    	public static final int txt_story_petname = 2131624785;
    	public static final int txt_story_title = 2131624782;
    	public static final int txt_story_zhujiao = 2131624783;
    	public static final int txt_sub = 2131624499;
    	public static final int txt_tab_1 = 2131625191;
    	public static final int txt_tab_2 = 2131625194;
    	public static final int txt_tab_3 = 2131625198;
    	public static final int txt_tab_4 = 2131625201;
    	public static final int txt_time = 2131624443;
    	public static final int txt_tips = 2131624985;
    	public static final int txt_title = 2131624126;

    	public static final int txt_tj = 2131625165;
    	public static final int txt_top = 2131624092;
    	public static final int txt_type = 2131624803;
    	public static final int txt_type_name = 2131624597;
    	public static final int txt_user_name1 = 2131624384;
    	public static final int txt_user_name2 = 2131624389;
    	public static final int txt_user_name3 = 2131624394;
    	public static final int txt_user_num = 2131624120;
    	public static final int txt_view = 2131624408;
    	public static final int txt_weather = 2131624795;
    	public static final int txt_year = 2131624645;
    	public static final int txt_zan_num = 2131624483;
    	public static final int type = 2131624665;
    	public static final int type_address = 2131624503;
    	public static final int type_address_img = 2131624502;

    	public static final int type_content = 2131624504;
    	public static final int type_icon_sdv = 2131624813;
    	public static final int type_img = 2131624485;
    	public static final int type_imge = 2131624802;
    	public static final int type_sdv = 2131624125;
    	public static final int type_select = 2131624507;
    	public static final int type_text = 2131624508;
    	public static final int umeng_socialize_alert_body = 2131625057;
    	public static final int umeng_socialize_alert_button = 2131625059;
    	public static final int umeng_socialize_alert_footer = 2131625058;
    	public static final int umeng_socialize_avatar_imv = 2131625042;
    	public static final int umeng_socialize_bind_cancel = 2131625066;
    	public static final int umeng_socialize_bind_douban = 2131625064;
    	public static final int umeng_socialize_bind_no_tip = 2131625065;
    	public static final int umeng_socialize_bind_qzone = 2131625060;

    	public static final int umeng_socialize_bind_renren = 2131625063;
    	public static final int umeng_socialize_bind_sina = 2131625062;
    	public static final int umeng_socialize_bind_tel = 2131625061;
    	public static final int umeng_socialize_first_area = 2131625069;
    	public static final int umeng_socialize_first_area_title = 2131625068;
    	public static final int umeng_socialize_follow = 2131625074;
    	public static final int umeng_socialize_follow_check = 2131625075;
    	public static final int umeng_socialize_follow_layout = 2131625081;
    	public static final int umeng_socialize_full_alert_dialog_divider = 2131625072;
    	public static final int umeng_socialize_full_alert_dialog_item_icon = 2131625044;
    	public static final int umeng_socialize_full_alert_dialog_item_status = 2131625046;
    	public static final int umeng_socialize_full_alert_dialog_item_text = 2131625045;
    	public static final int umeng_socialize_line_serach = 2131625052;
    	public static final int umeng_socialize_list_fds = 2131625039;
    	public static final int umeng_socialize_list_fds_root = 2131625041;
    	public static final int umeng_socialize_list_progress = 2131625040;

    	public static final int umeng_socialize_list_recently_fds_root = 2131625038;
    	public static final int umeng_socialize_location_ic = 2131625083;
    	public static final int umeng_socialize_location_progressbar = 2131625084;
    	public static final int umeng_socialize_platforms_lv = 2131625049;
    	public static final int umeng_socialize_platforms_lv_second = 2131625050;
    	public static final int umeng_socialize_post_fetch_image = 2131625091;
    	public static final int umeng_socialize_progress = 2131625055;
    	public static final int umeng_socialize_second_area = 2131625071;
    	public static final int umeng_socialize_second_area_title = 2131625070;
    	public static final int umeng_socialize_share_at = 2131625085;
    	public static final int umeng_socialize_share_bottom_area = 2131625080;
    	public static final int umeng_socialize_share_edittext = 2131625089;
    	public static final int umeng_socialize_share_info = 2131625048;
    	public static final int umeng_socialize_share_location = 2131625082;
    	public static final int umeng_socialize_share_previewImg = 2131625086;
    	public static final int umeng_socialize_share_previewImg_progressbar = 2131625088;
    	public static final int umeng_socialize_share_previewImg_remove = 2131625087;
    	public static final int umeng_socialize_share_root = 2131625078;

    	public static final int umeng_socialize_share_titlebar = 2131625079;
    	public static final int umeng_socialize_share_word_num = 2131625090;
    	public static final int umeng_socialize_shareboard_image = 2131625092;
    	public static final int umeng_socialize_shareboard_pltform_name = 2131625093;
    	public static final int umeng_socialize_spinner_img = 2131625094;
    	public static final int umeng_socialize_spinner_txt = 2131625095;
    	public static final int umeng_socialize_switcher = 2131625037;
    	public static final int umeng_socialize_text_view = 2131625043;
    	public static final int umeng_socialize_tipinfo = 2131625056;
    	public static final int umeng_socialize_title = 2131625047;

    	public static final int umeng_socialize_title_bar_leftBt = 2131625096;
    	public static final int umeng_socialize_title_bar_middleTv = 2131625097;
    	public static final int umeng_socialize_title_bar_middle_tab = 2131625098;
    	public static final int umeng_socialize_title_bar_rightBt = 2131625101;
    	public static final int umeng_socialize_title_bar_rightBt_progress = 2131625102;
    	public static final int umeng_socialize_title_middle_left = 2131625099;
    	public static final int umeng_socialize_title_middle_right = 2131625100;
    	public static final int umeng_socialize_titlebar = 2131625073;
    	public static final int umeng_xp_ScrollView = 2131625067;
    	public static final int underline = 2131624040;

    	public static final int up = 2131623956;
    	public static final int upload_failnum = 2131624799;
    	public static final int upload_progress = 2131624177;
    	public static final int useLogo = 2131623973;
    	public static final int use_btn = 2131625024;

    	public static final int user_header = 2131624210;
    	public static final int user_layout = 2131624890;
    	public static final int user_mainhead_bg_image = 2131624553;
    	public static final int user_name = 2131624211;
    	public static final int user_num_layout = 2131624119;
    	public static final int user_pet_image = 2131625109;
    	public static final int v1 = 2131624861;
    	public static final int value_text = 2131624699;
    	public static final int vertical = 2131624047;
    	/**
    	 * viewPager (2131624417), viewpager (2131624132) and viewpager_v (2131625207) are three
    	 * separate ids.
    	 */
    	public static final int viewPager = 2131624417;
    	public static final int view_audio = 2131624590;
    	public static final int view_bq = 2131624594;
    	public static final int view_comment_send = 2131624100;
    	public static final int view_driver = 2131624501;
    	public static final int view_empty = 2131624178;
    	public static final int view_head = 2131624832;
    	public static final int view_line = 2131624461;
    	public static final int view_main_tab = 2131624893;
    	public static final int view_margin = 2131624787;
    	public static final int view_margin_1 = 2131624788;
    	public static final int view_margin_2 = 2131624789;
    	public static final int view_margin_3 = 2131624790;
    	public static final int view_margin_4 = 2131624792;
    	public static final int view_margin_5 = 2131624793;
    	public static final int view_margin_6 = 2131624794;
    	/**
    	 * view_margin_7 (2131624791) sits between view_margin_3 (790) and view_margin_4 (792).
    	 * view_margin + n equals view_margin_n only for n of 1 to 3. For 4 to 6 it is off by one, and
    	 * for 7 it lands on view_margin_4 + ... no slot at all beyond 794.
    	 */
    	public static final int view_margin_7 = 2131624791;
    	public static final int view_offset_helper = 2131623957;
    	public static final int view_person_head = 2131624278;
    	public static final int view_pet_head = 2131624751;
    	public static final int view_quan = 2131624834;
    	public static final int view_red = 2131624999;
    	public static final int viewpager = 2131624132;
    	public static final int viewpager_v = 2131625207;
    	public static final int voice_lable = 2131624341;
    	public static final int voice_switch_btn = 2131624342;
    	public static final int wave_view = 2131624444;
    	public static final int weather_layout = 2131624911;
    	/**
    	 * webView (2131625076), web_view (2131624337) and webview (2131624238) are three distinct ids.
    	 * Code and layout must agree on the exact spelling.
    	 */
    	public static final int webView = 2131625076;
    	public static final int web_bottom_bar = 2131624338;
    	public static final int web_view = 2131624337;
    	public static final int webview = 2131624238;
    	public static final int weibo_bind_btn = 2131624147;
    	public static final int weibo_img = 2131624145;
    	public static final int weibo_lable = 2131624146;
    	public static final int weixin_bind_btn = 2131624143;
    	public static final int weixin_img = 2131624141;
    	public static final int weixin_lable = 2131624142;
    	public static final int welcome_bg = 2131624416;
    	public static final int widget_img_side = 2131625218;
    	public static final int widget_txt_side = 2131625219;
    	public static final int widget_view_side = 2131625217;
    	public static final int withText = 2131624028;

    	public static final int wrap_content = 2131624038;
    	/**
    	 * wv_address_1 to 3 are consecutive (2131625007-009). wv_address_province (2131624857) is not
    	 * part of that run.
    	 */
    	public static final int wv_address_1 = 2131625007;
    	public static final int wv_address_2 = 2131625008;
    	public static final int wv_address_3 = 2131625009;
    	public static final int wv_address_province = 2131624857;
    	public static final int xg_text = 2131624111;
    	public static final int xgt = 2131625137;
    	public static final int xxdz = 2131624309;
    	public static final int xxdz_lable = 2131624308;
    	public static final int year = 2131625212;
    	public static final int zan_count_text = 2131624431;

    	public static final int zan_img = 2131624544;
    	public static final int zan_num = 2131624545;
    	public static final int zan_peach_imge = 2131624706;
    	public static final int zd_lable = 2131624343;
    	public static final int zd_switch_btn = 2131624344;
    	public static final int zj_bind = 2131624415;
    	public static final int zjyc_lable = 2131624250;

    	public static final int zjyc_my_lable = 2131624260;
    	public static final int zoom = 2131623998;
    	public static final int zoomCenter = 2131623999;
    	public static final int zoomFade = 2131624000;
    	public static final int zoomStack = 2131624001;
    	public static final int zqgl = 2131625143;
        public static final int noti_ico = 0x7f0e0a00;
        public static final int notifition_text = 0x7f0e0a01;
        public static final int notifition_progress_bar = 0x7f0e0a02;
        public static final int account = 0x7f0e0a03;
        public static final int add_tag = 0x7f0e0a04;
        public static final int birth_layout = 0x7f0e0a05;
        public static final int brithday_txt = 0x7f0e0a06;
        public static final int btn_login = 0x7f0e0a07;
        public static final int btn_search = 0x7f0e0a08;
        public static final int edt_input = 0x7f0e0a09;
        public static final int edt_my_phone = 0x7f0e0a0a;
        public static final int edt_new_pwd = 0x7f0e0a0b;
        public static final int female = 0x7f0e0a0c;
        public static final int head_layout = 0x7f0e0a0d;
        public static final int imagebrowser_iv_download = 0x7f0e0a0e;
        public static final int info_head = 0x7f0e0a0f;
        public static final int invite = 0x7f0e0a10;
        public static final int jump = 0x7f0e0a11;
        public static final int layout_tags = 0x7f0e0a12;
        public static final int list_star_pets = 0x7f0e0a13;
        public static final int male = 0x7f0e0a14;
        public static final int next = 0x7f0e0a15;
        public static final int nick = 0x7f0e0a16;
        public static final int nick_txt = 0x7f0e0a17;
        public static final int password = 0x7f0e0a18;
        public static final int qq_btn = 0x7f0e0a19;
        public static final int roundProgressBar5 = 0x7f0e0a1a;
        public static final int sina_btn = 0x7f0e0a1b;
        public static final int tag = 0x7f0e0a1c;
        public static final int top_bar_layout = 0x7f0e0a1d;
        public static final int txt_count = 0x7f0e0a1e;
        public static final int zfb_btn = 0x7f0e0a1f;
        public static final int audio_layout = 0x7f0e0b00;
        public static final int description_txt = 0x7f0e0b01;
        public static final int empty_layout = 0x7f0e0b02;
        public static final int image_tp = 0x7f0e0b03;
        public static final int img_hb_sel = 0x7f0e0b04;
        public static final int img_type_logo = 0x7f0e0b05;
        public static final int img_zx_sel = 0x7f0e0b06;
        public static final int index_tab_lay = 0x7f0e0b07;
        public static final int layout_add_friend = 0x7f0e0b08;
        public static final int layout_bangdin = 0x7f0e0b09;
        public static final int layout_new_img = 0x7f0e0b0a;
        public static final int list_friend = 0x7f0e0b0b;
        public static final int list_pin = 0x7f0e0b0c;
        public static final int list_zan = 0x7f0e0b0d;
        public static final int page_index = 0x7f0e0b0e;
        public static final int pet_head_img = 0x7f0e0b0f;
        public static final int pet_nike = 0x7f0e0b10;
        public static final int prise_layout = 0x7f0e0b11;
        public static final int reword_five = 0x7f0e0b12;
        public static final int reword_four = 0x7f0e0b13;
        public static final int reword_one = 0x7f0e0b14;
        public static final int reword_three = 0x7f0e0b15;
        public static final int reword_two = 0x7f0e0b16;
        public static final int rm = 0x7f0e0b17;
        public static final int txt_contact = 0x7f0e0b18;
        public static final int txt_like_num = 0x7f0e0b19;
        public static final int txt_near = 0x7f0e0b1a;
        public static final int txt_sina = 0x7f0e0b1b;
        public static final int txt_starpet = 0x7f0e0b1c;
        public static final int txt_three_btn = 0x7f0e0b1d;
        public static final int view_bubble = 0x7f0e0b1e;
        public static final int advance = 0x7f0e1000;
        public static final int apply = 0x7f0e1001;
        public static final int apply_btn = 0x7f0e1002;
        public static final int atonce_taste_btn = 0x7f0e1003;
        public static final int bone_num = 0x7f0e1004;
        public static final int btn_bind = 0x7f0e1005;
        public static final int btn_cancle = 0x7f0e1006;
        public static final int btn_custom_tag = 0x7f0e1007;
        public static final int btn_get = 0x7f0e1008;
        public static final int btn_linqu = 0x7f0e1009;
        public static final int btn_send_code = 0x7f0e100a;
        public static final int comments_number = 0x7f0e100b;
        public static final int context = 0x7f0e100c;
        public static final int context_text = 0x7f0e100d;
        public static final int current_poll_doing_text = 0x7f0e100e;
        public static final int day__text = 0x7f0e100f;
        public static final int day_text = 0x7f0e1010;
        public static final int default_promt = 0x7f0e1011;
        public static final int discount_goods_name = 0x7f0e1012;
        public static final int doing_btn_detail = 0x7f0e1013;
        public static final int doing_img = 0x7f0e1014;
        public static final int doing_st_img = 0x7f0e1015;
        public static final int doing_state_img = 0x7f0e1016;
        public static final int epet_price_text = 0x7f0e1017;
        public static final int fenjie = 0x7f0e1018;
        public static final int go_lapiao = 0x7f0e1019;
        public static final int gridview = 0x7f0e101a;
        public static final int guaguajiang = 0x7f0e101b;
        public static final int guaguajiang_img = 0x7f0e101c;
        public static final int hour_text = 0x7f0e101d;
        public static final int img_result = 0x7f0e101e;
        public static final int input_homecard_code = 0x7f0e101f;
        public static final int jilu_btn = 0x7f0e1020;
        public static final int layout_bid_homecard = 0x7f0e1021;
        public static final int layout_get_homecard = 0x7f0e1022;
        public static final int layout_shenqin = 0x7f0e1023;
        public static final int less_than_text = 0x7f0e1024;
        public static final int leve_layout = 0x7f0e1025;
        public static final int level_name = 0x7f0e1026;
        public static final int level_txt = 0x7f0e1027;
        public static final int lingqu_btn = 0x7f0e1028;
        public static final int list_duihuan = 0x7f0e1029;
        public static final int list_jp = 0x7f0e102a;
        public static final int list_manager = 0x7f0e102b;
        public static final int list_my_duihuan = 0x7f0e102c;
        public static final int list_star = 0x7f0e102d;
        public static final int list_task = 0x7f0e102e;
        public static final int list_task_recorde = 0x7f0e102f;
        public static final int listview = 0x7f0e1030;
        public static final int mCCSlidingTabView = 0x7f0e1031;
        public static final int minute_text = 0x7f0e1032;
        public static final int month_text = 0x7f0e1033;
        public static final int my_pk = 0x7f0e1034;
        public static final int my_vote = 0x7f0e1035;
        public static final int now_sign_up_layout = 0x7f0e1036;
        public static final int onediscount_goods_photo = 0x7f0e1037;
        public static final int periods_introduction = 0x7f0e1038;
        public static final int periods_pet_number_content = 0x7f0e1039;
        public static final int periods_txt = 0x7f0e103a;
        public static final int pet_select = 0x7f0e103b;
        public static final int pk_img = 0x7f0e103c;
        public static final int placeholder = 0x7f0e103d;
        public static final int progress_bar = 0x7f0e103e;
        public static final int pull_refresh_grid = 0x7f0e103f;
        public static final int record_taste_btn = 0x7f0e1040;
        public static final int refresh = 0x7f0e1041;
        public static final int retreat = 0x7f0e1042;
        public static final int second_text = 0x7f0e1043;
        public static final int sign_up_add_img = 0x7f0e1044;
        public static final int sign_up_btn = 0x7f0e1045;
        public static final int stand_up_number = 0x7f0e1046;
        public static final int sticky = 0x7f0e1047;
        public static final int taste_price_text = 0x7f0e1048;
        public static final int time_include = 0x7f0e1049;
        public static final int time_layout = 0x7f0e104a;
        public static final int time_line = 0x7f0e104b;
        public static final int total = 0x7f0e104c;
        public static final int txt_audio = 0x7f0e104d;
        public static final int txt_audio_img = 0x7f0e104e;
        public static final int txt_duihuan = 0x7f0e104f;
        public static final int txt_duihuan_img = 0x7f0e1050;
        public static final int txt_fenlei = 0x7f0e1051;
        public static final int txt_heat = 0x7f0e1052;
        public static final int txt_huijiaka = 0x7f0e1053;
        public static final int txt_huijiaka_img = 0x7f0e1054;
        public static final int txt_mcb = 0x7f0e1055;
        public static final int txt_mcb_img = 0x7f0e1056;
        public static final int txt_nity = 0x7f0e1057;
        public static final int txt_pk = 0x7f0e1058;
        public static final int txt_pk_img = 0x7f0e1059;
        public static final int txt_recive = 0x7f0e105a;
        public static final int txt_remat = 0x7f0e105b;
        public static final int txt_send = 0x7f0e105c;
        public static final int txt_sev = 0x7f0e105d;
        public static final int txt_story = 0x7f0e105e;
        public static final int txt_story_img = 0x7f0e105f;
        public static final int txt_task = 0x7f0e1060;
        public static final int txt_task_img = 0x7f0e1061;
        public static final int txt_thety = 0x7f0e1062;
        public static final int txt_yizhe = 0x7f0e1063;
        public static final int txt_yizhe_img = 0x7f0e1064;
        public static final int vote_raiders = 0x7f0e1065;
        public static final int will_start_date = 0x7f0e1066;
        public static final int year_text = 0x7f0e1067;
    }

    /**
     * Each constant is a layout resource ID and must equal the ID the packaged resource table gives
     * that layout, or inflating by this constant loads a different layout or fails. Per the Android
     * resource ID format the top byte is the package (0x7f), the next byte is the resource type, and
     * the low 16 bits are the entry index. So 0x7f04001a is package 0x7f, type 0x04, entry 0x001a =
     * 26. Every value here shares the 0x7f04 prefix, so all of them are the same type in the same
     * package. These are static final int compile-time constants, so Java copies their values into the
     * classes that use them. If a number changes here, every class that reads it must be rebuilt, or
     * it keeps the old number.
     */
    public static final class layout {
        /**
         * Entry numbering starts at 0x0000 and rises by exactly one per line with no gaps. A name
         * added between two existing entries would shift every later value by one. Any class built
         * against the old numbers would then point at the neighbouring layout.
         */
        public static final int abc_action_bar_title_item=0x7f040000;
        public static final int abc_action_bar_up_container=0x7f040001;
        public static final int abc_action_bar_view_list_nav_layout=0x7f040002;
        public static final int abc_action_menu_item_layout=0x7f040003;
        public static final int abc_action_menu_layout=0x7f040004;
        public static final int abc_action_mode_bar=0x7f040005;
        public static final int abc_action_mode_close_item_material=0x7f040006;
        public static final int abc_activity_chooser_view=0x7f040007;
        public static final int abc_activity_chooser_view_list_item=0x7f040008;
        public static final int abc_alert_dialog_material=0x7f040009;
        public static final int abc_dialog_title_material=0x7f04000a;
        public static final int abc_expanded_menu_layout=0x7f04000b;
        public static final int abc_list_menu_item_checkbox=0x7f04000c;
        public static final int abc_list_menu_item_icon=0x7f04000d;
        public static final int abc_list_menu_item_layout=0x7f04000e;
        public static final int abc_list_menu_item_radio=0x7f04000f;
        public static final int abc_popup_menu_item_layout=0x7f040010;
        public static final int abc_screen_content_include=0x7f040011;
        public static final int abc_screen_simple=0x7f040012;
        public static final int abc_screen_simple_overlay_action_mode=0x7f040013;
        public static final int abc_screen_toolbar=0x7f040014;
        public static final int abc_search_dropdown_item_icons_2line=0x7f040015;
        public static final int abc_search_view=0x7f040016;
        public static final int abc_select_dialog_material=0x7f040017;
        public static final int abc_simple_dropdown_hint=0x7f040018;
        /**
         * Entries are ordered by the character codes of their names. The abc_ names come before
         * actionsheet because 'b' sorts before 'c' at the third character.
         */
        public static final int actionsheet=0x7f040019;
        public static final int activity_about_me=0x7f04001a;
        public static final int activity_add_friend=0x7f04001b;
        public static final int activity_addpet_one=0x7f04001c;
        public static final int activity_addpet_three=0x7f04001d;
        public static final int activity_addpet_two=0x7f04001e;
        public static final int activity_baomin_other=0x7f04001f;
        public static final int activity_baozou_baomin_one=0x7f040020;
        public static final int activity_baozou_baomin_two=0x7f040021;
        public static final int activity_base_layout=0x7f040022;
        public static final int activity_bigimgbrowser=0x7f040023;
        public static final int activity_bind_account=0x7f040024;
        public static final int activity_camera=0x7f040025;
        public static final int activity_category=0x7f040026;
        public static final int activity_channel_applymanager=0x7f040027;
        public static final int activity_channel_classify=0x7f040028;
        public static final int activity_channel_deit=0x7f040029;
        public static final int activity_channel_detail=0x7f04002a;
        public static final int activity_channel_establish=0x7f04002b;
        public static final int activity_channel_introduction=0x7f04002c;
        public static final int activity_channel_manager=0x7f04002d;
        public static final int activity_channel_mcb=0x7f04002e;
        public static final int activity_channel_memberlist=0x7f04002f;
        public static final int activity_channel_subject=0x7f040030;
        public static final int activity_channel_syc=0x7f040031;
        public static final int activity_channel_tiezhi=0x7f040032;
        public static final int activity_comment=0x7f040033;
        public static final int activity_completeuserinfo=0x7f040034;
        public static final int activity_crop_img=0x7f040035;
        public static final int activity_da_person_tj=0x7f040036;
        public static final int activity_dialog_demo=0x7f040037;
        public static final int activity_draft_box=0x7f040038;
        public static final int activity_editmeans=0x7f040039;
        public static final int activity_exchangecenter=0x7f04003a;
        public static final int activity_faciaexpression_edit=0x7f04003b;
        public static final int activity_faciaexpression_list=0x7f04003c;
        public static final int activity_feedback=0x7f04003d;
        public static final int activity_follow_channel=0x7f04003e;
        public static final int activity_forget_pwd=0x7f04003f;
        public static final int activity_frienddyi=0x7f040040;
        public static final int activity_general_web=0x7f040041;
        public static final int activity_goodsbox=0x7f040042;
        public static final int activity_health_management=0x7f040043;
        public static final int activity_historyactivitylist=0x7f040044;
        public static final int activity_interpret_multiimg=0x7f040045;
        /**
         * When one name is a prefix of another, the shorter one comes first. That is why activity_list
         * (0x46) takes the number just before activity_list_only (0x47).
         */
        public static final int activity_list=0x7f040046;
        public static final int activity_list_only=0x7f040047;
        public static final int activity_location=0x7f040048;
        public static final int activity_login=0x7f040049;
        public static final int activity_login_bind=0x7f04004a;
        public static final int activity_logistics=0x7f04004b;
        public static final int activity_main=0x7f04004c;
        public static final int activity_main_channel=0x7f04004d;
        public static final int activity_main_user=0x7f04004e;
        public static final int activity_map_baidu=0x7f04004f;
        public static final int activity_meihua=0x7f040050;
        public static final int activity_mobile_phone=0x7f040051;
        public static final int activity_msg_chat=0x7f040052;
        public static final int activity_msg_edit_group_nickname=0x7f040053;
        public static final int activity_msg_group_info=0x7f040054;
        public static final int activity_msg_new_chat=0x7f040055;
        public static final int activity_mychannel=0x7f040056;
        public static final int activity_mygoodsbox_address=0x7f040057;
        public static final int activity_mygoodsbox_receive=0x7f040058;
        public static final int activity_myintegral=0x7f040059;
        public static final int activity_mytask=0x7f04005a;
        public static final int activity_nearby_listmodel=0x7f04005b;
        public static final int activity_nearby_main=0x7f04005c;
        public static final int activity_nearby_member_management_list=0x7f04005d;
        public static final int activity_nearby_my_plans_list=0x7f04005e;
        public static final int activity_nearby_pet_thing_publish=0x7f04005f;
        public static final int activity_nearby_petfriend=0x7f040060;
        public static final int activity_nearby_plans_apply=0x7f040061;
        public static final int activity_nearby_plans_lnner_main=0x7f040062;
        public static final int activity_nearby_webview=0x7f040063;
        public static final int activity_nearbyepetthings_release=0x7f040064;
        public static final int activity_notify=0x7f040065;
        public static final int activity_notifysite=0x7f040066;
        public static final int activity_ordinaryregist_verification=0x7f040067;
        public static final int activity_paster=0x7f040068;
        public static final int activity_paypal=0x7f040069;
        public static final int activity_pet_home=0x7f04006a;
        public static final int activity_petmaterial=0x7f04006b;
        public static final int activity_pk=0x7f04006c;
        public static final int activity_pk_content=0x7f04006d;
        public static final int activity_preview=0x7f04006e;
        public static final int activity_receivingaddress=0x7f04006f;
        public static final int activity_recycler=0x7f040070;
        public static final int activity_recyclertabimg=0x7f040071;
        public static final int activity_regist=0x7f040072;
        public static final int activity_release=0x7f040073;
        public static final int activity_search=0x7f040074;
        public static final int activity_search_friend=0x7f040075;
        public static final int activity_searchchannel=0x7f040076;
        public static final int activity_singn_up_end=0x7f040077;
        public static final int activity_site=0x7f040078;
        public static final int activity_story_additem=0x7f040079;
        public static final int activity_story_detail=0x7f04007a;
        public static final int activity_story_page=0x7f04007b;
        public static final int activity_sycchannel=0x7f04007c;
        public static final int activity_tab=0x7f04007d;
        /**
         * The same prefix rule places activity_test at 0x7e and activity_test2 at 0x7f.
         */
        public static final int activity_test=0x7f04007e;
        public static final int activity_test2=0x7f04007f;
        public static final int activity_updatanick=0x7f040080;
        public static final int activity_updatapwd=0x7f040081;
        public static final int activity_user_main=0x7f040082;
        public static final int activity_verificationphone=0x7f040083;
        public static final int activity_webview=0x7f040084;
        public static final int activity_welcome=0x7f040085;
        public static final int activity_yindao=0x7f040086;
        /**
         * activtity_deme and activtiy_exchangecentergoodsdetail sort after every activity_ name,
         * because their sixth character 't' is greater than 'i'. Renaming either one to another
         * spelling would move it within the sequence and renumber the entries it passes over.
         */
        public static final int activtity_deme=0x7f040087;
        public static final int activtiy_exchangecentergoodsdetail=0x7f040088;
        public static final int ad_banner_view=0x7f040089;
        public static final int agenda_fragment=0x7f04008a;
        public static final int alertdialog_binding_phone=0x7f04008b;
        public static final int alertdialog_customview_zanselect=0x7f04008c;
        public static final int alertdialog_layout=0x7f04008d;
        public static final int cell_aboutme_zans=0x7f04008e;
        public static final int cell_apply_establish=0x7f04008f;
        public static final int cell_apply_organizer=0x7f040090;
        public static final int cell_apply_users=0x7f040091;
        public static final int cell_banner=0x7f040092;
        public static final int cell_bz_baomin_pet=0x7f040093;
        public static final int cell_bz_baomin_shoulder=0x7f040094;
        public static final int cell_bz_baomin_time=0x7f040095;
        public static final int cell_bz_signup_one_item=0x7f040096;
        public static final int cell_camare_beckon=0x7f040097;
        public static final int cell_category=0x7f040098;
        public static final int cell_channel_activity=0x7f040099;
        public static final int cell_channel_more=0x7f04009a;
        public static final int cell_channel_subject_comment_more=0x7f04009b;
        public static final int cell_channel_subject_comment_txt=0x7f04009c;
        public static final int cell_channel_subject_content=0x7f04009d;
        public static final int cell_channel_subject_driver=0x7f04009e;
        public static final int cell_channel_subject_head=0x7f04009f;
        public static final int cell_channel_subject_hot_new=0x7f0400a0;
        public static final int cell_channel_subject_img=0x7f0400a1;
        public static final int cell_channel_subject_location=0x7f0400a2;
        public static final int cell_channel_subject_person=0x7f0400a3;
        public static final int cell_channel_subject_section=0x7f0400a4;
        public static final int cell_channel_subject_vote=0x7f0400a5;
        public static final int cell_channel_subject_zan=0x7f0400a6;
        public static final int cell_channel_syc_header=0x7f0400a7;
        public static final int cell_channel_syc_item=0x7f0400a8;
        /**
         * '_' (0x5F) sorts before 'k' (0x6B). So cell_customtas_single (0xa9) comes before
         * cell_customtask (0xaa), even though it reads as the longer word.
         */
        public static final int cell_customtas_single=0x7f0400a9;
        public static final int cell_customtask=0x7f0400aa;
        public static final int cell_customtask_multil=0x7f0400ab;
        public static final int cell_da_person_tj=0x7f0400ac;
        public static final int cell_driver=0x7f0400ad;
        public static final int cell_epetthings_release_address=0x7f0400ae;
        public static final int cell_epetthings_release_edit=0x7f0400af;
        public static final int cell_epetthings_release_notify=0x7f0400b0;
        public static final int cell_epetthings_release_type=0x7f0400b1;
        public static final int cell_epetthings_typelist=0x7f0400b2;
        public static final int cell_epetthingstext=0x7f0400b3;
        public static final int cell_exchangecenterdetail_banner=0x7f0400b4;
        public static final int cell_exchangecentergoodsdetail_basicitem=0x7f0400b5;
        public static final int cell_exchangercenter_ido=0x7f0400b6;
        public static final int cell_exchangercentergoodsdetail_duihuan=0x7f0400b7;
        public static final int cell_filter=0x7f0400b8;
        public static final int cell_friend_add_phone=0x7f0400b9;
        public static final int cell_friend_add_section=0x7f0400ba;
        public static final int cell_friend_phone_person=0x7f0400bb;
        public static final int cell_goods_box=0x7f0400bc;
        public static final int cell_gz_adv=0x7f0400bd;
        public static final int cell_gz_channel=0x7f0400be;
        public static final int cell_gz_content=0x7f0400bf;
        public static final int cell_gz_more_adv=0x7f0400c0;
        public static final int cell_gz_rmd_users=0x7f0400c1;
        public static final int cell_healthmanagement_pet=0x7f0400c2;
        public static final int cell_historyactivity_detailtop=0x7f0400c3;
        public static final int cell_historyactivity_img=0x7f0400c4;
        public static final int cell_historyactivity_top=0x7f0400c5;
        public static final int cell_historyactivitydetail_option=0x7f0400c6;
        public static final int cell_homepage_header=0x7f0400c7;
        public static final int cell_image=0x7f0400c8;
        public static final int cell_interest_grid=0x7f0400c9;
        public static final int cell_interest_grid_item=0x7f0400ca;
        public static final int cell_interest_group_top=0x7f0400cb;
        public static final int cell_location_address=0x7f0400cc;
        public static final int cell_location_camp=0x7f0400cd;
        public static final int cell_logictics=0x7f0400ce;
        public static final int cell_lvmall=0x7f0400cf;
        public static final int cell_magic_audio=0x7f0400d0;
        public static final int cell_main_buttons=0x7f0400d1;
        public static final int cell_main_comment_audio=0x7f0400d2;
        public static final int cell_main_comment_person=0x7f0400d3;
        public static final int cell_main_comment_txt=0x7f0400d4;
        public static final int cell_main_content=0x7f0400d5;
        public static final int cell_main_home_header=0x7f0400d6;
        public static final int cell_main_location=0x7f0400d7;
        public static final int cell_main_moreimg_view=0x7f0400d8;
        public static final int cell_main_official=0x7f0400d9;
        public static final int cell_main_oneimg_view=0x7f0400da;
        public static final int cell_main_person=0x7f0400db;
        public static final int cell_main_pet=0x7f0400dc;
        public static final int cell_main_side=0x7f0400dd;
        public static final int cell_main_story_view=0x7f0400de;
        public static final int cell_main_tj_person=0x7f0400df;
        public static final int cell_main_tj_person_head=0x7f0400e0;
        public static final int cell_main_zans=0x7f0400e1;
        public static final int cell_meihua_option=0x7f0400e2;
        public static final int cell_msg_chat=0x7f0400e3;
        public static final int cell_msg_chat_time=0x7f0400e4;
        public static final int cell_msg_frienddyi_content=0x7f0400e5;
        public static final int cell_msg_frienddyi_top=0x7f0400e6;
        public static final int cell_msg_group_info_exit=0x7f0400e7;
        public static final int cell_msg_group_info_menu=0x7f0400e8;
        public static final int cell_msg_group_info_nickname=0x7f0400e9;
        public static final int cell_msg_group_info_person=0x7f0400ea;
        public static final int cell_msg_group_info_totalperson=0x7f0400eb;
        public static final int cell_msg_menu=0x7f0400ec;
        public static final int cell_msg_my_group=0x7f0400ed;
        public static final int cell_msg_new_chat=0x7f0400ee;
        public static final int cell_msg_new_chat_choose=0x7f0400ef;
        public static final int cell_msg_new_chat_choose_qun=0x7f0400f0;
        /**
         * cell_msge_content follows the whole cell_msg_ block. At the ninth character, '_' (0x5F) is
         * lower than 'e' (0x65), so every cell_msg_ name gets a smaller index.
         */
        public static final int cell_msge_content=0x7f0400f1;
        public static final int cell_msge_user_info=0x7f0400f2;
        public static final int cell_multi_folder=0x7f0400f3;
        public static final int cell_multi_image=0x7f0400f4;
        public static final int cell_my_addpet=0x7f0400f5;
        public static final int cell_my_editmean_text=0x7f0400f6;
        public static final int cell_my_editmeans_header=0x7f0400f7;
        public static final int cell_my_menu=0x7f0400f8;
        public static final int cell_my_organize_plans_item=0x7f0400f9;
        public static final int cell_mychannel_img=0x7f0400fa;
        public static final int cell_mychannel_list=0x7f0400fb;
        public static final int cell_mychannel_top=0x7f0400fc;
        public static final int cell_mygoodsbox_recive=0x7f0400fd;
        public static final int cell_mygoodsbox_time=0x7f0400fe;
        public static final int cell_myintegral=0x7f0400ff;
        public static final int cell_nearby_des=0x7f040100;
        public static final int cell_nearby_dialog_screen=0x7f040101;
        public static final int cell_nearby_epetfriend_pets=0x7f040102;
        public static final int cell_nearby_hdxx=0x7f040103;
        public static final int cell_nearby_main_item=0x7f040104;
        public static final int cell_nearby_marker=0x7f040105;
        public static final int cell_nearby_moreimg_view=0x7f040106;
        public static final int cell_nearby_oneimg_view=0x7f040107;
        public static final int cell_nearby_person=0x7f040108;
        public static final int cell_nearby_pets=0x7f040109;
        public static final int cell_nearby_plan_main_item=0x7f04010a;
        public static final int cell_nearby_plan_main_item_nodata=0x7f04010b;
        public static final int cell_nearby_plans_inner_apply=0x7f04010c;
        public static final int cell_nearby_plans_inner_content=0x7f04010d;
        public static final int cell_nearby_plans_inner_head=0x7f04010e;
        public static final int cell_nearby_plans_inner_icon=0x7f04010f;
        public static final int cell_nearby_plans_inner_item=0x7f040110;
        public static final int cell_nearby_plans_inner_organiser=0x7f040111;
        public static final int cell_nearby_plans_inner_prize=0x7f040112;
        public static final int cell_nearby_plans_inner_title=0x7f040113;
        public static final int cell_nearby_step=0x7f040114;
        public static final int cell_nearby_thing_comment_more=0x7f040115;
        public static final int cell_nearby_thing_content=0x7f040116;
        public static final int cell_nearby_thing_zan=0x7f040117;
        public static final int cell_nearby_user=0x7f040118;
        public static final int cell_nearby_wish_item=0x7f040119;
        public static final int cell_nearbyepetthings_imgs=0x7f04011a;
        public static final int cell_nearbyepetthings_text=0x7f04011b;
        public static final int cell_nearbysb_jcjl=0x7f04011c;
        public static final int cell_nember_management=0x7f04011d;
        public static final int cell_notify_btn=0x7f04011e;
        public static final int cell_notify_followbtn=0x7f04011f;
        public static final int cell_notify_gf_nbtn=0x7f040120;
        public static final int cell_notify_gz_btn=0x7f040121;
        public static final int cell_notify_user_btn=0x7f040122;
        public static final int cell_num_text=0x7f040123;
        public static final int cell_paster_content_driver=0x7f040124;
        public static final int cell_paster_content_grid=0x7f040125;
        public static final int cell_paster_grind=0x7f040126;
        public static final int cell_paster_recommend=0x7f040127;
        public static final int cell_paster_type=0x7f040128;
        public static final int cell_personal_basic=0x7f040129;
        public static final int cell_personal_header=0x7f04012a;
        public static final int cell_personal_interest=0x7f04012b;
        public static final int cell_pethome_live=0x7f04012c;
        public static final int cell_pethome_time_header=0x7f04012d;
        public static final int cell_receivingaddress=0x7f04012e;
        public static final int cell_release_arrow=0x7f04012f;
        public static final int cell_release_blank=0x7f040130;
        public static final int cell_release_channel=0x7f040131;
        public static final int cell_release_driver=0x7f040132;
        public static final int cell_release_edit=0x7f040133;
        public static final int cell_release_grid=0x7f040134;
        public static final int cell_release_grid_img=0x7f040135;
        public static final int cell_release_selectzan=0x7f040136;
        public static final int cell_release_share=0x7f040137;
        public static final int cell_release_syc_pet=0x7f040138;
        public static final int cell_release_time=0x7f040139;
        public static final int cell_selectchannel_item=0x7f04013a;
        public static final int cell_side_map_active=0x7f04013b;
        public static final int cell_side_map_friend=0x7f04013c;
        public static final int cell_side_map_mall=0x7f04013d;
        public static final int cell_side_map_pet=0x7f04013e;
        public static final int cell_side_map_searchbegin=0x7f04013f;
        public static final int cell_site_arrow=0x7f040140;
        public static final int cell_site_bindaccount=0x7f040141;
        public static final int cell_site_switch=0x7f040142;
        public static final int cell_site_text=0x7f040143;
        public static final int cell_story_address=0x7f040144;
        public static final int cell_story_bottombar=0x7f040145;
        public static final int cell_story_end=0x7f040146;
        public static final int cell_story_image=0x7f040147;
        public static final int cell_story_page_imagelist=0x7f040148;
        public static final int cell_story_page_imagelist_item=0x7f040149;
        public static final int cell_story_release_address=0x7f04014a;
        public static final int cell_story_release_bottombar=0x7f04014b;
        public static final int cell_story_release_image=0x7f04014c;
        public static final int cell_story_release_page=0x7f04014d;
        public static final int cell_story_release_text=0x7f04014e;
        public static final int cell_story_release_time=0x7f04014f;
        public static final int cell_story_release_weather=0x7f040150;
        public static final int cell_story_template=0x7f040151;
        public static final int cell_story_text=0x7f040152;
        public static final int cell_story_theme_1=0x7f040153;
        public static final int cell_story_theme_2=0x7f040154;
        public static final int cell_story_theme_3=0x7f040155;
        public static final int cell_story_time=0x7f040156;
        public static final int cell_story_weather=0x7f040157;
        public static final int cell_storythemelist=0x7f040158;
        public static final int cell_tiezhi=0x7f040159;
        public static final int cell_uploadqun_child=0x7f04015a;
        public static final int cell_uploadqun_root=0x7f04015b;
        public static final int cell_weather_list=0x7f04015c;
        /**
         * The sequence runs across prefixes without restarting. channel_fans_item continues at 0x15d
         * right after cell_weather_list at 0x15c.
         */
        public static final int channel_fans_item=0x7f04015d;
        public static final int channel_fanstype_item=0x7f04015e;
        public static final int channel_head_type_item=0x7f04015f;
        public static final int channel_list_head=0x7f040160;
        public static final int channel_list_item=0x7f040161;
        public static final int channel_main_head=0x7f040162;
        public static final int channel_mcb_countdown=0x7f040163;
        public static final int channel_mcb_curryprizes=0x7f040164;
        public static final int channel_mcb_item=0x7f040165;
        public static final int channel_mcb_qishu=0x7f040166;
        public static final int common_exlist=0x7f040167;
        public static final int common_list=0x7f040168;
        public static final int common_refresh_list=0x7f040169;
        public static final int cube_ptr_classic_default_header=0x7f04016a;
        public static final int cube_ptr_simple_loading=0x7f04016b;
        public static final int demo_blur=0x7f04016c;
        public static final int demo_crop=0x7f04016d;
        public static final int design_navigation_item=0x7f04016e;
        public static final int design_navigation_item_header=0x7f04016f;
        public static final int design_navigation_item_separator=0x7f040170;
        public static final int design_navigation_item_subheader=0x7f040171;
        public static final int design_navigation_menu=0x7f040172;
        public static final int dialog_channel_type=0x7f040173;
        public static final int dialog_layout=0x7f040174;
        public static final int dialog_list=0x7f040175;
        public static final int dialog_load_view=0x7f040176;
        public static final int dialog_nearby_cancel_wish=0x7f040177;
        public static final int dialog_nearby_prompt=0x7f040178;
        public static final int dialog_nearby_type=0x7f040179;
        public static final int dialog_szcs=0x7f04017a;
        public static final int dialog_xg=0x7f04017b;
        public static final int exercise_vote_head=0x7f04017c;
        public static final int fg_camera=0x7f04017d;
        public static final int fg_channel_main=0x7f04017e;
        public static final int fg_da_person_tj=0x7f04017f;
        public static final int fg_edit_save_photo=0x7f040180;
        public static final int fg_exchangecenter=0x7f040181;
        public static final int fg_facieexpression=0x7f040182;
        public static final int fg_faciexpression_page=0x7f040183;
        public static final int fg_filter=0x7f040184;
        public static final int fg_login_code=0x7f040185;
        public static final int fg_login_code_bind=0x7f040186;
        public static final int fg_login_normal=0x7f040187;
        public static final int fg_login_normal_bind=0x7f040188;
        public static final int fg_magic_list=0x7f040189;
        public static final int fg_main=0x7f04018a;
        public static final int fg_main_care=0x7f04018b;
        public static final int fg_main_channel=0x7f04018c;
        public static final int fg_main_tj=0x7f04018d;
        public static final int fg_main_tj_1=0x7f04018e;
        public static final int fg_meihua_bottombar=0x7f04018f;
        public static final int fg_msg=0x7f040190;
        public static final int fg_msge_add_frieng_one=0x7f040191;
        public static final int fg_multi_image=0x7f040192;
        public static final int fg_my=0x7f040193;
        public static final int fg_my_one=0x7f040194;
        public static final int fg_my_three=0x7f040195;
        public static final int fg_my_two=0x7f040196;
        public static final int fg_nearby_main=0x7f040197;
        public static final int fg_pethome_live=0x7f040198;
        public static final int fg_pethome_record=0x7f040199;
        public static final int fg_side_map=0x7f04019a;
        public static final int fg_story_add_txt=0x7f04019b;
        public static final int fg_story_add_weather=0x7f04019c;
        public static final int fg_story_additem_garbage_can=0x7f04019d;
        public static final int fg_story_list=0x7f04019e;
        public static final int fg_tiezhi_type=0x7f04019f;
        public static final int fg_yd_first_type=0x7f0401a0;
        public static final int fg_yd_two_type=0x7f0401a1;
        public static final int fs_main=0x7f0401a2;
        public static final int include_base_actionbar=0x7f0401a3;
        public static final int include_express_bar=0x7f0401a4;
        public static final int include_multi_actionbar=0x7f0401a5;
        public static final int include_multi_footbar=0x7f0401a6;
        public static final int include_top_search=0x7f0401a7;
        public static final int info_details_fragment=0x7f0401a8;
        public static final int item_category=0x7f0401a9;
        public static final int item_xg=0x7f0401aa;
        public static final int layout_care_head=0x7f0401ab;
        public static final int layout_expression=0x7f0401ac;
        public static final int layout_expression_page=0x7f0401ad;
        public static final int layout_icon_round_corner_progress_bar=0x7f0401ae;
        public static final int layout_loading=0x7f0401af;
        public static final int layout_mcb_drawer=0x7f0401b0;
        public static final int layout_msg_chat_send=0x7f0401b1;
        public static final int layout_round_corner_progress_bar=0x7f0401b2;
        public static final int layout_side_map_search=0x7f0401b3;
        public static final int layout_side_map_selectedmarker=0x7f0401b4;
        public static final int layout_side_map_unselectedmarker=0x7f0401b5;
        public static final int layout_side_top_menu_item=0x7f0401b6;
        public static final int layout_snackbar=0x7f0401b7;
        public static final int layout_snackbar_include=0x7f0401b8;
        public static final int layout_tab_text=0x7f0401b9;
        public static final int layout_text_round_corner_progress_bar=0x7f0401ba;
        public static final int list_group_item=0x7f0401bb;
        public static final int list_item=0x7f0401bc;
        public static final int list_popup_char_hint=0x7f0401bd;
        public static final int mobile_phone_dialog_view=0x7f0401be;
        public static final int msg_chat_left_location=0x7f0401bf;
        public static final int msg_chat_left_pic=0x7f0401c0;
        public static final int msg_chat_left_text=0x7f0401c1;
        public static final int msg_chat_right_location=0x7f0401c2;
        public static final int msg_chat_right_pic=0x7f0401c3;
        public static final int msg_chat_right_text=0x7f0401c4;
        public static final int msg_chat_tips=0x7f0401c5;
        public static final int nearby_plan_lnner_second_screen=0x7f0401c6;
        public static final int notification_media_action=0x7f0401c7;
        public static final int notification_media_cancel_action=0x7f0401c8;
        public static final int notification_template_big_media=0x7f0401c9;
        public static final int notification_template_big_media_narrow=0x7f0401ca;
        public static final int notification_template_lines=0x7f0401cb;
        public static final int notification_template_media=0x7f0401cc;
        public static final int notification_template_part_chronometer=0x7f0401cd;
        public static final int notification_template_part_time=0x7f0401ce;
        public static final int pethome_month=0x7f0401cf;
        public static final int pethome_type=0x7f0401d0;
        public static final int pop_channel_type=0x7f0401d1;
        public static final int pop_channel_type_item=0x7f0401d2;
        public static final int pop_channelmain_menu=0x7f0401d3;
        public static final int pop_choice_city=0x7f0401d4;
        public static final int pop_faciexpression_edit=0x7f0401d5;
        public static final int pop_listview=0x7f0401d6;
        public static final int pop_menu_msg=0x7f0401d7;
        public static final int pop_nearby_main_screen_item=0x7f0401d8;
        public static final int pop_nearby_screen=0x7f0401d9;
        public static final int pop_paster_example=0x7f0401da;
        public static final int pop_record_audio=0x7f0401db;
        public static final int pop_tiezhi_example=0x7f0401dc;
        public static final int pop_upload_toast=0x7f0401dd;
        public static final int search_history_item=0x7f0401de;
        public static final int second_screen_three=0x7f0401df;
        public static final int select_dialog_item_material=0x7f0401e0;
        public static final int select_dialog_multichoice_material=0x7f0401e1;
        public static final int select_dialog_singlechoice_material=0x7f0401e2;
        public static final int share_fragment=0x7f0401e3;
        public static final int sharesheet=0x7f0401e4;
        public static final int support_simple_spinner_dropdown_item=0x7f0401e5;
        public static final int tab_item_view=0x7f0401e6;
        public static final int test1=0x7f0401e7;
        public static final int text_input_layout=0x7f0401e8;
        public static final int ui_actionsheet_single=0x7f0401e9;
        /**
         * The umeng_ layouts are numbered in the same single sequence as the rest of the app's
         * layouts. Their position depends only on how their names sort, not on where they are used.
         */
        public static final int umeng_bak_at_list=0x7f0401ea;
        public static final int umeng_bak_at_list_item=0x7f0401eb;
        public static final int umeng_bak_platform_item_simple=0x7f0401ec;
        public static final int umeng_bak_platform_selector_dialog=0x7f0401ed;
        public static final int umeng_socialize_at_item=0x7f0401ee;
        public static final int umeng_socialize_at_overlay=0x7f0401ef;
        public static final int umeng_socialize_at_view=0x7f0401f0;
        public static final int umeng_socialize_base_alert_dialog=0x7f0401f1;
        public static final int umeng_socialize_base_alert_dialog_button=0x7f0401f2;
        public static final int umeng_socialize_bind_select_dialog=0x7f0401f3;
        public static final int umeng_socialize_composer_header=0x7f0401f4;
        public static final int umeng_socialize_failed_load_page=0x7f0401f5;
        public static final int umeng_socialize_full_alert_dialog=0x7f0401f6;
        public static final int umeng_socialize_full_alert_dialog_item=0x7f0401f7;
        public static final int umeng_socialize_full_curtain=0x7f0401f8;
        public static final int umeng_socialize_oauth_dialog=0x7f0401f9;
        public static final int umeng_socialize_post_share=0x7f0401fa;
        public static final int umeng_socialize_shareboard_item=0x7f0401fb;
        public static final int umeng_socialize_simple_spinner_item=0x7f0401fc;
        public static final int umeng_socialize_titile_bar=0x7f0401fd;
        public static final int user_list_item_medal=0x7f0401fe;
        public static final int user_list_item_one=0x7f0401ff;
        public static final int user_list_item_pet=0x7f040200;
        public static final int user_list_item_two=0x7f040201;
        public static final int view_addfriend_head=0x7f040202;
        public static final int view_audioview=0x7f040203;
        public static final int view_banner=0x7f040204;
        public static final int view_camera_beckon=0x7f040205;
        public static final int view_city_picker=0x7f040206;
        public static final int view_comment_send=0x7f040207;
        public static final int view_dialog_edittext=0x7f040208;
        public static final int view_dialog_exchangecenter=0x7f040209;
        public static final int view_dialog_sign=0x7f04020a;
        public static final int view_drawable_overlay=0x7f04020b;
        public static final int view_edit_dialog=0x7f04020c;
        public static final int view_exchangecenter_header=0x7f04020d;
        public static final int view_gift_dialog=0x7f04020e;
        public static final int view_header_msg_chat_history=0x7f04020f;
        public static final int view_header_refresh=0x7f040210;
        public static final int view_historyactivity_ranking=0x7f040211;
        public static final int view_intentdialog_edits=0x7f040212;
        public static final int view_intentdialog_text=0x7f040213;
        public static final int view_lableview=0x7f040214;
        public static final int view_list_empty=0x7f040215;
        public static final int view_load_more_default_footer=0x7f040216;
        public static final int view_logout=0x7f040217;
        public static final int view_main_tab=0x7f040218;
        public static final int view_my_addpet_category=0x7f040219;
        public static final int view_mygoodsbox_address=0x7f04021a;
        public static final int view_myintegralheader=0x7f04021b;
        public static final int view_nearby_main_screen=0x7f04021c;
        public static final int view_nearby_thing_comment_send=0x7f04021d;
        public static final int view_pet_home_header=0x7f04021e;
        public static final int view_publish_btn=0x7f04021f;
        public static final int view_record_button=0x7f040220;
        public static final int view_send_comment_button=0x7f040221;
        public static final int view_subject_comment_send=0x7f040222;
        public static final int view_tab_menu=0x7f040223;
        public static final int view_take_care=0x7f040224;
        public static final int view_user_main=0x7f040225;
        public static final int view_wheelview_datapiker=0x7f040226;
        public static final int widget_add_friend_search_view=0x7f040227;
        public static final int widget_audio_left=0x7f040228;
        public static final int widget_audio_right=0x7f040229;
        public static final int widget_bq_left=0x7f04022a;
        public static final int widget_bq_right=0x7f04022b;
        public static final int widget_btn_side=0x7f04022c;
        public static final int widget_comment_audio=0x7f04022d;
        public static final int widget_expandable_item_indicator_anim=0x7f04022e;
        public static final int widget_expandable_item_indicator_no_anim=0x7f04022f;
        public static final int widget_nearby_edit_wish_view=0x7f040230;
        public static final int widget_nearby_plans_bottom_function_inner_view=0x7f040231;
        public static final int widget_nearby_plans_bottom_function_view=0x7f040232;
        public static final int widget_person_head_view=0x7f040233;
        public static final int widget_pet_head_view=0x7f040234;
        /**
         * This is the highest index, 0x0235 = 565, so the table holds 566 layout IDs (0 through 565).
         * Any ID with the 0x7f04 prefix above 0x7f040235 names no layout in this class.
         */
        public static final int widget_pet_pk_view=0x7f040235;
        public static final int view_notifition_layout = 0x7f040a00;
        public static final int activity_forgetpwd = 0x7f040a01;
        public static final int activity_forgetpwd_checkphone = 0x7f040a02;
        public static final int activity_search_partner = 0x7f040a03;
        public static final int layout_custem_alert_img = 0x7f040a04;
        public static final int layout_custem_alertdialog = 0x7f040a05;
        public static final int layout_image_webview = 0x7f040a06;
        public static final int layout_login_two = 0x7f040a07;
        public static final int layout_regist_info = 0x7f040a08;
        public static final int layout_share = 0x7f040a09;
        public static final int layout_write_invate_alert = 0x7f040a0a;
        public static final int layout_write_phone = 0x7f040a0b;
        public static final int right_btn = 0x7f040a0c;
        public static final int right_txt = 0x7f040a0d;
        public static final int activity_find_recommend_friend = 0x7f040b00;
        public static final int activity_friend_dongtai = 0x7f040b01;
        public static final int activity_friend_list = 0x7f040b02;
        public static final int activity_main_detail = 0x7f040b03;
        public static final int activity_zan_list = 0x7f040b04;
        public static final int areword_layout = 0x7f040b05;
        public static final int expression_layout = 0x7f040b06;
        public static final int fragment_recomment_sina = 0x7f040b07;
        public static final int fragment_recomment_starpet = 0x7f040b08;
        public static final int index_menu_list_pop = 0x7f040b09;
        public static final int layout_friend_index = 0x7f040b0a;
        public static final int layout_more_friendlist = 0x7f040b0b;
        public static final int layout_pinlun_header = 0x7f040b0c;
        public static final int layout_word_type_radio = 0x7f040b0d;
        public static final int main_detail_card = 0x7f040b0e;
        public static final int word_layout = 0x7f040b0f;
        public static final int activity_fenglaike = 0x7f041000;
        public static final int activity_find = 0x7f041001;
        public static final int activity_find_duihuan = 0x7f041002;
        public static final int activity_find_fenlei_detail = 0x7f041003;
        public static final int activity_find_guaguajiang = 0x7f041004;
        public static final int activity_find_homecard = 0x7f041005;
        public static final int activity_find_homecard_bind = 0x7f041006;
        public static final int activity_find_homecard_get = 0x7f041007;
        public static final int activity_find_homecard_get_detail = 0x7f041008;
        public static final int activity_find_homecard_manager = 0x7f041009;
        public static final int activity_find_my_duihuan = 0x7f04100a;
        public static final int activity_find_pk_detail = 0x7f04100b;
        public static final int activity_find_pk_home = 0x7f04100c;
        public static final int activity_find_pk_info = 0x7f04100d;
        public static final int activity_find_starpet = 0x7f04100e;
        public static final int activity_find_task = 0x7f04100f;
        public static final int activity_find_task_recorde = 0x7f041010;
        public static final int fragment_find_fenlei = 0x7f041011;
        public static final int fragment_find_star = 0x7f041012;
        public static final int fragment_pindao = 0x7f041013;
        public static final int fragment_selector = 0x7f041014;
        public static final int fragment_story = 0x7f041015;
        public static final int includ_layout_vote_list = 0x7f041016;
        public static final int layout_adorable = 0x7f041017;
        public static final int layout_camerman_city = 0x7f041018;
        public static final int layout_contestant_gridview = 0x7f041019;
        public static final int layout_flod_list = 0x7f04101a;
        public static final int layout_guaguacard_result = 0x7f04101b;
        public static final int layout_heat_remat = 0x7f04101c;
        public static final int layout_my_pk = 0x7f04101d;
        public static final int layout_my_vote = 0x7f04101e;
        public static final int layout_next_entry = 0x7f04101f;
        public static final int layout_pk_current_poll = 0x7f041020;
        public static final int layout_pk_sign_up = 0x7f041021;
        public static final int layout_receive = 0x7f041022;
        public static final int layout_recevice_header = 0x7f041023;
        public static final int layout_sort = 0x7f041024;
        public static final int layout_sort_main = 0x7f041025;
        public static final int layout_support_it = 0x7f041026;
        public static final int layout_webview = 0x7f041027;
    }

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
    public static final class drawable {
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
        public static final int btn_search_bg_selected = 0x7f020a00;
        public static final int btn_search_bg_selector = 0x7f020a01;
        public static final int drop_back = 0x7f020a02;
        public static final int drop_btn_next = 0x7f020a03;
        public static final int drop_btn_ok = 0x7f020a04;
        public static final int share_btn_selector = 0x7f020a05;
        public static final int skin_header_bar_bg = 0x7f020a06;
        public static final int tag_bg = 0x7f020a07;
        public static final int btn_collection = 0x7f020b00;
        public static final int btn_collection_selected = 0x7f020b01;
        public static final int btn_search_selector = 0x7f020b02;
        public static final int drop_btn_yaoqing_selector = 0x7f020b03;
        public static final int main_logo_qipao = 0x7f020b04;
        public static final int main_lolo_moyin = 0x7f020b05;
        public static final int zan_more = 0x7f020b06;
        public static final int drop_btn_manager_selector = 0x7f021000;
        public static final int drop_right_btn_jilu = 0x7f021001;
        public static final int drop_right_btn_select = 0x7f021002;
        public static final int emj_fail = 0x7f021003;
        public static final int emj_success = 0x7f021004;
        public static final int finals = 0x7f021005;
        public static final int heat = 0x7f021006;
        public static final int line_pinlun_h_selected = 0x7f021007;
        public static final int line_pinlun_v = 0x7f021008;
        public static final int my_pk_settled = 0x7f021009;
        public static final int not_started = 0x7f02100a;
        public static final int pindao_advance = 0x7f02100b;
        public static final int pk_btn_baoming_selector = 0x7f02100c;
        public static final int rematch = 0x7f02100d;
    }

    /**
     * Mipmap images that the code names only by literal number (type 0x03).
     */
    public static final class mipmap {
        /** Default head image that CompleteUserInfoActivity loads by this number (res:// URI). */
        public static final int default_head = 0x7f03010f;
        public static final int pet_head_default = 0x7f03004c;
        public static final int pet_type_two = 0x7f030090;
        public static final int channel_activity_one = 0x7f030094;
        public static final int channel_activity_pk = 0x7f030095;
        public static final int pet_type_one = 0x7f030098;
        public static final int pet_type_other = 0x7f0300c0;
        public static final int comment_empty_logo = 0x7f0300dd;
    }

    public static final class string {
        public static final int star_pet = 0x7f071000;
    }
}
