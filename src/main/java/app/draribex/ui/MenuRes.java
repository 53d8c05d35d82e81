package app.draribex.ui;

import com.cyrodor.R;

/**
 * Options menus of the shared screens; menu_main holds the tutorial's skip item.
 */
public final class MenuRes {

    public static final int menu_main = R.menu.menu_main;

    private MenuRes() {
    }
}
