/*
 * Declares int constants as public static final literals, which Java copies into any class that
 * reads them, so a changed value reaches readers only after they are recompiled.
 */
package app.res;

public final class Strings {

    /**
     * The twenty-seven abc_ fields take every value from 2131886123 to 2131886149 in order, with
     * no gaps.
     */
    public final static int abc_action_bar_home_description = 2131886123;
    public final static int abc_action_bar_up_description = 2131886124;
    public final static int abc_action_menu_overflow_description = 2131886125;
    public final static int abc_action_mode_done = 2131886126;
    public final static int abc_activity_chooser_view_see_all = 2131886127;
    public final static int abc_activitychooserview_choose_application = 2131886128;
    public final static int abc_capital_off = 2131886129;
    public final static int abc_capital_on = 2131886130;
    public final static int abc_menu_alt_shortcut_label = 2131886131;
    public final static int abc_menu_ctrl_shortcut_label = 2131886132;
    public final static int abc_menu_delete_shortcut_label = 2131886133;
    public final static int abc_menu_enter_shortcut_label = 2131886134;
    public final static int abc_menu_function_shortcut_label = 2131886135;
    public final static int abc_menu_meta_shortcut_label = 2131886136;
    public final static int abc_menu_shift_shortcut_label = 2131886137;
    public final static int abc_menu_space_shortcut_label = 2131886138;
    public final static int abc_menu_sym_shortcut_label = 2131886139;
    public final static int abc_prepend_shortcut_label = 2131886140;
    public final static int abc_search_hint = 2131886141;
    public final static int abc_searchview_description_clear = 2131886142;
    public final static int abc_searchview_description_query = 2131886143;
    public final static int abc_searchview_description_search = 2131886144;
    public final static int abc_searchview_description_submit = 2131886145;
    public final static int abc_searchview_description_voice = 2131886146;
    public final static int abc_shareactionprovider_share_with = 2131886147;
    public final static int abc_shareactionprovider_share_with_application = 2131886148;
    public final static int abc_toolbar_collapse_description = 2131886149;
    /**
     * After the abc_ run the values jump: app_name is 2131886157, eight above
     * abc_toolbar_collapse_description.
     */
    public final static int app_name = 2131886157;
    public final static int capture_delay_message = 2131886173;
    /**
     * default_overlay_text and default_tutorial_message are consecutive, 2131886237 and
     * 2131886238.
     */
    public final static int default_overlay_text = 2131886237;
    public final static int default_tutorial_message = 2131886238;
    public final static int device_vertical_tilt_feedback = 2131886241;
    /**
     * search_menu_title, at 2131886379, lies between the two trailing values 2131886351 and
     * 2131886395.
     */
    public final static int search_menu_title = 2131886379;
    public final static int status_bar_notification_info_overflow = 2131886402;
    /**
     * Ascending order ends here: no_tapping_feedback (2131886351) and start_label (2131886395) are
     * both below status_bar_notification_info_overflow (2131886402), which is declared just
     * before, so declaration order is not a sort order for this class.
     */
    public final static int no_tapping_feedback = 2131886351;
    public final static int start_label = 2131886395;
}
