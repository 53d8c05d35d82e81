/*
 * A one-argument function bound to a cursor: invoke takes a column index as a Number and returns
 * that column's blob from the cursor's current row.
 */
package app.user.data;

import android.database.Cursor;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Reads a blob column of the cursor by index.
 */
public final class BlobColumnReader extends Lambda implements Function1 {
    public final Cursor cursor;

    public BlobColumnReader(Cursor cursor) {
        super(1);
        this.cursor = cursor;
    }

    public final byte[] readBlob(int columnIndex) {
        return cursor.getBlob(columnIndex);
    }

    @Override
    public Object invoke(Object o) {
        // The argument must be a Number; intValue truncates, so 2.9 reads column 2.
        return this.readBlob(((Number) o).intValue());
    }
}
