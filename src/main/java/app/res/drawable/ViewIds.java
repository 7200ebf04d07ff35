/*
 * Maps names to fixed int values that other code reads as plain field accesses such as
 * ViewIds.toolbar; the class has no methods and no mutable state. Most fields carry a constant
 * initializer, so the compiler copies their numbers straight into each class that reads them. The
 * thirty fields declared without a value are blank finals filled in by the static block at the
 * end, and each one must be assigned there exactly once. Reading one of those thirty runs ViewIds'
 * class initialization on first use, while reading an inlined constant does not. Every value shown
 * begins with the bytes 0x7f09.
 */
package app.res.drawable;

/**
 * Every field is public static final, so callers only ever read values; whether a field is inlined
 * or set in the static block changes how a caller is compiled, not the number it reads.
 */
public final class ViewIds {

    /**
     * 0x7f090004 is 2131296260 in decimal (0x7f090000 is 2131296256, plus 4); because the top byte
     * 0x7f is below 0x80, this value and every other one here is a positive int, so sorting or
     * comparing ids by value has no sign surprises.
     */
    public static final int BOTTOM_END = 0x7f090004;

    /**
     * A field with a constant initializer like this is inlined: a class that reads
     * ViewIds.BOTTOM_START stores the number itself, so changing the number here has no effect on
     * an already-compiled caller until that caller is compiled again.
     */
    public static final int BOTTOM_START = 0x7f090005;

    public static final int NO_DEBUG = 0x7f090014;

    public static final int SHOW_ALL = 0x7f090018;

    public static final int SHOW_PATH = 0x7f090019;

    public static final int SHOW_PROGRESS = 0x7f09001a;

    public static final int TOP_END = 0x7f09001e;

    public static final int TOP_START = 0x7f09001f;

    public static final int accelerate = 0x7f090025;

    public static final int accessibility_action_clickable_span = 0x7f090026;

    /**
     * The numbered accessibility fields follow character order of their names, not numeric order:
     * _1 is 0x7f090028, and _10 comes next at 0x7f090029, ahead of _2. An index therefore cannot
     * be turned into a field value by adding it to _0's 0x7f090027.
     */
    public static final int accessibility_custom_action_0 = 0x7f090027;

    public static final int accessibility_custom_action_1 = 0x7f090028;

    public static final int accessibility_custom_action_10 = 0x7f090029;

    public static final int accessibility_custom_action_11 = 0x7f09002a;

    public static final int accessibility_custom_action_12 = 0x7f09002b;

    public static final int accessibility_custom_action_13 = 0x7f09002c;

    public static final int accessibility_custom_action_14 = 0x7f09002d;

    public static final int accessibility_custom_action_15 = 0x7f09002e;

    public static final int accessibility_custom_action_16 = 0x7f09002f;

    public static final int accessibility_custom_action_17 = 0x7f090030;

    public static final int accessibility_custom_action_18 = 0x7f090031;

    public static final int accessibility_custom_action_19 = 0x7f090032;

    /**
     * _2 is 0x7f090033, twelve above _0 rather than two, because _1 and the ten names _10 through
     * _19 sit before it.
     */
    public static final int accessibility_custom_action_2 = 0x7f090033;

    public static final int accessibility_custom_action_20 = 0x7f090034;

    public static final int accessibility_custom_action_21 = 0x7f090035;

    public static final int accessibility_custom_action_22 = 0x7f090036;

    public static final int accessibility_custom_action_23 = 0x7f090037;

    public static final int accessibility_custom_action_24 = 0x7f090038;

    public static final int accessibility_custom_action_25 = 0x7f090039;

    public static final int accessibility_custom_action_26 = 0x7f09003a;

    public static final int accessibility_custom_action_27 = 0x7f09003b;

    public static final int accessibility_custom_action_28 = 0x7f09003c;

    public static final int accessibility_custom_action_29 = 0x7f09003d;

    public static final int accessibility_custom_action_3 = 0x7f09003e;

