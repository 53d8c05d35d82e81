/*
 * Two match modes, MIMA and MOC, carrying no extra data.
 */
package biometric.type;

public enum MatchMode {
	MIMA,
	MOC;

	private MatchMode() {
	}
}
