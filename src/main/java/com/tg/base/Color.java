/*
 * Gives fixed int values to color names as public static final fields of a single class with no
 * methods, so other code can pass a color around by field name and get a number. The values rise
 * as the names go on in character-code order: digits sort before upper-case letters, upper-case
 * before '_', and '_' before lower-case letters. Some numbers in the run are held by no field.
 * Most fields get their value in the declaration; eight blank finals (black_40, black_60 and six
 * head_color_grade fields) are set in the static block at the bottom. No field reads another, so
 * the order of declarations and assignments changes no value.
 */
package com.tg.base;

/**
 * Only static int fields live here, and callers read them by name. A field given a literal in its
 * declaration is a compile-time constant, so javac copies its value into each class that reads it,
 * and reading it does not start initialization of this class. A class compiled against an old
 * value keeps that value until it is recompiled. The blank finals are read from this class at run
 * time, and the first read runs the static block.
 */
public final class Color {
  /**
   * Lowest value in the class. The abc_ fields from here down to abc_tint_switch_track hold
   * 2131099649 through 2131099673, one step per field, so 25 fields fill 25 numbers with no gap.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 2131099649;

  public static final int abc_background_cache_hint_selector_material_light = 2131099650;

  public static final int abc_btn_colored_borderless_text_material = 2131099651;

  public static final int abc_btn_colored_text_material = 2131099652;

  public static final int abc_color_highlight_material = 2131099653;

  public static final int abc_decor_view_status_guard = 2131099654;

  public static final int abc_decor_view_status_guard_light = 2131099655;

  public static final int abc_hint_foreground_material_dark = 2131099656;

  public static final int abc_hint_foreground_material_light = 2131099657;

  public static final int abc_primary_text_disable_only_material_dark = 2131099658;

  public static final int abc_primary_text_disable_only_material_light = 2131099659;

  public static final int abc_primary_text_material_dark = 2131099660;

  public static final int abc_primary_text_material_light = 2131099661;

  public static final int abc_search_url_text = 2131099662;

  public static final int abc_search_url_text_normal = 2131099663;

  public static final int abc_search_url_text_pressed = 2131099664;

  public static final int abc_search_url_text_selected = 2131099665;

  public static final int abc_secondary_text_material_dark = 2131099666;

  public static final int abc_secondary_text_material_light = 2131099667;

  public static final int abc_tint_btn_checkable = 2131099668;

  public static final int abc_tint_default = 2131099669;

  public static final int abc_tint_edittext = 2131099670;

  public static final int abc_tint_seek_thumb = 2131099671;

  public static final int abc_tint_spinner = 2131099672;

  public static final int abc_tint_switch_track = 2131099673;

  /**
   * The two accent fields hold 2131099674 and 2131099675, and anchor_level1 below starts at
   * 2131099679. No field here holds 2131099676 to 2131099678.
   */
  public static final int accent_material_dark = 2131099674;

  public static final int accent_material_light = 2131099675;

  /**
   * anchor_level1 to anchor_level5 hold 2131099679 to 2131099683 in name order. anchor_message
   * follows with 2131099684 because "level" sorts before "message".
   */
  public static final int anchor_level1 = 2131099679;

  public static final int anchor_level2 = 2131099680;

  public static final int anchor_level3 = 2131099681;

  public static final int anchor_level4 = 2131099682;

  public static final int anchor_level5 = 2131099683;

  public static final int anchor_message = 2131099684;

  /**
   * The two androidx_core fields hold 2131099685 and 2131099686, and
   * background_floating_material_dark jumps to 2131099693. No field here holds the six numbers in
   * between.
   */
  public static final int androidx_core_ripple_material_light = 2131099685;

  public static final int androidx_core_secondary_text_default_material_light = 2131099686;

  public static final int background_floating_material_dark = 2131099693;

  public static final int background_floating_material_light = 2131099694;

  public static final int background_material_dark = 2131099695;

  public static final int background_material_light = 2131099696;

  /**
   * background_primary holds 2131099697 and barrage_text_myself holds 2131099699, so 2131099698
   * has no field.
   */
  public static final int background_primary = 2131099697;

  public static final int barrage_text_myself = 2131099699;

  public static final int barrage_up_grade = 2131099700;

  public static final int bg_camera = 2131099704;

  public static final int bg_packet = 2131099705;

  public static final int bg_tidings_time = 2131099706;

  public static final int bg_user_info = 2131099707;

  public static final int big_whole_gift = 2131099708;

  /**
   * black holds 2131099710 and black_10 holds 2131099714. In between, the shorter name comes
   * first, and 2131099711 to 2131099713 are unused here.
   */
  public static final int black = 2131099710;

  public static final int black_10 = 2131099714;

