/*
 * Supplies the lazy initializer for GsonHolder: invoke builds a Gson from GsonHolder's configured
 * builder, and the single INSTANCE serves as the function object.
 */
package app.remotelogger.storage;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class GsonInitializer extends Lambda implements Function0 {
    public static final GsonInitializer INSTANCE = new GsonInitializer();

    GsonInitializer() {
        super(0);
    }

    public final Gson createGson() {
        return GsonHolder.getGsonBuilder(GsonHolder.INSTANCE).create();
    }

    @Override
    public Object invoke() {
        return createGson();
    }
}
