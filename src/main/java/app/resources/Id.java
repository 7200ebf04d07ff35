/*
 * Holds integer identifiers as static final int fields in a class with no declared methods, for
 * other code to read by name. Most are initialised inline, which makes them constant variables
 * under Java rules, usable as switch case labels. Nine are blank finals assigned in the static
 * block at the end, so reading one of those initialises this class and returns the value set
 * there. No value depends on another.
 */
package app.resources;

public final class Id {
  /**
   * Values grow with the names in plain character order, so a name's place in the list matches its
   * number; the next fields show how this differs from the numeric order of their suffixes.
   */
  public static final int accessibility_action_clickable_span = 2131296294;

  /**
   * The custom action ids follow the string order of their suffixes, not numeric order: _0 is
   * 2131296295, _1 is 2131296296, _10 is 2131296297, and _2 only comes at 2131296307. The id for
   * action n therefore can't be computed as the _0 value plus n.
   */
  public static final int accessibility_custom_action_0 = 2131296295;

  public static final int accessibility_custom_action_1 = 2131296296;

  public static final int accessibility_custom_action_10 = 2131296297;

  public static final int accessibility_custom_action_11 = 2131296298;

  public static final int accessibility_custom_action_12 = 2131296299;

  public static final int accessibility_custom_action_13 = 2131296300;

  public static final int accessibility_custom_action_14 = 2131296301;

  public static final int accessibility_custom_action_15 = 2131296302;

  public static final int accessibility_custom_action_16 = 2131296303;

  public static final int accessibility_custom_action_17 = 2131296304;

  public static final int accessibility_custom_action_18 = 2131296305;

  public static final int accessibility_custom_action_19 = 2131296306;

  /**
   * 2131296307 is the _0 value plus 12, matching _2's twelfth place after _0 in string order (_0,
   * _1, _10 to _19, _2).
   */
  public static final int accessibility_custom_action_2 = 2131296307;

  public static final int accessibility_custom_action_20 = 2131296308;

  public static final int accessibility_custom_action_21 = 2131296309;

  public static final int accessibility_custom_action_22 = 2131296310;

  public static final int accessibility_custom_action_23 = 2131296311;

  public static final int accessibility_custom_action_24 = 2131296312;

  public static final int accessibility_custom_action_25 = 2131296313;

  public static final int accessibility_custom_action_26 = 2131296314;

  public static final int accessibility_custom_action_27 = 2131296315;

  public static final int accessibility_custom_action_28 = 2131296316;

  public static final int accessibility_custom_action_29 = 2131296317;

  public static final int accessibility_custom_action_3 = 2131296318;

  public static final int accessibility_custom_action_30 = 2131296319;

  public static final int accessibility_custom_action_31 = 2131296320;

  public static final int accessibility_custom_action_4 = 2131296321;

  public static final int accessibility_custom_action_5 = 2131296322;

  public static final int accessibility_custom_action_6 = 2131296323;

  public static final int accessibility_custom_action_7 = 2131296324;

  public static final int accessibility_custom_action_8 = 2131296325;

  /**
   * The _0 to _31 block fills 32 consecutive values, 2131296295 through 2131296326, then
   * action_bar jumps to 2131296337, so ids are not contiguous across the class.
   */
  public static final int accessibility_custom_action_9 = 2131296326;

  public static final int action_bar = 2131296337;

  public static final int action_bar_activity_content = 2131296338;

  public static final int action_bar_container = 2131296339;

  public static final int action_bar_root = 2131296340;

  public static final int action_bar_spinner = 2131296341;

  public static final int action_bar_subtitle = 2131296342;

  public static final int action_bar_title = 2131296343;

  public static final int action_container = 2131296344;

  public static final int action_context_bar = 2131296345;

  public static final int action_divider = 2131296346;

  public static final int action_image = 2131296347;

  public static final int action_menu_divider = 2131296348;

  public static final int action_menu_presenter = 2131296349;

  public static final int action_mode_bar = 2131296350;

  public static final int action_mode_bar_stub = 2131296351;

  public static final int action_mode_close_button = 2131296352;

  public static final int action_text = 2131296353;

  /**
   * actions follows action_text because '_' sorts before 's', and its value 2131296354 is one
   * higher.
   */
  public static final int actions = 2131296354;

  public static final int activity_chooser_view_content = 2131296355;

  public static final int add = 2131296365;

  public static final int alertTitle = 2131296373;

  public static final int async = 2131296402;

  public static final int blocking = 2131296444;

  public static final int buttonPanel = 2131296533;

  public static final int checkbox = 2131296577;

  public static final int checked = 2131296578;

  public static final int chronometer = 2131296585;

  /**
   * Blank final with no initialiser here, assigned 2131296652 in the static block, which puts it
   * between chronometer and content in value as well as in name. Since it is not a constant
   * variable, it can't label a switch case.
   */
  public static final int container;

  public static final int content = 2131296654;

  public static final int contentPanel = 2131296655;

  public static final int custom = 2131296678;

  public static final int customPanel = 2131296679;

  public static final int decor_content_parent = 2131296687;

  public static final int default_activity_button = 2131296688;

  public static final int dialog_button = 2131296700;

  public static final int edit_query = 2131296755;

