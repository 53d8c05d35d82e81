package com.dramevik.smartsdk.sample.commons.face.challenge.user;

/**
 * Implementations decide what continuing means; nothing else is reported back.
 */
public interface UserChallengeListener {
    /**
     * Called if user has decided to continue with the challenge
     */
    void onContinue();
}
