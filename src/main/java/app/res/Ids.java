/*
 * Lists int constants, each a public static final field set to a literal, so Java treats it as a
 * compile-time constant and copies the number into every class that uses it. A changed value
 * therefore reaches readers only once they are recompiled. No two fields share a value, so any of
 * them can serve together as case labels in one switch, where duplicate labels would not compile.
 * The class holds no instance state, and declaration order means nothing to the compiler.
 */
package app.res;

public final class Ids {

    /**
     * The first nineteen fields ascend among themselves from 2131296360 to 2131296782, yet they
     * are declared before action_bar, whose 2131296313 is lower than all of them.
     */
    public static final int backgroundImage = 2131296360;
    public static final int challengeFrame = 2131296396;
    public static final int fadeInOutOverlay = 2131296456;
    /**
     * The four border constants take consecutive values in the order LB, LT, RB, RT: 2131296514 to
     * 2131296517.
     */
    public static final int imgBorderLB = 2131296514;
    public static final int imgBorderLT = 2131296515;
    public static final int imgBorderRB = 2131296516;
    public static final int imgBorderRT = 2131296517;
    public static final int noTappingFeedbackLayout = 2131296585;
    public static final int overlayImage = 2131296594;
    /**
     * pointer and pointerBackground are adjacent at 2131296618 and 2131296619, and no field here
     * holds 2131296620, the value just below previewSurface.
     */
    public static final int pointer = 2131296618;
    public static final int pointerBackground = 2131296619;
    public static final int previewSurface = 2131296621;
    public static final int progressStability = 2131296623;
    public static final int progressStabilityAnimation = 2131296624;
    public static final int pulseView = 2131296627;
    /**
     * The three tappingFeedback fields run consecutively from 2131296733 to 2131296735.
     */
    public static final int tappingFeedbackBackground = 2131296733;
    public static final int tappingFeedbackImage = 2131296734;
    public static final int tappingFeedbackText = 2131296735;
    public static final int txtNumber = 2131296782;
    /**
     * From action_bar to the end of the class, values rise strictly with each declaration, so a
     * field's place in this run matches its place in sorted order.
     */
    public static final int action_bar = 2131296313;
    public static final int action_bar_activity_content = 2131296314;
    public static final int action_bar_container = 2131296315;
    public static final int action_bar_root = 2131296316;
    public static final int action_bar_spinner = 2131296317;
    public static final int action_bar_subtitle = 2131296318;
    public static final int action_bar_title = 2131296319;
    public static final int action_container = 2131296323;
    public static final int action_context_bar = 2131296324;
    public static final int action_divider = 2131296325;
    public static final int action_image = 2131296326;
    public static final int action_menu_divider = 2131296330;
    public static final int action_menu_presenter = 2131296331;
    public static final int action_mode_bar = 2131296332;
    public static final int action_mode_bar_stub = 2131296333;
    public static final int action_mode_close_button = 2131296334;
    public static final int action_text = 2131296340;
    public static final int actions = 2131296343;
    public static final int activity_chooser_view_content = 2131296344;
    public static final int add = 2131296345;
    public static final int alertTitle = 2131296348;
    public static final int async = 2131296356;
    public static final int blocking = 2131296363;
    public static final int bottom = 2131296364;
    public static final int buttonPanel = 2131296372;
    /**
     * captureDelayLayout and captureDelayText are consecutive, 2131296379 and 2131296380.
     */
    public static final int captureDelayLayout = 2131296379;
    public static final int captureDelayText = 2131296380;
    public static final int checkbox = 2131296397;
    public static final int chronometer = 2131296401;
    public static final int content = 2131296408;
    public static final int contentPanel = 2131296409;
    public static final int currentTargetAnimation = 2131296413;
    public static final int custom = 2131296414;
    public static final int customPanel = 2131296415;
    public static final int decor_content_parent = 2131296420;
    public static final int default_activity_button = 2131296421;
    /**
     * The three deviceVerticalPositionFeedback fields and deviceVerticalTiltFeedbackLayout take
     * the consecutive values 2131296429 to 2131296432.
     */
    public static final int deviceVerticalPositionFeedbackBackground = 2131296429;
    public static final int deviceVerticalPositionFeedbackImage = 2131296430;
    public static final int deviceVerticalPositionFeedbackText = 2131296431;
    public static final int deviceVerticalTiltFeedbackLayout = 2131296432;
    public static final int edit_query = 2131296445;
    public static final int end = 2131296446;
    public static final int expand_activities_button = 2131296452;
    public static final int expanded_menu = 2131296453;
    /**
     * feedbackBackground through feedbackText occupy 2131296461 to 2131296464 without gaps.
     */
    public static final int feedbackBackground = 2131296461;
    public static final int feedbackLayout = 2131296462;
    public static final int feedbackResultIcon = 2131296463;
    public static final int feedbackText = 2131296464;
    public static final int forever = 2131296490;
    public static final int gone = 2131296497;
    public static final int group_divider = 2131296498;
    public static final int home = 2131296503;
    public static final int icon = 2131296507;
    public static final int icon_group = 2131296508;
    public static final int image = 2131296511;
    public static final int info = 2131296521;
    public static final int invisible = 2131296526;
    public static final int italic = 2131296527;
    public static final int left = 2131296533;
    public static final int line1 = 2131296536;
    public static final int line3 = 2131296537;
    public static final int listMode = 2131296539;
    public static final int list_item = 2131296540;
    public static final int lottie_layer_name = 2131296541;
    public static final int message = 2131296546;
    public static final int multiply = 2131296577;
    /**
     * none through notification_main_column_container run from 2131296586 to 2131296590 with no
     * gaps.
     */
    public static final int none = 2131296586;
    public static final int normal = 2131296587;
    public static final int notification_background = 2131296588;
    public static final int notification_main_column = 2131296589;
    public static final int notification_main_column_container = 2131296590;
    public static final int overlayLayout = 2131296595;
    public static final int overlayText = 2131296596;
    public static final int packed = 2131296597;
    public static final int parent = 2131296599;
    public static final int parentPanel = 2131296600;
    public static final int percent = 2131296607;
    /**
     * progress_circular and progress_horizontal, 2131296625 and 2131296626, fall between the
     * first-block values progressStabilityAnimation (2131296624) and pulseView (2131296627), so
     * the two blocks interleave in value.
     */
    public static final int progress_circular = 2131296625;
    public static final int progress_horizontal = 2131296626;
    public static final int radio = 2131296628;
    public static final int restart = 2131296633;
    public static final int reverse = 2131296634;
    public static final int right = 2131296636;
    public static final int right_icon = 2131296638;
    public static final int right_side = 2131296639;
    public static final int root = 2131296651;
    public static final int screen = 2131296659;
    public static final int scrollIndicatorDown = 2131296661;
    public static final int scrollIndicatorUp = 2131296662;
    public static final int scrollView = 2131296663;
    /**
     * The ten search_ fields, search_badge through search_voice_btn, fill 2131296665 to 2131296674
     * one apart, and select_dialog_listview continues the run at 2131296675.
     */
    public static final int search_badge = 2131296665;
    public static final int search_bar = 2131296666;
    public static final int search_button = 2131296667;
    public static final int search_close_btn = 2131296668;
    public static final int search_edit_frame = 2131296669;
    public static final int search_go_btn = 2131296670;
    public static final int search_mag_icon = 2131296671;
    public static final int search_plate = 2131296672;
    public static final int search_src_text = 2131296673;
    public static final int search_voice_btn = 2131296674;
    public static final int select_dialog_listview = 2131296675;
    public static final int shortcut = 2131296681;
    public static final int spacer = 2131296696;
    public static final int split_action_bar = 2131296699;
    public static final int spread = 2131296700;
    public static final int spread_inside = 2131296701;
    /**
     * src_atop, src_in and src_over hold 2131296703 to 2131296705 in that order.
     */
    public static final int src_atop = 2131296703;
    public static final int src_in = 2131296704;
    public static final int src_over = 2131296705;
    public static final int start = 2131296707;
    public static final int submenuarrow = 2131296712;
    public static final int submit_area = 2131296713;
    public static final int tabMode = 2131296719;
    /**
     * The three tag_ fields are consecutive, 2131296729 to 2131296731.
     */
    public static final int tag_transition_group = 2131296729;
    public static final int tag_unhandled_key_event_manager = 2131296730;
    public static final int tag_unhandled_key_listeners = 2131296731;
    public static final int text = 2131296739;
    public static final int text2 = 2131296740;
    public static final int textSpacerNoButtons = 2131296742;
    public static final int textSpacerNoTitle = 2131296743;
    /**
     * time at 2131296755 and timeoutBar at 2131296757 leave 2131296756 unheld, while title through
     * title_template run from 2131296758 to 2131296760.
     */
    public static final int time = 2131296755;
    public static final int timeoutBar = 2131296757;
    public static final int title = 2131296758;
    public static final int titleDividerNoCustom = 2131296759;
    public static final int title_template = 2131296760;
    public static final int top = 2131296762;
    public static final int topPanel = 2131296763;
    public static final int uniform = 2131296784;
    public static final int up = 2131296786;
    /**
     * wrap_content ends the class with the highest value, 2131296801, which is 2147483647 −
     * 2131296801 = 16186846 below Integer.MAX_VALUE; adding any two of these constants as ints
     * therefore overflows, for example 2 × 2131296313 wraps to −32374670.
     */
    public static final int wrap = 2131296800;
    public static final int wrap_content = 2131296801;

}
