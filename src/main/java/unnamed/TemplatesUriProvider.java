/*
 * Provides the URI table for the "templates" path under the authority passed in.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TemplatesUriProvider extends UriTable {
    public TemplatesUriProvider(String authority) {
        super(authority, "templates");
        Intrinsics.checkNotNullParameter(authority, "authority");
    }
}
