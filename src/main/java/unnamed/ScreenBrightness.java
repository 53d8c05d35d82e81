package unnamed;

import android.view.Window;
import android.view.WindowManager;

/**
 * Sets the screen brightness of one window: 0 to 1, or a negative level for the user's setting.
 */
public final class ScreenBrightness {
    public final Window window;

    public ScreenBrightness(Window window) {
        this.window = window;
    }

    public void setLevel(float level) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.screenBrightness = level;
        window.setAttributes(params);
    }
}