    /**
     * Adding an index i to _0's value gives the wrong field: for i = 24 it lands on _30's
     * 0x7f09003f instead of _24's 0x7f090038. Look each field up by name.
     */
    public static final int accessibility_custom_action_30 = 0x7f09003f;

    public static final int accessibility_custom_action_31 = 0x7f090040;

    public static final int accessibility_custom_action_4 = 0x7f090041;

    public static final int accessibility_custom_action_5 = 0x7f090042;

    public static final int accessibility_custom_action_6 = 0x7f090043;

    public static final int accessibility_custom_action_7 = 0x7f090044;

    public static final int accessibility_custom_action_8 = 0x7f090045;

    public static final int accessibility_custom_action_9 = 0x7f090046;

    /**
     * The action_ run rises by one per field from 0x7f090051 to activity_chooser_view_content's
     * 0x7f090063 with no gaps, but add then jumps to 0x7f09006d. Neighbouring names therefore say
     * nothing reliable about the distance between their values.
     */
    public static final int action_bar = 0x7f090051;

    public static final int action_bar_activity_content = 0x7f090052;

    public static final int action_bar_container = 0x7f090053;

    public static final int action_bar_root = 0x7f090054;

    public static final int action_bar_spinner = 0x7f090055;

    public static final int action_bar_subtitle = 0x7f090056;

    public static final int action_bar_title = 0x7f090057;

    public static final int action_container = 0x7f090058;

    public static final int action_context_bar = 0x7f090059;

    public static final int action_divider = 0x7f09005a;

    public static final int action_image = 0x7f09005b;

    public static final int action_menu_divider = 0x7f09005c;

    public static final int action_menu_presenter = 0x7f09005d;

    public static final int action_mode_bar = 0x7f09005e;

    public static final int action_mode_bar_stub = 0x7f09005f;

    public static final int action_mode_close_button = 0x7f090060;

    public static final int action_text = 0x7f090061;

    public static final int actions = 0x7f090062;

    public static final int activity_chooser_view_content = 0x7f090063;

    public static final int add = 0x7f09006d;

    public static final int alertTitle = 0x7f090075;

    public static final int aligned = 0x7f090076;

    public static final int animateToEnd = 0x7f090084;

    public static final int animateToStart = 0x7f090085;

    public static final int asConfigured = 0x7f090091;

    public static final int async = 0x7f090092;

    public static final int auto = 0x7f090093;

    public static final int autoComplete = 0x7f090094;

    public static final int autoCompleteToEnd = 0x7f090095;

    public static final int autoCompleteToStart = 0x7f090096;

    public static final int barrier = 0x7f0900a0;

    public static final int baseline = 0x7f0900a1;

    public static final int blocking = 0x7f0900bc;

    public static final int bottom = 0x7f0900c4;

    public static final int bounce = 0x7f0900d5;

    public static final int buttonPanel = 0x7f090115;

    /**
     * Blank final set to 0x7f09011f in the static block. Because it is not a constant expression,
     * the compiler rejects case ViewIds.cancelBtn: in a switch, while case ViewIds.cancel_button:
     * on the next field compiles. Callers matching on this id have to use if/else comparisons.
     */
    public static final int cancelBtn;

    /**
     * Holds 0x7f090122, a different number from cancelBtn's 0x7f09011f, so the two similar names
     * are not interchangeable in comparisons.
     */
    public static final int cancel_button = 0x7f090122;

    public static final int center = 0x7f090134;

    public static final int chain = 0x7f090138;

    public static final int checkbox = 0x7f090141;

    public static final int checked = 0x7f090142;

    public static final int chip = 0x7f090144;

    public static final int chip1 = 0x7f090145;

    public static final int chip2 = 0x7f090146;

    public static final int chip3 = 0x7f090147;

    public static final int chip_group = 0x7f090148;

    public static final int chronometer = 0x7f090149;

    public static final int circle_center = 0x7f09014b;

    public static final int clear_text = 0x7f09016f;

    public static final int clockwise = 0x7f090172;

