/*
 * Builds a UserServiceImpl from the held Context, creating new database and file-store objects on
 * every create() call and handing them to the three stores the service needs.
 */
package app.draribex.bootstrap;

import android.content.Context;

import app.database.BioDatabaseImpl;
import app.storage.BioUserStore;
import app.storage.BioUserTemplateStore;
import app.storage.ContextFileStore;
import app.storage.UserImageStore;
import kotlin.jvm.internal.Intrinsics;

public final class LkmsBootstrapFactory {
    private final Context context;

    public LkmsBootstrapFactory(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final UserServiceImpl create() {
        // One database instance is shared by the user store and the template store.
        BioDatabaseImpl bioDatabaseImpl = new BioDatabaseImpl(this.context);
        ContextFileStore contextFileStore = new ContextFileStore(this.context);
        return new UserServiceImpl(new BioUserStore(bioDatabaseImpl), new BioUserTemplateStore(bioDatabaseImpl), new UserImageStore(contextFileStore));
    }
}
