/*
 * Re-exports the generated R.styleable entries of CircleProgressView as constants of this package,
 * so the view reads its XML attributes through these names instead of the resource class.
 */
package sdk.ui.ext;

import com.dramevik.biometricsdkuiextensions.R;

/**
 * The CircleProgressView attributes (res/values/scene_attrs.xml), read by CircleProgressView.
 */
public final class Styleables {
    /**
     * Attribute id array for obtainStyledAttributes; each index constant below is a position in
     * this array and is passed to the returned TypedArray's getters.
     */
    public static final int[] CircleProgressView = R.styleable.CircleProgressView;
    public static final int CircleProgressView_cpv_animSwoopDuration = R.styleable.CircleProgressView_cpv_animSwoopDuration;
    public static final int CircleProgressView_cpv_animSyncDuration = R.styleable.CircleProgressView_cpv_animSyncDuration;
    public static final int CircleProgressView_cpv_color = R.styleable.CircleProgressView_cpv_color;
    public static final int CircleProgressView_cpv_maxProgress = R.styleable.CircleProgressView_cpv_maxProgress;
    public static final int CircleProgressView_cpv_progress = R.styleable.CircleProgressView_cpv_progress;
    public static final int CircleProgressView_cpv_startAngle = R.styleable.CircleProgressView_cpv_startAngle;
    public static final int CircleProgressView_cpv_thickness = R.styleable.CircleProgressView_cpv_thickness;
}
