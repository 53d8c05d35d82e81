/*
 * Abstract base that wraps a ProviderUris for an authority and a table name, and exposes its table
 * Uri.
 */
package unnamed;

import android.net.Uri;

public abstract class UriTable {
    public final ProviderUris table;

    public UriTable(String authority, String table) {
        this.table = new ProviderUris(authority, table);
    }

    public final Uri getUri() {
        return table.tableUri;
    }
}
