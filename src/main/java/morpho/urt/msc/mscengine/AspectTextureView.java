/*
 * Sizes a TextureView to the largest box that fits the offered measure spec while keeping a stored
 * video width-to-height ratio. Until both video sides are nonzero, it takes the full offered size.
 * setVideoSize stores the size and requests a layout, which re-runs onMeasure.
 */
package morpho.urt.msc.mscengine;

import android.content.Context;
import android.view.TextureView;
import android.view.View;

class AspectTextureView  extends TextureView {
    final MorphoSurfaceView surfaceView;
    private int videoWidth = 0;
    private int videoHeight = 0;
    public AspectTextureView(MorphoSurfaceView surfaceView, Context context) {
        super(context);
        this.surfaceView = surfaceView;
    }

    public void setVideoSize(int width, int height) {
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Size cannot be negative.");
        }
        this.videoWidth = width;
        this.videoHeight = height;
        requestLayout();
    }

    /* Fits the view into the measured bounds while keeping the video aspect ratio */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        if ((this.videoWidth != 0) && (this.videoHeight != 0)) {
            // Integer math picks the limiting side. Example: bounds 1080x1920 with video 640x480
            // give 1920*640/480 = 2560, which is wider than 1080, so width wins and height becomes
            // 1080*480/640 = 810.
            if (width < height * this.videoWidth / this.videoHeight) {
                setMeasuredDimension(width, width * this.videoHeight / this.videoWidth);
            } else {
                setMeasuredDimension(height * this.videoWidth / this.videoHeight, height);
            }
        } else {
            setMeasuredDimension(width, height);
        }
    }
}
