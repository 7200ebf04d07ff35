/*
 * Gives fixed names to int values and does no other work. Most fields are compile-time constants
 * set in their own declarations. kid_color, kid_color_press and kid_lightGrey are blank finals
 * that the static block assigns when the class initializes. Values follow the character order of
 * the names, so a new or renamed field needs a unique number that falls between those of its
 * neighbours.
 */
package app.res.color;

/**
 * Holds int constants only, ordered so that values rise with the field names. They run from
 * 2131099649 to 2131100418 with gaps. For example, accent_material_light is 2131099675 and
 * androidx_core_ripple_material_light is 2131099685. No value repeats, and none overlaps
 * StringRes or DrawableRes.
 */
public final class ColorRes {
    /**
     * Lowest value in the class. A _dark name and its _light twin take consecutive numbers, dark
     * first, as here with 2131099649 and then 2131099650, and every such pair below follows the
     * same pattern.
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
    public static final int accent_material_dark = 2131099674;
    public static final int accent_material_light = 2131099675;
    public static final int androidx_core_ripple_material_light = 2131099685;
    public static final int androidx_core_secondary_text_default_material_light = 2131099686;
    /**
     * After androidx_core_secondary_text_default_material_light at 2131099686 the next value is
     * 2131099693, so 2131099687 through 2131099692 have no field in this class.
     */
    public static final int background_floating_material_dark = 2131099693;
    public static final int background_floating_material_light = 2131099694;
    public static final int background_material_dark = 2131099695;
    public static final int background_material_light = 2131099696;
    /**
     * Another gap: after background_material_light at 2131099696 the next value is 2131099731, so
     * 34 numbers go unused here.
     */
    public static final int bright_foreground_disabled_material_dark = 2131099731;
    public static final int bright_foreground_disabled_material_light = 2131099732;
    public static final int bright_foreground_inverse_material_dark = 2131099733;
    public static final int bright_foreground_inverse_material_light = 2131099734;
    public static final int bright_foreground_material_dark = 2131099735;
    public static final int bright_foreground_material_light = 2131099736;
    public static final int button_material_dark = 2131099749;
    public static final int button_material_light = 2131099750;
    /**
     * Widest jump in the class, 206 up from button_material_light at 2131099750.
     */
    public static final int dim_foreground_disabled_material_dark = 2131099956;
    public static final int dim_foreground_disabled_material_light = 2131099957;
    public static final int dim_foreground_material_dark = 2131099958;
    public static final int dim_foreground_material_light = 2131099959;
    public static final int error_color_material_dark = 2131099983;
    public static final int error_color_material_light = 2131099984;
    public static final int foreground_material_dark = 2131099995;
    public static final int foreground_material_light = 2131099996;
    public static final int highlighted_text_material_dark = 2131100057;
    public static final int highlighted_text_material_light = 2131100058;
    /**
     * Has no initializer, so it is a blank final assigned once in the static block. It is
     * therefore not a compile-time constant: its value is read at run time rather than copied into
     * the code that uses it, and it cannot be a switch case label.
     */
    public static final int kid_color;
    /**
     * Sits between kid_color and kid_color_press because characters compare by code, and uppercase
     * A (65) comes before underscore (95). That gives 2131100079, 2131100080 and 2131100081 in
     * that order.
     */
    public static final int kid_colorAccent = 2131100080;
    public static final int kid_color_press;
    public static final int kid_lightGrey;
    /**
     * Ends the kid_ run, which fills 2131100079 to 2131100083 with no gap, whether a value is set
     * here or in the static block.
     */
    public static final int kid_press = 2131100083;
    public static final int material_blue_grey_800 = 2131100120;
    public static final int material_blue_grey_900 = 2131100121;
    public static final int material_blue_grey_950 = 2131100122;
    public static final int material_deep_teal_200 = 2131100124;
    public static final int material_deep_teal_500 = 2131100125;
    public static final int material_grey_100 = 2131100126;
    public static final int material_grey_300 = 2131100127;
    /**
     * grey_50 follows grey_300 because the digits compare as text, not as numbers. The first
     * characters 1, 3, 5, 6, 8, 8, 9 give 2131100126 through 2131100132 in the listed order.
     */
    public static final int material_grey_50 = 2131100128;
    public static final int material_grey_600 = 2131100129;
    public static final int material_grey_800 = 2131100130;
    public static final int material_grey_850 = 2131100131;
    public static final int material_grey_900 = 2131100132;
    public static final int notification_action_color_filter = 2131100228;
    public static final int notification_icon_bg_color = 2131100229;
    public static final int preference_fallback_accent_color = 2131100286;
    public static final int primary_dark_material_dark = 2131100287;
    public static final int primary_dark_material_light = 2131100288;
    public static final int primary_material_dark = 2131100289;
    public static final int primary_material_light = 2131100290;
    public static final int primary_text_default_material_dark = 2131100291;
    public static final int primary_text_default_material_light = 2131100292;
    public static final int primary_text_disabled_material_dark = 2131100293;
    public static final int primary_text_disabled_material_light = 2131100294;
    public static final int ripple_material_dark = 2131100307;
    public static final int ripple_material_light = 2131100308;
    public static final int secondary_text_default_material_dark = 2131100326;
    public static final int secondary_text_default_material_light = 2131100327;
    public static final int secondary_text_disabled_material_dark = 2131100328;
    public static final int secondary_text_disabled_material_light = 2131100329;
    public static final int switch_thumb_disabled_material_dark = 2131100383;
    public static final int switch_thumb_disabled_material_light = 2131100384;
    public static final int switch_thumb_material_dark = 2131100385;
    public static final int switch_thumb_material_light = 2131100386;
    public static final int switch_thumb_normal_material_dark = 2131100387;
    public static final int switch_thumb_normal_material_light = 2131100388;
    /**
     * Highest values in the class. A name that sorts after tooltip_background_light would need a
     * number above 2131100418 to keep the rising order.
     */
    public static final int tooltip_background_dark = 2131100417;
    public static final int tooltip_background_light = 2131100418;

    static {
        // These assignments slot the blank finals into the kid_ run next to kid_colorAccent and
        // kid_press. Each must run exactly once, because Java rejects a static final that is left
        // unassigned or assigned twice.
        kid_color = 2131100079;
        kid_color_press = 2131100081;
        kid_lightGrey = 2131100082;
    }
}