  public static final int black_15 = 2131099715;

  public static final int black_20 = 2131099716;

  public static final int black_30 = 2131099717;

  /**
   * A blank final with no initializer. Java requires the static block to assign it exactly once,
   * so deleting that assignment stops the class from compiling. Because it is not a compile-time
   * constant, it cannot appear as a switch case label or as an annotation value. Its value,
   * 2131099718, falls between black_30 at 2131099717 and black_50 at 2131099719, the slot its name
   * takes in the order.
   */
  public static final int black_40;

  public static final int black_50 = 2131099719;

  /**
   * Same kind of blank final as black_40. It is set to 2131099720 in the static block, between
   * black_50 at 2131099719 and black_70 at 2131099721.
   */
  public static final int black_60;

  public static final int black_70 = 2131099721;

  public static final int black_80 = 2131099722;

  /**
   * black_88 holds 2131099723, between black_80 at 2131099722 and black_90 at 2131099724. Names
   * are compared one character at a time, so "88" comes after "80" and before "90".
   */
  public static final int black_88 = 2131099723;

  public static final int black_90 = 2131099724;

  public static final int blue = 2131099726;

  public static final int blue_black_80 = 2131099727;

  public static final int bright_foreground_disabled_material_dark = 2131099731;

  public static final int bright_foreground_disabled_material_light = 2131099732;

  public static final int bright_foreground_inverse_material_dark = 2131099733;

  public static final int bright_foreground_inverse_material_light = 2131099734;

  public static final int bright_foreground_material_dark = 2131099735;

  public static final int bright_foreground_material_light = 2131099736;

  public static final int browser_actions_bg_grey = 2131099738;

  public static final int browser_actions_divider_color = 2131099739;

  public static final int browser_actions_text_color = 2131099740;

  public static final int browser_actions_title_color = 2131099741;

  public static final int bt_login_qq_color = 2131099742;

  public static final int bt_login_weibo_color = 2131099743;

  public static final int bt_login_weixin_color = 2131099744;

  public static final int button_material_dark = 2131099749;

  public static final int button_material_light = 2131099750;

  public static final int campaign_end_bg = 2131099754;

  public static final int campaign_stat_bg = 2131099755;

  public static final int cardview_dark_background = 2131099758;

  public static final int cardview_light_background = 2131099759;

  public static final int cardview_shadow_end_color = 2131099760;

  public static final int cardview_shadow_start_color = 2131099761;

  /**
   * carrotColor holds 2131099762 and comes before charge_btn at 2131099764 because 'a' sorts
   * before 'h'. The mixed case in the name does not change where it falls, since only the second
   * letter decides.
   */
  public static final int carrotColor = 2131099762;

  public static final int charge_btn = 2131099764;

  public static final int checkbox_themeable_attribute_color = 2131099767;

  /**
   * colorAccent holds 2131099773 and comes before color_000000 at 2131099778 because 'A' (code 65)
   * sorts before '_' (code 95). Nothing here holds 2131099774 to 2131099777.
   */
  public static final int colorAccent = 2131099773;

  /**
   * The hex-looking suffix on this and the following color_ names is only part of the name. This
   * field holds 2131099778, not zero, and color_FC2E5A holds 2131099788, not 0xFC2E5A. Code that
   * treats the field itself as a packed color value gets the number shown here, not the suffix.
   */
  public static final int color_000000 = 2131099778;

  public static final int color_04CFFB = 2131099779;

  public static final int color_12171d = 2131099780;

  public static final int color_433919 = 2131099781;

  public static final int color_666666 = 2131099782;

  public static final int color_808080 = 2131099783;

  public static final int color_999999 = 2131099784;

  public static final int color_B5B5B5 = 2131099785;

  public static final int color_CD59E1 = 2131099786;

  public static final int color_F1F1F1 = 2131099787;

  public static final int color_FC2E5A = 2131099788;

  public static final int color_FCB938 = 2131099789;

  public static final int color_FEC275 = 2131099790;

  public static final int color_FECD0A = 2131099791;

  public static final int color_FF6026 = 2131099792;

  public static final int color_FFB52C = 2131099793;

  public static final int color_FFBA61 = 2131099794;

  /**
   * color_a6cee8 holds 2131099795, right after color_FFBA61 at 2131099794. Every upper-case suffix
   * above it sorts before lower-case letters, so the mixed-case hex names are split into two runs
   * rather than one.
   */
  public static final int color_a6cee8 = 2131099795;

  public static final int color_accent = 2131099796;

  public static final int color_afafaf = 2131099797;

  public static final int color_bababa = 2131099798;

  public static final int color_bdbdbd = 2131099799;

  public static final int color_c0c0c0 = 2131099800;

