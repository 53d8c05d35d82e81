/*
 * An overlay view that inflates its pointer layout into itself and starts with an origin of (0,
 * 0). A mode, a collision feedback setting and an origin position are assigned from outside
 * through setters. Child views are looked up by id through a lazily built cache, which setImage
 * uses to change the background of the pointer child.
 */
package com.dramevik.biometricsdkuiextensions.ui.scene.pointer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import app.res.Ids;
import app.resource.ids.LayoutIds;
import app.motion.Position;
import app.scene.settings.target.FeedbackVisibility;
import app.scene.settings.target.PointerMode;
import app.scene.settings.target.PointerSettings;
import app.view.base.BaseOverlayView;

public final class Pointer extends BaseOverlayView implements PointerSettingsListener {
    /**
     * Lazily created map from view id to the view found for it. A null result is stored too, but
     * it reads back as null, so that id is searched again on the next call.
     */
    private HashMap viewCache;
    private Position originPosition;
    public FeedbackVisibility collisionAction;
    public PointerMode type;

    public Pointer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflates with this view as the root, so the layout's children become reachable through
        // findCachedView.
        FrameLayout.inflate(getContext(), LayoutIds.pointer_layout, this);
        this.originPosition = new Position(0.0f, 0.0f);
    }

    @Override
    public void configure(PointerSettings pointerSettings) {
        Intrinsics.checkNotNullParameter(pointerSettings, "settings");
        pointerSettings.getPointerSize();
        throw null;
    }

    /**
     * Searches the hierarchy only on the first request for an id and reuses the stored view
     * afterwards. A child replaced after its first lookup is still returned as the old instance.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View foundView = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), foundView);
        return foundView;
    }

    /**
     * Throws when read before setCollisionAction has run. The field is public, though, so a direct
     * read gets null instead.
     */
    public final FeedbackVisibility getCollisionAction() {
        FeedbackVisibility feedbackVisibility = this.collisionAction;
        if (feedbackVisibility != null) {
            return feedbackVisibility;
        }
        Intrinsics.throwUninitializedPropertyAccessException("collisionAction");
        throw null;
    }

    public final Position getOriginPosition() {
        return this.originPosition;
    }

    /**
     * Same rule as getCollisionAction: reading it before setType throws.
     */
    public final PointerMode getType() {
        PointerMode pointerMode = this.type;
        if (pointerMode != null) {
            return pointerMode;
        }
        Intrinsics.throwUninitializedPropertyAccessException("type");
        throw null;
    }

    /**
     * The setters reject null, which keeps the getters' non-null rule once a value has been set.
     */
    public final void setCollisionAction(FeedbackVisibility feedbackVisibility) {
        Intrinsics.checkNotNullParameter(feedbackVisibility, "<set-?>");
        this.collisionAction = feedbackVisibility;
    }

    @Override
    public void setImage(int i) {
        // Goes through the cache, so the background child is found once and then reused.
        findCachedView(Ids.pointerBackground).setBackgroundResource(i);
    }

    public final void setOriginPosition(Position position) {
        Intrinsics.checkNotNullParameter(position, "<set-?>");
        this.originPosition = position;
    }

    public final void setType(PointerMode pointerMode) {
        Intrinsics.checkNotNullParameter(pointerMode, "<set-?>");
        this.type = pointerMode;
    }
}