    public static final int confirm_button = 0x7f090187;

    public static final int container = 0x7f09018c;

    public static final int content = 0x7f09018e;

    public static final int contentPanel = 0x7f09018f;

    public static final int contiguous = 0x7f090193;

    public static final int controls_shadow = 0x7f090195;

    public static final int controls_wrapper = 0x7f090196;

    public static final int coordinator = 0x7f090197;

    public static final int cos = 0x7f09019a;

    public static final int counterclockwise = 0x7f09019d;

    public static final int custom = 0x7f0901a6;

    public static final int customPanel = 0x7f0901a7;

    public static final int cut = 0x7f0901a8;

    public static final int date_picker_actions = 0x7f0901ac;

    public static final int decelerate = 0x7f0901ad;

    public static final int decelerateAndComplete = 0x7f0901ae;

    public static final int decor_content_parent = 0x7f0901af;

    public static final int default_activity_button = 0x7f0901b0;

    public static final int deltaRelative = 0x7f0901b3;

    /**
     * A read of this field, not being a constant variable, is what first runs ViewIds' static
     * block if the class is not yet initialized. It is given 0x7f0901b5 there, between
     * deltaRelative (0x7f0901b3) and design_menu_item_action_area (0x7f0901b6).
     */
    public static final int design_bottom_sheet;

    public static final int design_menu_item_action_area = 0x7f0901b6;

    public static final int design_menu_item_action_area_stub = 0x7f0901b7;

    public static final int design_menu_item_text = 0x7f0901b8;

    public static final int design_navigation_view = 0x7f0901b9;

    public static final int dialog_button = 0x7f0901bc;

    public static final int disjoint = 0x7f0901ce;

    public static final int dragDown = 0x7f0901d8;

    public static final int dragEnd = 0x7f0901d9;

    public static final int dragLeft = 0x7f0901da;

    public static final int dragRight = 0x7f0901db;

    public static final int dragStart = 0x7f0901dc;

    public static final int dragUp = 0x7f0901dd;

    public static final int dropdown_menu = 0x7f0901df;

    public static final int easeIn = 0x7f0901e1;

    public static final int easeInOut = 0x7f0901e2;

    public static final int easeOut = 0x7f0901e3;

    public static final int edit_query = 0x7f0901f3;

    public static final int elastic = 0x7f0901f8;

    public static final int end = 0x7f0901ff;

    public static final int endToStart = 0x7f090200;

    public static final int expand_activities_button = 0x7f09023d;

    public static final int expanded_menu = 0x7f09023e;

    /**
     * Set to 0x7f09023f in the static block, one above expanded_menu's 0x7f09023e. Being a blank
     * final changes when the number is fixed, at class initialization rather than at compile time,
     * not which number a caller sees.
     */
    public static final int fab;

    public static final int fade = 0x7f090260;

    public static final int fill = 0x7f090267;

    public static final int filled = 0x7f09026a;

    /**
     * A class whose initialization ran from inside ViewIds' static block could read this field
     * before its assignment and see 0. The static block shown only assigns literals and calls
     * nothing, so no such cycle starts from it.
     */
    public static final int finishBtn;

    public static final int fixed = 0x7f090272;

    public static final int flip = 0x7f090282;

    public static final int floating = 0x7f090283;

    public static final int forever = 0x7f09028c;

    public static final int fragment_container_view_tag = 0x7f090290;

    public static final int ghost_view = 0x7f0902a5;

    public static final int ghost_view_holder = 0x7f0902a6;

    public static final int gone = 0x7f0902b8;

    public static final int group_divider = 0x7f0902be;

    public static final int guideline = 0x7f0902f0;

    public static final int header_title = 0x7f0902fc;

    public static final int home = 0x7f09030a;

    public static final int honorRequest = 0x7f090310;

    public static final int icon = 0x7f090314;

    public static final int icon_group = 0x7f090316;