  public static final int color_c8a16a = 2131099801;

  public static final int color_d51327 = 2131099802;

  public static final int color_d5f9ff = 2131099803;

  public static final int color_d7b8ac = 2131099804;

  public static final int color_dcdcdc = 2131099805;

  public static final int color_dfdbd5 = 2131099806;

  public static final int color_ededed = 2131099807;

  public static final int color_ee5050 = 2131099808;

  /**
   * color_eee holds 2131099809, between color_ee5050 at 2131099808 and color_efa109 at 2131099810,
   * because the third character '5' sorts before 'e', and "ee" sorts before "ef".
   */
  public static final int color_eee = 2131099809;

  public static final int color_efa109 = 2131099810;

  public static final int color_efefef = 2131099811;

  public static final int color_f2c500 = 2131099812;

  public static final int color_f2f2f2 = 2131099813;

  public static final int color_f54b33 = 2131099814;

  public static final int color_f6eed9 = 2131099815;

  public static final int color_f6f6f6 = 2131099816;

  public static final int color_f6f7fa = 2131099817;

  public static final int color_f9aeae = 2131099818;

  public static final int color_fbe7b0 = 2131099819;

  public static final int color_fdd443 = 2131099820;

  public static final int color_ff3d5f = 2131099821;

  /**
   * This suffix has eight hex characters where the others have six. Only the order of characters
   * places it: "ff43" falls after "ff3d" (2131099821) and before "ff5a" (2131099823), so it holds
   * 2131099822.
   */
  public static final int color_ff433f63 = 2131099822;

  public static final int color_ff5a44 = 2131099823;

  public static final int color_ff5b44 = 2131099824;

  public static final int color_ff5c5c = 2131099825;

  public static final int color_ff5e2a = 2131099826;

  public static final int color_ff6028 = 2131099827;

  public static final int color_ff7373 = 2131099828;

  public static final int color_ff9c00 = 2131099829;

  public static final int color_ffb0a5 = 2131099830;

  public static final int color_ffc600 = 2131099831;

  public static final int color_ffcc4c = 2131099832;

  public static final int color_ffcd47 = 2131099833;

  public static final int color_ffcd4b = 2131099834;

  public static final int color_ffd5c3 = 2131099835;

  public static final int color_ffda88 = 2131099836;

  public static final int color_ffde00 = 2131099837;

  public static final int color_ffff00 = 2131099838;

  /**
   * color_home_select holds 2131099839, right after color_ffff00 at 2131099838, because 'h' sorts
   * after 'f'.
   */
  public static final int color_home_select = 2131099839;

  public static final int color_home_unselect = 2131099840;

  /**
   * color_primary holds 2131099841, the numbered fields color_primary_20 to color_primary_90 hold
   * 2131099842 to 2131099846, and color_primary_dark holds 2131099847. The suffix digits sort
   * before the letter 'd'.
   */
  public static final int color_primary = 2131099841;

  public static final int color_primary_20 = 2131099842;

  public static final int color_primary_40 = 2131099843;

  public static final int color_primary_60 = 2131099844;

  public static final int color_primary_80 = 2131099845;

  public static final int color_primary_90 = 2131099846;

  public static final int color_primary_dark = 2131099847;

  public static final int color_red_active_btn = 2131099848;

  public static final int color_red_active_rule = 2131099849;

  public static final int color_sign_day_select = 2131099850;

  public static final int color_sign_day_selected = 2131099851;

  public static final int color_sign_progress_check = 2131099852;

  public static final int color_sign_progress_checked = 2131099853;

  /**
   * comment_telephone_line holds 2131099868 and default_background_color holds 2131099913. The 44
   * numbers from 2131099869 to 2131099912 have no field here.
   */
  public static final int comment_telephone_line = 2131099868;

  public static final int default_background_color = 2131099913;

  public static final int default_progress_color = 2131099914;

  public static final int default_stroke_color = 2131099915;

  public static final int default_text_color = 2131099916;

  public static final int design_bottom_navigation_shadow_color = 2131099918;

  public static final int design_box_stroke_color = 2131099919;

  /**
   * The thirteen design_dark_default_ fields hold 2131099920 to 2131099932. The thirteen
   * design_default_ fields hold 2131099933 to 2131099945 with the same suffixes in the same order,
   * so each pair differs by 13. For example, design_dark_default_color_error is 2131099921 and
   * design_default_color_error is 2131099934.
   */
  public static final int design_dark_default_color_background = 2131099920;

  public static final int design_dark_default_color_error = 2131099921;

  public static final int design_dark_default_color_on_background = 2131099922;

  public static final int design_dark_default_color_on_error = 2131099923;

