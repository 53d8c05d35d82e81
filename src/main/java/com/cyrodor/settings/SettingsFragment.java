/*
 * Settings screen that shows and edits the stored app settings. When the view is created it
 * installs a shared-preferences-backed storage into the global CyroDorSettings and builds the
 * presenter with the capture timeout labels. It then lets the presenter fill the controls through
 * the Settings setters, and only after that attaches listeners that forward user edits back to the
 * presenter.
 */
package com.cyrodor.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.cyrodor.CyroDorSettings;
import com.cyrodor.R;
import com.cyrodor.settings.storage.FingerAppSettingsStorage;

import java.util.Objects;

public final class SettingsFragment extends Fragment implements Settings {

  private SettingsPresenter presenter;

  @Override
  public View onCreateView(
    LayoutInflater inflater,
    ViewGroup container,
    Bundle savedInstanceState
  ) {
    return inflater.inflate(R.layout.fragment_settings, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Context context = Objects.requireNonNull(getContext());
    CyroDorSettings.INSTANCE.setWrapperSettingsStorage(FingerAppSettingsStorage.Companion.create(context));
    presenter = new SettingsPresenter(
      this,
      getResources().getStringArray(R.array.capture_timeout)
    );
    presenter.onViewCreated();
    // Listeners are attached after onViewCreated has filled the controls, because a listener
    // already set on a switch would fire for setChecked and report the loaded value back as a user
    // change.
    setUpSettings();
  }

  private void setUpSettings() {
    ((SwitchCompat) getView().findViewById(R.id.fingerLiveness)).setOnCheckedChangeListener((button, isChecked) ->
      presenter.livenessUpdated(isChecked)
    );
    ((SwitchCompat) getView().findViewById(R.id.skipTutorial)).setOnCheckedChangeListener((button, isChecked) ->
      presenter.skipTutorialUpdated(isChecked)
    );
    ((Spinner) getView().findViewById(R.id.timeOut)).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The row id, cast to int, is sent as the timeout id. setTimeOutId later restores that id
        // as a spinner position, so the two must match.
        presenter.timeoutUpdated((int) id);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {}
    });
  }

  @Override
  public void setFingerLiveness(boolean liveness) {
    ((SwitchCompat) getView().findViewById(R.id.fingerLiveness)).setChecked(liveness);
  }

  @Override
  public void setSkipTutorial(boolean skipTutorial) {
    ((SwitchCompat) getView().findViewById(R.id.skipTutorial)).setChecked(skipTutorial);
  }

  @Override
  public void setTimeOutId(int timeOutId) {
    ((Spinner) getView().findViewById(R.id.timeOut)).setSelection(timeOutId);
  }

}