  /**
   * Assigned 2131296763 in the static block, between edit_query and expand_activities_button.
   */
  public static final int emptyLayout;

  public static final int expand_activities_button = 2131296829;

  public static final int expanded_menu = 2131296830;

  public static final int forever = 2131296908;

  public static final int fragment_container_view_tag = 2131296912;

  public static final int group_divider = 2131296958;

  /**
   * Assigned 2131297019 in the static block, between group_divider and home.
   */
  public static final int headerView;

  public static final int home = 2131297034;

  public static final int icon = 2131297044;

  public static final int icon_group = 2131297046;

  public static final int image = 2131297059;

  public static final int info = 2131297096;

  public static final int italic = 2131297104;

  public static final int item_touch_helper_previous_elevation = 2131297115;

  public static final int line1 = 2131297541;

  public static final int line3 = 2131297542;

  /**
   * listMode comes before list_item because 'M' sorts before '_', and its value, 2131297548, is
   * one lower.
   */
  public static final int listMode = 2131297548;

  public static final int list_item = 2131297549;

  public static final int message = 2131297739;

  public static final int multiply = 2131297788;

  public static final int none = 2131297832;

  public static final int normal = 2131297833;

  public static final int notification_background = 2131297836;

  public static final int notification_main_column = 2131297837;

  public static final int notification_main_column_container = 2131297838;

  public static final int off = 2131297839;

  public static final int on = 2131297841;

  public static final int parentPanel = 2131297873;

  public static final int progress_circular = 2131297927;

  public static final int progress_horizontal = 2131297928;

  public static final int radio = 2131297971;

  /**
   * Assigned 2131298016 in the static block, so code comparing against it must read the field when
   * it runs rather than treat it as a constant.
   */
  public static final int recyclerView;

  public static final int right_icon = 2131298054;

  public static final int right_side = 2131298059;

  public static final int screen = 2131298201;

  public static final int scrollIndicatorDown = 2131298203;

  public static final int scrollIndicatorUp = 2131298204;

  public static final int scrollView = 2131298205;

  public static final int search_badge = 2131298237;

  public static final int search_bar = 2131298238;

  public static final int search_button = 2131298239;

  public static final int search_close_btn = 2131298242;

  public static final int search_edit_frame = 2131298244;

  public static final int search_go_btn = 2131298245;

  public static final int search_mag_icon = 2131298247;

  public static final int search_plate = 2131298248;

  public static final int search_src_text = 2131298249;

  public static final int search_voice_btn = 2131298252;

  public static final int select_dialog_listview = 2131298260;

  public static final int shortcut = 2131298271;

  public static final int spacer = 2131298304;

  public static final int special_effects_controller_view_tag = 2131298305;

  public static final int split_action_bar = 2131298310;

  public static final int src_atop = 2131298315;

  public static final int src_in = 2131298316;

  public static final int src_over = 2131298317;

  /**
   * Assigned 2131298332, just after src_over's 2131298317 and before submenuarrow's 2131298339.
   */
  public static final int stickyLayout;

  public static final int submenuarrow = 2131298339;

  public static final int submit_area = 2131298342;

  public static final int swipeLayout;

  /**
   * swipeLayout and swipeRefreshLayout get consecutive values in the static block, 2131298354 and
   * 2131298355.
   */
  public static final int swipeRefreshLayout;

  public static final int tabMode = 2131298371;

  public static final int tag_accessibility_actions = 2131298374;

  public static final int tag_accessibility_clickable_spans = 2131298375;

  public static final int tag_accessibility_heading = 2131298376;

  public static final int tag_accessibility_pane_title = 2131298377;

  public static final int tag_screen_reader_focusable = 2131298381;

  public static final int tag_transition_group = 2131298383;

  public static final int tag_unhandled_key_event_manager = 2131298384;

  public static final int tag_unhandled_key_listeners = 2131298385;

  public static final int text = 2131298392;

  public static final int text2 = 2131298393;

  public static final int textSpacerNoButtons = 2131298395;

  public static final int textSpacerNoTitle = 2131298396;

  public static final int time = 2131298418;

  public static final int title = 2131298422;

  public static final int titleDividerNoCustom = 2131298423;

  public static final int title_template = 2131298433;

  public static final int toolbar;

  /**
   * toolbar and toolbar_title receive 2131298439 and 2131298440, which fit between title_template
   * and topPanel.
   */
  public static final int toolbar_title;

  public static final int topPanel = 2131298445;

  public static final int unchecked = 2131298949;

  public static final int uniform = 2131298950;

  public static final int up = 2131298954;

  public static final int view_tree_lifecycle_owner = 2131299040;

  public static final int view_tree_saved_state_registry_owner = 2131299041;

  public static final int view_tree_view_model_store_owner = 2131299042;

  public static final int visible_removing_fragment_view_tag = 2131299049;

  public static final int wrap_content = 2131299100;

  static {
    // Runs once, when the class is first initialised; each of the nine blank finals must be
    // assigned exactly once here, or the class won't compile.
    container = 2131296652;
    emptyLayout = 2131296763;
    headerView = 2131297019;
    recyclerView = 2131298016;
    stickyLayout = 2131298332;
    swipeLayout = 2131298354;
    swipeRefreshLayout = 2131298355;
    toolbar = 2131298439;
    toolbar_title = 2131298440;
  }
}
