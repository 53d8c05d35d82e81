/*
 * Gives string resources named integer ids sharing the upper half 0x7F12. Each is a compile-time
 * constant that Java copies into its callers when they are compiled.
 */
package app.resource.ids;

public final class StringIds {
    /**
     * The fields again form two name-sorted runs, which together cover 0x7F12002B to 0x7F120045
     * with no hole. search_menu_title at 0x7F12012B and status_bar_notification_info_overflow at
     * 0x7F120142 lie well beyond that range.
     */
    public static final int abc_action_bar_home_description = 0x7F12002B;

    public static final int abc_action_menu_overflow_description = 0x7F12002D;

    public static final int abc_action_mode_done = 0x7F12002E;

    public static final int abc_activity_chooser_view_see_all = 0x7F12002F;

    public static final int abc_activitychooserview_choose_application = 0x7F120030;

    public static final int abc_capital_off = 0x7F120031;

    public static final int abc_capital_on = 0x7F120032;

    public static final int abc_search_hint = 0x7F12003D;

    public static final int abc_searchview_description_clear = 0x7F12003E;

    public static final int abc_searchview_description_query = 0x7F12003F;

    public static final int abc_searchview_description_submit = 0x7F120041;

    public static final int abc_searchview_description_voice = 0x7F120042;

    public static final int abc_shareactionprovider_share_with = 0x7F120043;

    public static final int abc_shareactionprovider_share_with_application = 0x7F120044;

    public static final int abc_toolbar_collapse_description = 0x7F120045;

    public static final int search_menu_title = 0x7F12012B;

    public static final int status_bar_notification_info_overflow = 0x7F120142;

    /**
     * The second run starts here. 0x7F12002C fills the slot between
     * abc_action_bar_home_description and abc_action_menu_overflow_description, and the shortcut
     * labels below take 0x7F120033 to 0x7F12003C.
     */
    public static final int abc_action_bar_up_description = 0x7F12002C;

    public static final int abc_menu_alt_shortcut_label = 0x7F120033;

    public static final int abc_menu_ctrl_shortcut_label = 0x7F120034;

    public static final int abc_menu_delete_shortcut_label = 0x7F120035;

    public static final int abc_menu_enter_shortcut_label = 0x7F120036;

    public static final int abc_menu_function_shortcut_label = 0x7F120037;

    public static final int abc_menu_meta_shortcut_label = 0x7F120038;

    public static final int abc_menu_shift_shortcut_label = 0x7F120039;

    public static final int abc_menu_space_shortcut_label = 0x7F12003A;

    public static final int abc_menu_sym_shortcut_label = 0x7F12003B;

    public static final int abc_prepend_shortcut_label = 0x7F12003C;

    /**
     * 0x7F120040 fills the last gap the first run leaves, between abc_searchview_description_query
     * and abc_searchview_description_submit.
     */
    public static final int abc_searchview_description_search = 0x7F120040;
}
