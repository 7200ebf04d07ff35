/*
 * Declares integer constants under the simple name String, which hides java.lang.String inside
 * package app.resources and in any file that imports this class by name, so such code must write
 * java.lang.String for text. All fields but network_error are constant variables; network_error is
 * a blank final set in the static block.
 */
package app.resources;

public final class String {
  /**
   * Values rise with the names in character order, from 2131820581 for this first field to
   * 2131822646 for the last one.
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

  public static final int app_name = 2131820726;

  /**
   * Assigned 2131822132 in the static block, between app_name and search_menu_title. Because it
   * isn't a constant variable, it can't be a switch case label, and reading it initialises the
   * class.
   */
  public static final int network_error;

  public static final int search_menu_title = 2131822523;

  public static final int status_bar_notification_info_overflow = 2131822646;

  static {
    network_error = 2131822132;
  }
}
