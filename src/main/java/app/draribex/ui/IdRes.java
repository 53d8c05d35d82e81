package app.draribex.ui;

import com.cyrodor.R;

/**
 * View ids the shared screens look up (tutorial and video tutorial), kept in one place so the
 * commons code does not depend on the app's R class.
 */
public final class IdRes {

    public static final int tutorialTitle = R.id.tutorialTitle;
    public static final int tutorialDescription = R.id.tutorialDescription;
    public static final int animationView = R.id.animationView;
    public static final int leftButton = R.id.leftButton;
    public static final int nextButton = R.id.nextButton;
    public static final int skipBtn = R.id.skipBtn;
    public static final int videoView = R.id.videoView;

    private IdRes() {
    }
}