  public static final int design_dark_default_color_on_primary = 2131099924;

  public static final int design_dark_default_color_on_secondary = 2131099925;

  public static final int design_dark_default_color_on_surface = 2131099926;

  public static final int design_dark_default_color_primary = 2131099927;

  public static final int design_dark_default_color_primary_dark = 2131099928;

  public static final int design_dark_default_color_primary_variant = 2131099929;

  public static final int design_dark_default_color_secondary = 2131099930;

  public static final int design_dark_default_color_secondary_variant = 2131099931;

  public static final int design_dark_default_color_surface = 2131099932;

  public static final int design_default_color_background = 2131099933;

  public static final int design_default_color_error = 2131099934;

  public static final int design_default_color_on_background = 2131099935;

  public static final int design_default_color_on_error = 2131099936;

  public static final int design_default_color_on_primary = 2131099937;

  public static final int design_default_color_on_secondary = 2131099938;

  public static final int design_default_color_on_surface = 2131099939;

  public static final int design_default_color_primary = 2131099940;

  public static final int design_default_color_primary_dark = 2131099941;

  public static final int design_default_color_primary_variant = 2131099942;

  public static final int design_default_color_secondary = 2131099943;

  public static final int design_default_color_secondary_variant = 2131099944;

  public static final int design_default_color_surface = 2131099945;

  public static final int design_error = 2131099946;

  public static final int design_fab_shadow_end_color = 2131099947;

  public static final int design_fab_shadow_mid_color = 2131099948;

  public static final int design_fab_shadow_start_color = 2131099949;

  public static final int design_fab_stroke_end_inner_color = 2131099950;

  public static final int design_fab_stroke_end_outer_color = 2131099951;

  public static final int design_fab_stroke_top_inner_color = 2131099952;

  public static final int design_fab_stroke_top_outer_color = 2131099953;

  public static final int design_icon_tint = 2131099954;

  public static final int design_snackbar_background_color = 2131099955;

  public static final int dim_foreground_disabled_material_dark = 2131099956;

  public static final int dim_foreground_disabled_material_light = 2131099957;

  public static final int dim_foreground_material_dark = 2131099958;

  public static final int dim_foreground_material_light = 2131099959;

  public static final int drawer_second = 2131099963;

  public static final int enter_room_bg_3031 = 2131099980;

  /**
   * err_private holds 2131099981 and err_private2 holds 2131099982. error_color_material_dark
   * follows at 2131099983 because after "err" the '_' sorts before 'o'.
   */
  public static final int err_private = 2131099981;

  public static final int err_private2 = 2131099982;

  public static final int error_color_material_dark = 2131099983;

  public static final int error_color_material_light = 2131099984;

  public static final int exo_edit_mode_background_color = 2131099985;

  public static final int exo_error_message_background_color = 2131099986;

  public static final int find_line = 2131099991;

  public static final int first_send_gift_user_radius_bg = 2131099993;

  public static final int foreground_material_dark = 2131099995;

  public static final int foreground_material_light = 2131099996;

  /**
   * The nine gift_ fields hold 2131100007 to 2131100015 with no gap: gift_big at 2131100007,
   * gift_cash at 2131100010 and gift_win_border at 2131100015.
   */
  public static final int gift_big = 2131100007;

  public static final int gift_big_border = 2131100008;

  public static final int gift_big_you = 2131100009;

  public static final int gift_cash = 2131100010;

  public static final int gift_price = 2131100011;

  public static final int gift_room_bg = 2131100012;

  public static final int gift_sum = 2131100013;

  public static final int gift_ufo = 2131100014;

  public static final int gift_win_border = 2131100015;

  public static final int grapefruitColor = 2131100021;

  /**
   * gray_40 holds 2131100024 and sorts before the grey_ names because 'a' sorts before 'e'.
   * 2131100025 to 2131100027 have no field.
   */
  public static final int gray_40 = 2131100024;

  /**
   * The eighteen grey_ fields run from grey_1e at 2131100028 to grey_e6 at 2131100045. Suffixes
   * that start with a digit come first (1e, 26, ... 99), then those that start with a letter (b2,
   * ... e6).
   */
  public static final int grey_1e = 2131100028;

  public static final int grey_26 = 2131100029;

  public static final int grey_33 = 2131100030;

  public static final int grey_4d = 2131100031;

  public static final int grey_66 = 2131100032;

  public static final int grey_73 = 2131100033;

  public static final int grey_77 = 2131100034;

  public static final int grey_80 = 2131100035;

  public static final int grey_88 = 2131100036;

  public static final int grey_99 = 2131100037;

  public static final int grey_b2 = 2131100038;

  public static final int grey_b3 = 2131100039;

  public static final int grey_bf = 2131100040;

