/*
 * Supplies an identity string made from the application's package name, e.g. package
 * com.example.app gives SmartSdk-com.example.app.
 */
package unnamed;

import android.content.Context;

import app.analytics.identity.Identifiable;

public final class AppIdProvider implements Identifiable {
    public final Context context;

    public AppIdProvider(Context context) {
        this.context = context;
    }

    @Override
    public String getId() {
        return "SmartSdk-" + context.getApplicationContext().getPackageName();
    }
}
