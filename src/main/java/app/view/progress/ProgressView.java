/*
 * FrameLayout overlay that inflates the target layout into itself, starts hidden and drives its
 * child views from a TargetSettings. setSettings stores new settings and immediately pushes the
 * image, pulse settings and progress animation to the children. setNumber and setLabel write into
 * the same text view only when the configured TextSettings allows that kind of text. Child lookups
 * go through findCachedView, and every public setter returns this so calls can be chained.
 */
package app.view.progress;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.dramevik.biometricsdkuiextensions.ui.addons.CircularPulseView;
import com.dramevik.biometricsdkuiextensions.ui.addons.progress.CircleProgressView;

import java.util.HashMap;

import app.res.Ids;
import app.resource.ids.LayoutIds;
import app.scene.settings.ResultSettings;
import app.scene.settings.target.TargetSettings;
import app.scene.settings.target.TargetSettingsBuilder;
import app.scene.settings.target.TextSettings;
import app.view.base.BaseOverlayView;

import kotlin.jvm.internal.Intrinsics;

final public class ProgressView extends BaseOverlayView implements ViewProvider {
    private TargetSettings settings;
    /**
     * Created lazily on the first lookup and keyed by the boxed view id. A null lookup result is
     * stored too, but reads back as a miss, so that id is searched again on the next call.
     */
    private HashMap viewCache;

    public ProgressView(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");

        // Until setSettings is called, these defaults only steer matchesInputMode, because the
        // constructor never runs applySettings.
        this.settings = (new TargetSettingsBuilder()).build();
        // Attaching the layout to this view makes the Ids used by findCachedView resolvable from
        // here on.
        inflate(this.getContext(), LayoutIds.target_layout, this);
        this.hide();
    }

    /**
     * The value -1 means "no animation resource": the Lottie view is set GONE and the circular
     * progress is left alone. Any other id is loaded into the Lottie view, and the circular
     * progress is set GONE instead.
     */
    private void applyAnimation(int animationResId) {
        if (animationResId != -1) {
            LottieAnimationView animationView = (LottieAnimationView) this.findCachedView(Ids.progressStabilityAnimation);
            animationView.setAnimation(animationResId);
            View progressView = (CircleProgressView) this.findCachedView(Ids.progressStability);
            progressView.setVisibility(View.GONE);
        } else {
            LottieAnimationView animationView = (LottieAnimationView) this.findCachedView(Ids.progressStabilityAnimation);
            animationView.setVisibility(View.GONE);
        }
    }

    /**
     * Order: first show the not-selected image as background, then configure the pulse view, then
     * choose between the Lottie and circular progress.
     */
    private ViewProvider applySettings() {
        int imageId = this.settings.getNotSelectedImageId();
        this.setImage(imageId);
        CircularPulseView pulseView = (CircularPulseView) this.findCachedView(Ids.pulseView);
        pulseView.applySettings(this.settings.getPulseAnimation());
        int animationResId = this.settings.getProgressAnimationResId();
        this.applyAnimation(animationResId);
        return this;
    }

    /**
     * ALL accepts every mode, and any other setting accepts only its exact mode. For example, with
     * NUMBERS_ONLY, setNumber(3) shows "3" and setLabel is skipped.
     */
    private boolean matchesInputMode(TextSettings inputMode) {
        if (this.settings.getTextSettings() != TextSettings.ALL) {
            return this.settings.getTextSettings() == inputMode;
        }
        return true;
    }

    @Override
    public View getView() {
        return this.asView();
    }


    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    public ViewProvider setNumber(int number) {
        if (this.matchesInputMode(TextSettings.NUMBERS_ONLY)) {
            TextView numberView = (TextView) this.findCachedView(Ids.txtNumber);
            numberView.setText(String.valueOf(number));
        }

        return this;
    }

    public ViewProvider setLabel(String text) {
        Intrinsics.checkParameterIsNotNull(text, "text");
        if (this.matchesInputMode(TextSettings.LABELS_ONLY)) {
            // Labels reuse the number view. The sans-serif 15 sp style stays in place after a later
            // setNumber.
            TextView typefaceView = (TextView) this.findCachedView(Ids.txtNumber);
            typefaceView.setTypeface(Typeface.SANS_SERIF);
            TextView sizeView = (TextView) this.findCachedView(Ids.txtNumber);
            sizeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0F);
            TextView labelView = (TextView) this.findCachedView(Ids.txtNumber);
            labelView.setText(text);
        }

        return this;
    }

    public ViewProvider setResult(ResultSettings resultSettings) {
        Intrinsics.checkParameterIsNotNull(resultSettings, "resultSettings");
        return this;
    }

    /**
     * Replacing settings also changes which of setNumber and setLabel take effect afterwards.
     */
    public ViewProvider setSettings(TargetSettings settings) {
        Intrinsics.checkParameterIsNotNull(settings, "settings");
        this.settings = settings;
        this.applySettings();
        return this;
    }

    @Override
    public void setImage(int resId) {
        View backgroundView = this.findCachedView(Ids.backgroundImage);
        backgroundView.setBackgroundResource(resId);
    }
}