    /**
     * Removing this declaration without its assignment in the static block, or the reverse, fails
     * to compile: a blank static final must be assigned exactly once in a static initializer of
     * its own class, and nowhere else.
     */
    public static final int icon_video_play;

    public static final int ignore = 0x7f090320;

    public static final int ignoreRequest = 0x7f090321;

    public static final int image = 0x7f090323;

    public static final int image_view_crop = 0x7f090326;

    public static final int image_view_logo = 0x7f090327;

    public static final int image_view_state_aspect_ratio = 0x7f090328;

    public static final int image_view_state_rotate = 0x7f090329;

    public static final int image_view_state_scale = 0x7f09032a;

    /**
     * imv_album_check, imv_photo and imv_select receive the consecutive values 0x7f090333,
     * 0x7f090334 and 0x7f090335, each from its own statement in the static block.
     */
    public static final int imv_album_check;

    public static final int imv_photo;

    public static final int imv_select;

    public static final int info = 0x7f090348;

    public static final int invisible = 0x7f09034a;

    public static final int inward = 0x7f09034c;

    public static final int italic = 0x7f090350;

    public static final int item_layout = 0x7f090358;

    public static final int item_touch_helper_previous_elevation = 0x7f09035b;

    /**
     * The four iv_ fields before iv_video_icon are blank finals (0x7f09039a, 0x7f090429,
     * 0x7f09042f, 0x7f090457), while iv_video_icon keeps an inline 0x7f090495. A switch over these
     * ids can use only iv_video_icon as a case label.
     */
    public static final int iv_cover;

    public static final int iv_photo;

    public static final int iv_play;

    public static final int iv_select;

    public static final int iv_video_icon = 0x7f090495;

    public static final int jumpToEnd = 0x7f0904a8;

    public static final int jumpToStart = 0x7f0904a9;

    public static final int labeled = 0x7f0904ad;

    public static final int layout = 0x7f0904b4;

    public static final int layout_aspect_ratio = 0x7f0904b8;

    public static final int layout_rotate_wheel = 0x7f0904e2;

    public static final int layout_scale_wheel = 0x7f0904e3;

    /**
     * Assigned 0x7f0904ea in the static block, which keeps it between layout_scale_wheel's
     * 0x7f0904e3 and left's 0x7f0904f5 in value as well as in position.
     */
    public static final int layout_surface_view;

    public static final int left = 0x7f0904f5;

    public static final int leftToRight = 0x7f0904f6;

    public static final int line1 = 0x7f090505;

    public static final int line3 = 0x7f090506;

    public static final int linear = 0x7f090509;

    public static final int listMode = 0x7f09050c;

    public static final int list_item = 0x7f09050d;

    public static final int masked = 0x7f0905a2;

    public static final int material_clock_display = 0x7f0905a5;

    public static final int material_clock_face = 0x7f0905a6;

    public static final int material_clock_hand = 0x7f0905a7;

    public static final int material_clock_period_am_button = 0x7f0905a8;

    public static final int material_clock_period_pm_button = 0x7f0905a9;

    public static final int material_clock_period_toggle = 0x7f0905aa;

    public static final int material_hour_text_input = 0x7f0905ab;

    public static final int material_hour_tv = 0x7f0905ac;

    public static final int material_label = 0x7f0905ad;

    public static final int material_minute_text_input = 0x7f0905ae;

    public static final int material_minute_tv = 0x7f0905af;

    public static final int material_textinput_timepicker = 0x7f0905b0;

    public static final int material_timepicker_cancel_button = 0x7f0905b1;

    public static final int material_timepicker_container = 0x7f0905b2;

    public static final int material_timepicker_edit_text = 0x7f0905b3;

    public static final int material_timepicker_mode_button = 0x7f0905b4;

    public static final int material_timepicker_ok_button = 0x7f0905b5;

    public static final int material_timepicker_view = 0x7f0905b6;

    public static final int material_value_index = 0x7f0905b7;

