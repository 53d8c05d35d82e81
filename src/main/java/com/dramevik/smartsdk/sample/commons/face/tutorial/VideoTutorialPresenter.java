/*
 * Supplies the text and button handling for a dialog about a tutorial video, and plays that video.
 * The positive button ("quit") resets the navigator. The negative button ("try again") replays the
 * clip through playVideo. When playback finishes, the completion listener hands control back to
 * the fragment through attachPresenter.
 */
package com.dramevik.smartsdk.sample.commons.face.tutorial;

import android.content.res.Resources;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.VideoView;

import app.draribex.ui.AnimationRes;
import app.draribex.ui.DialogProperties;
import app.draribex.ui.IdRes;
import app.draribex.ui.StringRes;
import app.face.settings.SettingsController;

public final class VideoTutorialPresenter implements DialogProperties {
	/**
	 * Raw resource for the clip; buildVideoUri turns it into an android.resource URI through
	 * UriBuilderKt.
	 */
	private static final int videoResId = AnimationRes.liveness_animation;

	private final Resources resources;
	private final SettingsController navigator;
	private final VideoPlayerFragment view;

	private final int quitTextResId;
	private final int tryAgainTextResId;
	private final String title;
	private final String blankText;

	public VideoTutorialPresenter(
			Resources resources,
			SettingsController navigator,
			VideoPlayerFragment view
	) {
		this.resources = resources;
		this.navigator = navigator;
		this.view = view;

		this.quitTextResId = StringRes.dialog_quit;
		this.tryAgainTextResId = StringRes.dialog_try_again;
		// Title and message are resolved to strings once, at construction, so every later call
		// returns the same text. The two button labels stay as resource ids for the dialog to
		// resolve.
		this.title = resources.getString(StringRes.dialog_video_title);
		this.blankText = this.resources.getString(StringRes.blank_text);
	}


	@Override
	public int getPositiveLabelId() {
		return this.quitTextResId;
	}

	@Override
	public int getNegativeLabelId() {
		return this.tryAgainTextResId;
	}

	@Override
	public String getTitle() {
		return this.title;
	}

	@Override
	public String getMessage() {
		return this.blankText;
	}

	@Override
	public void onPositive() {
		this.quit();
	}

	@Override
	public void onNegative() {
		this.playVideo();
	}


	private final Uri buildVideoUri() {
		return UriBuilderKt.fromResId(new Uri.Builder(), resources, videoResId).build();
	}

	public final void playVideo() {
		// The fragment's view must already be inflated, because the VideoView is looked up through
		// it.
		VideoView videoView = (VideoView) this.view._$_findCachedViewById(IdRes.videoView);

		videoView.setVideoURI(this.buildVideoUri());
		videoView.start();
		videoView.requestFocus();

		// The listener is installed after start(). A second call replaces the listener from an
		// earlier play, so only one completion handler is ever active.
		videoView.setOnCompletionListener(
				new MediaPlayer.OnCompletionListener() {
					@Override
					public final void onCompletion(MediaPlayer mediaPlayer) {
						view.attachPresenter();
					}
				}
		);
	}


	/**
	 * Quitting does nothing here beyond resetting the navigator.
	 */
	private final void quit() {
		this.navigator.reset();
	}

}
