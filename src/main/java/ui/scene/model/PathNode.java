/*
 * Pairs a Path with the Paint used to draw it, with value equality over both fields. No
 * constructor or setters are shown, so both fields start as null and the getters can return null.
 * equals and hashCode treat null fields as equal to each other and hash them as 0.
 */
package ui.scene.model;

import android.graphics.Paint;
import android.graphics.Path;

import kotlin.jvm.internal.Intrinsics;

public final class PathNode {
    private Path path;
    private Paint style;

    public final Path getPath() {
        return this.path;
    }

    public final Paint getStyle() {
        return this.style;
    }

    public boolean equals(Object other) {
        if (this != other) {
            // Intrinsics.areEqual accepts nulls, so two nodes with both fields null compare equal.
            return (other instanceof PathNode) && Intrinsics.areEqual(this.path, ((PathNode) other).path) && Intrinsics.areEqual(this.style, ((PathNode) other).style);
        }
        return true;
    }

    public int hashCode() {
        Path path = this.path;
        int styleHash = 0;
        // A null path adds 0 before the multiply, so with both fields null the hash is 0.
        int hashCode = (path != null ? path.hashCode() : 0) * 31;
        Paint paint = this.style;
        if (paint != null) {
            styleHash = paint.hashCode();
        }
        return hashCode + styleHash;
    }

    public String toString() {
        return "PathNode(path=" + this.path + ", style=" + this.style + ")";
    }
}
