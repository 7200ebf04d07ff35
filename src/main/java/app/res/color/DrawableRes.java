/*
 * Gives fixed names to int values and has no methods. Most fields are compile-time constants set
 * in their own declarations. kid_selector_btn_bg and kid_shape_white_5dp are blank finals that the
 * static block fills when the class initializes. Each value sits between those of its neighbours
 * in the character order of the names, so a field added or renamed has to take an unused number in
 * that position.
 */
package app.res.color;

/**
 * Holds int constants only, with values rising in field name order from 2131231026 to 2131233082.
 * The sequence has gaps, such as abc_spinner_textfield_background_material at 2131231088 followed
 * by abc_switch_thumb_material at 2131231091. No value repeats, and none overlaps StringRes or
 * ColorRes.
 */
public final class DrawableRes {
    /**
     * Lowest value in the class. From here the values rise by exactly one per field through
     * abc_spinner_textfield_background_material at 2131231088, making 63 fields with no gap.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131231026;
    public static final int abc_action_bar_item_background_material = 2131231027;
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
     * The suffixes _00001 and _00012 compare digit by digit as text and first differ at their
     * fifth character, 0 against 1. So _00001 takes 2131231039 and _00012 takes 2131231040.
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
    public static final int abc_switch_thumb_material = 2131231091;
    public static final int abc_switch_track_mtrl_alpha = 2131231092;
    public static final int abc_tab_indicator_material = 2131231093;
    public static final int abc_tab_indicator_mtrl_alpha = 2131231094;
    public static final int abc_text_cursor_material = 2131231095;
    /**
     * abc_text_cursor_material at 2131231095 is followed by this field at 2131231099, which leaves
     * 2131231096 through 2131231098 unassigned here.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131231099;
    public static final int abc_textfield_default_mtrl_alpha = 2131231100;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131231101;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131231102;
    public static final int abc_textfield_search_material = 2131231103;
    public static final int abc_vector_test = 2131231104;
    /**
     * Jumps 240 up from abc_vector_test at 2131231104, so the btn_ names start well above the abc_
     * block.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231344;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231345;
    public static final int btn_checkbox_unchecked_mtrl = 2131231346;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231347;
    /**
     * No field here holds 2131231348 through 2131231351, the numbers between the last checkbox
     * entry and this first radio entry.
     */
    public static final int btn_radio_off_mtrl = 2131231352;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231353;
    public static final int btn_radio_on_mtrl = 2131231354;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231355;
    /**
     * The only field between the btn_ and kid_ runs. It sits 327 above
     * btn_radio_on_to_off_mtrl_animation at 2131231355 and 382 below kid_ripple_bg at 2131232064.
     */
    public static final int ic_arrow_down_24dp = 2131231682;
    public static final int kid_ripple_bg = 2131232064;
    /**
     * Blank final with no initializer, assigned in the static block. It is not a compile-time
     * constant, so it is not inlined where it is used and cannot be a switch case label.
     */
    public static final int kid_selector_btn_bg;
    /**
     * A name that is a prefix of another sorts first. So kid_shape_btn_bg,
     * kid_shape_btn_bg_dis_enable and kid_shape_btn_bg_press take 2131232066, 2131232067 and
     * 2131232068.
     */
    public static final int kid_shape_btn_bg = 2131232066;
    public static final int kid_shape_btn_bg_dis_enable = 2131232067;
    public static final int kid_shape_btn_bg_press = 2131232068;
    /**
     * Blank final like kid_selector_btn_bg. Its value 2131232069 closes the kid_ run, which covers
     * 2131232064 to 2131232069 with no gap.
     */
    public static final int kid_shape_white_5dp;
    public static final int notification_action_background = 2131232526;
    public static final int notification_bg = 2131232527;
    /**
     * notification_bg_low and its _normal and _pressed forms come before notification_bg_normal
     * because l precedes n. The values therefore run 2131232528 through 2131232531 in that order.
     */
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
    /**
     * The widest gap in the class follows this field: 2131232610 here against 2131233081 for
     * tooltip_frame_dark, a jump of 471.
     */
    public static final int preference_list_divider_material = 2131232610;
    /**
     * Highest values in the class. The _dark and _light forms take consecutive numbers, dark
     * first.
     */
    public static final int tooltip_frame_dark = 2131233081;
    public static final int tooltip_frame_light = 2131233082;

    static {
        // These two assignments fill the holes left in the kid_ run at 2131232065 and 2131232069.
        // Each must run exactly once, because Java will not compile a static final that is left
        // unassigned or assigned twice.
        kid_selector_btn_bg = 2131232065;
        kid_shape_white_5dp = 2131232069;
    }
}
