/*
 * Derives content provider URIs and MIME type strings from an authority and a table name.
 */
package unnamed;

import android.net.Uri;
import kotlin.jvm.internal.Intrinsics;

public final class ProviderUris {

    public final Uri baseUri;

    public final Uri tableUri;

    public final String dirType;

    public final String itemType;

    public ProviderUris(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "authority");
        Intrinsics.checkNotNullParameter(str2, "table");
        Uri parse = Uri.parse(Intrinsics.stringPlus("content://", str));
        Intrinsics.checkNotNullExpressionValue(parse, "Uri.parse(\"content://$authority\")");
        this.baseUri = parse;
        Uri withAppendedPath = Uri.withAppendedPath(parse, str2);
        Intrinsics.checkNotNullExpressionValue(withAppendedPath, "Uri.withAppendedPath(baseUri, table)");
        this.tableUri = withAppendedPath;
        StringBuilder b3 = CaptureUtils.builder("vnd.android.cursor.dir/vnd.");
        b3.append(str);
        b3.append('.');
        b3.append(str2);
        this.dirType = b3.toString();
        StringBuilder b4 = CaptureUtils.builder("vnd.android.cursor.item/vnd.");
        b4.append(str);
        b4.append('.');
        b4.append(str2);
        this.itemType = b4.toString();
    }
}
