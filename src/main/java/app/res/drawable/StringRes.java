/*
 * Keeps a flat table of named int constants and nothing else. Code reads a value by its field
 * name, and no method maps a number back to a name, so finding the name for a value means
 * searching the declarations. Two declaration forms are mixed here, and the static block at the
 * end completes the second form.
 */
package app.res.drawable;

/**
 * Holds int constants keyed by name, with no methods or other state. Values rise with the
 * alphabetical field order but leave gaps. For example, abc_toolbar_collapse_description is
 * 2131820607 and the next field, all_photos, is 2131820665, skipping 57 numbers. All values lie
 * between 2131820581 and 2131822888, and no two fields share one. None falls in the ranges used by
 * ColorRes or DrawableRes.
 */
public final class StringRes {
    /**
     * A field initialized at its declaration is a compile-time constant. The Java compiler copies
     * its number into every class that reads it, so after changing a value here, callers keep the
     * old number until they are recompiled too.
     */
    public static final int abc_action_bar_home_description = 2131820581;
    /**
     * The abc_ fields from here down to abc_toolbar_collapse_description climb by exactly one
     * each: 27 values from 2131820581 to 2131820607, with no gap.
     */
    public static final int abc_action_bar_up_description = 2131820582;
    public static final int abc_action_menu_overflow_description = 2131820583;
    public static final int abc_action_mode_done = 2131820584;
    public static final int abc_activity_chooser_view_see_all = 2131820585;
    public static final int abc_activitychooserview_choose_application = 2131820586;
    public static final int abc_capital_off = 2131820587;
    public static final int abc_capital_on = 2131820588;
    /**
     * The nine abc_menu_ fields take 2131820589 to 2131820597; no number in this run is free, so
     * any new field must take a value outside it to keep every value distinct.
     */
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
     * all_photos and the other fields declared without a value are blank finals. They are not
     * constant expressions, so they cannot be used as switch case labels or annotation values.
     * Callers read them from this class at run time rather than from a copied number. Moving a
     * field between this form and the initialized form changes both of these rules for every
     * caller.
     */
    public static final int all_photos;
    /**
     * A blank final like all_photos; the static block sets it to 2131820668, three above
     * all_photos at 2131820665.
     */
    public static final int all_videos;
    /**
     * Back to the initialized form; 2131820731 is 63 above all_videos, the next-lower value.
     */
    public static final int appbar_scrolling_view_behavior = 2131820731;
    public static final int back = 2131820753;
    public static final int bottom_sheet_behavior = 2131820803;
    /**
     * 2131820805 is two above bottom_sheet_behavior at 2131820803, so one number between them
     * belongs to no field.
     */
    public static final int bottomsheet_action_expand_halfway = 2131820805;
    /**
     * The three character_counter_ fields are consecutive, 2131820858 to 2131820860.
     */
    public static final int character_counter_content_description = 2131820858;
    public static final int character_counter_overflowed_content_description = 2131820859;
    public static final int character_counter_pattern = 2131820860;
    public static final int chip_text = 2131820890;
    public static final int clear_text_end_icon_content_description = 2131820898;
    public static final int complete = 2131820959;
    /**
     * compress_video gets 2131820960 in the static block, one above complete at 2131820959.
     * duration_not_enough_three_s then gets 2131821042, still below error_icon_content_description
     * at 2131821072.
     */
    public static final int compress_video;
    public static final int duration_not_enough_three_s;
    public static final int error_icon_content_description = 2131821072;
    public static final int exposed_dropdown_menu_content_description = 2131821116;
    public static final int fab_transformation_scrim_behavior = 2131821119;
    public static final int fab_transformation_sheet_behavior = 2131821120;
    /**
     * 2131821422 is 302 above fab_transformation_sheet_behavior at 2131821120, one of the widest
     * gaps between neighbouring fields.
     */
    public static final int hide_bottom_view_on_scroll_behavior = 2131821422;
    public static final int icon_content_description = 2131821474;
    public static final int item_view_role_description = 2131821526;
    /**
     * material_clock_display_divider through material_minute_suffix take 2131821968 to 2131821973
     * in steps of one. The slider and timepicker fields then continue from 2131821979 to
     * 2131821987 without a break.
     */
    public static final int material_clock_display_divider = 2131821968;
    public static final int material_clock_toggle_content_description = 2131821969;
    public static final int material_hour_selection = 2131821970;
    public static final int material_hour_suffix = 2131821971;
    public static final int material_minute_selection = 2131821972;
    public static final int material_minute_suffix = 2131821973;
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
     * max_select and max_select_video are set to 2131821991 and 2131821992 in the static block.
     * That places them between material_timepicker_text_input_mode_description at 2131821987 and
     * the mtrl_ run starting at 2131822060.
     */
    public static final int max_select;
    public static final int max_select_video;
    /**
     * The 35 mtrl_ fields from here to mtrl_picker_toggle_to_year_selection are consecutive,
     * 2131822060 to 2131822094.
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
    /**
     * The three no_ fields get 2131822144, 2131822147 and 2131822172 in the static block, so they
     * keep alphabetical order even though the gaps between them are uneven.
     */
    public static final int no_album_info;
    public static final int no_available_player;
    public static final int no_video_info;
    /**
     * The password and path_ fields are consecutive, 2131822236 to 2131822240.
     */
    public static final int password_toggle_content_description = 2131822236;
    public static final int path_password_eye = 2131822237;
    public static final int path_password_eye_mask_strike_through = 2131822238;
    public static final int path_password_eye_mask_visible = 2131822239;
    public static final int path_password_strike_through = 2131822240;
    /**
     * please_waiting is assigned 2131822335, between path_password_strike_through at 2131822240
     * and search_menu_title at 2131822523.
     */
    public static final int please_waiting;
    public static final int search_menu_title = 2131822523;
    public static final int status_bar_notification_info_overflow = 2131822646;
    /**
     * sure, total_phone, total_photo and trimming are set to 2131822690, 2131822772, 2131822773
     * and 2131822785. total_phone and total_photo sit next to each other, as max_select and
     * max_select_video do.
     */
    public static final int sure;
    public static final int total_phone;
    public static final int total_photo;
    public static final int trimming;
    /**
     * The eight ucrop_ fields are consecutive, 2131822799 to 2131822806.
     */
    public static final int ucrop_crop = 2131822799;
    public static final int ucrop_error_input_data_is_absent = 2131822800;
    public static final int ucrop_label_edit_photo = 2131822801;
    public static final int ucrop_label_original = 2131822802;
    public static final int ucrop_menu_crop = 2131822803;
    public static final int ucrop_mutate_exception_hint = 2131822804;
    public static final int ucrop_rotate = 2131822805;
    public static final int ucrop_scale = 2131822806;
    /**
     * video_shoot_tip comes last both alphabetically and by value: it is assigned 2131822888, the
     * top of the range.
     */
    public static final int video_shoot_tip;

    static {
        // Each blank final above must be assigned exactly once in this block. Leaving one out or
        // assigning it twice fails compilation. The first read of any field here initializes the
        // class and runs this block, so callers never see the default 0. The values keep the
        // ascending order: all_photos at 2131820665 sits between abc_toolbar_collapse_description
        // at 2131820607 and appbar_scrolling_view_behavior at 2131820731.
        all_photos = 2131820665;
        // The assignments follow declaration order, but Java only requires each blank final to be
        // assigned once before the block ends, so reordering them changes no value.
        all_videos = 2131820668;
        compress_video = 2131820960;
        duration_not_enough_three_s = 2131821042;
        max_select = 2131821991;
        max_select_video = 2131821992;
        no_album_info = 2131822144;
        no_available_player = 2131822147;
        no_video_info = 2131822172;
        please_waiting = 2131822335;
        sure = 2131822690;
        total_phone = 2131822772;
        total_photo = 2131822773;
        trimming = 2131822785;
        // The last assignment; once the block completes, no field can change, since every one is
        // final.
        video_shoot_tip = 2131822888;
    }
}
