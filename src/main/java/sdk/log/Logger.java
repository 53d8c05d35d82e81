/*
 * Serializable logger contract whose only exposed property is its current LogLevel.
 */
package sdk.log;

import java.io.Serializable;

public interface Logger extends Serializable {
    LogLevel getLevel();
}
