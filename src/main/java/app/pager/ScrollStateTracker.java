package app.pager;

/**
 * The pager's scroll state as PageScrollChecker reads it: idle or not.
 */
interface ScrollStateTracker {
    boolean isIdle();
}
