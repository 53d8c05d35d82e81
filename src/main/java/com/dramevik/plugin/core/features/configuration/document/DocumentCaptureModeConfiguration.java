/*
 * Supplies the document capture mode an implementer wants used.
 */
package com.dramevik.plugin.core.features.configuration.document;

public interface DocumentCaptureModeConfiguration {
    DocumentCaptureMode provideCaptureMode();
}