    /**
     * menu_crop (0x7f0905bf) and menu_loader (0x7f0905c8) are inlined constants, whereas
     * menu_id_confirm between them is a blank final. Only those two can appear as case labels.
     */
    public static final int menu_crop = 0x7f0905bf;

    /**
     * Set to 0x7f0905c6 and distinct from MenuIds.menu_confirm (0x7f0d000c). Their second-highest
     * bytes differ (0x09 here, 0x0d there), so a value taken from one class never equals a field
     * of the other with a similar name.
     */
    public static final int menu_id_confirm;

    public static final int menu_loader = 0x7f0905c8;

    public static final int message = 0x7f0905cb;

    public static final int middle = 0x7f0905d2;

    public static final int mini = 0x7f0905d4;

    public static final int month_grid = 0x7f0905d7;

    public static final int month_navigation_bar = 0x7f0905d8;

    public static final int month_navigation_fragment_toggle = 0x7f0905d9;

    public static final int month_navigation_next = 0x7f0905da;

    public static final int month_navigation_previous = 0x7f0905db;

    public static final int month_title = 0x7f0905dc;

    public static final int motion_base = 0x7f0905de;

    public static final int mtrl_anchor_parent = 0x7f0905e2;

    public static final int mtrl_calendar_day_selector_frame = 0x7f0905e3;

    public static final int mtrl_calendar_days_of_week = 0x7f0905e4;

    public static final int mtrl_calendar_frame = 0x7f0905e5;

    public static final int mtrl_calendar_main_pane = 0x7f0905e6;

    public static final int mtrl_calendar_months = 0x7f0905e7;

    public static final int mtrl_calendar_selection_frame = 0x7f0905e8;

    public static final int mtrl_calendar_text_input_frame = 0x7f0905e9;

    public static final int mtrl_calendar_year_selector_frame = 0x7f0905ea;

    public static final int mtrl_card_checked_layer_id = 0x7f0905eb;

    public static final int mtrl_child_content_container = 0x7f0905ec;

    public static final int mtrl_internal_children_alpha_tag = 0x7f0905ed;

    public static final int mtrl_motion_snapshot_view = 0x7f0905ee;

    public static final int mtrl_picker_fullscreen = 0x7f0905ef;

    public static final int mtrl_picker_header = 0x7f0905f0;

    public static final int mtrl_picker_header_selection_text = 0x7f0905f1;

    public static final int mtrl_picker_header_title_and_selection = 0x7f0905f2;

    public static final int mtrl_picker_header_toggle = 0x7f0905f3;

    public static final int mtrl_picker_text_input_date = 0x7f0905f4;

    public static final int mtrl_picker_text_input_range_end = 0x7f0905f5;

    public static final int mtrl_picker_text_input_range_start = 0x7f0905f6;

    public static final int mtrl_picker_title_text = 0x7f0905f7;

    public static final int mtrl_view_tag_bottom_padding = 0x7f0905f8;

    public static final int multiply = 0x7f0905fc;

    public static final int navigation_header_container = 0x7f090610;

    public static final int none = 0x7f090628;

    public static final int normal = 0x7f090629;

    public static final int notification_background = 0x7f09062c;

    public static final int notification_main_column = 0x7f09062d;

    public static final int notification_main_column_container = 0x7f09062e;

    public static final int off = 0x7f09062f;

    public static final int on = 0x7f090631;

    public static final int outline = 0x7f090645;

    public static final int outward = 0x7f090646;

    public static final int packed = 0x7f09064a;

    public static final int parallax = 0x7f09064f;

    public static final int parent = 0x7f090650;

    public static final int parentPanel = 0x7f090651;

    public static final int parentRelative = 0x7f090652;

    public static final int parent_matrix = 0x7f090653;

    public static final int password_toggle = 0x7f090657;

    public static final int path = 0x7f090658;

    public static final int pathRelative = 0x7f090659;

    public static final int percent = 0x7f09065d;

    /**
     * Blank final set to 0x7f090667. It is a different number from recycler_view's 0x7f0906ea, so
     * code matching one of these names does not match the other.
     */
    public static final int photo_recycler_view;

