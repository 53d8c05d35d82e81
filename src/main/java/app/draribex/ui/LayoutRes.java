package app.draribex.ui;

import com.cyrodor.R;

/**
 * Layouts the shared screens inflate.
 */
public final class LayoutRes {

    public static final int fragment_tutorial = R.layout.fragment_tutorial;

    private LayoutRes() {
    }
}
