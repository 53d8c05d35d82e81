/*
 * Contract for listing users and removing a user by UUID.
 */
package app.storage;

import java.util.List;
import java.util.UUID;

import app.user.data.model.UserRecord;

public interface UserStore {
    List<UserRecord> listUsers();

    void removeUser(UUID userId);
}
