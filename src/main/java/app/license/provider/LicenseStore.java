package app.license.provider;

public interface LicenseStore {

    /**
     * Returns a Kotlin Result value holding a License or its failure.
     */
    Object restoreLicense();
}
