/*
 * Maps drawable names to fixed int resource ids, one public static final int field per drawable,
 * with no methods and no mutable state. Most fields get their value inline. The rest are blank
 * finals that the static block at the end of the class fills in when the class is initialized. In
 * declaration order every value, inline or block-assigned, is larger than the one before it, so no
 * two fields share an id. Callers read a field by name and pass the int on; nothing here looks ids
 * up or checks them.
 */
package com.app.base;

/**
 * Drawable resource ids.
 */
public final class DrawableIds {

    /**
     * An inline literal makes this a compile-time constant, so the Java compiler copies 2131231026
     * into every class that reads abc_ab_share_pack_mtrl_alpha instead of reading the field at run
     * time. Changing the value here therefore has no effect on already compiled callers until they
     * are rebuilt, and such reads do not trigger initialization of this class.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131231026;
    public static final int abc_action_bar_item_background_material = 2131231027;
    /**
     * Neighbouring ids often differ by exactly one: abc_btn_borderless_material is 2131231028 and
     * abc_btn_check_material on the next line is 2131231029. This is a property of the listed
     * values, not a rule the class enforces, so code should name the field rather than add
     * offsets.
     */
    public static final int abc_btn_borderless_material = 2131231028;
    public static final int abc_btn_check_material = 2131231029;
    public static final int abc_btn_check_material_anim = 2131231030;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131231031;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131231032;
    public static final int abc_btn_colored_material = 2131231033;
    public static final int abc_btn_default_mtrl_shape = 2131231034;
    public static final int abc_btn_radio_material = 2131231035;
    public static final int abc_btn_radio_material_anim = 2131231036;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131231037;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131231038;
    /**
     * The numeric suffixes in these two names say nothing about their ids: 00001 maps to
     * 2131231039 and 00012 to 2131231040, one apart although the suffixes differ by eleven.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131231039;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131231040;
    public static final int abc_cab_background_internal_bg = 2131231041;
    public static final int abc_cab_background_top_material = 2131231042;
    public static final int abc_cab_background_top_mtrl_alpha = 2131231043;
    public static final int abc_control_background_material = 2131231044;
    public static final int abc_dialog_material_background = 2131231045;
    public static final int abc_edit_text_material = 2131231046;
    public static final int abc_ic_ab_back_material = 2131231047;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131231048;
    public static final int abc_ic_clear_material = 2131231049;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131231050;
    public static final int abc_ic_go_search_api_material = 2131231051;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131231052;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131231053;
    public static final int abc_ic_menu_overflow_material = 2131231054;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131231055;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131231056;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131231057;
    public static final int abc_ic_search_api_material = 2131231058;
    public static final int abc_ic_voice_search_api_material = 2131231059;
    public static final int abc_item_background_holo_dark = 2131231060;
    public static final int abc_item_background_holo_light = 2131231061;
    public static final int abc_list_divider_material = 2131231062;
    public static final int abc_list_divider_mtrl_alpha = 2131231063;
    public static final int abc_list_focused_holo = 2131231064;
    public static final int abc_list_longpressed_holo = 2131231065;
    public static final int abc_list_pressed_holo_dark = 2131231066;
    public static final int abc_list_pressed_holo_light = 2131231067;
    public static final int abc_list_selector_background_transition_holo_dark = 2131231068;
    public static final int abc_list_selector_background_transition_holo_light = 2131231069;
    public static final int abc_list_selector_disabled_holo_dark = 2131231070;
    public static final int abc_list_selector_disabled_holo_light = 2131231071;
    public static final int abc_list_selector_holo_dark = 2131231072;
    public static final int abc_list_selector_holo_light = 2131231073;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131231074;
    public static final int abc_popup_background_mtrl_mult = 2131231075;
    public static final int abc_ratingbar_indicator_material = 2131231076;
    public static final int abc_ratingbar_material = 2131231077;
    public static final int abc_ratingbar_small_material = 2131231078;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131231079;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131231080;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131231081;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131231082;
    public static final int abc_scrubber_track_mtrl_alpha = 2131231083;
    public static final int abc_seekbar_thumb_material = 2131231084;
    public static final int abc_seekbar_tick_mark_material = 2131231085;
    public static final int abc_seekbar_track_material = 2131231086;
    public static final int abc_spinner_mtrl_am_alpha = 2131231087;
    public static final int abc_spinner_textfield_background_material = 2131231088;
    public static final int abc_star_black_48dp = 2131231089;
    public static final int abc_star_half_black_48dp = 2131231090;
    public static final int abc_switch_thumb_material = 2131231091;
    public static final int abc_switch_track_mtrl_alpha = 2131231092;
    public static final int abc_tab_indicator_material = 2131231093;
    public static final int abc_tab_indicator_mtrl_alpha = 2131231094;
    public static final int abc_text_cursor_material = 2131231095;
    public static final int abc_text_select_handle_left_mtrl = 2131231096;
    public static final int abc_text_select_handle_middle_mtrl = 2131231097;
    public static final int abc_text_select_handle_right_mtrl = 2131231098;
    public static final int abc_textfield_activated_mtrl_alpha = 2131231099;
    public static final int abc_textfield_default_mtrl_alpha = 2131231100;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131231101;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131231102;
    public static final int abc_textfield_search_material = 2131231103;
    /**
     * The table does not cover every id in its range. abc_vector_test is 2131231104 but the next
     * field, arrow_drop_down_black, is 2131231121, leaving sixteen unused values between them. A
     * new entry must not take a value already used elsewhere in the class, because ascending,
     * unique ids would then no longer hold.
     */
    public static final int abc_vector_test = 2131231104;
    public static final int arrow_drop_down_black = 2131231121;
    public static final int avd_hide_password = 2131231122;
    public static final int avd_show_password = 2131231123;
    /**
     * Blank final with no initializer: its value 2131231195 comes from the static block. The five
     * bg_anchor_level fields there run from 2131231195 to 2131231199, so level N happens to equal
     * bg_anchor_level1 plus N minus 1. Because these fields are not constant expressions, they
     * cannot be used as case labels in a switch; compare them with if/else or put them in a map.
     */
    public static final int bg_anchor_level1;
    public static final int bg_anchor_level2;
    public static final int bg_anchor_level3;
    public static final int bg_anchor_level4;
    public static final int bg_anchor_level5;
    /**
     * bg_evaluation_5 is an inline constant right after the block-assigned bg_anchor fields. Its
     * value 2131231214 is still above bg_anchor_level5's 2131231199, so the ascending order holds
     * across both kinds of field.
     */
    public static final int bg_evaluation_5 = 2131231214;
    public static final int bg_splash = 2131231278;
    public static final int black_arrow = 2131231326;
    public static final int brvah_sample_footer_loading = 2131231342;
    public static final int brvah_sample_footer_loading_progress = 2131231343;
    /**
     * The four btn_checkbox ids run from 2131231344 to 2131231347, and btn_radio_off_mtrl jumps to
     * 2131231352, another gap in the covered range.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231344;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231345;
    public static final int btn_checkbox_unchecked_mtrl = 2131231346;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231347;
    public static final int btn_radio_off_mtrl = 2131231352;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231353;
    public static final int btn_radio_on_mtrl = 2131231354;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231355;
    public static final int camera_icon = 2131231358;
    public static final int coin = 2131231380;
    public static final int common_nodata = 2131231419;
    /**
     * default_head is block-assigned as 2131231423, which falls between common_nodata (2131231419)
     * and design_fab_background (2131231425). Reading it from another class goes through the field
     * and triggers class initialization, so the static block has always run before the value is
     * seen.
     */
    public static final int default_head;
    public static final int design_fab_background = 2131231425;
    public static final int design_ic_visibility = 2131231426;
    public static final int design_ic_visibility_off = 2131231427;
    public static final int design_password_eye = 2131231428;
    public static final int design_snackbar_background = 2131231429;
    public static final int edit_arrow = 2131231437;
    /**
     * The exo_ fields form one unbroken run from 2131231451 to 2131231479, twenty-nine consecutive
     * ids in declaration order.
     */
    public static final int exo_controls_fastforward = 2131231451;
    public static final int exo_controls_fullscreen_enter = 2131231452;
    public static final int exo_controls_fullscreen_exit = 2131231453;
    public static final int exo_controls_next = 2131231454;
    public static final int exo_controls_pause = 2131231455;
    public static final int exo_controls_play = 2131231456;
    public static final int exo_controls_previous = 2131231457;
    public static final int exo_controls_repeat_all = 2131231458;
    public static final int exo_controls_repeat_off = 2131231459;
    public static final int exo_controls_repeat_one = 2131231460;
    public static final int exo_controls_rewind = 2131231461;
    public static final int exo_controls_shuffle = 2131231462;
    public static final int exo_edit_mode_logo = 2131231463;
    public static final int exo_icon_fastforward = 2131231464;
    public static final int exo_icon_next = 2131231465;
    public static final int exo_icon_pause = 2131231466;
    public static final int exo_icon_play = 2131231467;
    public static final int exo_icon_previous = 2131231468;
    public static final int exo_icon_rewind = 2131231469;
    public static final int exo_icon_stop = 2131231470;
    public static final int exo_icon_vr = 2131231471;
    public static final int exo_notification_fastforward = 2131231472;
    public static final int exo_notification_next = 2131231473;
    public static final int exo_notification_pause = 2131231474;
    public static final int exo_notification_play = 2131231475;
    public static final int exo_notification_previous = 2131231476;
    public static final int exo_notification_rewind = 2131231477;
    public static final int exo_notification_small_icon = 2131231478;
    public static final int exo_notification_stop = 2131231479;
    public static final int find_rank = 2131231510;
    /**
     * The ten grand_level fields are block-assigned 2131231582 through 2131231591, so grand_level0
     * plus N gives grand_levelN for N from 0 to 9 in this table. The next field,
     * grand_level_background1, continues directly at 2131231592.
     */
    public static final int grand_level0;
    public static final int grand_level1;
    public static final int grand_level2;
    public static final int grand_level3;
    public static final int grand_level4;
    public static final int grand_level5;
    public static final int grand_level6;
    public static final int grand_level7;
    public static final int grand_level8;
    public static final int grand_level9;
    /**
     * The background run covers only indices 1 to 6 (2131231592 to 2131231597), while grand_level
     * goes from 0 to 9. Code that maps a level index to a background must therefore handle 0 and 7
     * to 9 on its own.
     */
    public static final int grand_level_background1;
    public static final int grand_level_background2;
    public static final int grand_level_background3;
    public static final int grand_level_background4;
    public static final int grand_level_background5;
    public static final int grand_level_background6;
    public static final int happy_game = 2131231640;
    public static final int head_mail = 2131231642;
    public static final int ic_arrow_down_24dp = 2131231682;
    public static final int ic_clock_black_24dp = 2131231699;
    public static final int ic_empty_photo = 2131231703;
    public static final int ic_find_game_banner = 2131231711;
    public static final int ic_find_lottery = 2131231712;
    public static final int ic_find_lottery_bg = 2131231713;
    public static final int ic_find_lottery_text_bg = 2131231714;
    public static final int ic_full_lottery_bg = 2131231719;
    public static final int ic_gf_done = 2131231720;
    public static final int ic_keyboard_black_24dp = 2131231735;
    public static final int ic_launcher = 2131231736;
    public static final int ic_lottery_find_bg = 2131231745;
    public static final int ic_lottery_find_btn = 2131231746;
    public static final int ic_middle_lottery_text_bg = 2131231759;
    public static final int ic_mtrl_checked_circle = 2131231761;
    public static final int ic_mtrl_chip_checked_black = 2131231762;
    public static final int ic_mtrl_chip_checked_circle = 2131231763;
    public static final int ic_mtrl_chip_close_circle = 2131231764;
    public static final int ic_ps_icon_paishe = 2131231776;
    public static final int ic_tab_live = 2131231790;
    /**
     * icon_anchor_level1 to 5 get 2131231810 to 2131231814 in the static block. They sit after
     * ic_tab_live (2131231790) and before icon_arrow_back (2131231817), keeping the ascending
     * order.
     */
    public static final int icon_anchor_level1;
    public static final int icon_anchor_level2;
    public static final int icon_anchor_level3;
    public static final int icon_anchor_level4;
    public static final int icon_anchor_level5;
    public static final int icon_arrow_back = 2131231817;
    public static final int icon_back_return = 2131231823;
    public static final int icon_chaoguan_head = 2131231837;
    /**
     * The suffixes 0, 30, 32, 34, 35 and 39 do not match the ids, which are the consecutive values
     * 2131231838 to 2131231843. Turning a charge level number into one of these ids needs an
     * explicit case for each listed level; suffixes such as 31 or 33 have no field here.
     */
    public static final int icon_charge_level0 = 2131231838;
    public static final int icon_charge_level30 = 2131231839;
    public static final int icon_charge_level32 = 2131231840;
    public static final int icon_charge_level34 = 2131231841;
    public static final int icon_charge_level35 = 2131231842;
    public static final int icon_charge_level39 = 2131231843;
    public static final int icon_fenguan_head = 2131231863;
    public static final int icon_jiuwu_head = 2131231877;
    public static final int icon_languan_head = 2131231878;
    public static final int icon_love_voice_anchor = 2131231899;
    public static final int icon_seek_bar = 2131231973;
    public static final int icon_short_idx = 2131231974;
    public static final int icon_short_user_idx = 2131231975;
    public static final int icon_video_pause_black = 2131231996;
    public static final int icon_video_play_black = 2131231997;
    public static final int icon_video_thumb_handle = 2131231998;
    public static final int icon_wangzhe_head = 2131232040;
    public static final int icon_zhuanshi_head = 2131232043;
    public static final int icon_zise_vip_head = 2131232044;
    public static final int kid_ripple_bg = 2131232064;
    public static final int kid_selector_btn_bg = 2131232065;
    public static final int kid_shape_btn_bg = 2131232066;
    public static final int kid_shape_btn_bg_dis_enable = 2131232067;
    public static final int kid_shape_btn_bg_press = 2131232068;
    public static final int kid_shape_white_5dp = 2131232069;
    /**
     * The level fields are ordered as strings, not as numbers: level1, level11, level130, level15,
     * then level30. Their block-assigned ids 2131232070, 2131232071, 2131232072 and 2131232073
     * follow that string order, so level15 has a larger id than level130.
     */
    public static final int level1;
    public static final int level11;
    public static final int level130;
    public static final int level15;
    public static final int level30;
    public static final int level30_in;
    public static final int level31;
    public static final int level31_in;
    public static final int level32;
    /**
     * This inline constant, 2131232079, sits numerically between level32 (2131232078) and
     * level32_in (2131232080), which are assigned in the static block. Ids are split between
     * inline values and the block, so a new value must be checked against both places.
     */
    public static final int level32_bottom_light = 2131232079;
    public static final int level32_in;
    public static final int level34;
    /**
     * In the same way, level34_bottom_light takes 2131232082, the value between level34
     * (2131232081) and level34_in (2131232083) from the static block.
     */
    public static final int level34_bottom_light = 2131232082;
    public static final int level34_in;
    public static final int level35;
    public static final int level35_in;
    public static final int level39;
    public static final int level39_in;
    public static final int level9;
    /**
     * The five _ani_bg fields exist for 30, 32, 34, 35 and 39 only (2131232089 to 2131232093). A
     * level such as 31 has level31 and level31_in but no matching animation background here.
     */
    public static final int level_30_ani_bg;
    public static final int level_32_ani_bg;
    public static final int level_34_ani_bg;
    public static final int level_35_ani_bg;
    public static final int level_39_ani_bg;
    public static final int level_liang_low;
    public static final int level_short_ani_bg;
    /**
     * magic_game is 2131232455, well above level_short_ani_bg's 2131232095, so the range between
     * them has no fields in this class.
     */
    public static final int magic_game = 2131232455;
    public static final int material_cursor_drawable = 2131232474;
    public static final int material_ic_calendar_black_24dp = 2131232475;
    public static final int material_ic_clear_black_24dp = 2131232476;
    public static final int material_ic_edit_black_24dp = 2131232477;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131232478;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131232479;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131232480;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131232481;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131232482;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131232483;
    public static final int message_dot = 2131232488;
    public static final int mode_original = 2131232491;
    public static final int mtrl_dialog_background = 2131232495;
    public static final int mtrl_dropdown_arrow = 2131232496;
    public static final int mtrl_ic_arrow_drop_down = 2131232497;
    public static final int mtrl_ic_arrow_drop_up = 2131232498;
    public static final int mtrl_ic_cancel = 2131232499;
    public static final int mtrl_ic_error = 2131232500;
    public static final int mtrl_navigation_bar_item_background = 2131232501;
    public static final int mtrl_popupmenu_background = 2131232502;
    public static final int mtrl_popupmenu_background_dark = 2131232503;
    public static final int mtrl_tabs_default_indicator = 2131232504;
    /**
     * The notification fields that follow run consecutively from 2131232526 to 2131232537.
     */
    public static final int navigation_empty_icon = 2131232518;
    public static final int notification_action_background = 2131232526;
    public static final int notification_bg = 2131232527;
    public static final int notification_bg_low = 2131232528;
    public static final int notification_bg_low_normal = 2131232529;
    public static final int notification_bg_low_pressed = 2131232530;
    public static final int notification_bg_normal = 2131232531;
    public static final int notification_bg_normal_pressed = 2131232532;
    public static final int notification_icon_background = 2131232533;
    public static final int notification_template_icon_bg = 2131232534;
    public static final int notification_template_icon_low_bg = 2131232535;
    public static final int notification_tile_bg = 2131232536;
    public static final int notify_panel_notification_icon_bg = 2131232537;
    public static final int permissionx_default_dialog_bg = 2131232566;
    public static final int permissionx_ic_alert = 2131232567;
    public static final int permissionx_ic_install = 2131232568;
    public static final int permissionx_ic_location = 2131232569;
    public static final int permissionx_ic_setting = 2131232570;
    public static final int permissionx_ic_storage = 2131232571;
    public static final int photo_select = 2131232575;
    public static final int photo_unselect = 2131232576;
    public static final int play = 2131232605;
    public static final int potential = 2131232609;
    public static final int preference_list_divider_material = 2131232610;
    public static final int ripple_bg = 2131232641;
    public static final int search_hui = 2131232714;
    public static final int search_view = 2131232722;
    public static final int selector_big_button_to_hot = 2131232747;
    public static final int selector_tab_find = 2131232798;
    public static final int selector_tab_follow = 2131232799;
    public static final int selector_tab_home = 2131232800;
    public static final int selector_tab_me = 2131232801;
    public static final int selector_tab_msg = 2131232802;
    public static final int shadow = 2131232814;
    public static final int shape_color_ebebeb_radius_5 = 2131232873;
    public static final int shape_color_ff5b44_radius_5 = 2131232884;
    public static final int shape_color_ff5e2a_radius_8 = 2131232888;
    public static final int shape_color_ffde00_radius_8 = 2131232893;
    public static final int shape_indicator = 2131232917;
    public static final int shape_indicator2 = 2131232918;
    public static final int shape_lotterying = 2131232927;
    public static final int shape_me_head_bg = 2131232930;
    public static final int shape_tab_bg = 2131232959;
    public static final int shape_tab_yuan = 2131232960;
    public static final int shape_white_bg_14 = 2131232993;
    /**
     * test_custom_background and test_level_drawable are ordinary entries with the ids 2131233064
     * and 2131233065. Nothing in the class treats them differently from the other fields.
     */
    public static final int test_custom_background = 2131233064;
    public static final int test_level_drawable = 2131233065;
    public static final int toolbar_find = 2131233070;
    public static final int toolbar_find_sel = 2131233071;
    public static final int toolbar_follow = 2131233072;
    public static final int toolbar_follow_sel = 2131233073;
    public static final int toolbar_home = 2131233074;
    public static final int toolbar_home_sel = 2131233075;
    public static final int toolbar_me = 2131233076;
    public static final int toolbar_me_sel = 2131233077;
    public static final int toolbar_message = 2131233078;
    public static final int toolbar_msg = 2131233079;
    public static final int toolbar_msg_sel = 2131233080;
    public static final int tooltip_frame_dark = 2131233081;
    public static final int tooltip_frame_light = 2131233082;
    /**
     * The ucrop_ fields are one consecutive run from 2131233097 to 2131233115 with no gaps,
     * nineteen ids in all.
     */
    public static final int ucrop_crop = 2131233097;
    public static final int ucrop_ic_angle = 2131233098;
    public static final int ucrop_ic_crop = 2131233099;
    public static final int ucrop_ic_crop_unselected = 2131233100;
    public static final int ucrop_ic_cross = 2131233101;
    public static final int ucrop_ic_done = 2131233102;
    public static final int ucrop_ic_next = 2131233103;
    public static final int ucrop_ic_reset = 2131233104;
    public static final int ucrop_ic_rotate = 2131233105;
    public static final int ucrop_ic_rotate_unselected = 2131233106;
    public static final int ucrop_ic_scale = 2131233107;
    public static final int ucrop_ic_scale_unselected = 2131233108;
    public static final int ucrop_rotate = 2131233109;
    public static final int ucrop_scale = 2131233110;
    public static final int ucrop_shadow_upside = 2131233111;
    public static final int ucrop_vector_ic_crop = 2131233112;
    public static final int ucrop_vector_loader = 2131233113;
    public static final int ucrop_vector_loader_animated = 2131233114;
    public static final int ucrop_wrapper_controls_shape = 2131233115;
    /**
     * user_card_family_name is block-assigned 2131233130, between ucrop_wrapper_controls_shape
     * (2131233115) and user_guard (2131233135).
     */
    public static final int user_card_family_name;
    public static final int user_guard = 2131233135;
    public static final int user_no_guard = 2131233136;
    public static final int user_no_guard2 = 2131233137;
    public static final int video_icon = 2131233141;
    /**
     * vip30 to vip39 get 2131233143 to 2131233148, six consecutive ids for the suffixes 30, 31,
     * 32, 34, 35 and 39. As with the charge levels, the suffix cannot be used to compute an id.
     */
    public static final int vip30;
    public static final int vip31;
    public static final int vip32;
    public static final int vip34;
    public static final int vip35;
    public static final int vip39;
    /**
     * The vip_check ids start at 2131233152, three above vip39, and run to 2131233157 for the same
     * six suffixes.
     */
    public static final int vip_check30;
    public static final int vip_check31;
    public static final int vip_check32;
    public static final int vip_check34;
    public static final int vip_check35;
    public static final int vip_check39;
    /**
     * The vip_title ids run from 2131233163 to 2131233168. Each group of vip fields (vip,
     * vip_check, vip_title) has the same six suffixes, so a lookup keyed by level needs an entry
     * in all three.
     */
    public static final int vip_title_30;
    public static final int vip_title_31;
    public static final int vip_title_32;
    public static final int vip_title_34;
    public static final int vip_title_35;
    public static final int vip_title_39;
    /**
     * The last and largest id in the class. Any field appended after it with a smaller value would
     * break the ascending order.
     */
    public static final int wonderful_activity = 2131233208;

