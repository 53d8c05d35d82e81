/*
 * Fans each ViewPager2 page event out to the registered callbacks, in the order they were added.
 * Adding or removing a callback during dispatch makes the iterator throw
 * ConcurrentModificationException. Each dispatch method turns that into an IllegalStateException,
 * so addCallback and removeCallback must be called outside dispatch.
 */
package app.pager;

import androidx.viewpager2.widget.ViewPager2;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;

final class PageCallbackDispatcher extends ViewPager2.OnPageChangeCallback {
    private final List<ViewPager2.OnPageChangeCallback> callbacks;

    PageCallbackDispatcher(int capacity) {
        // The capacity only sets the initial list size; the list still grows past it.
        this.callbacks = new ArrayList(capacity);
    }

    private void throwConcurrentModification(ConcurrentModificationException e) {
        // The original exception is kept as the cause, so the failing modification stays visible
        // in the stack trace.
        throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        try {
            Iterator<ViewPager2.OnPageChangeCallback> it = this.callbacks.iterator();
            while (it.hasNext()) {
                it.next().onPageScrollStateChanged(state);
            }
        } catch (ConcurrentModificationException e) {
            throwConcurrentModification(e);
            // Unreachable, because the helper always throws.
            throw null;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        try {
            Iterator<ViewPager2.OnPageChangeCallback> it = this.callbacks.iterator();
            while (it.hasNext()) {
                it.next().onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        } catch (ConcurrentModificationException e) {
            throwConcurrentModification(e);
            throw null;
        }
    }

    @Override
    public void onPageSelected(int position) {
        try {
            Iterator<ViewPager2.OnPageChangeCallback> it = this.callbacks.iterator();
            while (it.hasNext()) {
                it.next().onPageSelected(position);
            }
        } catch (ConcurrentModificationException e) {
            throwConcurrentModification(e);
            throw null;
        }
    }

    void addCallback(ViewPager2.OnPageChangeCallback callback) {
        // Duplicates are allowed, so a callback added twice receives each event twice.
        this.callbacks.add(callback);
    }

    void removeCallback(ViewPager2.OnPageChangeCallback callback) {
        // Only the first matching occurrence is removed, and a callback that is not in the list is
        // ignored.
        this.callbacks.remove(callback);
    }
}
