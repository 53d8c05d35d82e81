package app.pager;

import androidx.recyclerview.widget.RecyclerView;

final class PageScrollChecker {
    private final ImageParameterBase pager;
    private final ScrollStateTracker scrollState;
    private final RecyclerView recyclerView;

    PageScrollChecker(ImageParameterBase pager, ScrollStateTracker scrollState, RecyclerView recyclerView) {
        this.pager = pager;
        this.scrollState = scrollState;
        this.recyclerView = recyclerView;
    }

    /**
     * Idleness is decided by the tracker alone.
     */
    boolean isIdle() {
        return this.scrollState.isIdle();
    }
}