  public static final int grey_cc = 2131100041;

  public static final int grey_d9 = 2131100042;

  public static final int grey_e0 = 2131100043;

  public static final int grey_e5 = 2131100044;

  public static final int grey_e6 = 2131100045;

  public static final int guide_cash = 2131100046;

  public static final int guide_cash_title = 2131100047;

  /**
   * One of six blank finals set in the static block. Their values follow the character order of
   * the suffixes, not their size: 120, 160, 200 and 240 get 2131100048 to 2131100051, then 40 gets
   * 2131100052 and 80 gets 2131100053. Stepping through grades 40, 80, 120 in that order therefore
   * does not give rising or evenly spaced values.
   */
  public static final int head_color_grade_120;

  public static final int head_color_grade_160;

  public static final int head_color_grade_200;

  public static final int head_color_grade_240;

  public static final int head_color_grade_40;

  public static final int head_color_grade_80;

  /**
   * head_text_color holds 2131100054, the number right after the last head_color_grade slot (grade
   * 80 at 2131100053).
   */
  public static final int head_text_color = 2131100054;

  public static final int head_tips = 2131100055;

  public static final int highlight_color = 2131100056;

  public static final int highlighted_text_material_dark = 2131100057;

  public static final int highlighted_text_material_light = 2131100058;

  public static final int home_hot_item_pretty = 2131100060;

  public static final int home_tab = 2131100061;

  public static final int home_tab_no_selected = 2131100062;

  public static final int home_tab_sel = 2131100063;

  public static final int input_color = 2131100074;

  public static final int intercept_tip = 2131100075;

  /**
   * kid_color holds 2131100079, kid_colorAccent 2131100080 and kid_color_press 2131100081. A name
   * that is a prefix of another comes first, and 'A' sorts before '_'.
   */
  public static final int kid_color = 2131100079;

  public static final int kid_colorAccent = 2131100080;

  public static final int kid_color_press = 2131100081;

  public static final int kid_lightGrey = 2131100082;

  public static final int kid_press = 2131100083;

  /**
   * linenColor holds 2131100109, well after kid_press at 2131100083. 2131100084 to 2131100108 have
   * no field here.
   */
  public static final int linenColor = 2131100109;

  public static final int link = 2131100110;

  public static final int login_button_bg = 2131100111;

  public static final int login_corner = 2131100112;

  public static final int login_linmes = 2131100113;

  public static final int login_new = 2131100114;

  public static final int logout = 2131100115;

  public static final int material_blue_grey_800 = 2131100120;

  public static final int material_blue_grey_900 = 2131100121;

  public static final int material_blue_grey_950 = 2131100122;

  public static final int material_cursor_color = 2131100123;

  public static final int material_deep_teal_200 = 2131100124;

  public static final int material_deep_teal_500 = 2131100125;

  /**
   * material_grey_100 holds 2131100126, 300 holds 2131100127, 50 holds 2131100128 and 600 holds
   * 2131100129. "50" sorts between "300" and "600" by its first character, not by its size.
   */
  public static final int material_grey_100 = 2131100126;

  public static final int material_grey_300 = 2131100127;

  public static final int material_grey_50 = 2131100128;

  public static final int material_grey_600 = 2131100129;

  public static final int material_grey_800 = 2131100130;

  public static final int material_grey_850 = 2131100131;

  public static final int material_grey_900 = 2131100132;

  public static final int material_on_background_disabled = 2131100133;

  public static final int material_on_background_emphasis_high_type = 2131100134;

  public static final int material_on_background_emphasis_medium = 2131100135;

  public static final int material_on_primary_disabled = 2131100136;

  public static final int material_on_primary_emphasis_high_type = 2131100137;

  public static final int material_on_primary_emphasis_medium = 2131100138;

  public static final int material_on_surface_disabled = 2131100139;

  public static final int material_on_surface_emphasis_high_type = 2131100140;

  public static final int material_on_surface_emphasis_medium = 2131100141;

  public static final int material_on_surface_stroke = 2131100142;

  public static final int material_slider_active_tick_marks_color = 2131100143;

  public static final int material_slider_active_track_color = 2131100144;

  public static final int material_slider_halo_color = 2131100145;

  public static final int material_slider_inactive_tick_marks_color = 2131100146;

  public static final int material_slider_inactive_track_color = 2131100147;

  public static final int material_slider_thumb_color = 2131100148;

  public static final int material_timepicker_button_background = 2131100149;

  public static final int material_timepicker_button_stroke = 2131100150;

  public static final int material_timepicker_clock_text_color = 2131100151;

  public static final int material_timepicker_clockface = 2131100152;

  public static final int material_timepicker_modebutton_tint = 2131100153;

