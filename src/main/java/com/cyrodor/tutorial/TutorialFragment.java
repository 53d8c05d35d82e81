/*
 * Fills the shared tutorial screen for one step. The TutorialArguments object is read lazily from
 * the navigation arguments, and its content reaches the base fragment through tutorialContent. Its
 * button label is set on the next button once the view exists. A lazily built TutorialPresenter
 * receives this fragment, the same step object and a TutorialNavigator working on the fragment's
 * NavController.
 */
package com.cyrodor.tutorial;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.navigation.fragment.FragmentKt;

import com.dramevik.smartsdk.sample.commons.tutorial.TutorialBaseFragment;
import com.dramevik.smartsdk.sample.commons.tutorial.TutorialContent;
import com.cyrodor.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TutorialFragment extends TutorialBaseFragment {
    /**
     * Lazy so that requireArguments is called only after the fragment has its arguments; the
     * presenter factory reads this same value, so the screen and the presenter share one step
     * object.
     */
    private final Lazy argumentsDelegate$delegate = LazyKt.lazy(new ArgumentsLoader());
    private final Lazy presenterDelegate$delegate = LazyKt.lazy(new PresenterFactory());

    // Fragment.getArguments() is final, hence the distinct name
    private final TutorialArguments getTutorialArguments() {
        return (TutorialArguments) this.argumentsDelegate$delegate.getValue();
    }

    @Override
    public com.dramevik.smartsdk.sample.commons.tutorial.TutorialPresenter getPresenter() {
        return (com.dramevik.smartsdk.sample.commons.tutorial.TutorialPresenter) this.presenterDelegate$delegate.getValue();
    }

    @Override
    public TutorialContent tutorialContent() {
        return this.getTutorialArguments().getContent();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The base class sets up the view first, and the label is applied afterwards, so it
        // replaces whatever text the layout gave nextButton.
        super.onViewCreated(view, savedInstanceState);
        ((Button) view.findViewById(R.id.nextButton)).setText(this.getTutorialArguments().getButtonTextRes());
    }

    /**
     * Pulls the step object from the arguments bundle; because of the step's Creator, it is the
     * shared INSTANCE and not a copy.
     */
    final class ArgumentsLoader extends Lambda < TutorialArguments > implements Function0 < TutorialArguments > {
        public final TutorialArguments invoke() {
            TutorialFragmentArgs.Companion companion = TutorialFragmentArgs.Companion;
            Bundle bundle = TutorialFragment.this.requireArguments();
            Intrinsics.checkNotNullExpressionValue(bundle, "requireArguments()");
            return companion.fromBundle(bundle).getArguments();
        }

        ArgumentsLoader() {
            super(0);
        }
    }

    final class PresenterFactory extends Lambda < TutorialPresenter > implements Function0 < TutorialPresenter> {
        public final TutorialPresenter invoke() {
            return new TutorialPresenter(TutorialFragment.this, TutorialFragment.this.getTutorialArguments(), new TutorialNavigator(FragmentKt.findNavController(TutorialFragment.this)));
        }

        PresenterFactory() {
            super(0);
        }
    }
}
