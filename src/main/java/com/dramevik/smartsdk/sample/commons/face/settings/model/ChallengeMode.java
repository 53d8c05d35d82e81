/*
 * Selectable challenge modes; declaration order doubles as the settings spinner position.
 */
package com.dramevik.smartsdk.sample.commons.face.settings.model;

public enum ChallengeMode {
    SLAM,
    CR2D,
    PASSIVE;

}
