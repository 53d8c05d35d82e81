/*
 * Holds one rect and the Paint used to draw it, both checked non-null and final.
 * RectSceneController builds one for each stored rectangle. equals and hashCode compare both
 * fields with the same formula that PathNode uses.
 */
package ui.scene.model;

import android.graphics.Paint;
import android.graphics.RectF;

import kotlin.jvm.internal.Intrinsics;

public final class RectNode {
    private final RectF rect;
    private final Paint style;

    public RectNode(RectF rect, Paint style) {
        Intrinsics.checkNotNullParameter(rect, "rect");
        Intrinsics.checkNotNullParameter(style, "style");
        this.rect = rect;
        this.style = style;
    }

    public final RectF getRect() {
        return this.rect;
    }

    public final Paint getStyle() {
        return this.style;
    }

    public boolean equals(Object other) {
        if (this != other) {
            // Two nodes are equal only when their rects and their paints are both equal, as judged
            // by each type's own equals.
            return (other instanceof RectNode) && Intrinsics.areEqual(this.rect, ((RectNode) other).rect) && Intrinsics.areEqual(this.style, ((RectNode) other).style);
        }
        return true;
    }

    public int hashCode() {
        RectF rectF = this.rect;
        int styleHash = 0;
        // The result is 31 × rect hash + paint hash. For example, hashes 2 and 5 give 67.
        int hashCode = (rectF != null ? rectF.hashCode() : 0) * 31;
        Paint paint = this.style;
        if (paint != null) {
            styleHash = paint.hashCode();
        }
        return hashCode + styleHash;
    }

    public String toString() {
        return "RectNode(rect=" + this.rect + ", style=" + this.style + ")";
    }
}
