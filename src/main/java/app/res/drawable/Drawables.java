/*
 * Defines a table of named int identifiers, one per drawable name, so other code can pick an entry
 * by name instead of writing the raw number. Most fields get a constant initializer, and their
 * values rise strictly in the same alphabetical order as their names. No two fields share a value.
 * The values skip ranges between some groups of names. Three fields near the middle are blank
 * finals that the static block at the end fills in. That changes how callers compile against them
 * but not the ordering.
 */
package app.res.drawable;

/**
 * Only static fields and one static initializer are declared here, so nothing needs an instance.
 * The final modifier only stops subclassing.
 */
public final class Drawables
{
   /**
    * A static final int with a literal initializer is a compile-time constant. Code compiled
    * against it copies the number into its own class files, so changing a value here has no effect
    * on a caller until that caller is recompiled too.
    */
   public static final int abc_ab_share_pack_mtrl_alpha = 2131231026;
   public static final int abc_action_bar_item_background_material = 2131231027;
   public static final int abc_btn_borderless_material = 2131231028;
   public static final int abc_btn_check_material = 2131231029;
   public static final int abc_btn_check_material_anim = 2131231030;
   /**
    * The 000 and 015 suffixes in this pair, and in the pairs below, are part of the names as they
    * stand. Their values are adjacent, for example 2131231031 and 2131231032.
    */
   public static final int abc_btn_check_to_on_mtrl_000 = 2131231031;
   public static final int abc_btn_check_to_on_mtrl_015 = 2131231032;
   public static final int abc_btn_colored_material = 2131231033;
   public static final int abc_btn_default_mtrl_shape = 2131231034;
   public static final int abc_btn_radio_material = 2131231035;
   public static final int abc_btn_radio_material_anim = 2131231036;
   public static final int abc_btn_radio_to_on_mtrl_000 = 2131231037;
   public static final int abc_btn_radio_to_on_mtrl_015 = 2131231038;
   /**
    * Values run without a break from 2131231026 on the first field to 2131231104 on
    * abc_vector_test. That is 79 fields over 79 consecutive numbers, so every number in that range
    * is taken.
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
   /**
    * Long names like this one are still plain constants. Because every value in this block is
    * distinct, any of them can appear as a case label in a switch without a duplicate-label error.
    */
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
   public static final int abc_vector_test = 2131231104;
   /**
    * The sequence jumps here from 2131231104 to 2131231121, leaving 16 numbers in between with no
    * field in this table.
    */
   public static final int arrow_drop_down_black = 2131231121;
   public static final int avd_hide_password = 2131231122;
   public static final int avd_show_password = 2131231123;
   /**
    * Another jump follows, from 2131231123 to 2131231344. The four checkbox fields then take
    * consecutive values before the next skip, which leaves out 2131231348 through 2131231351.
    */
   public static final int btn_checkbox_checked_mtrl = 2131231344;
   public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231345;
   public static final int btn_checkbox_unchecked_mtrl = 2131231346;
   public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231347;
   public static final int btn_radio_off_mtrl = 2131231352;
   public static final int btn_radio_off_to_on_mtrl_animation = 2131231353;
   public static final int btn_radio_on_mtrl = 2131231354;
   public static final int btn_radio_on_to_off_mtrl_animation = 2131231355;
   /**
    * Single isolated values such as this one stand between skipped ranges. Code must not assume
    * that adding one to a value gives the next field.
    */
   public static final int camera_icon = 2131231358;
   public static final int design_fab_background = 2131231425;
   public static final int design_ic_visibility = 2131231426;
   public static final int design_ic_visibility_off = 2131231427;
   public static final int design_password_eye = 2131231428;
   public static final int design_snackbar_background = 2131231429;
   /**
    * From here the ic_ prefixed names are spread apart, for example 2131231699, 2131231720 and
    * 2131231735. Only the four ic_mtrl_ fields form a consecutive run.
    */
   public static final int ic_clock_black_24dp = 2131231699;
   public static final int ic_gf_done = 2131231720;
   public static final int ic_keyboard_black_24dp = 2131231735;
   public static final int ic_mtrl_checked_circle = 2131231761;
   public static final int ic_mtrl_chip_checked_black = 2131231762;
   public static final int ic_mtrl_chip_checked_circle = 2131231763;
   public static final int ic_mtrl_chip_close_circle = 2131231764;
   public static final int ic_ps_icon_paishe = 2131231776;
   /**
    * This is the last field with a constant initializer before the three blank finals. Its value,
    * 2131231973, is below the ones the static block assigns, so the table stays in rising order.
    */
   public static final int icon_seek_bar = 2131231973;
   /**
    * A blank final read from another class is fetched at run time rather than copied in. The first
    * such read triggers initialization of this class, which runs the static block.
    */
   public static final int icon_video_pause_black;
   /**
    * Because this field is not a constant variable, a switch such as case
    * Drawables.icon_video_play_black fails to compile. Compare case Drawables.play, which
    * compiles. Callers that need to branch on it must use if statements.
    */
   public static final int icon_video_play_black;
   /**
    * Java's definite-assignment rules require each of these three blank finals to be assigned
    * exactly once in a static initializer. Removing or duplicating a line in the block below is a
    * compile error.
    */
   public static final int icon_video_thumb_handle;
   /**
    * Numbering resumes at 2131232474 after the three assigned values 2131231996 to 2131231998. The
    * material_ic_ fields then run consecutively through 2131232483.
    */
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
   /**
    * The mtrl_ fields skip one number: mtrl_ic_error is 2131232500 and mtrl_popupmenu_background
    * is 2131232502. Nothing in this table takes 2131232501.
    */
   public static final int mtrl_dialog_background = 2131232495;
   public static final int mtrl_dropdown_arrow = 2131232496;
   public static final int mtrl_ic_arrow_drop_down = 2131232497;
   public static final int mtrl_ic_arrow_drop_up = 2131232498;
   public static final int mtrl_ic_cancel = 2131232499;
   public static final int mtrl_ic_error = 2131232500;
   public static final int mtrl_popupmenu_background = 2131232502;
   public static final int mtrl_popupmenu_background_dark = 2131232503;
   public static final int mtrl_tabs_default_indicator = 2131232504;
   /**
    * The notification fields that follow run consecutively from 2131232526 to 2131232537, one
    * value per name in name order.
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
   public static final int photo_select = 2131232575;
   public static final int photo_unselect = 2131232576;
   /**
    * Short names such as play and shadow follow the same alphabetical placement as the rest.
    * Inserting a new name means choosing a value that keeps both uniqueness and the rising order.
    */
   public static final int play = 2131232605;
   public static final int shadow = 2131232814;
   public static final int test_custom_background = 2131233064;
   public static final int tooltip_frame_dark = 2131233081;
   public static final int tooltip_frame_light = 2131233082;
   /**
    * The ucrop_ block runs without gaps from 2131233097 to 2131233115, which makes 19 fields.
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
    * This is the highest value in the table, 2131233141, and the last constant before the static
    * block.
    */
   public static final int video_icon = 2131233141;

   // assigned at class init, so these are not compile-time constants
   static
   {
      // The static block runs once, when the class is initialized, before any code reads these
      // three fields through the class.
      icon_video_pause_black = 2131231996;
      icon_video_play_black = 2131231997;
      // The three assigned values are consecutive and sit between 2131231973 and 2131232474. This
      // keeps them distinct from every constant above.
      icon_video_thumb_handle = 2131231998;
   }
}
