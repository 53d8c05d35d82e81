/*
 * Maps the constants of two color-format enums, ColorSpace and PixelFormat, to case numbers 1 to
 * 10 for switch statements. Each array is indexed by enum ordinal and filled once in the static
 * initializer. Ordinals without a line below stay 0, which no case matches.
 */
package unnamed;

import sdk.image.PixelFormat;

import morpho.rt.imageconvert.ColorSpace;

public final class ColorSpaceSwitchMap {
    // Case numbers for switches over the two color space enums, indexed by ordinal
    public static final int[] $SwitchMap$morpho$rt$imageconvert$ColorSpace = new int[ColorSpace.values().length];
    /**
     * Sized and indexed by PixelFormat ordinals, and assigned in the static block rather than
     * here.
     */
    public static final int[] $SwitchMap$app$image$ImageFormat;

    static {
        // A format name gets the same number in both tables, so NV12 is 6 in each, and a case
        // number picks the same-named constant whichever enum is switched on.
        $SwitchMap$morpho$rt$imageconvert$ColorSpace[ColorSpace.A8Y8.ordinal()] = 1;
        $SwitchMap$morpho$rt$imageconvert$ColorSpace[ColorSpace.AYUV444.ordinal()] = 2;
        $SwitchMap$morpho$rt$imageconvert$ColorSpace[ColorSpace.BGR24.ordinal()] = 3;
        $SwitchMap$morpho$rt$imageconvert$ColorSpace[ColorSpace.Y16LE.ordinal()] = 4;
        $SwitchMap$morpho$rt$imageconvert$ColorSpace[ColorSpace.Y8.ordinal()] = 5;
        $SwitchMap$morpho$rt$imageconvert$ColorSpace[ColorSpace.NV12.ordinal()] = 6;
        $SwitchMap$morpho$rt$imageconvert$ColorSpace[ColorSpace.NV21.ordinal()] = 7;
        $SwitchMap$morpho$rt$imageconvert$ColorSpace[ColorSpace.RGB24.ordinal()] = 8;
        $SwitchMap$morpho$rt$imageconvert$ColorSpace[ColorSpace.RGBA32.ordinal()] = 9;
        $SwitchMap$morpho$rt$imageconvert$ColorSpace[ColorSpace.YUV444.ordinal()] = 10;
        // Adding a constant to either enum without a matching line here leaves its entry at 0, so
        // it falls to the default branch of any switch that uses these tables.
        $SwitchMap$app$image$ImageFormat = new int[PixelFormat.values().length];
        $SwitchMap$app$image$ImageFormat[PixelFormat.A8Y8.ordinal()] = 1;
        $SwitchMap$app$image$ImageFormat[PixelFormat.AYUV444.ordinal()] = 2;
        $SwitchMap$app$image$ImageFormat[PixelFormat.BGR24.ordinal()] = 3;
        $SwitchMap$app$image$ImageFormat[PixelFormat.Y16LE.ordinal()] = 4;
        $SwitchMap$app$image$ImageFormat[PixelFormat.Y8.ordinal()] = 5;
        $SwitchMap$app$image$ImageFormat[PixelFormat.NV12.ordinal()] = 6;
        $SwitchMap$app$image$ImageFormat[PixelFormat.NV21.ordinal()] = 7;
        $SwitchMap$app$image$ImageFormat[PixelFormat.RGB24.ordinal()] = 8;
        $SwitchMap$app$image$ImageFormat[PixelFormat.RGBA32.ordinal()] = 9;
        $SwitchMap$app$image$ImageFormat[PixelFormat.YUV444.ordinal()] = 10;
    }
}
