/*
 * Inflates the menu and wires its three buttons to navigation actions: start opens the tutorial at
 * the FlipHand step, settings opens the settings screen and amputee opens the amputee screen.
 */
package com.cyrodor.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentKt;

import com.cyrodor.R;
import com.cyrodor.tutorial.TutorialArguments;

/**
 * The demo's menu: the finger tutorial (from its first step, flipping the hand), the settings and
 * the amputee screen.
 */
public final class MenuFragment extends Fragment {

  @Override
  public View onCreateView(
    LayoutInflater inflater,
    ViewGroup container,
    Bundle savedInstanceState
  ) {
    // attachToRoot is false because the fragment adds the returned view to container itself.
    return inflater.inflate(R.layout.fragment_menu, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // FlipHand is the first step of the four-finger route; TutorialPresenter leads it through
    // centre fingers and keep hand still to capture.
    view.findViewById(R.id.startButton).setOnClickListener(v ->
      FragmentKt.findNavController(this).navigate(
        MenuFragmentDirections.Companion.actionMenuFragmentToTutorialFragment(TutorialArguments.FlipHand.INSTANCE)
      )
    );
    view.findViewById(R.id.settingsButton).setOnClickListener(v ->
      FragmentKt.findNavController(this).navigate(MenuFragmentDirections.Companion.actionMenuFragmentToSettingsFragment())
    );
    view.findViewById(R.id.amputeeButton).setOnClickListener(v ->
      FragmentKt.findNavController(this).navigate(MenuFragmentDirections.Companion.actionMenuFragmentToAmputeeFragment())
    );
  }
}
