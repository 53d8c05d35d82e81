/*
 * Screen shown while a permission is missing. On each resume it asks the presenter to re-check,
 * and its button asks the presenter to open the system settings. The presenter is built on first
 * use and wired to a permission gate and to a navigator whose settings callback points back to
 * this fragment's goToSettings.
 */
package com.cyrodor.permissions.denied;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentKt;

import app.permission.PermissionGate;

import com.cyrodor.R;
import com.cyrodor.permissions.FingerPermissionInfo;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

public final class PermissionDeniedFragment extends Fragment {

  /**
   * Creation is deferred until the first getPresenter call in onResume or a click, so
   * findNavController and the gate factory run against an attached fragment rather than during
   * construction.
   */
  private final Lazy<PermissionDenied.Presenter> presenter = LazyKt.lazy(() ->
    new PermissionDeniedPresenter(
      PermissionGate.PermissionGateFactory.createPermissionGate(
        this,
        new FingerPermissionInfo()
      ),
      new PermissionDeniedNavigator(FragmentKt.findNavController(this), () -> {
        goToSettings();
        return Unit.INSTANCE;
      })
    )
  );

  private PermissionDenied.Presenter getPresenter() {
    return presenter.getValue();
  }

  @Override
  public void onResume() {
    super.onResume();
    getPresenter().checkPermissions();
  }

  @Override
  public View onCreateView(
    LayoutInflater inflater,
    ViewGroup container,
    Bundle savedInstanceState
  ) {
    return inflater.inflate(R.layout.fragment_permission_denied, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    ((Button) view.findViewById(R.id.go_to_settings_button)).setOnClickListener(v ->
      getPresenter().goToSettings()
    );
  }

  /**
   * Opens this app's details page in the system settings, addressed by a package: URI built from
   * the app's own package name.
   */
  final void goToSettings() {
    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    Uri uri = Uri.fromParts("package", requireContext().getPackageName(), null);
    intent.setData(uri);
    requireContext().startActivity(intent);
  }
}
