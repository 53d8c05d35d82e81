/*
 * Animator listener that forwards each of its four events (start, end, cancel, repeat) to its own
 * no-argument callback and ignores the Animator argument. Instances are made through the shared
 * Companion builder. build takes all four callbacks. buildDefault$default replaces selected
 * callbacks with shared no-op singletons according to a bit mask: 1 for start, 2 for end, 4 for
 * cancel and 8 for repeat. LottieAnimationKt passes mask 13 so that only the end callback does
 * anything.
 */
package com.dramevik.smartsdk.sample.commons.tutorial.animation;

import android.animation.Animator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class AnimatorCallbacks implements Animator.AnimatorListener {

	/**
	 * Each listener method invokes its callback without a null check, so all four must be set. The
	 * builder's defaults supply do-nothing ones.
	 */
	private final Function0<Unit> startAction;
	private final Function0<Unit> endAction;
	private final Function0<Unit> cancelAction;
	private final Function0<Unit> repeatAction;

	@Override
	public void onAnimationRepeat(Animator animator) {
		this.repeatAction.invoke();
	}

	@Override
	public void onAnimationEnd(Animator animator) {
		this.endAction.invoke();
	}

	@Override
	public void onAnimationCancel(Animator animator) {
		this.cancelAction.invoke();
	}

	@Override
	public void onAnimationStart(Animator animator) {
		this.startAction.invoke();
	}

	/**
	 * Private, so instances come only through the public overload below, which the builder calls
	 * with a null marker.
	 */
	private AnimatorCallbacks(Function0<Unit> startAction, Function0<Unit> endAction, Function0<Unit> cancelAction, Function0<Unit> repeatAction) {
		this.startAction = startAction;
		this.endAction = endAction;
		this.cancelAction = cancelAction;
		this.repeatAction = repeatAction;
	}

	/**
	 * The marker is never read; it only makes this overload distinct from the private one.
	 */
	public AnimatorCallbacks(Function0 startAction, Function0 endAction, Function0 cancelAction, Function0 repeatAction, DefaultConstructorMarker $constructor_marker) {
		this(startAction, endAction, cancelAction, repeatAction);
	}


	public static final class Builder {

		/**
		 * Outside code reaches the builder through Companion, since this constructor is private
		 * and the other one needs the marker.
		 */
		private Builder() {
		}

		public Builder(DefaultConstructorMarker $constructor_marker) {
			this();
		}

		// Bits of mask select which callbacks fall back to no-ops.
		public static AnimatorCallbacks buildDefault$default(
				Builder companion,
				Function0 onStart,
				Function0 onEnd,
				Function0 onCancel,
				Function0 onRepeat,
				int mask,
				Object object) {
			// Worked example: mask 13 is 1+4+8, so start, cancel and repeat become no-ops and only
			// onEnd is kept. Mask 0 uses all four as passed. The last parameter is not read.
			if ((mask & 1) != 0) {
				onStart = (Function0) NoOpStartAction.INSTANCE;
			}

			if ((mask & 2) != 0) {
				onEnd = (Function0) NoOpEndAction.INSTANCE;
			}

			if ((mask & 4) != 0) {
				onCancel = (Function0) NoOpCancelAction.INSTANCE;
			}

			if ((mask & 8) != 0) {
				onRepeat = (Function0) NoOpRepeatAction.INSTANCE;
			}

			// Building goes through the companion passed in, not a fixed instance.
			return companion.build(onStart, onEnd, onCancel, onRepeat);
		}

		public final AnimatorCallbacks build(Function0<Unit> onStart,
		                                     Function0<Unit> onEnd,
		                                     Function0<Unit> onCancel,
		                                     Function0<Unit> onRepeat) {
			return new AnimatorCallbacks(onStart, onEnd, onCancel, onRepeat,
					(DefaultConstructorMarker) null);
		}


		/**
		 * Do-nothing start callback. The single INSTANCE is shared by every listener built with
		 * bit 1 set.
		 */
		static final class NoOpStartAction extends Lambda implements Function0 {
			public final static NoOpStartAction INSTANCE;

			@Override
			public Object invoke() {
				this.invokeAction();
				return Unit.INSTANCE;
			}

			public final void invokeAction() {
			}

			NoOpStartAction() {
				super(0);
			}

			static {
				// The shared instance is created once, when the class is first initialised.
				NoOpStartAction instance = new NoOpStartAction();
				INSTANCE = instance;
			}
		}

		/**
		 * Do-nothing end callback, shared for bit 2.
		 */
		static final class NoOpEndAction extends Lambda implements Function0 {
			public final static NoOpEndAction INSTANCE;

			@Override
			public Object invoke() {
				this.invokeAction();
				return Unit.INSTANCE;
			}

			public final void invokeAction() {
			}

			NoOpEndAction() {
				super(0);
			}

			static {
				NoOpEndAction instance = new NoOpEndAction();
				INSTANCE = instance;
			}
		}

		/**
		 * Do-nothing cancel callback, shared for bit 4.
		 */
		static final class NoOpCancelAction extends Lambda implements Function0 {
			public final static NoOpCancelAction INSTANCE;

			@Override
			public Object invoke() {
				this.invokeAction();
				return Unit.INSTANCE;
			}

			public final void invokeAction() {
			}

			NoOpCancelAction() {
				super(0);
			}

			static {
				NoOpCancelAction instance = new NoOpCancelAction();
				INSTANCE = instance;
			}
		}

		/**
		 * Do-nothing repeat callback, shared for bit 8.
		 */
		static final class NoOpRepeatAction extends Lambda implements Function0 {
			public final static NoOpRepeatAction INSTANCE;

			@Override
			public Object invoke() {
				this.invokeAction();
				return Unit.INSTANCE;
			}

			public final void invokeAction() {
			}

			NoOpRepeatAction() {
				super(0);
			}

			static {
				NoOpRepeatAction instance = new NoOpRepeatAction();
				INSTANCE = instance;
			}
		}
	}

	/**
	 * The single builder instance that callers, including LottieAnimationKt, pass to
	 * buildDefault$default.
	 */
	public static final Builder Companion = new Builder((DefaultConstructorMarker) null);
}
