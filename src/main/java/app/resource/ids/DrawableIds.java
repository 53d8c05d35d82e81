/*
 * Holds integer ids for drawable resources as named constants, so other code can pass a name
 * instead of a raw number. Every value shares the upper half 0x7F08 and differs only in the lower
 * 16 bits, and no two constants share a value. The class has no methods and no state. Each field
 * is a static final int set from a literal, so Java treats it as a compile-time constant and
 * copies the number into every class that reads it. A changed value therefore reaches callers only
 * when they are recompiled too.
 */
package app.resource.ids;

public final class DrawableIds {
    /**
     * The fields form two runs, each sorted by name with rising values. The first run goes from
     * here to tooltip_frame_light and climbs from 0x7F08007A, but it skips numbers such as
     * 0x7F08007C to 0x7F08007E. The second run supplies those numbers.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7F08007A;

    public static final int abc_action_bar_item_background_material = 0x7F08007B;

    /**
     * Across both runs the numeric order follows the alphabetical order of the names. For example,
     * abc_btn_check_material_anim is 0x7F08007E, and abc_btn_check_to_on_mtrl_000, next in the
     * alphabet, is 0x7F08007F. So a value can be checked against its neighbours by name.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7F08007F;

    public static final int abc_btn_check_to_on_mtrl_015 = 0x7F080080;

    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7F080085;

    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7F080086;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7F080087;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7F080088;

    public static final int abc_control_background_material = 0x7F08008C;

    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7F080090;

    public static final int abc_ic_clear_material = 0x7F080091;

    public static final int abc_ic_go_search_api_material = 0x7F080093;

    public static final int abc_ic_menu_overflow_material = 0x7F080096;

    public static final int abc_ic_search_api_material = 0x7F08009A;

    public static final int abc_ic_star_black_16dp = 0x7F08009B;

    public static final int abc_ic_star_black_36dp = 0x7F08009C;

    public static final int abc_ic_star_black_48dp = 0x7F08009D;

    public static final int abc_ic_star_half_black_16dp = 0x7F08009E;

    public static final int abc_ic_star_half_black_36dp = 0x7F08009F;

    public static final int abc_ic_star_half_black_48dp = 0x7F0800A0;

    public static final int abc_ic_voice_search_api_material = 0x7F0800A1;

    public static final int abc_item_background_holo_dark = 0x7F0800A2;

    public static final int abc_item_background_holo_light = 0x7F0800A3;

    public static final int abc_list_divider_material = 0x7F0800A4;

    public static final int abc_list_focused_holo = 0x7F0800A6;

    public static final int abc_list_longpressed_holo = 0x7F0800A7;

    public static final int abc_list_pressed_holo_dark = 0x7F0800A8;

    public static final int abc_list_pressed_holo_light = 0x7F0800A9;

    public static final int abc_list_selector_background_transition_holo_dark = 0x7F0800AA;

    public static final int abc_list_selector_background_transition_holo_light = 0x7F0800AB;

    public static final int abc_list_selector_disabled_holo_dark = 0x7F0800AC;

    public static final int abc_list_selector_disabled_holo_light = 0x7F0800AD;

    public static final int abc_list_selector_holo_dark = 0x7F0800AE;

    public static final int abc_list_selector_holo_light = 0x7F0800AF;

    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7F0800B5;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7F0800B6;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7F0800B7;

    public static final int abc_scrubber_primary_mtrl_alpha = 0x7F0800B8;

    public static final int abc_scrubber_track_mtrl_alpha = 0x7F0800B9;

    public static final int abc_tab_indicator_mtrl_alpha = 0x7F0800C2;

    /**
     * abc_vector_test at 0x7F0800CF closes the contiguous block. The 41 fields of the first run up
     * to here and the 45 fields of the second run cover every value from 0x7F08007A to 0x7F0800CF
     * with no hole, 86 ids in all.
     */
    public static final int abc_vector_test = 0x7F0800CF;

    /**
     * From here the values jump ahead. The btn_ ids take 0x7F080107 to 0x7F08010E, eight
     * consecutive numbers for the eight constants.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7F080107;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7F080108;

    public static final int btn_checkbox_unchecked_mtrl = 0x7F080109;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7F08010A;

    public static final int btn_radio_off_mtrl = 0x7F08010B;

    public static final int btn_radio_off_to_on_mtrl_animation = 0x7F08010C;

    public static final int btn_radio_on_mtrl = 0x7F08010D;

    public static final int btn_radio_on_to_off_mtrl_animation = 0x7F08010E;

    /**
     * The notification ids run from 0x7F08017E to 0x7F080189, twelve consecutive numbers for the
     * twelve constants through notify_panel_notification_icon_bg. The tooltip pair then resumes at
     * 0x7F08018F after a gap.
     */
    public static final int notification_action_background = 0x7F08017E;

