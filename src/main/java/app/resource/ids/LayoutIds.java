/*
 * Maps layout resource names to integer ids in the 0x7F0C range, so callers can refer to a layout
 * by name. Most fields hold literal values, which Java inlines into the classes that read them.
 * The last two instead take whatever value the named fields of app.res.R.layout hold.
 */
package app.resource.ids;

public final class LayoutIds {
    /**
     * As in the other id classes, the literal fields form two runs sorted by name. Together they
     * cover 0x7F0C0000 to 0x7F0C001B without a gap. From custom_dialog on the values jump ahead,
     * ending at 0x7F0C0085.
     */
    public static final int abc_action_bar_title_item = 0x7F0C0000;

    public static final int abc_action_bar_up_container = 0x7F0C0001;

    public static final int abc_action_mode_bar = 0x7F0C0004;

    public static final int abc_activity_chooser_view = 0x7F0C0006;

    public static final int abc_activity_chooser_view_list_item = 0x7F0C0007;

    public static final int abc_alert_dialog_button_bar_material = 0x7F0C0008;

    public static final int abc_alert_dialog_material = 0x7F0C0009;

    public static final int abc_alert_dialog_title_material = 0x7F0C000A;

    public static final int abc_screen_content_include = 0x7F0C0014;

    public static final int abc_select_dialog_material = 0x7F0C001A;

    public static final int custom_dialog = 0x7F0C0025;

    public static final int notification_action = 0x7F0C006B;

    public static final int notification_action_tombstone = 0x7F0C006C;

    public static final int notification_template_custom_big = 0x7F0C0073;

    public static final int notification_template_icon_group = 0x7F0C0074;

    public static final int notification_template_part_chronometer = 0x7F0C0078;

    public static final int notification_template_part_time = 0x7F0C0079;

    public static final int select_dialog_item_material = 0x7F0C0082;

    public static final int select_dialog_multichoice_material = 0x7F0C0083;

    public static final int select_dialog_singlechoice_material = 0x7F0C0084;

    /**
     * The second run starts here. abc_action_menu_item_layout at 0x7F0C0002 fills the hole between
     * abc_action_bar_up_container at 0x7F0C0001 and abc_action_mode_bar at 0x7F0C0004.
     */
    public static final int abc_action_menu_item_layout = 0x7F0C0002;

    public static final int abc_action_menu_layout = 0x7F0C0003;

    public static final int abc_action_mode_close_item_material = 0x7F0C0005;

    public static final int abc_cascading_menu_item_layout = 0x7F0C000B;

    public static final int abc_dialog_title_material = 0x7F0C000C;

    public static final int abc_expanded_menu_layout = 0x7F0C000D;

    public static final int abc_list_menu_item_checkbox = 0x7F0C000E;

    public static final int abc_list_menu_item_icon = 0x7F0C000F;

    public static final int abc_list_menu_item_layout = 0x7F0C0010;

    public static final int abc_list_menu_item_radio = 0x7F0C0011;

    public static final int abc_popup_menu_header_item_layout = 0x7F0C0012;

    public static final int abc_popup_menu_item_layout = 0x7F0C0013;

    public static final int abc_screen_simple = 0x7F0C0015;

    public static final int abc_screen_simple_overlay_action_mode = 0x7F0C0016;

    public static final int abc_screen_toolbar = 0x7F0C0017;

    public static final int abc_search_dropdown_item_icons_2line = 0x7F0C0018;

    public static final int abc_search_view = 0x7F0C0019;

    public static final int abc_tooltip = 0x7F0C001B;

    public static final int support_simple_spinner_dropdown_item = 0x7F0C0085;

    // The scene views' own layouts take their ids from the resource table.
    public static final int pointer_layout = app.res.R.layout.pointer_layout;

    /**
     * If the referenced table field is renamed or removed, this line stops compiling. A stale
     * literal above would still compile.
     */
    public static final int target_layout = app.res.R.layout.target_layout;
}
