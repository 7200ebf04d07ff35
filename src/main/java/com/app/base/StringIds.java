/*
 * Holds a flat table of named int identifiers that other code reads by name as StringIds.x; the
 * class has no methods and no state besides these fields. Most fields are initialized in their
 * declarations, which makes them compile-time constants. The other four are blank finals that get
 * their values once, when the static initializer runs as the class is first initialized. In this
 * listing the names are in ASCII order (capitalized names first), and the values rise strictly in
 * that same order, so no two fields share a value.
 */
package com.app.base;

/**
 * Declared final, so it can't be subclassed. No constructor is declared, so Java supplies a public
 * no-argument one, but an instance adds nothing because every field is static.
 */
public final class StringIds {
    /**
     * Lowest value in the table. The last field, wonderful_activity, holds 2131822967, so the
     * whole table spans 2131822967 - 2131820548 = 2419. All values are positive and below
     * Integer.MAX_VALUE (2147483647), so sums and comparisons between values of this size stay
     * within int range.
     */
    public static final int N_A = 2131820548;
    /**
     * The values are not consecutive across the table: N_A is 2131820548 and this field is
     * 2131820556, so 2131820549 through 2131820555 are not named here. Code must not loop over a
     * numeric range expecting each number to match a field.
     */
    public static final int TrackType_audio = 2131820556;
    public static final int TrackType_metadata = 2131820557;
    public static final int TrackType_subtitle = 2131820558;
    public static final int TrackType_timedtext = 2131820559;
    public static final int TrackType_unknown = 2131820560;
    public static final int TrackType_video = 2131820561;
    /**
     * The sixteen fields from here to VideoView_render_texture_view run without gaps from
     * 2131820562 to 2131820577 (577 - 562 + 1 = 16).
     */
    public static final int VideoView_ar_16_9_fit_parent = 2131820562;
    public static final int VideoView_ar_4_3_fit_parent = 2131820563;
    public static final int VideoView_ar_aspect_fill_parent = 2131820564;
    public static final int VideoView_ar_aspect_fit_parent = 2131820565;
    public static final int VideoView_ar_aspect_wrap_content = 2131820566;
    public static final int VideoView_ar_match_parent = 2131820567;
    public static final int VideoView_error_button = 2131820568;
    public static final int VideoView_error_text_invalid_progressive_playback = 2131820569;
    public static final int VideoView_error_text_unknown = 2131820570;
    public static final int VideoView_player_AndroidMediaPlayer = 2131820571;
    public static final int VideoView_player_IjkExoMediaPlayer = 2131820572;
    public static final int VideoView_player_IjkMediaPlayer = 2131820573;
    public static final int VideoView_player_none = 2131820574;
    public static final int VideoView_render_none = 2131820575;
    public static final int VideoView_render_surface_view = 2131820576;
    public static final int VideoView_render_texture_view = 2131820577;
    /**
     * Because the table is in name order, a_cache (lowercase) comes after the capitalized names.
     * Its value, 2131820579, is also higher than the last capitalized field,
     * VideoView_render_texture_view, at 2131820577.
     */
    public static final int a_cache = 2131820579;
    /**
     * This group of 27 fields, through abc_toolbar_collapse_description, is contiguous from
     * 2131820581 to 2131820607 (607 - 581 + 1 = 27).
     */
    public static final int abc_action_bar_home_description = 2131820581;
    public static final int abc_action_bar_up_description = 2131820582;
    public static final int abc_action_menu_overflow_description = 2131820583;
    public static final int abc_action_mode_done = 2131820584;
    public static final int abc_activity_chooser_view_see_all = 2131820585;
    public static final int abc_activitychooserview_choose_application = 2131820586;
    public static final int abc_capital_off = 2131820587;
    public static final int abc_capital_on = 2131820588;
    public static final int abc_menu_alt_shortcut_label = 2131820589;
    public static final int abc_menu_ctrl_shortcut_label = 2131820590;
    public static final int abc_menu_delete_shortcut_label = 2131820591;
    public static final int abc_menu_enter_shortcut_label = 2131820592;
    public static final int abc_menu_function_shortcut_label = 2131820593;
    public static final int abc_menu_meta_shortcut_label = 2131820594;
    public static final int abc_menu_shift_shortcut_label = 2131820595;
    public static final int abc_menu_space_shortcut_label = 2131820596;
    public static final int abc_menu_sym_shortcut_label = 2131820597;
    public static final int abc_prepend_shortcut_label = 2131820598;
    public static final int abc_search_hint = 2131820599;
    public static final int abc_searchview_description_clear = 2131820600;
    public static final int abc_searchview_description_query = 2131820601;
    public static final int abc_searchview_description_search = 2131820602;
    public static final int abc_searchview_description_submit = 2131820603;
    public static final int abc_searchview_description_voice = 2131820604;
    public static final int abc_shareactionprovider_share_with = 2131820605;
    public static final int abc_shareactionprovider_share_with_application = 2131820606;
    public static final int abc_toolbar_collapse_description = 2131820607;
    /**
     * Declaration initializers like this one are constant expressions. A class that reads
     * StringIds.action_settings stores the literal in its own class file at compile time. If this
     * value changes, callers keep the old number until they are recompiled.
     */
    public static final int action_settings = 2131820620;
    public static final int all_photos = 2131820665;
    public static final int all_videos = 2131820668;
    public static final int app_name = 2131820726;
    public static final int appbar_scrolling_view_behavior = 2131820731;
    public static final int back = 2131820753;
    public static final int bit_rate = 2131820789;
    public static final int bottom_sheet_behavior = 2131820803;
    public static final int bottomsheet_action_expand_halfway = 2131820805;
    /**
     * These four fields hold consecutive values, 2131820807 to 2131820810.
     */
    public static final int brvah_load_complete = 2131820807;
    public static final int brvah_load_end = 2131820808;
    public static final int brvah_load_failed = 2131820809;
    public static final int brvah_loading = 2131820810;
    public static final int character_counter_content_description = 2131820858;
    public static final int character_counter_overflowed_content_description = 2131820859;
    public static final int character_counter_pattern = 2131820860;
    public static final int chip_text = 2131820890;
    public static final int clear_text_end_icon_content_description = 2131820898;
    public static final int close = 2131820904;
    public static final int common_nodata = 2131820954;
    public static final int complete = 2131820959;
    public static final int compress_video = 2131820960;
    /**
     * Blank final with no initializer, so it is not a constant expression. Readers fetch it from
     * this class at run time, which means changing it here only requires recompiling this class.
     * It cannot be used as a switch case label or an annotation element value. Java's
     * definite-assignment rules require the static block to assign it exactly once.
     */
    public static final int connct_fail_please_check_network;
    public static final int copy = 2131820976;
    public static final int copy_toast_msg = 2131820983;
    public static final int driving_mall = 2131821041;
    public static final int duration_not_enough_three_s = 2131821042;
    public static final int error_icon_content_description = 2131821072;
    public static final int exit = 2131821075;
    /**
     * From here through expand_button_title, 38 fields hold every value from 2131821076 to
     * 2131821113 with no gaps (1113 - 1076 + 1 = 38).
     */
    public static final int exo_controls_fastforward_description = 2131821076;
    public static final int exo_controls_fullscreen_description = 2131821077;
    public static final int exo_controls_next_description = 2131821078;
    public static final int exo_controls_pause_description = 2131821079;
    public static final int exo_controls_play_description = 2131821080;
    public static final int exo_controls_previous_description = 2131821081;
    public static final int exo_controls_repeat_all_description = 2131821082;
    public static final int exo_controls_repeat_off_description = 2131821083;
    public static final int exo_controls_repeat_one_description = 2131821084;
    public static final int exo_controls_rewind_description = 2131821085;
    public static final int exo_controls_shuffle_description = 2131821086;
    public static final int exo_controls_stop_description = 2131821087;
    public static final int exo_controls_vr_description = 2131821088;
    public static final int exo_download_completed = 2131821089;
    public static final int exo_download_description = 2131821090;
    public static final int exo_download_downloading = 2131821091;
    public static final int exo_download_failed = 2131821092;
    public static final int exo_download_notification_channel_name = 2131821093;
    public static final int exo_download_removing = 2131821094;
    public static final int exo_item_list = 2131821095;
    public static final int exo_track_bitrate = 2131821096;
    public static final int exo_track_mono = 2131821097;
    public static final int exo_track_resolution = 2131821098;
    public static final int exo_track_role_alternate = 2131821099;
    public static final int exo_track_role_closed_captions = 2131821100;
    public static final int exo_track_role_commentary = 2131821101;
    public static final int exo_track_role_supplementary = 2131821102;
    public static final int exo_track_selection_auto = 2131821103;
    public static final int exo_track_selection_none = 2131821104;
    public static final int exo_track_selection_title_audio = 2131821105;
    public static final int exo_track_selection_title_text = 2131821106;
    public static final int exo_track_selection_title_video = 2131821107;
    public static final int exo_track_stereo = 2131821108;
    public static final int exo_track_surround = 2131821109;
    public static final int exo_track_surround_5_point_1 = 2131821110;
    public static final int exo_track_surround_7_point_1 = 2131821111;
    public static final int exo_track_unknown = 2131821112;
    public static final int expand_button_title = 2131821113;
    public static final int exposed_dropdown_menu_content_description = 2131821116;
    public static final int fab_transformation_scrim_behavior = 2131821119;
    public static final int fab_transformation_sheet_behavior = 2131821120;
    public static final int fallback_menu_item_copy_link = 2131821208;
    public static final int fallback_menu_item_open_in_browser = 2131821209;
    public static final int fallback_menu_item_share_link = 2131821210;
    public static final int fans = 2131821213;
    public static final int follow = 2131821253;
    public static final int fps = 2131821278;
    public static final int goupdate = 2131821352;
    public static final int guard_rank = 2131821390;
    public static final int happy_game = 2131821415;
    public static final int hello_world = 2131821420;
    public static final int hide_bottom_view_on_scroll_behavior = 2131821422;
    public static final int icon_content_description = 2131821474;
    public static final int ijkplayer_dummy = 2131821482;
    public static final int item_view_role_description = 2131821526;
    public static final int load_cost = 2131821885;
    public static final int magic_game = 2131821961;
    /**
     * The twenty fields down to material_timepicker_text_input_mode_description run contiguously
     * from 2131821968 to 2131821987.
     */
    public static final int material_clock_display_divider = 2131821968;
    public static final int material_clock_toggle_content_description = 2131821969;
    public static final int material_hour_selection = 2131821970;
    public static final int material_hour_suffix = 2131821971;
    public static final int material_minute_selection = 2131821972;
    public static final int material_minute_suffix = 2131821973;
    public static final int material_motion_easing_accelerated = 2131821974;
    public static final int material_motion_easing_decelerated = 2131821975;
    public static final int material_motion_easing_emphasized = 2131821976;
    public static final int material_motion_easing_linear = 2131821977;
    public static final int material_motion_easing_standard = 2131821978;
    public static final int material_slider_range_end = 2131821979;
    public static final int material_slider_range_start = 2131821980;
    public static final int material_timepicker_am = 2131821981;
    public static final int material_timepicker_clock_mode_description = 2131821982;
    public static final int material_timepicker_hour = 2131821983;
    public static final int material_timepicker_minute = 2131821984;
    public static final int material_timepicker_pm = 2131821985;
    public static final int material_timepicker_select_time = 2131821986;
    public static final int material_timepicker_text_input_mode_description = 2131821987;
    /**
     * The two-underscore spelling in mi__selected_audio_track sorts before mi_bit_rate, because
     * the ASCII code of the underscore (95) is lower than that of the letter b (98). That order
     * matches the values: 2131822011 comes before 2131822014.
     */
    public static final int max_select = 2131821991;
    public static final int max_select_video = 2131821992;
    public static final int media_information = 2131822001;
    /**
     * The seventeen fields through mi_type are contiguous, 2131822011 to 2131822027.
     */
    public static final int mi__selected_audio_track = 2131822011;
    public static final int mi__selected_subtitle_track = 2131822012;
    public static final int mi__selected_video_track = 2131822013;
    public static final int mi_bit_rate = 2131822014;
    public static final int mi_channels = 2131822015;
    public static final int mi_codec = 2131822016;
    public static final int mi_frame_rate = 2131822017;
    public static final int mi_language = 2131822018;
    public static final int mi_length = 2131822019;
    public static final int mi_media = 2131822020;
    public static final int mi_pixel_format = 2131822021;
    public static final int mi_player = 2131822022;
    public static final int mi_profile_level = 2131822023;
    public static final int mi_resolution = 2131822024;
    public static final int mi_sample_rate = 2131822025;
    public static final int mi_stream_fmt1 = 2131822026;
    public static final int mi_type = 2131822027;
    /**
     * The 35 fields through mtrl_picker_toggle_to_year_selection hold every value from 2131822060
     * to 2131822094. The field with the digit 1 (a11y) sorts before the one with announce because
     * the digit's ASCII code is lower than the letter's.
     */
    public static final int mtrl_badge_numberless_content_description = 2131822060;
    public static final int mtrl_chip_close_icon_content_description = 2131822061;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131822062;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131822063;
    public static final int mtrl_picker_a11y_next_month = 2131822064;
    public static final int mtrl_picker_a11y_prev_month = 2131822065;
    public static final int mtrl_picker_announce_current_selection = 2131822066;
    public static final int mtrl_picker_cancel = 2131822067;
    public static final int mtrl_picker_confirm = 2131822068;
    public static final int mtrl_picker_date_header_selected = 2131822069;
    public static final int mtrl_picker_date_header_title = 2131822070;
    public static final int mtrl_picker_date_header_unselected = 2131822071;
    public static final int mtrl_picker_day_of_week_column_header = 2131822072;
    public static final int mtrl_picker_invalid_format = 2131822073;
    public static final int mtrl_picker_invalid_format_example = 2131822074;
    public static final int mtrl_picker_invalid_format_use = 2131822075;
    public static final int mtrl_picker_invalid_range = 2131822076;
    public static final int mtrl_picker_navigate_to_year_description = 2131822077;
    public static final int mtrl_picker_out_of_range = 2131822078;
    public static final int mtrl_picker_range_header_only_end_selected = 2131822079;
    public static final int mtrl_picker_range_header_only_start_selected = 2131822080;
    public static final int mtrl_picker_range_header_selected = 2131822081;
    public static final int mtrl_picker_range_header_title = 2131822082;
    public static final int mtrl_picker_range_header_unselected = 2131822083;
    public static final int mtrl_picker_save = 2131822084;
    public static final int mtrl_picker_text_input_date_hint = 2131822085;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131822086;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131822087;
    public static final int mtrl_picker_text_input_day_abbr = 2131822088;
    public static final int mtrl_picker_text_input_month_abbr = 2131822089;
    public static final int mtrl_picker_text_input_year_abbr = 2131822090;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131822091;
    public static final int mtrl_picker_toggle_to_day_selection = 2131822092;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131822093;
    public static final int mtrl_picker_toggle_to_year_selection = 2131822094;
    public static final int my_cash = 2131822107;
    /**
     * Same blank-final pattern as connct_fail_please_check_network. Its value, 2131822132, still
     * fits the table's order between my_cash (2131822107) and no_album_info (2131822144).
     */
    public static final int network_error;
    /**
     * Another blank final, set to 2131822133, one above network_error. Like the other three, it
     * can't appear in a case label, so a switch on these identifiers needs if/else comparisons for
     * it.
     */
    public static final int network_unavailable;
    public static final int no_album_info = 2131822144;
    public static final int no_available_player = 2131822147;
    public static final int no_video_info = 2131822172;
    public static final int not_set = 2131822181;
    public static final int off = 2131822186;
    public static final int on = 2131822190;
    /**
     * The five fields from here to path_password_strike_through are consecutive, 2131822236 to
     * 2131822240.
     */
    public static final int password_toggle_content_description = 2131822236;
    public static final int path_password_eye = 2131822237;
    public static final int path_password_eye_mask_strike_through = 2131822238;
    public static final int path_password_eye_mask_visible = 2131822239;
    public static final int path_password_strike_through = 2131822240;
    /**
     * The permissionx_ fields are consecutive, 2131822260 to 2131822264.
     */
    public static final int permissionx_access_background_location = 2131822260;
    public static final int permissionx_manage_external_storage = 2131822261;
    public static final int permissionx_request_install_packages = 2131822262;
    public static final int permissionx_system_alert_window = 2131822263;
    public static final int permissionx_write_settings = 2131822264;
    public static final int please_waiting = 2131822335;
    public static final int preference_copied = 2131822339;
    public static final int recent = 2131822395;
    public static final int recommend = 2131822406;
    public static final int sample = 2131822506;
    public static final int search_menu_title = 2131822523;
    /**
     * This group is not contiguous. The values run 2131822530 to 2131822536, then security_push is
     * 2131822538, so 2131822537 has no name in this table.
     */
    public static final int security_camera = 2131822530;
    public static final int security_content = 2131822531;
    public static final int security_mic = 2131822532;
    public static final int security_more = 2131822533;
    public static final int security_open = 2131822534;
    public static final int security_photo = 2131822535;
    public static final int security_position = 2131822536;
    public static final int security_push = 2131822538;
    public static final int security_setting = 2131822539;
    public static final int seek_cost = 2131822540;
    public static final int seek_load_cost = 2131822541;
    public static final int settings = 2131822578;
    public static final int show_info = 2131822612;
    public static final int status_bar_notification_info_overflow = 2131822646;
    public static final int summary_collapsed_preference_list = 2131822687;
    public static final int sure = 2131822690;
    /**
     * The tab_ fields hold consecutive values, 2131822704 to 2131822707. tab_me sorts before
     * tab_message because it is a prefix of it.
     */
    public static final int tab_find = 2131822704;
    public static final int tab_home = 2131822705;
    public static final int tab_me = 2131822706;
    public static final int tab_message = 2131822707;
    public static final int tcp_speed = 2131822722;
    /**
     * Last of the four blank finals. Its value, 2131822735, sits between tcp_speed (2131822722)
     * and toggle_player (2131822751), so the run-time assignment keeps the table's order.
     */
    public static final int time_out_please_try_again_later;
    public static final int toggle_player = 2131822751;
    public static final int toggle_ratio = 2131822752;
    public static final int toggle_render = 2131822753;
    public static final int total_phone = 2131822772;
    public static final int total_photo = 2131822773;
    public static final int tracks = 2131822779;
    public static final int trimming = 2131822785;
    /**
     * The eight ucrop_ fields are contiguous, 2131822799 to 2131822806.
     */
    public static final int ucrop_crop = 2131822799;
    public static final int ucrop_error_input_data_is_absent = 2131822800;
    public static final int ucrop_label_edit_photo = 2131822801;
    public static final int ucrop_label_original = 2131822802;
    public static final int ucrop_menu_crop = 2131822803;
    public static final int ucrop_mutate_exception_hint = 2131822804;
    public static final int ucrop_rotate = 2131822805;
    public static final int ucrop_scale = 2131822806;
    public static final int user_cash = 2131822853;
    /**
     * v7_preference_off sorts before v_cache because the digit 7 (ASCII 55) comes before the
     * underscore (95). v_cache comes before vdec because the underscore comes before d. The values
     * follow that order: 2131822872, 2131822874, 2131822875.
     */
    public static final int v7_preference_off = 2131822872;
    public static final int v7_preference_on = 2131822873;
    public static final int v_cache = 2131822874;
    public static final int vdec = 2131822875;
    public static final int video_shoot_tip = 2131822888;
    public static final int wind_rank = 2131822962;
    /**
     * Highest value in the table, and the field that comes last by name.
     */
    public static final int wonderful_activity = 2131822967;

    // Assigned at class init so these ids are not inlined as compile-time constants
    static {
        // The static block runs once, during class initialization, before any of these four fields
        // can be read from outside. Each assignment must stay, and no second one may be added, or
        // the blank-final rules fail to compile.
        connct_fail_please_check_network = 2131820969;
        network_error = 2131822132;
        network_unavailable = 2131822133;
        time_out_please_try_again_later = 2131822735;
    }
}
