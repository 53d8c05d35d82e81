/*
 * Pairs a non-null selection string with its argument array, stored as passed. For selection "a =
 * ?" and args {"1"}, toString gives Query(selection='a = ?', args=[1]).
 */
package unnamed;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class SelectionQuery {
    public final String selection;
    public final String[] args;

    public SelectionQuery(String selection, String[] args) {
        Intrinsics.checkNotNullParameter(selection, "selection");
        Intrinsics.checkNotNullParameter(args, "args");
        this.selection = selection;
        this.args = args;
    }

    @Override
    public String toString() {
        StringBuilder builder = CaptureUtils.builder("Query(selection='").append(this.selection).append("', args=");
        String arrayString = Arrays.toString(this.args);
        Intrinsics.checkNotNullExpressionValue(arrayString, "java.util.Arrays.toString(this)");
        return builder.append(arrayString).append(')').toString();
    }
}
