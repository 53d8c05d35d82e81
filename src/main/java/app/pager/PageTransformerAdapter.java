/*
 * Turns ViewPager2 scroll progress into a position for each page and hands every attached child to
 * the configured page transformer. Scroll-state and selection events are ignored, and a null
 * transformer skips all work.
 */
package app.pager;

import androidx.viewpager2.widget.ViewPager2;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Locale;

final class PageTransformerAdapter extends ViewPager2.OnPageChangeCallback {
    private ViewPager2.PageTransformer transformer;
    private final LinearLayoutManager layoutManager;

    PageTransformerAdapter(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (this.transformer == null) {
            return;
        }
        float negativeOffset = -positionOffset;
        // The child count is read again on each pass, and the error message below reports it
        // alongside the failing index.
        for (int i = 0; i < this.layoutManager.getChildCount(); i++) {
            View child = this.layoutManager.getChildAt(i);
            if (child != null) {
                // Example: scrolled to position 2 with offset 0.25, the child at adapter position
                // 3 gets 0.75 and the child at position 2 gets -0.25.
                int relativePosition = this.layoutManager.getPosition(child) - position;
                float pagePosition = ((float) relativePosition) + negativeOffset;
                this.transformer.transformPage(child, pagePosition);
            } else {
                // A null child here means the child count and the children disagree, so the method
                // fails instead of skipping that page.
                throw new IllegalStateException(String.format(Locale.US, "LayoutManager returned a null child at pos %d/%d while transforming pages", i, this.layoutManager.getChildCount()));
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    ViewPager2.PageTransformer getTransformer() {
        return this.transformer;
    }

    void setTransformer(ViewPager2.PageTransformer transformer) {
        this.transformer = transformer;
    }
}
