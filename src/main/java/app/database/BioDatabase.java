/*
 * Contract for listing users and a user's image-sample templates by UUID, and for removing a user
 * or resetting that user's templates.
 */
package app.database;

import java.util.List;
import java.util.UUID;

import app.biometric.sample.base.ImageSample;
import app.user.data.model.UserRecord;

public interface BioDatabase {
    List<UserRecord> listUsers();

    List<ImageSample> listTemplates(UUID userId);

    void removeUser(UUID userId);

    void resetTemplates(UUID userId);
}
