/*
 * Contract to reset settings or apply a given ChallengeMode.
 */
package app.face.settings;

import com.dramevik.smartsdk.sample.commons.face.settings.model.ChallengeMode;

public interface SettingsController {

    void reset();

    void apply(ChallengeMode mode);
}
