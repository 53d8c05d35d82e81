/*
 * Empty Serializable marker; implementors supply any payload fields themselves.
 */
package app.biometric.result;

import java.io.Serializable;

public interface ResultPayload extends Serializable {
}
