/*
 * Shows a splash screen that hides the action bar, disables the activity and, once its view
 * exists, builds a SplashPresenter that checks camera permission and fetches. The fragment acts as
 * the presenter's NavigationHandler, so navigate requests come back here as dialogs on the host
 * activity. Permission results are passed on to the same presenter. Each view creation makes a new
 * presenter, and each view destruction calls onDestroy on it.
 */
package com.dramevik.smartsdk.sample.commons.face.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.draribex.ui.DialogPresenter
import app.draribex.ui.DialogProperties
import app.sample.sdk.lkms.ui.R
import app.draribex.ui.SdkFactory
import app.face.ext.Disableable
import app.face.camera.CameraPermissionProvider
import app.navigation.NavigationHandler
import app.navigation.NavigationListener
import app.navigation.SplashPresenter
import app.permission.PermissionGate

abstract class BaseSplashFragment : Fragment(), NavigationHandler {
    private lateinit var presenter: SplashPresenter
    /**
     * Captured in onCreateView so that navigate can build dialogs later; a navigate call before
     * onCreateView would hit the uninitialized lateinit and throw.
     */
    private lateinit var appCompatActivity: AppCompatActivity

    abstract fun createModel(): NavigationListener

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_splash, container, false)

        appCompatActivity = (getActivity() as AppCompatActivity)
        appCompatActivity.supportActionBar?.hide()

        (getActivity() as Disableable).disable()

        return view
    }

    override fun navigate(properties: DialogProperties) {
        DialogPresenter(appCompatActivity).show(properties)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // presenter is lateinit, so a result arriving before onViewCreated throws
        // UninitializedPropertyAccessException. Only the request code and grant results are
        // forwarded, not the permission names.
        this.presenter.onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter's onDestroy runs when the view is destroyed; a new presenter is made when the view
        // is created again.
        this.presenter.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter = createPresenter()
        presenter.checkPermissionAndFetch()
    }

    private fun createPresenter(): SplashPresenter {
        // The presenter gets this fragment as its handler, the subclass's model, a permission gate
        // for this fragment built with a CameraPermissionProvider and a freshly created SDK
        // object.
        val sdkFactory = SdkFactory(getActivity() as AppCompatActivity)
        return SplashPresenter(
            this,
            createModel(),
            PermissionGate.createPermissionGate(this, CameraPermissionProvider()),
            sdkFactory.create()
        )
    }
}
