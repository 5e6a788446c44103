package com.allavio.bonesocial.activity;

/**
 * Resource id constants for views, one int per android:id name. Each is static final with a
 * literal value, so javac copies the number into every class that reads it. Changing a value here
 * only affects code that is recompiled with it. The numbers follow the Android id layout: top byte
 * is the package, next byte is the type, low 16 bits are the entry. All values here run from
 * 0x7F0E0000 (2131623936) to 0x7F0E0510 (2131625232), so they share one package and type byte.
 */
public final class R$id {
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
}
