/*
 * Draws a stroked arc whose sweep is progress / maxProgress of a full circle, inside a square
 * area. XML attributes set the initial progress, maximum, thickness, start angle and colour at
 * construction. onMeasure squares the view, onSizeChanged computes the arc rectangle, and
 * setProgress stores a new value and requests a redraw.
 */
package com.dramevik.biometricsdkuiextensions.ui.addons.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import sdk.ui.ext.Colors;
import sdk.ui.ext.Sizes;
import app.res.Dimens;
import sdk.ui.ext.Styleables;

public final class CircleProgressView extends View {
    private int color;
    private int size;
    private float thickness;
    private float startAngle;
    /**
     * Read from XML and drawn in place of progress only in the layout editor preview.
     */
    private float initialProgress;
    private float progress;
    private float maxProgress;
    /**
     * Angle in degrees where the arc begins, copied from startAngle when attributes are read.
     */
    private float arcStart;

    /**
     * Anti-aliasing smooths the arc edges.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Arc rectangle inset from the padded square. It stays empty until onSizeChanged fills it.
     */
    private RectF bounds = new RectF();

    private static final Paint.Style strokeStyle = Paint.Style.STROKE;
    private static final Paint.Cap strokeCap = Paint.Cap.BUTT;

    public CircleProgressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        paint.setStyle(strokeStyle);
        paint.setStrokeCap(strokeCap);
        // With a null attribute set nothing is read, so every number keeps its zero default and
        // the paint keeps its default colour.
        readAttributes(attributeSet, 0 /* defStyleAttr */);
    }

    private final int min(int a, int b) {
        return a >= b ? b : a;
    }

    private final void readAttributes(AttributeSet attributeSet, int defStyleAttr) {
        if (attributeSet != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, Styleables.CircleProgressView, defStyleAttr, 0);
            // Each default comes from an integer resource and is widened to float when no
            // attribute is given.
            float progress = typedArray.getFloat(Styleables.CircleProgressView_cpv_progress, getResources().getInteger(Dimens.cpv_default_progress));
            this.initialProgress = progress;
            float maxProgress = typedArray.getFloat(Styleables.CircleProgressView_cpv_maxProgress, getResources().getInteger(Dimens.cpv_default_max_progress));
            this.maxProgress = maxProgress;
            // Thickness is a whole pixel size, kept as float because it is used both as the stroke
            // width and as the bounds inset.
            float thickness = typedArray.getDimensionPixelSize(Styleables.CircleProgressView_cpv_thickness, getResources().getDimensionPixelSize(Sizes.cpv_default_thickness));
            this.thickness = thickness;
            float startAngle = typedArray.getFloat(Styleables.CircleProgressView_cpv_startAngle, getResources().getInteger(Dimens.cpv_default_start_angle));
            this.startAngle = startAngle;

            this.color = typedArray.getColor(Styleables.CircleProgressView_cpv_color, getResources().getColor(Colors.cpv_default_color));
            typedArray.getInteger(Styleables.CircleProgressView_cpv_animSwoopDuration, getResources().getInteger(Dimens.cpv_default_anim_swoop_duration));
            typedArray.getInteger(Styleables.CircleProgressView_cpv_animSyncDuration, getResources().getInteger(Dimens.cpv_default_anim_sync_duration));
            this.arcStart = startAngle;
            // Pushes the colour and thickness just read into the paint, so the first onDraw
            // already uses them.
            updatePaint();
            typedArray.recycle();
        }
    }

    private final void updateBounds() {
        // Insets every side by the full thickness, so the stroke, which is centred on the path,
        // stays inside the view. For example, size 200, zero padding and thickness 10 give a
        // rectangle from 10 to 190 on both axes.
        this.bounds.set(getPaddingLeft() + this.thickness, getPaddingTop() + this.thickness, this.size - getPaddingRight() - this.thickness, this.size - getPaddingBottom() - this.thickness);
    }

    private final void updatePaint() {
        this.paint.setColor(this.color);
        this.paint.setStrokeWidth(this.thickness);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For example, progress 25 of a maximum of 100 gives 25 / 100 * 360 = 90 degrees, a
        // quarter circle drawn clockwise from arcStart.
        float degree = (isInEditMode() ? this.initialProgress : this.progress) / this.maxProgress * 360;
        if (canvas != null) {
            // Passing false for useCenter draws only the open arc, not a wedge joined to the
            // centre.
            canvas.drawArc(this.bounds, this.arcStart, degree, false, this.paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        // Takes the smaller content side. For example, 300x200 measured with 10 px of padding on
        // each side gives min(280, 180) = 180, so the view is measured as 200x200.
        int side = min(getMeasuredWidth() - horizontalPadding, getMeasuredHeight() - verticalPadding);
        this.size = side;
        setMeasuredDimension(side + horizontalPadding, side + verticalPadding);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // This stores the smaller full dimension including padding, while onMeasure stored the
        // content side. updateBounds subtracts the padding itself.
        this.size = min(w, h);
        updateBounds();
    }

    public final void setProgress(float progress) {
        this.progress = progress;
        // Stores the value unclamped, and invalidate schedules onDraw to redraw the arc with it.
        invalidate();
    }

}
