/*
 * A one-argument function bound to a cursor: invoke takes a column index as a Number and returns
 * that column's string from the cursor's current row.
 */
package app.user.data;

import android.database.Cursor;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Reads a string column of the cursor by index.
 */
public final class StringColumnReader extends Lambda implements Function1 {
    public final Cursor cursor;

    public StringColumnReader(Cursor cursor) {
        super(1);
        this.cursor = cursor;
    }

    public final String readString(int columnIndex) {
        return cursor.getString(columnIndex);
    }

    @Override
    public Object invoke(Object o) {
        // The argument must be a Number; intValue truncates, so 2.9 reads column 2.
        return this.readString(((Number) o).intValue());
    }
}