  public static final int mode_large_text = 2131100168;

  public static final int modify_sex_line = 2131100169;

  /**
   * The mtrl_ fields run from 2131100171 to 2131100221. Before them, modify_sex_line holds
   * 2131100169, so 2131100170 has no field.
   */
  public static final int mtrl_btn_bg_color_selector = 2131100171;

  public static final int mtrl_btn_ripple_color = 2131100172;

  public static final int mtrl_btn_stroke_color_selector = 2131100173;

  public static final int mtrl_btn_text_btn_bg_color_selector = 2131100174;

  public static final int mtrl_btn_text_btn_ripple_color = 2131100175;

  public static final int mtrl_btn_text_color_disabled = 2131100176;

  public static final int mtrl_btn_text_color_selector = 2131100177;

  public static final int mtrl_btn_transparent_bg_color = 2131100178;

  public static final int mtrl_calendar_item_stroke_color = 2131100179;

  public static final int mtrl_calendar_selected_range = 2131100180;

  public static final int mtrl_card_view_foreground = 2131100181;

  public static final int mtrl_card_view_ripple = 2131100182;

  public static final int mtrl_chip_background_color = 2131100183;

  public static final int mtrl_chip_close_icon_tint = 2131100184;

  public static final int mtrl_chip_surface_color = 2131100185;

  public static final int mtrl_chip_text_color = 2131100186;

  public static final int mtrl_choice_chip_background_color = 2131100187;

  public static final int mtrl_choice_chip_ripple_color = 2131100188;

  public static final int mtrl_choice_chip_text_color = 2131100189;

  public static final int mtrl_error = 2131100190;

  public static final int mtrl_fab_bg_color_selector = 2131100191;

  public static final int mtrl_fab_icon_text_color_selector = 2131100192;

  public static final int mtrl_fab_ripple_color = 2131100193;

  public static final int mtrl_filled_background_color = 2131100194;

  public static final int mtrl_filled_icon_tint = 2131100195;

  public static final int mtrl_filled_stroke_color = 2131100196;

  public static final int mtrl_indicator_text_color = 2131100197;

  public static final int mtrl_navigation_bar_colored_item_tint = 2131100198;

  public static final int mtrl_navigation_bar_colored_ripple_color = 2131100199;

  public static final int mtrl_navigation_bar_item_tint = 2131100200;

  public static final int mtrl_navigation_bar_ripple_color = 2131100201;

  public static final int mtrl_navigation_item_background_color = 2131100202;

  public static final int mtrl_navigation_item_icon_tint = 2131100203;

  public static final int mtrl_navigation_item_text_color = 2131100204;

  public static final int mtrl_on_primary_text_btn_text_color_selector = 2131100205;

  public static final int mtrl_on_surface_ripple_color = 2131100206;

  public static final int mtrl_outlined_icon_tint = 2131100207;

  public static final int mtrl_outlined_stroke_color = 2131100208;

  public static final int mtrl_popupmenu_overlay_color = 2131100209;

  public static final int mtrl_scrim_color = 2131100210;

  public static final int mtrl_tabs_colored_ripple_color = 2131100211;

  public static final int mtrl_tabs_icon_color_selector = 2131100212;

  public static final int mtrl_tabs_icon_color_selector_colored = 2131100213;

  public static final int mtrl_tabs_legacy_text_color_selector = 2131100214;

  public static final int mtrl_tabs_ripple_color = 2131100215;

  public static final int mtrl_text_btn_text_color_selector = 2131100216;

  public static final int mtrl_textinput_default_box_stroke_color = 2131100217;

  public static final int mtrl_textinput_disabled_color = 2131100218;

  public static final int mtrl_textinput_filled_box_default_background_color = 2131100219;

  public static final int mtrl_textinput_focused_box_stroke_color = 2131100220;

  public static final int mtrl_textinput_hovered_box_stroke_color = 2131100221;

  /**
   * next_button holds 2131100226, after mtrl_textinput_hovered_box_stroke_color at 2131100221,
   * leaving 2131100222 to 2131100225 without a field.
   */
  public static final int next_button = 2131100226;

  public static final int next_button_bg = 2131100227;

  public static final int notification_action_color_filter = 2131100228;

  public static final int notification_icon_bg_color = 2131100229;

  public static final int notification_material_background_media_default_color = 2131100230;

  public static final int open_guard = 2131100237;

  public static final int packet_word = 2131100242;

  public static final int packet_word_90 = 2131100243;

  public static final int pay_reward_selected_coin = 2131100256;

  public static final int pay_reward_unselected_coin = 2131100257;

  public static final int permissionx_default_dialog_bg = 2131100266;

  public static final int permissionx_split_line = 2131100267;

