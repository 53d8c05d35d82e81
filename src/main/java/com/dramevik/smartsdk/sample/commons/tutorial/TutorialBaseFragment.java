/*
 * Abstract tutorial screen that fills its layout from a TutorialContent and reports progress to a
 * TutorialPresenter; subclasses supply both. onCreateView inflates the layout. onViewCreated turns
 * on the options menu, writes the title and description, and sets the image folder for the
 * animation. onStart applies the optional frame bounds, plays the animation if there is one, and
 * calls the presenter's onAnimationEnd when it finishes, or straight away if there is none. The
 * skip menu item and the revealed buttons forward clicks to the presenter or to caller-supplied
 * callbacks.
 */
package com.dramevik.smartsdk.sample.commons.tutorial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.dramevik.smartsdk.sample.commons.tutorial.animation.LottieAnimationKt;

import app.draribex.ui.IdRes;
import app.draribex.ui.LayoutRes;
import app.draribex.ui.MenuRes;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public abstract class TutorialBaseFragment extends Fragment implements TutorialView {

	/**
	 * The content is built lazily, on first read, by the subclass's tutorialContent(), and is then
	 * reused. As a result, tutorialContent() runs once per fragment instance, however many
	 * lifecycle methods read it.
	 */
	private final Lazy tutorialContentDelegate = LazyKt.lazy(
			new Function0<TutorialContent>() {
				@Override
				public TutorialContent invoke() {
					return tutorialContent();
				}
			}
	);

	private final TutorialContent getTutorialContent() {
		return (TutorialContent) this.tutorialContentDelegate.getValue();
	}

	private final void setTutorialDetails() {
		// getView() is non-null here only because this method is called from onViewCreated, after
		// onCreateView has returned the layout.
		TextView tutorialTitle = (TextView) this.getView().findViewById(IdRes.tutorialTitle);
		tutorialTitle.setText(this.getString(this.getTutorialContent().getTitleResId()));

		TextView tutorialDescription = (TextView) this.getView().findViewById(IdRes.tutorialDescription);
		tutorialDescription.setText(this.getString(this.getTutorialContent().getDescriptionResId()));
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(MenuRes.menu_main, menu);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(LayoutRes.fragment_tutorial, container, false);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// Only the skip item is acted on. In every case the result comes from the superclass, so
		// handling skip does not by itself mark the selection as consumed.
		if (id == IdRes.skipBtn) {
			this.getPresenter().onSkipButtonClicked();
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Each bound is applied only when the content gives one. For example, min 30 and max 90
		// limit playback to frames 30 through 90, while a null leaves that end of the range
		// unchanged.
		Number minFrame = this.getTutorialContent().getMinFrame();
		if (minFrame != null) {
			int value = minFrame.intValue();
			((LottieAnimationView) this.getView().findViewById(IdRes.animationView)).setMinFrame(value);
		}

		Number maxFrame = this.getTutorialContent().getMaxFrame();
		if (maxFrame != null) {
			int value = maxFrame.intValue();
			((LottieAnimationView) this.getView().findViewById(IdRes.animationView)).setMaxFrame(value);
		}

		// A zero animation id means there is nothing to play. The presenter still gets
		// onAnimationEnd, so the tutorial flow moves on in the same way as after a played
		// animation.
		if (this.getTutorialContent().getAnimationFileResId() != 0) {
			// Wraps the presenter's onAnimationEnd as a no-argument function, so LottieAnimationKt
			// can call it as the animation's end callback.
			class AnimationEndCallback extends Lambda implements Function0 {
				AnimationEndCallback() {
					super(0);
				}

				@Override
				public Object invoke() {
					this.invokeAction();
					return Unit.INSTANCE;
				}

				public final void invokeAction() {
					getPresenter().onAnimationEnd();
				}
			}

			LottieAnimationView animationView = (LottieAnimationView) this.getView().findViewById(IdRes.animationView);
			LottieAnimationKt.startAnimation(animationView, this.getTutorialContent().getAnimationFileResId(),
					new AnimationEndCallback());
		} else {
			this.getPresenter().onAnimationEnd();
		}

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Without this, onCreateOptionsMenu is not called, so the skip item never appears and
		// never reaches onOptionsItemSelected.
		this.setHasOptionsMenu(true);
		this.setTutorialDetails();
		LottieAnimationView animationView = (LottieAnimationView) this.getView().findViewById(IdRes.animationView);
		// Folder, relative to the app assets, in which the animation view looks for images that
		// the animation file refers to.
		animationView.setImageAssetsFolder("assets");
	}

	/**
	 * Unlike showNextButton, this is not part of TutorialView. It makes the left button visible
	 * and runs onClick on every tap.
	 */
	public void showLeftButton(Function0<Unit> onClick) {
		this.getView();
		Button leftButton = (Button) this.getView().findViewById(IdRes.leftButton);
		leftButton.setVisibility(View.VISIBLE);
		((Button) this.getView().findViewById(IdRes.leftButton)).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public final void onClick(View it) {
						onClick.invoke();
					}
				}
		);
	}

	@Override
	public void showNextButton(Function0<Unit> onClick) {
		this.getView();
		Button nextButton = (Button) this.getView().findViewById(IdRes.nextButton);
		nextButton.setVisibility(View.VISIBLE);
		((Button) this.getView().findViewById(IdRes.nextButton)).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public final void onClick(View it) {
						onClick.invoke();
					}
				}
		);
	}

}
