package sdk.ui.ext;

import com.dramevik.biometricsdkuiextensions.R;

/**
 * Dimension resources of the UI extensions (res/values/scene_dimens.xml).
 */
public final class Sizes {
    public static final int cpv_default_thickness = R.dimen.cpv_default_thickness;
}
