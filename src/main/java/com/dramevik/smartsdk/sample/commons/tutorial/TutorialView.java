/*
 * What a tutorial screen provides: its content, its presenter, and a next button that runs a
 * supplied callback when clicked.
 */
package com.dramevik.smartsdk.sample.commons.tutorial;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface TutorialView {

	TutorialContent tutorialContent();

	void showNextButton(Function0<Unit> onClick);

	public TutorialPresenter getPresenter();
}
