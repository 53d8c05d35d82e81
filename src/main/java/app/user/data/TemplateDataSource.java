package app.user.data;

import android.content.ContentResolver;

import java.util.List;
import java.util.UUID;

import app.biometric.sample.base.ImageSample;
import app.user.data.model.UserRecord;

/**
 * Interface detailing data management methods for the biometric templates.
 */
public interface TemplateDataSource {

    /**
     * Removes the biometric data and the record of a user.
     */
    void clearUserData(ContentResolver resolver, UUID userId);

    /**
     * Returns the biometric templates of a user.
     */
    List<ImageSample> loadTemplates(ContentResolver resolver, UUID userId);

    /**
     * Returns one record for each enrolled user.
     */
    List<UserRecord> loadUsers(ContentResolver resolver);

    /**
     * Returns the number of biometric templates of a user.
     */
    int countTemplates(ContentResolver resolver, UUID userId);

    /**
     * Removes the biometric templates of a user and returns how many there were.
     */
    int deleteTemplates(ContentResolver resolver, UUID userId);
}