    public static final int pin = 0x7f090668;

    public static final int position = 0x7f09067c;

    /**
     * Set to 0x7f09067d in the static block, one above position's inlined 0x7f09067c. Code reading
     * both fields triggers ViewIds' initialization only through positionIcon.
     */
    public static final int positionIcon;

    public static final int postLayout = 0x7f090680;

    public static final int progress_circular = 0x7f090687;

    public static final int progress_horizontal = 0x7f090688;

    public static final int radio = 0x7f0906b3;

    public static final int rectangles = 0x7f0906dd;

    public static final int recycler_view;

    public static final int reverseSawtooth = 0x7f0906fc;

    public static final int right = 0x7f090701;

    public static final int rightToLeft = 0x7f090702;

    public static final int right_icon = 0x7f090706;

    public static final int right_side = 0x7f09070b;

    public static final int rotate_scroll_wheel = 0x7f090775;

    public static final int rounded = 0x7f090779;

    public static final int row_index_key = 0x7f09077a;

    public static final int save_non_transition_alpha = 0x7f090793;

    public static final int save_overlay_view = 0x7f090794;

    public static final int sawtooth = 0x7f090795;

    public static final int scale = 0x7f090797;

    public static final int scale_scroll_wheel = 0x7f090798;

    public static final int screen = 0x7f090799;

    public static final int scrollIndicatorDown = 0x7f09079b;

    public static final int scrollIndicatorUp = 0x7f09079c;

    public static final int scrollView = 0x7f09079d;

    public static final int scrollable = 0x7f09079f;

    public static final int search_badge = 0x7f0907bd;

    public static final int search_bar = 0x7f0907be;

    public static final int search_button = 0x7f0907bf;

    public static final int search_close_btn = 0x7f0907c2;

    public static final int search_edit_frame = 0x7f0907c4;

    public static final int search_go_btn = 0x7f0907c5;

    public static final int search_mag_icon = 0x7f0907c7;

    public static final int search_plate = 0x7f0907c8;

    public static final int search_src_text = 0x7f0907c9;

    public static final int search_voice_btn = 0x7f0907cc;

    /**
     * Gets 0x7f0907d1 from the static block; like the other blank finals, its number exists only
     * once ViewIds is initialized and is never written into callers' compiled code.
     */
    public static final int seekBarLayout;

    public static final int select_dialog_listview = 0x7f0907d4;

    public static final int selected = 0x7f0907d5;

    public static final int selection_type = 0x7f0907d6;

    public static final int shortcut = 0x7f0907df;

    public static final int sin = 0x7f0907eb;

    public static final int slide = 0x7f0907f2;

    public static final int snackbar_action = 0x7f0907f8;

    public static final int snackbar_text = 0x7f0907f9;

    public static final int spacer = 0x7f090800;

    public static final int special_effects_controller_view_tag = 0x7f090801;

    public static final int spline = 0x7f090805;

    public static final int split_action_bar = 0x7f090806;

    public static final int spread = 0x7f090807;

    public static final int spread_inside = 0x7f090808;

    public static final int square = 0x7f09080a;

    public static final int src_atop = 0x7f09080b;

    public static final int src_in = 0x7f09080c;

    public static final int src_over = 0x7f09080d;

    public static final int standard = 0x7f090810;

    public static final int start = 0x7f090811;

    public static final int startHorizontal = 0x7f090812;

    public static final int startToEnd = 0x7f090813;

    public static final int startVertical = 0x7f090814;

    /**
     * state_aspect_ratio, state_rotate and state_scale (0x7f090815 to 0x7f090817) are separate
     * values from the image_view_state_ fields (0x7f090328 to 0x7f09032a). Swapping one for its
     * longer-named partner changes which value is compared.
     */
    public static final int state_aspect_ratio = 0x7f090815;

    public static final int state_rotate = 0x7f090816;

    public static final int state_scale = 0x7f090817;

    public static final int staticLayout = 0x7f090818;

