/*
 * Two-valued outcome, SUCCESS or FAILURE, with no further detail.
 */
package app.biometric.result;

public enum Result2 {
	SUCCESS,
	FAILURE
}