    // Assigned here rather than inline, so these are not compile-time constants.
    static {
        // The Java compiler requires every blank final above to be assigned exactly once. Leaving
        // one out, or assigning it twice, in this block is a compile error. The block runs once,
        // when the class is first initialized, before any other class can read these fields.
        bg_anchor_level1 = 2131231195;
        bg_anchor_level2 = 2131231196;
        bg_anchor_level3 = 2131231197;
        bg_anchor_level4 = 2131231198;
        bg_anchor_level5 = 2131231199;
        // default_head is assigned out of name order relative to its declaration, but that does
        // not matter: the order of assignments within this block does not change any value.
        default_head = 2131231423;
        grand_level0 = 2131231582;
        grand_level1 = 2131231583;
        grand_level2 = 2131231584;
        grand_level3 = 2131231585;
        grand_level4 = 2131231586;
        grand_level5 = 2131231587;
        grand_level6 = 2131231588;
        grand_level7 = 2131231589;
        grand_level8 = 2131231590;
        grand_level9 = 2131231591;
        grand_level_background1 = 2131231592;
        grand_level_background2 = 2131231593;
        grand_level_background3 = 2131231594;
        grand_level_background4 = 2131231595;
        grand_level_background5 = 2131231596;
        grand_level_background6 = 2131231597;
        icon_anchor_level1 = 2131231810;
        icon_anchor_level2 = 2131231811;
        icon_anchor_level3 = 2131231812;
        icon_anchor_level4 = 2131231813;
        icon_anchor_level5 = 2131231814;
        // These level values fill 2131232070 to 2131232095 together with the two inline
        // bottom_light constants, which take 2131232079 and 2131232082.
        level1 = 2131232070;
        level11 = 2131232071;
        level130 = 2131232072;
        level15 = 2131232073;
        level30 = 2131232074;
        level30_in = 2131232075;
        level31 = 2131232076;
        level31_in = 2131232077;
        level32 = 2131232078;
        // level32_in skips 2131232079 because that value belongs to the inline
        // level32_bottom_light constant declared above.
        level32_in = 2131232080;
        level34 = 2131232081;
        // level34_in likewise skips 2131232082, which is held by level34_bottom_light.
        level34_in = 2131232083;
        level35 = 2131232084;
        level35_in = 2131232085;
        level39 = 2131232086;
        level39_in = 2131232087;
        level9 = 2131232088;
        level_30_ani_bg = 2131232089;
        level_32_ani_bg = 2131232090;
        level_34_ani_bg = 2131232091;
        level_35_ani_bg = 2131232092;
        level_39_ani_bg = 2131232093;
        level_liang_low = 2131232094;
        level_short_ani_bg = 2131232095;
        // user_card_family_name gets 2131233130 here. That number lies outside the consecutive vip
        // runs assigned below.
        user_card_family_name = 2131233130;
        vip30 = 2131233143;
        vip31 = 2131233144;
        vip32 = 2131233145;
        vip34 = 2131233146;
        vip35 = 2131233147;
        vip39 = 2131233148;
        // vip_check values begin at 2131233152, leaving 2131233149 to 2131233151 unused between
        // the vip and vip_check runs.
        vip_check30 = 2131233152;
        vip_check31 = 2131233153;
        vip_check32 = 2131233154;
        vip_check34 = 2131233155;
        vip_check35 = 2131233156;
        vip_check39 = 2131233157;
        // vip_title values begin at 2131233163, again leaving a gap of unused ids after
        // vip_check39.
        vip_title_30 = 2131233163;
        vip_title_31 = 2131233164;
        vip_title_32 = 2131233165;
        vip_title_34 = 2131233166;
        vip_title_35 = 2131233167;
        // Last block assignment. Every blank final in the class has now been assigned once, and
        // vip_title_39 is the largest block-assigned id.
        vip_title_39 = 2131233168;
    }
}
