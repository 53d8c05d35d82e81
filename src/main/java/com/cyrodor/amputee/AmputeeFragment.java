/*
 * Shows the amputee layout and, when its continue button is tapped, navigates to the tutorial with
 * the Thumb step as its argument, so the tutorial starts on the thumb route rather than with
 * flipping the hand.
 */
package com.cyrodor.amputee;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentKt;

import com.cyrodor.R;
import com.cyrodor.tutorial.TutorialArguments;

/**
 * For a hand without fingers to capture: goes on to the tutorial from its thumb step.
 */
public final class AmputeeFragment extends Fragment {

  @Override
  public View onCreateView(
    LayoutInflater inflater,
    ViewGroup container,
    Bundle savedInstanceState
  ) {
    return inflater.inflate(R.layout.fragment_amputee, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // TutorialPresenter sends Thumb on to framing the thumb and then to capture, skipping the
    // four-finger steps.
    view.findViewById(R.id.continueButton).setOnClickListener(v ->
      FragmentKt.findNavController(this).navigate(
        AmputeeFragmentDirections.Companion.actionAmputeeFragmentToTutorialFragment(TutorialArguments.Thumb.INSTANCE)
      )
    );
  }
}
