/*
 * Decides whether a pager's children need a fresh layout. isLaidOutContiguously measures each
 * child's margin-inclusive span along the scroll axis, sorts the spans and checks that they tile
 * without gaps and cover the start. isAnimating walks each child's view tree looking for a running
 * layout transition. needsRelayout combines the two results.
 */
package app.pager;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewGroup.MarginLayoutParams;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Arrays;
import java.util.Comparator;

final class PageAlignmentChecker {
    private LinearLayoutManager layoutManager;

    /**
     * Fallback for children whose layout params carry no margins, so their span is just their own
     * bounds.
     */
    private static final MarginLayoutParams emptyMargins = new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

    static {
        emptyMargins.setMargins(0, 0, 0, 0);
    }

    PageAlignmentChecker(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * Returns true when the sorted spans meet end to start, the first span starts at or before 0
     * and the last span ends at or past the first span's length. With no children it returns true.
     */
    private boolean isLaidOutContiguously() {
        int childCount = this.layoutManager.getChildCount();
        if (childCount == 0) {
            return true;
        }
        boolean isHorizontal = this.layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL;
        int[][] bounds = new int[childCount][2];
        for (int i = 0; i < childCount; i++) {
            View child = this.layoutManager.getChildAt(i);
            if (child != null) {
                LayoutParams layoutParams = child.getLayoutParams();
                MarginLayoutParams marginLayoutParams = layoutParams instanceof MarginLayoutParams ? (MarginLayoutParams) layoutParams : emptyMargins;
                // Example: a horizontal child with left 100, right 400 and margins of 10 and 20
                // gives the span [90, 420].
                bounds[i][0] = (isHorizontal ? child.getLeft() - marginLayoutParams.leftMargin : child.getTop() - marginLayoutParams.topMargin);
                bounds[i][1] = (isHorizontal ? child.getRight() + marginLayoutParams.rightMargin : child.getBottom() + marginLayoutParams.bottomMargin);
            } else {
                throw new IllegalStateException("null view contained in the view hierarchy");
            }
        }
        // Sorting by start lets adjacency be checked between neighbours, whatever order the
        // children are held in.
        Arrays.sort(bounds, new Comparator<int[]>() {
            public int compare(int[] first, int[] second) {
                return first[0] - second[0];
            }
        });
        for (int i2 = 1; i2 < childCount; i2++) {
            // Spans [0,300] and [300,600] pass; spans [0,300] and [310,600] leave a gap and fail.
            if (bounds[i2 - 1][1] != bounds[i2][0]) {
                return false;
            }
        }
        // Example: the spans [-100,200] and [200,500] give a first length of 300 and a last end of
        // 500, so the check passes.
        int i3 = bounds[0][1] - bounds[0][0];
        int i4 = bounds[childCount - 1][1];
        return bounds[0][0] <= 0 && i4 >= i3;
    }

    private boolean hasAnimatingViews() {
        int childCount = this.layoutManager.getChildCount();
        for (int i2 = 0; i2 < childCount; i2++) {
            if (isAnimating(this.layoutManager.getChildAt(i2))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Recurses through view groups and returns true as soon as any group's layout transition
     * reports a changing layout. Plain views count as not animating.
     */
    private static boolean isAnimating(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            LayoutTransition layoutTransition = viewGroup.getLayoutTransition();
            if (layoutTransition != null && layoutTransition.isChangingLayout()) {
                return true;
            }
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                if (isAnimating(viewGroup.getChildAt(i))) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    boolean needsRelayout() {
        // A relayout is needed only while some child tree is animating and the children are either
        // not contiguous or number at most one. With no children the result is false.
        return (!isLaidOutContiguously() || this.layoutManager.getChildCount() <= 1) && hasAnimatingViews();
    }
}
