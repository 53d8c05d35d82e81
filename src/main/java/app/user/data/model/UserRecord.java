package app.user.data.model;

import java.io.Serializable;
import java.util.UUID;

/**
 * A user record identified by a UUID and a name.
 */
public interface UserRecord extends Serializable {
    /**
     * Implementations are Serializable, so their fields must be serializable too.
     */
    String getName();

    UUID getUuid();
}