  public static final int permissionx_text_color = 2131100268;

  public static final int permissionx_tint_color = 2131100269;

  public static final int pick_divider_color = 2131100271;

  public static final int pick_press_text_color = 2131100272;

  public static final int pick_text_color = 2131100273;

  public static final int pk_content = 2131100277;

  public static final int pk_content_bg = 2131100278;

  public static final int pk_follow_achor_name = 2131100279;

  public static final int pk_invite_content = 2131100280;

  public static final int pk_rank_font = 2131100281;

  public static final int point = 2131100284;

  public static final int preference_fallback_accent_color = 2131100286;

  public static final int primary_dark_material_dark = 2131100287;

  public static final int primary_dark_material_light = 2131100288;

  public static final int primary_material_dark = 2131100289;

  public static final int primary_material_light = 2131100290;

  public static final int primary_text_default_material_dark = 2131100291;

  public static final int primary_text_default_material_light = 2131100292;

  public static final int primary_text_disabled_material_dark = 2131100293;

  public static final int primary_text_disabled_material_light = 2131100294;

  public static final int profile_bg = 2131100295;

  public static final int purple_color = 2131100297;

  public static final int quick_spot_tip = 2131100298;

  public static final int radiobutton_themeable_attribute_color = 2131100299;

  public static final int rank_circle = 2131100300;

  public static final int red = 2131100302;

  public static final int red_message_bg = 2131100303;

  public static final int red_packet_msg_name = 2131100304;

  public static final int remember_pwd = 2131100305;

  public static final int reward_text_color = 2131100306;

  public static final int ripple_material_dark = 2131100307;

  public static final int ripple_material_light = 2131100308;

  public static final int room_task_recharge = 2131100310;

  public static final int room_task_unfinished = 2131100311;

  public static final int room_task_unfinished_font = 2131100312;

  public static final int search_follow = 2131100322;

  public static final int second_send_gift_user_radius_bg = 2131100325;

  public static final int secondary_text_default_material_dark = 2131100326;

  public static final int secondary_text_default_material_light = 2131100327;

  public static final int secondary_text_disabled_material_dark = 2131100328;

  public static final int secondary_text_disabled_material_light = 2131100329;

  public static final int selector_tab_color = 2131100350;

  public static final int shadow_color = 2131100354;

  public static final int share_task_color_60 = 2131100355;

  public static final int share_task_color_85 = 2131100356;

  public static final int sign_color = 2131100360;

  public static final int sky_blue = 2131100363;

  /**
   * status_1 to status_5 hold 2131100371 to 2131100375, and status_5_1 follows at 2131100376
   * because a name sorts before a longer name it starts.
   */
  public static final int status_1 = 2131100371;

  public static final int status_2 = 2131100372;

  public static final int status_3 = 2131100373;

  public static final int status_4 = 2131100374;

  public static final int status_5 = 2131100375;

  public static final int status_5_1 = 2131100376;

  public static final int submit_successed_human = 2131100381;

  public static final int switch_thumb_disabled_material_dark = 2131100383;

  public static final int switch_thumb_disabled_material_light = 2131100384;

  public static final int switch_thumb_material_dark = 2131100385;

  public static final int switch_thumb_material_light = 2131100386;

  public static final int switch_thumb_normal_material_dark = 2131100387;

  public static final int switch_thumb_normal_material_light = 2131100388;

  public static final int sysmessageclick = 2131100389;

  public static final int sysmessageclickzan_bg = 2131100390;

  public static final int sysmessageclickzan_item_date = 2131100391;

  public static final int sysmessageclickzan_item_name = 2131100392;

  public static final int sysmessageclickzan_line = 2131100393;

  public static final int sysmessagecomments_item_date = 2131100394;

  public static final int sysmessagecomments_item_lookurl = 2131100395;

  public static final int sysmessagecomments_item_name = 2131100396;

  public static final int sysmessagenav_line = 2131100397;

  public static final int sysmessagenormal = 2131100398;

  /**
   * systemMessage holds 2131100399, right after sysmessagenormal at 2131100398. The fourth
   * character decides: 'm' sorts before 't', so case in the rest of the name plays no part.
   */
  public static final int systemMessage = 2131100399;

  public static final int tab_end = 2131100400;

  public static final int tab_layout = 2131100401;

  public static final int tab_layout_select = 2131100402;

  public static final int tab_ok = 2131100403;

  public static final int tab_text = 2131100404;

  public static final int test_mtrl_calendar_day = 2131100408;

  public static final int test_mtrl_calendar_day_selected = 2131100409;

  public static final int text_red_spirt = 2131100411;

  public static final int text_red_spirt_ok = 2131100412;

  public static final int three_send_gift_user_radius_bg = 2131100414;

