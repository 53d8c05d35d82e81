package unnamed;

import morpho.capture.ConnectivityMode;

/**
 * WIFI gets case 1 and DEFAULT gets case 2; any other NetworkType stays 0 and takes the default
 * branch.
 */
public final class ColorSpaceSwitchMapHolder {
    // Case numbers for switches over NetworkType, indexed by ordinal
    public static final int[] $SwitchMap$app$NetworkType = new int[ConnectivityMode.values().length];

    static {
        $SwitchMap$app$NetworkType[ConnectivityMode.WIFI.ordinal()] = 1;
        $SwitchMap$app$NetworkType[ConnectivityMode.DEFAULT.ordinal()] = 2;
    }
}
