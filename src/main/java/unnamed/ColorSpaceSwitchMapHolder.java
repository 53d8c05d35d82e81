package unnamed;

import app.NetworkType;

/**
 * WIFI gets case 1 and DEFAULT gets case 2; any other NetworkType stays 0 and takes the default
 * branch.
 */
public final class ColorSpaceSwitchMapHolder {
    // Case numbers for switches over NetworkType, indexed by ordinal
    public static final int[] $SwitchMap$app$NetworkType = new int[NetworkType.values().length];

    static {
        $SwitchMap$app$NetworkType[NetworkType.WIFI.ordinal()] = 1;
        $SwitchMap$app$NetworkType[NetworkType.DEFAULT.ordinal()] = 2;
    }
}
