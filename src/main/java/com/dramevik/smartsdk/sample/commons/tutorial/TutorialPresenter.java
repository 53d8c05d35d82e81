/*
 * Events the tutorial screen reports: the skip menu item was chosen, or the animation finished or
 * there was none.
 */
package com.dramevik.smartsdk.sample.commons.tutorial;

public interface TutorialPresenter {

	void onSkipButtonClicked();

	void onAnimationEnd();

}
