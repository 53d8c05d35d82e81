/*
 * Abstract FrameLayout base for overlay views. It null-checks the Context in both constructors and
 * returns itself from asView. It hides with INVISIBLE, so the view keeps its layout space, and
 * leaves setImage to subclasses.
 */
package app.view.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseOverlayView extends FrameLayout {

    public BaseOverlayView(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public BaseOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public View asView() {
        return this;
    }

    public void hide () {
        this.setVisibility(INVISIBLE);
    }

    public abstract void setImage(int imageResId);

}
