package com.cyrodor.capture

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.storage.ContextFileStore
import app.storage.UserImageStore
import com.dramevik.biometricsdkuiextensions.ui.scene.view.SceneView
import com.cyrodor.CyroDorSettings
import com.cyrodor.R
import com.cyrodor.model.Result
import com.cyrodor.settings.storage.FingerAppSettingsStorage
import org.json.JSONArray
import org.json.JSONObject

/**
 * The capture screen: hosts CapturePresenter and its SceneView, shows the capture's progress, and
 * hands the result on: to the success or failure screen and to the promise startScan stored.
 */
class CaptureFragment : Fragment(), CaptureView {

    private lateinit var presenter: CapturePresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_capture, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        // The same store startScan and the settings screen save to (Kotlin reaches the Java static
        // field Companion only through a value of its type).
        val storageFactory: FingerAppSettingsStorage.Companion = FingerAppSettingsStorage.Companion
        val settings = storageFactory.create(context).load()
        presenter = CapturePresenter(this, view.findViewById(R.id.sceneView),
            UserImageStore(ContextFileStore(context)), settings)
        presenter.onCreate(context)
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onPause() {
        presenter.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        presenter.onDestroy()
        // The preview surface leaves the register the engine picks a free surface from.
        requireView().findViewById<SceneView>(R.id.sceneView).release()
        super.onDestroyView()
    }

    override fun hideCenterTipsLayout() {
        requireView().findViewById<View>(R.id.centerTipsLayout).visibility = View.GONE
    }

    override fun showProgressBar() {
        progressBar().visibility = View.VISIBLE
    }

    override fun updateProgressbar(progress: Int) {
        progressBar().progress = progress
    }

    override fun setMaxProgressbar(max: Int) {
        progressBar().max = max
    }

    override fun setResult(result: Result, resultCode: Int) {
        requireActivity().setResult(resultCode)
        when (result) {
            is Result.ImageData -> {
                CyroDorSettings.wrapperCallbackPromise.resolve(toJson(result))
                findNavController().navigate(CaptureFragmentDirections.actionCaptureFragmentToSuccessFragment(
                    result.names.toTypedArray(), result.wsqNames.toTypedArray()))
            }
            is Result.Failure -> {
                CyroDorSettings.wrapperCallbackPromise.reject(result.captureError.name)
                findNavController().navigate(CaptureFragmentDirections.actionCaptureFragmentToFailureFragment())
            }
        }
    }

    private fun progressBar(): ProgressBar = requireView().findViewById(R.id.captureProgressBar)

    /**
     * The promise's value: a JSON object with the JPEG names ("images"), the WSQ names
     * ("wsqImages") and the JPEGs in Base64 ("base64"), in the same order.
     */
    private fun toJson(images: Result.ImageData): String = JSONObject()
        .put("images", JSONArray(images.names))
        .put("wsqImages", JSONArray(images.wsqNames))
        .put("base64", JSONArray(images.base64))
        .toString()
}
