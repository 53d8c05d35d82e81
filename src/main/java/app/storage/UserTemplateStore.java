/*
 * Contract for listing and resetting a user's image-sample templates by UUID.
 */
package app.storage;

import java.util.List;
import java.util.UUID;

import app.biometric.sample.base.ImageSample;

public interface UserTemplateStore {
    List<ImageSample> listTemplates(UUID userId);

    void resetTemplates(UUID userId);
}
