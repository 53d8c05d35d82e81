/*
 * Lists the connectivity choices, WIFI and DEFAULT.
 */
package morpho.capture;

public enum ConnectivityMode {
    WIFI, DEFAULT;

    private ConnectivityMode() {
    }
}
