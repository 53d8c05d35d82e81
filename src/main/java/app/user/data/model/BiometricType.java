/*
 * Lists face, finger and iris biometric kinds plus UNKNOWN.
 */
package app.user.data.model;

public enum BiometricType {
    FACE,
    FINGER,
    IRIS,
    UNKNOWN
}
