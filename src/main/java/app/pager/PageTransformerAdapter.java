package app.pager;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Locale;

/**
 * Applies the current PageTransformer to every laid-out child on each scroll event. Other events
 * are ignored.
 */
final class PageTransformerAdapter extends ImageParameterBase.PageChangeCallback {
    private ImageParameterBase.PageTransformer transformer;
    private final LinearLayoutManager layoutManager;

    PageTransformerAdapter(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Without a transformer, scroll events do nothing.
        if (this.transformer == null) {
            return;
        }
        float negativeOffset = -positionOffset;
        for (int i = 0; i < this.layoutManager.J(); i++) {
            View child = this.layoutManager.I(i);
            if (child != null) {
                int relativePosition = this.layoutManager.h0(child) - position;
                // For example, relative position 1 with offset 0.25 gives 0.75, and 0 with 0.25
                // gives -0.25.
                float pagePosition = ((float) relativePosition) + negativeOffset;
                this.transformer.transformPage(child, pagePosition);
            } else {
                // Locale.US keeps the number formatting the same across device locales.
                throw new IllegalStateException(String.format(Locale.US, "LayoutManager returned a null child at pos %d/%d while transforming pages", i, this.layoutManager.J()));
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    ImageParameterBase.PageTransformer getTransformer() {
        return this.transformer;
    }

    void setTransformer(ImageParameterBase.PageTransformer transformer) {
        this.transformer = transformer;
    }
}
