/*
 * Holds a pager, its scroll-state tracker and its recycler view, and reports idleness. Only the
 * tracker is consulted; the pager and the recycler view are stored but not read here.
 */
package app.pager;

import androidx.viewpager2.widget.ViewPager2;
import androidx.recyclerview.widget.RecyclerView;

final class PageScrollChecker {
    private final ViewPager2 pager;
    private final ScrollStateTracker scrollState;
    private final RecyclerView recyclerView;

    PageScrollChecker(ViewPager2 pager, ScrollStateTracker scrollState, RecyclerView recyclerView) {
        this.pager = pager;
        this.scrollState = scrollState;
        this.recyclerView = recyclerView;
    }

    boolean isIdle() {
        return this.scrollState.isIdle();
    }
}
