/*
 * Immutable Parcelable value describing one tutorial screen: title and description string ids, an
 * animation resource id (0 for none), and optional first and last frames. equals and hashCode
 * cover all five fields. writeToParcel stores the three ints and then, for each frame, a 0/1
 * presence flag followed by the value only when present. CREATOR reads the same sequence back in
 * the same order.
 */
package com.dramevik.smartsdk.sample.commons.tutorial;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TutorialContent implements Parcelable {

	private final int titleResId;
	private final int descriptionResId;
	/**
	 * 0 is the "no animation" value that TutorialBaseFragment checks before starting playback.
	 */
	private final int animationFileResId;
	/**
	 * Null means no bound: the fragment leaves that end of the animation's range as it is.
	 */
	private final Integer minFrame;
	private final Integer maxFrame;

	public final int getTitleResId() {
		return this.titleResId;
	}

	public final int getDescriptionResId() {
		return this.descriptionResId;
	}

	public final int getAnimationFileResId() {
		return this.animationFileResId;
	}

	public final Integer getMinFrame() {
		return this.minFrame;
	}

	public final Integer getMaxFrame() {
		return this.maxFrame;
	}

	public TutorialContent(int titleResId, int descriptionResId, int animationFileResId, Integer minFrame, Integer maxFrame) {
		this.titleResId = titleResId;
		this.descriptionResId = descriptionResId;
		this.animationFileResId = animationFileResId;
		this.minFrame = minFrame;
		this.maxFrame = maxFrame;
	}

	// Bits of mask select which trailing arguments take their default values.
	public TutorialContent(int titleResId, int descriptionResId, int animationFileResId, Integer minFrame, Integer maxFrame, int mask, DefaultConstructorMarker $constructor_marker) {
		// Title and description have no defaults. For example, mask 24 (8 plus 16) keeps the
		// animation id but nulls both frames, while mask 4 sets the animation id to 0.
		this(titleResId, descriptionResId,
				(mask & 4) != 0 ? 0 : animationFileResId,
				(mask & 8) != 0 ? null : minFrame,
				(mask & 16) != 0 ? null : maxFrame);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public boolean equals(Object other) {
		boolean result;
		if (this != other) {
			if (other instanceof TutorialContent) {
				TutorialContent that = (TutorialContent) other;
				// areEqual compares the boxed frames null-safely, so two null bounds count as
				// equal.
				if (this.titleResId == that.titleResId && this.descriptionResId == that.descriptionResId && this.animationFileResId == that.animationFileResId && Intrinsics.areEqual(this.minFrame, that.minFrame) && Intrinsics.areEqual(this.maxFrame, that.maxFrame)) {
					result = true;
					return result;
				}
			}

			result = false;
		} else {
			result = true;
		}

		return result;
	}

	@Override
	public int hashCode() {
		// Combines the fields with multiplier 31, and a null frame contributes 0. For example,
		// title 1, description 2, animation 0 and no frames give ((1·31+2)·31+0)·31·31 = 983103.
		int result = this.titleResId;
		result = result * 31 + this.descriptionResId;
		result = result * 31 + this.animationFileResId;
		Integer frame = this.minFrame;

		int frameHash;
		if (frame != null) {
			frameHash = frame.hashCode();
		} else {
			frameHash = 0;
		}

		result = (result * 31 + frameHash) * 31;
		frame = this.maxFrame;
		frameHash = 0;
		if (frame != null) {
			frameHash = frame.hashCode();
		}

		return result + frameHash;
	}

	@Override
	public String toString() {
		return "TutorialContent(titleResId=" + this.titleResId + ", descriptionResId=" + this.descriptionResId + ", animationFileResId=" + this.animationFileResId + ", minFrame=" + this.minFrame + ", maxFrame=" + this.maxFrame + ")";
	}

	@Override
	public void writeToParcel(Parcel parcelable, int flags) {
		parcelable.writeInt(this.titleResId);
		parcelable.writeInt(this.descriptionResId);
		parcelable.writeInt(this.animationFileResId);
		Integer frame = this.minFrame;
		if (frame != null) {
			// The flag is written first so the reader knows whether a value follows. A null bound
			// takes one int in the parcel, a present one takes two.
			parcelable.writeInt(1);
			parcelable.writeInt(frame);
		} else {
			parcelable.writeInt(0);
		}

		frame = this.maxFrame;
		if (frame != null) {
			parcelable.writeInt(1);
			parcelable.writeInt(frame);
		} else {
			parcelable.writeInt(0);
		}

	}

	public static final class TutorialContentCreator implements Parcelable.Creator<TutorialContent> {

		@Override
		public final TutorialContent createFromParcel(Parcel it) {
			// Arguments are evaluated left to right, so each presence flag is read before its
			// value, matching the write order. For example, frames (null, 90) are written as 0, 1,
			// 90 and read back as null and 90.
			return new TutorialContent(it.readInt(), it.readInt(), it.readInt(), it.readInt() != 0 ? Integer.valueOf(it.readInt()) : null, it.readInt() != 0 ? Integer.valueOf(it.readInt()) : null);
		}

		@Override
		public final TutorialContent[] newArray(int size) {
			return new TutorialContent[size];
		}
	}

	/**
	 * The static creator that Parcelable requires to rebuild instances from a parcel.
	 */
	public static final Parcelable.Creator<TutorialContent> CREATOR = new TutorialContentCreator();

}
