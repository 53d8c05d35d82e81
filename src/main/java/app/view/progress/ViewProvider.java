/*
 * Declares one method, getView, returning the Android View a provider exposes.
 */
package app.view.progress;

import android.view.View;

public interface ViewProvider {

    View getView();
}