  public static final int tooltip_background_dark = 2131100417;

  public static final int tooltip_background_light = 2131100418;

  public static final int tourist_login_btn = 2131100419;

  public static final int transparent = 2131100422;

  public static final int tv_remain_time = 2131100425;

  public static final int tv_tablayout = 2131100426;

  /**
   * The ucrop_ fields run without a gap from 2131100431 to 2131100455, ending with
   * ucrop_scale_text_view_selector, because "color" sorts before "scale".
   */
  public static final int ucrop_color_active_aspect_ratio = 2131100431;

  public static final int ucrop_color_active_controls_color = 2131100432;

  public static final int ucrop_color_black = 2131100433;

  public static final int ucrop_color_blaze_orange = 2131100434;

  public static final int ucrop_color_crop_background = 2131100435;

  public static final int ucrop_color_default_crop_frame = 2131100436;

  public static final int ucrop_color_default_crop_grid = 2131100437;

  public static final int ucrop_color_default_dimmed = 2131100438;

  public static final int ucrop_color_default_logo = 2131100439;

  public static final int ucrop_color_ebony_clay = 2131100440;

  public static final int ucrop_color_heather = 2131100441;

  public static final int ucrop_color_inactive_aspect_ratio = 2131100442;

  public static final int ucrop_color_inactive_controls_color = 2131100443;

  public static final int ucrop_color_progress_wheel_line = 2131100444;

  public static final int ucrop_color_statusbar = 2131100445;

  public static final int ucrop_color_toolbar = 2131100446;

  public static final int ucrop_color_toolbar_widget = 2131100447;

  public static final int ucrop_color_white = 2131100448;

  public static final int ucrop_color_widget = 2131100449;

  public static final int ucrop_color_widget_active = 2131100450;

  public static final int ucrop_color_widget_background = 2131100451;

  public static final int ucrop_color_widget_rotate_angle = 2131100452;

  public static final int ucrop_color_widget_rotate_mid_line = 2131100453;

  public static final int ucrop_color_widget_text = 2131100454;

  public static final int ucrop_scale_text_view_selector = 2131100455;

  public static final int unselected_color = 2131100457;

  public static final int up_count = 2131100458;

  public static final int up_name = 2131100459;

  public static final int user_card_text = 2131100463;

  public static final int user_info_content = 2131100464;

  public static final int user_info_left = 2131100465;

  public static final int user_info_title = 2131100466;

  public static final int video_user_follow = 2131100467;

  public static final int vip_info_me_text = 2131100470;

  public static final int vip_name = 2131100471;

  public static final int vip_name_60 = 2131100472;

  public static final int vip_name_90 = 2131100473;

  public static final int vip_progress_first = 2131100474;

  public static final int vip_progress_second = 2131100475;

  /**
   * white holds 2131100482, and white_10 to white_90 hold 2131100483 to 2131100490 in suffix
   * order. white_60 (2131100488) and white_80 (2131100489) are adjacent numbers. white_dd takes
   * 2131100491 because digits sort before letters.
   */
  public static final int white = 2131100482;

  public static final int white_10 = 2131100483;

  public static final int white_20 = 2131100484;

  public static final int white_30 = 2131100485;

  public static final int white_40 = 2131100486;

  public static final int white_50 = 2131100487;

  public static final int white_60 = 2131100488;

  public static final int white_80 = 2131100489;

  public static final int white_90 = 2131100490;

  public static final int white_dd = 2131100491;

  public static final int wx_copy = 2131100493;

  public static final int wx_phone = 2131100494;

  public static final int wx_public_number_font = 2131100495;

  /**
   * Highest value in the class, the last name in character order.
   */
  public static final int yellow = 2131100496;

  // Assigned at class init, so these are not compile-time constants
  static {
    // Each blank final must be assigned here exactly once. A second assignment or a missing one
    // fails compilation. Reading black_40 from another class runs this block first, and the value
    // is read at run time rather than copied in when the reader is compiled.
    black_40 = 2131099718;
    black_60 = 2131099720;
    // The six head_color_grade assignments take consecutive numbers 2131100048 to 2131100053 in
    // the character order of the suffixes. Grade 40 therefore gets 2131100052, higher than grade
    // 240's 2131100051.
    head_color_grade_120 = 2131100048;
    head_color_grade_160 = 2131100049;
    head_color_grade_200 = 2131100050;
    head_color_grade_240 = 2131100051;
    // Grade 80 gets 2131100053, one below head_text_color's 2131100054, so these six slots fill
    // the run between guide_cash_title at 2131100047 and head_text_color with no gap.
    head_color_grade_40 = 2131100052;
    head_color_grade_80 = 2131100053;
  }
}
