/*
 * Lists two connection kinds, WIFI and DEFAULT, in that order.
 */
package app.analytics.network;

public enum ConnectionType {
	WIFI,
	DEFAULT,
}
