/*
 * PkSettings implementation with no fields or methods of its own.
 */
package unnamed;

import android.graphics.RectF;

import app.biometric.sample.pk.PkSettings;

public class RectHolder implements PkSettings {

	public RectHolder() {
		new RectF();
	}
}
