/*
 * Mutable UserRecord holding a UUID and a name with setters; the no-argument constructor assigns a
 * random UUID and an empty name.
 */
package app.user.data.model;

import java.util.UUID;

/**
 * Descriptive object containing the basic user information.
 */
public class BasicUserRecord implements UserRecord {

    public UUID uuid;
    public String name;

    public BasicUserRecord() {
        this(UUID.randomUUID(), "");
    }

    /**
     * No null checks: a null uuid or name is stored as given.
     */
    public BasicUserRecord(UUID uuid, String name) {
        this.uuid = uuid;
        this.name = name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUuid(UUID uuid) {
        this.uuid = uuid;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public UUID getUuid() {
        return uuid;
    }
}
