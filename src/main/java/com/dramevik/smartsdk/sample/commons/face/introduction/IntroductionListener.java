/*
 * Single continue callback, implemented by IntroductionPresenter to start navigation.
 */
package com.dramevik.smartsdk.sample.commons.face.introduction;

public interface IntroductionListener {
    void onContinue();
}