    public static final int staticPostLayout = 0x7f090819;

    public static final int stop = 0x7f09081d;

    public static final int stretch = 0x7f09081f;

    public static final int submenuarrow = 0x7f090823;

    public static final int submit_area = 0x7f090826;

    public static final int tabMode = 0x7f090843;

    public static final int tag_accessibility_actions = 0x7f090846;

    public static final int tag_accessibility_clickable_spans = 0x7f090847;

    public static final int tag_accessibility_heading = 0x7f090848;

    public static final int tag_accessibility_pane_title = 0x7f090849;

    public static final int tag_on_apply_window_listener = 0x7f09084a;

    public static final int tag_on_receive_content_listener = 0x7f09084b;

    public static final int tag_on_receive_content_mime_types = 0x7f09084c;

    public static final int tag_screen_reader_focusable = 0x7f09084d;

    public static final int tag_state_description = 0x7f09084e;

    public static final int tag_transition_group = 0x7f09084f;

    public static final int tag_unhandled_key_event_manager = 0x7f090850;

    public static final int tag_unhandled_key_listeners = 0x7f090851;

    public static final int tag_window_insets_animation_callback = 0x7f090852;

    public static final int test_checkbox_android_button_tint = 0x7f090854;

    public static final int test_checkbox_app_button_tint = 0x7f090855;

    public static final int test_radiobutton_android_button_tint = 0x7f090856;

    public static final int test_radiobutton_app_button_tint = 0x7f090857;

    public static final int text = 0x7f090858;

    public static final int text2 = 0x7f090859;

    public static final int textSpacerNoButtons = 0x7f09085b;

    public static final int textSpacerNoTitle = 0x7f09085c;

    public static final int text_input_end_icon = 0x7f090860;

    public static final int text_input_error_icon = 0x7f090861;

    public static final int text_input_start_icon = 0x7f090862;

    public static final int text_view_crop = 0x7f090863;

    public static final int text_view_rotate = 0x7f090864;

    public static final int text_view_scale = 0x7f090865;

    public static final int textinput_counter = 0x7f090866;

    public static final int textinput_error = 0x7f090867;

    public static final int textinput_helper_text = 0x7f090868;

    public static final int textinput_placeholder = 0x7f090869;

    public static final int textinput_prefix_text = 0x7f09086a;

    public static final int textinput_suffix_text = 0x7f09086b;

    /**
     * Set to 0x7f090871 in the static block, one below the inlined time at 0x7f090872.
     */
    public static final int thumb;

    public static final int time = 0x7f090872;

    public static final int title = 0x7f090876;

    public static final int titleDividerNoCustom = 0x7f090877;

    public static final int title_template = 0x7f090881;

    /**
     * toolbar is a blank final (0x7f090887) while toolbar_title right after it is an inlined
     * constant (0x7f090888). Only toolbar_title can serve as a switch case label.
     */
    public static final int toolbar;

    public static final int toolbar_title = 0x7f090888;

    public static final int top = 0x7f09088a;

    public static final int topPanel = 0x7f09088d;

    public static final int touch_outside = 0x7f090895;

    public static final int transition_current_scene = 0x7f0908ac;

    public static final int transition_layout_save = 0x7f0908ad;

    public static final int transition_position = 0x7f0908ae;

    public static final int transition_scene_layoutid_cache = 0x7f0908af;

    public static final int transition_transform = 0x7f0908b0;

    public static final int triangle = 0x7f0908b1;

    /**
     * Assigned 0x7f0908b2, one above triangle's inlined 0x7f0908b1.
     */
    public static final int trimmer_view;

    /**
     * All five tv_ fields are blank finals: tv_album 0x7f0908c8, tv_album_name 0x7f0908c9,
     * tv_duration 0x7f090916, tv_indicate 0x7f09095b and tv_photo_count 0x7f0909bf. None of them
     * can appear as a switch case label.
     */
    public static final int tv_album;

    public static final int tv_album_name;

    public static final int tv_duration;

