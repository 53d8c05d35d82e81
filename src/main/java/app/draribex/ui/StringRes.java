/*
 * Copies five of the app's string resource ids into constants, so shared dialog and screen code
 * names its texts through StringRes.
 */
package app.draribex.ui;

import com.cyrodor.R;

/**
 * Texts of the shared dialogs and screens.
 */
public final class StringRes {

    public static final int dialog_ok = R.string.dialog_ok;
    public static final int dialog_try_again = R.string.dialog_try_again;
    public static final int dialog_quit = R.string.dialog_quit;
    public static final int dialog_video_title = R.string.dialog_video_title;
    public static final int blank_text = R.string.blank_text;

    private StringRes() {
    }
}
