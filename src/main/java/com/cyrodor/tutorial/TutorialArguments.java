/*
 * Defines the fixed set of tutorial steps that can be passed to the tutorial screen as a
 * navigation argument. Each nested class is a singleton that pairs a TutorialContent with a string
 * resource for the button label. The content holds a title, a description, a raw animation and two
 * optional Integer values. Parceling writes only a marker int, and reading it back returns the
 * existing INSTANCE, so a step keeps its identity after passing through a Bundle.
 */
package com.cyrodor.tutorial;

import android.os.Parcel;
import android.os.Parcelable;

import com.dramevik.smartsdk.sample.commons.tutorial.TutorialContent;
import com.cyrodor.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The nested steps below are the subclasses the shown code defines; the two fields are set once in
 * the constructor and never change.
 */
public abstract class TutorialArguments implements Parcelable {

    /**
     * Screen content for the step, which TutorialFragment passes to the tutorial base screen
     * through tutorialContent.
     */
    private final TutorialContent content;
    /**
     * String resource id that TutorialFragment sets as the text of its next button.
     */
    private final int buttonTextRes;

    /**
     * The keep-hand-still step, and the only step here whose description is not blank text.
     */
    public static final class KeepHandStill extends TutorialArguments {

        /**
         * The only instance: the constructor is private and is called just once, in the static
         * block below.
         */
        public static final TutorialArguments.KeepHandStill INSTANCE;
        /**
         * The public static CREATOR field that the Parcelable contract requires; the Creator reads
         * INSTANCE only when it is called, not when it is built.
         */
        public static final Parcelable.Creator<TutorialArguments.KeepHandStill> CREATOR = new TutorialArguments.KeepHandStill.Creator();

        private KeepHandStill() {
            // Uses the finger-check animation with only the first Integer value set, to 141, and
            // the ready label.
            super(new TutorialContent(R.string.tutorial_keep_hand_still_title, R.string.tutorial_keep_hand_still_description, R.raw.fingercheckanimation, Integer.valueOf(141), (Integer) null, 16, (DefaultConstructorMarker) null), R.string.button_ready, (DefaultConstructorMarker) null);
        }

        static {
            TutorialArguments.KeepHandStill instance = new TutorialArguments.KeepHandStill();
            INSTANCE = instance;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            // Writes a single 1 as a presence marker; there is nothing else to save, because the
            // constructor fixes all of the content.
            parcel.writeInt(1);
        }

        public static final class Creator implements Parcelable.Creator<TutorialArguments.KeepHandStill> {
            @Override
            public final TutorialArguments.KeepHandStill createFromParcel(Parcel in) {
                // Any marker other than zero returns the shared INSTANCE, so reading never creates
                // a second object; a zero marker returns null.
                return in.readInt() != 0 ? TutorialArguments.KeepHandStill.INSTANCE : null;
            }

            @Override
            public final TutorialArguments.KeepHandStill[] newArray(int size) {
                // Used when a Parcel holds an array of these; every slot starts as null.
                return new TutorialArguments.KeepHandStill[size];
            }
        }
    }

    /**
     * The same content as Thumb apart from the title resource: blank description, the first thumb
     * animation, neither Integer value set, and the continue label.
     */
    public static final class FourFingerThumb extends TutorialArguments {

        public static final TutorialArguments.FourFingerThumb INSTANCE;
        public static final Parcelable.Creator<TutorialArguments.FourFingerThumb> CREATOR = new TutorialArguments.FourFingerThumb.Creator();

        private FourFingerThumb() {
            super(new TutorialContent(R.string.success_tutorial_bring_thumb, R.string.blank_text, R.raw.thumb1, (Integer) null, (Integer) null, 24, (DefaultConstructorMarker) null), R.string.button_continue, (DefaultConstructorMarker) null);
        }

        static {
            TutorialArguments.FourFingerThumb instance = new TutorialArguments.FourFingerThumb();
            INSTANCE = instance;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            // Uses the same marker scheme as KeepHandStill, so the step written and the step read
            // back are the same object.
            parcel.writeInt(1);
        }

        public static final class Creator implements Parcelable.Creator<TutorialArguments.FourFingerThumb> {
            @Override
            public final TutorialArguments.FourFingerThumb createFromParcel(Parcel in) {
                return in.readInt() != 0 ? TutorialArguments.FourFingerThumb.INSTANCE : null;
            }

            @Override
            public final TutorialArguments.FourFingerThumb[] newArray(int size) {
                return new TutorialArguments.FourFingerThumb[size];
            }
        }
    }

    /**
     * Centre-fingers step with a blank description and the continue label;
     * TutorialNavigator.navigateToCenterFingerTutorial opens it.
     */
    public static final class CenterFingers extends TutorialArguments {

        public static final TutorialArguments.CenterFingers INSTANCE;
        public static final Parcelable.Creator<TutorialArguments.CenterFingers> CREATOR = new TutorialArguments.CenterFingers.Creator();

        private CenterFingers() {
            // The only step that sets both Integer values, 62 and 141, so it calls the
            // TutorialContent constructor that takes exactly those five arguments.
            super(new TutorialContent(R.string.tutorial_center_fingers_title, R.string.blank_text, R.raw.fingercheckanimation, Integer.valueOf(62), Integer.valueOf(141)), R.string.button_continue, (DefaultConstructorMarker) null);
        }

