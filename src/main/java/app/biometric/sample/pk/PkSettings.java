package app.biometric.sample.pk;

import java.io.Serializable;

/**
 * Settings of a {@link PkSampleData}.
 */
public interface PkSettings extends Serializable {
}
