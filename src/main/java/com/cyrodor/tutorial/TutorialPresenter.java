package com.cyrodor.tutorial;

import kotlin.Unit;

/**
 * Routes the tutorial's buttons. Skip leaves for capture at once; once a step's animation has
 * ended the next button appears and leads to the step that follows it: flip hand, centre fingers,
 * keep hand still, then capture; the thumb steps go through framing the thumb, then capture.
 */
public final class TutorialPresenter implements com.dramevik.smartsdk.sample.commons.tutorial.TutorialPresenter {

    private final TutorialFragment view;
    private final TutorialArguments arguments;
    private final TutorialNavigator navigator;

    public TutorialPresenter(TutorialFragment view, TutorialArguments arguments, TutorialNavigator navigator) {
        this.view = view;
        this.arguments = arguments;
        this.navigator = navigator;
    }

    @Override
    public void onSkipButtonClicked() {
        navigator.navigateToScan();
    }

    @Override
    public void onAnimationEnd() {
        view.showNextButton(() -> {
            onNextButtonClicked();
            return Unit.INSTANCE;
        });
    }

    private void onNextButtonClicked() {
        if (arguments instanceof TutorialArguments.FlipHand) {
            navigator.navigateToCenterFingerTutorial();
        } else if (arguments instanceof TutorialArguments.CenterFingers) {
            navigator.navigateToKeepHandStillTutorial();
        } else if (arguments instanceof TutorialArguments.Thumb || arguments instanceof TutorialArguments.FourFingerThumb) {
            navigator.navigateToFrameThumb();
        } else {
            // KeepHandStill and FrameThumb are the last steps before capture.
            navigator.navigateToScan();
        }
    }
}