    public static final int notification_bg = 0x7F08017F;

    public static final int notification_bg_low = 0x7F080180;

    public static final int notification_bg_low_normal = 0x7F080181;

    public static final int notification_bg_low_pressed = 0x7F080182;

    public static final int notification_bg_normal = 0x7F080183;

    public static final int notification_bg_normal_pressed = 0x7F080184;

    public static final int notification_icon_background = 0x7F080185;

    public static final int notification_template_icon_bg = 0x7F080186;

    public static final int notification_template_icon_low_bg = 0x7F080187;

    public static final int notification_tile_bg = 0x7F080188;

    public static final int notify_panel_notification_icon_bg = 0x7F080189;

    public static final int tooltip_frame_dark = 0x7F08018F;

    public static final int tooltip_frame_light = 0x7F080190;

    /**
     * The second run starts here and its values fill the first run's gaps. For example,
     * abc_btn_borderless_material takes 0x7F08007C, between
     * abc_action_bar_item_background_material at 0x7F08007B and abc_btn_check_to_on_mtrl_000 at
     * 0x7F08007F. A new constant needs a value no other field uses, because Java accepts two
     * fields holding the same number without complaint.
     */
    public static final int abc_btn_borderless_material = 0x7F08007C;

    public static final int abc_btn_check_material = 0x7F08007D;

    public static final int abc_btn_check_material_anim = 0x7F08007E;

    public static final int abc_btn_colored_material = 0x7F080081;

    public static final int abc_btn_default_mtrl_shape = 0x7F080082;

    public static final int abc_btn_radio_material = 0x7F080083;

    public static final int abc_btn_radio_material_anim = 0x7F080084;

    public static final int abc_cab_background_internal_bg = 0x7F080089;

    public static final int abc_cab_background_top_material = 0x7F08008A;

    public static final int abc_cab_background_top_mtrl_alpha = 0x7F08008B;

    public static final int abc_dialog_material_background = 0x7F08008D;

    public static final int abc_edit_text_material = 0x7F08008E;

    public static final int abc_ic_ab_back_material = 0x7F08008F;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7F080092;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7F080094;

    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7F080095;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7F080097;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7F080098;

    public static final int abc_ic_menu_share_mtrl_alpha = 0x7F080099;

    public static final int abc_list_divider_mtrl_alpha = 0x7F0800A5;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7F0800B0;

    public static final int abc_popup_background_mtrl_mult = 0x7F0800B1;

    public static final int abc_ratingbar_indicator_material = 0x7F0800B2;

    public static final int abc_ratingbar_material = 0x7F0800B3;

    public static final int abc_ratingbar_small_material = 0x7F0800B4;

    public static final int abc_seekbar_thumb_material = 0x7F0800BA;

    public static final int abc_seekbar_tick_mark_material = 0x7F0800BB;

    public static final int abc_seekbar_track_material = 0x7F0800BC;

    public static final int abc_spinner_mtrl_am_alpha = 0x7F0800BD;

    public static final int abc_spinner_textfield_background_material = 0x7F0800BE;

    public static final int abc_switch_thumb_material = 0x7F0800BF;

    public static final int abc_switch_track_mtrl_alpha = 0x7F0800C0;

    public static final int abc_tab_indicator_material = 0x7F0800C1;

    public static final int abc_text_cursor_material = 0x7F0800C3;

    public static final int abc_text_select_handle_left_mtrl_dark = 0x7F0800C4;

    public static final int abc_text_select_handle_left_mtrl_light = 0x7F0800C5;

    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7F0800C6;

    public static final int abc_text_select_handle_middle_mtrl_light = 0x7F0800C7;

    public static final int abc_text_select_handle_right_mtrl_dark = 0x7F0800C8;

    public static final int abc_text_select_handle_right_mtrl_light = 0x7F0800C9;

    public static final int abc_textfield_activated_mtrl_alpha = 0x7F0800CA;

    public static final int abc_textfield_default_mtrl_alpha = 0x7F0800CB;

    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7F0800CC;

    public static final int abc_textfield_search_default_mtrl_alpha = 0x7F0800CD;

    /**
     * This is the last field. With it the second run ends at 0x7F0800CE, one below
     * abc_vector_test, which completes the contiguous block.
     */
    public static final int abc_textfield_search_material = 0x7F0800CE;
}
