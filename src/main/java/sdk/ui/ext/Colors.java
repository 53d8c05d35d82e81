package sdk.ui.ext;

import com.dramevik.biometricsdkuiextensions.R;

/**
 * Colour resources of the UI extensions (res/values/scene_colors.xml).
 */
public final class Colors {
    public static final int cpv_default_color = R.color.cpv_default_color;
}
