/*
 * Declares ten public static final int literals, which Java copies into every class that reads
 * them, so a changed value needs those readers recompiled.
 */
package app.res;

public final class Dimens {

    public final static int abc_config_activityDefaultDur = 2131361792;
    public final static int abc_config_activityShortDur = 2131361793;
    public final static int cancel_button_image_alpha = 2131361796;
    /**
     * From here through cpv_default_start_angle the values are consecutive, 2131361798 to
     * 2131361803.
     */
    public final static int config_tooltipAnimTime = 2131361798;
    public final static int cpv_default_anim_swoop_duration = 2131361799;
    public final static int cpv_default_anim_sync_duration = 2131361800;
    public final static int cpv_default_max_progress = 2131361801;
    public final static int cpv_default_progress = 2131361802;
    public final static int cpv_default_start_angle = 2131361803;
    public final static int status_bar_notification_info_maxnum = 2131361821;
}