        static {
            TutorialArguments.CenterFingers instance = new TutorialArguments.CenterFingers();
            INSTANCE = instance;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeInt(1);
        }

        public static final class Creator implements Parcelable.Creator<TutorialArguments.CenterFingers> {
            @Override
            public final TutorialArguments.CenterFingers createFromParcel(Parcel in) {
                return in.readInt() != 0 ? TutorialArguments.CenterFingers.INSTANCE : null;
            }

            @Override
            public final TutorialArguments.CenterFingers[] newArray(int size) {
                return new TutorialArguments.CenterFingers[size];
            }
        }
    }

    /**
     * Flip-hand step on the finger-check animation with a blank description and the continue
     * label.
     */
    public static final class FlipHand extends TutorialArguments {

        public static final TutorialArguments.FlipHand INSTANCE;
        public static final Parcelable.Creator<TutorialArguments.FlipHand> CREATOR = new TutorialArguments.FlipHand.Creator();

        private FlipHand() {
            // Only the second Integer value is set, to 61; the first one stays null.
            super(new TutorialContent(R.string.tutorial_flip_hand_title, R.string.blank_text, R.raw.fingercheckanimation, (Integer) null, Integer.valueOf(61), 8, (DefaultConstructorMarker) null), R.string.button_continue, (DefaultConstructorMarker) null);
        }

        static {
            TutorialArguments.FlipHand instance = new TutorialArguments.FlipHand();
            INSTANCE = instance;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeInt(1);
        }

        public static final class Creator implements Parcelable.Creator<TutorialArguments.FlipHand> {
            @Override
            public final TutorialArguments.FlipHand createFromParcel(Parcel in) {
                return in.readInt() != 0 ? TutorialArguments.FlipHand.INSTANCE : null;
            }

            @Override
            public final TutorialArguments.FlipHand[] newArray(int size) {
                return new TutorialArguments.FlipHand[size];
            }
        }
    }

    /**
     * Bring-thumb step: the first thumb animation, a blank description, neither Integer value set,
     * and the continue label.
     */
    public static final class Thumb extends TutorialArguments {

        public static final TutorialArguments.Thumb INSTANCE;
        public static final Parcelable.Creator<TutorialArguments.Thumb> CREATOR = new TutorialArguments.Thumb.Creator();

        private Thumb() {
            super(new TutorialContent(R.string.tutorial_bring_thumb, R.string.blank_text, R.raw.thumb1, (Integer) null, (Integer) null, 24, (DefaultConstructorMarker) null), R.string.button_continue, (DefaultConstructorMarker) null);
        }

        static {
            TutorialArguments.Thumb instance = new TutorialArguments.Thumb();
            INSTANCE = instance;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeInt(1);
        }

        public static final class Creator implements Parcelable.Creator<TutorialArguments.Thumb> {
            @Override
            public final TutorialArguments.Thumb createFromParcel(Parcel in) {
                return in.readInt() != 0 ? TutorialArguments.Thumb.INSTANCE : null;
            }

            @Override
            public final TutorialArguments.Thumb[] newArray(int size) {
                return new TutorialArguments.Thumb[size];
            }
        }
    }

    /**
     * Centre-thumb step that reuses the description and the ready label of KeepHandStill, with the
     * second thumb animation; navigateToFrameThumb opens it.
     */
    public static final class FrameThumb extends TutorialArguments {

        public static final TutorialArguments.FrameThumb INSTANCE;
        public static final Parcelable.Creator<TutorialArguments.FrameThumb> CREATOR = new TutorialArguments.FrameThumb.Creator();

        private FrameThumb() {
            super(new TutorialContent(R.string.tutorial_center_thumb_title, R.string.tutorial_keep_hand_still_description, R.raw.thumb2, (Integer) null, (Integer) null, 24, (DefaultConstructorMarker) null), R.string.button_ready, (DefaultConstructorMarker) null);
        }

        static {
            TutorialArguments.FrameThumb instance = new TutorialArguments.FrameThumb();
            INSTANCE = instance;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeInt(1);
        }

        public static final class Creator implements Parcelable.Creator<TutorialArguments.FrameThumb> {
            @Override
            public final TutorialArguments.FrameThumb createFromParcel(Parcel in) {
                return in.readInt() != 0 ? TutorialArguments.FrameThumb.INSTANCE : null;
            }

            @Override
            public final TutorialArguments.FrameThumb[] newArray(int size) {
                return new TutorialArguments.FrameThumb[size];
            }
        }
    }

    /**
     * Private, so nested steps call it through the public overload below.
     */
    private TutorialArguments(TutorialContent content, int buttonTextRes) {
        super();
        this.content = content;
        this.buttonTextRes = buttonTextRes;
    }

    public final TutorialContent getContent() {
        return this.content;
    }

    public final int getButtonTextRes() {
        return this.buttonTextRes;
    }

    /**
     * Ignores the marker and delegates to the two-argument constructor; every step above calls
     * this overload with a null marker.
     */
    public TutorialArguments(TutorialContent content, int buttonTextRes, DefaultConstructorMarker marker) {
        this(content, buttonTextRes);
    }
}