    public static final int tv_indicate;

    public static final int tv_photo_count;

    /**
     * ucrop, ucrop_frame and ucrop_photobox take the consecutive inline values 0x7f090a80 to
     * 0x7f090a82. They are unrelated to MenuIds.ucrop_menu_activity (0x7f0d0017), which lives in a
     * different 0x7f0d range.
     */
    public static final int ucrop = 0x7f090a80;

    public static final int ucrop_frame = 0x7f090a81;

    public static final int ucrop_photobox = 0x7f090a82;

    public static final int unchecked = 0x7f090a85;

    public static final int uniform = 0x7f090a86;

    public static final int unlabeled = 0x7f090a88;

    public static final int up = 0x7f090a8a;

    public static final int video_frames_layout = 0x7f090ab4;

    /**
     * Blank final set to 0x7f090ab5, one above video_frames_layout's inline 0x7f090ab4. The pair
     * differ in kind: only the layout field is a compile-time constant.
     */
    public static final int video_frames_recyclerView;

    public static final int video_loader;

    public static final int video_shoot_tip;

    public static final int viewPager;

    public static final int view_offset_helper = 0x7f090ad0;

    public static final int view_overlay = 0x7f090ad1;

    public static final int view_tree_lifecycle_owner = 0x7f090ae0;

    public static final int view_tree_saved_state_registry_owner = 0x7f090ae1;

    public static final int view_tree_view_model_store_owner = 0x7f090ae2;

    public static final int visible = 0x7f090ae8;

    public static final int visible_removing_fragment_view_tag = 0x7f090ae9;

    public static final int withinBounds = 0x7f090b19;

    public static final int wrap = 0x7f090b1b;

    public static final int wrap_content = 0x7f090b1c;

    public static final int wrapper_controls = 0x7f090b1e;

    public static final int wrapper_reset_rotate = 0x7f090b1f;

    public static final int wrapper_rotate_by_angle = 0x7f090b20;

    public static final int wrapper_states = 0x7f090b21;

    /**
     * Last inlined constant, 0x7f090b26; the thirty blank finals declared among the fields above
     * get their values only in the block that follows.
     */
    public static final int zero_corner_chip = 0x7f090b26;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // Each statement assigns a plain literal and none reads another field, so the order of
        // statements in this block does not change any result. Adding a new blank final above
        // requires a matching line here, and assigning the same field twice fails to compile.
        cancelBtn = 0x7f09011f;
        design_bottom_sheet = 0x7f0901b5;
        fab = 0x7f09023f;
        finishBtn = 0x7f09026c;
        icon_video_play = 0x7f090318;
        imv_album_check = 0x7f090333;
        imv_photo = 0x7f090334;
        imv_select = 0x7f090335;
        iv_cover = 0x7f09039a;
        iv_photo = 0x7f090429;
        iv_play = 0x7f09042f;
        iv_select = 0x7f090457;
        layout_surface_view = 0x7f0904ea;
        // Supplies menu_id_confirm's 0x7f0905c6. The field has no other assignment, so this line
        // alone decides the number every caller compares against.
        menu_id_confirm = 0x7f0905c6;
        photo_recycler_view = 0x7f090667;
        positionIcon = 0x7f09067d;
        recycler_view = 0x7f0906ea;
        seekBarLayout = 0x7f0907d1;
        thumb = 0x7f090871;
        toolbar = 0x7f090887;
        trimmer_view = 0x7f0908b2;
        tv_album = 0x7f0908c8;
        tv_album_name = 0x7f0908c9;
        tv_duration = 0x7f090916;
        tv_indicate = 0x7f09095b;
        tv_photo_count = 0x7f0909bf;
        video_frames_recyclerView = 0x7f090ab5;
        video_loader = 0x7f090ab6;
        video_shoot_tip = 0x7f090ab8;
        // Last assignment; when the block finishes, ViewIds is initialized and all thirty blank
        // finals hold their values for the rest of the run.
        viewPager = 0x7f090abd;
    }
}
