/*
 * Fragment that inflates the video-player layout and, once its view exists, builds a
 * VideoTutorialPresenter and starts playback. attachPresenter shows that presenter in a dialog, so
 * it must run after onViewCreated; before that, the lateinit field throws.
 */
package com.dramevik.smartsdk.sample.commons.face.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.face.ext.faceApplication
import app.draribex.ui.DialogPresenter
import shared.biometry.sample.common.ui.R

class VideoPlayerFragment: Fragment() {

    private lateinit var presenter: VideoTutorialPresenter
    fun attachPresenter() {
        DialogPresenter(activity as AppCompatActivity).show(presenter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_video_player, container, false);
    }

    /**
     * Returns null when the view isn't created or the id is absent; nothing is cached.
     */
    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Settings are read once per view creation.
        val settings = faceApplication
            .settingsController()
            .get()

        presenter = VideoTutorialPresenter(
            resources,
            settings,
            this
        )

        presenter.playVideo()
    }


}
