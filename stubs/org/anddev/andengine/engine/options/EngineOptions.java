package org.anddev.andengine.engine.options;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

/** Stand-in for AndEngine GLES1: the engine's options; of them the touch options take effect. */
public class EngineOptions {
	/**
	 * Only LANDSCAPE exists here; AndEngine's enum also has PORTRAIT.
	 */
	public enum ScreenOrientation { LANDSCAPE }

	public static class TouchOptions {
		private boolean mRunOnUpdateThread;

		public TouchOptions setRunOnUpdateThread(final boolean pRunOnUpdateThread) {
			this.mRunOnUpdateThread = pRunOnUpdateThread;
			return this;
		}

		public boolean isRunOnUpdateThread() {
			return this.mRunOnUpdateThread;
		}
	}

	private final TouchOptions mTouchOptions = new TouchOptions();

	/**
	 * Every argument is dropped.
	 */
	public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation, final RatioResolutionPolicy pResolutionPolicy, final Camera pCamera) {
	}

	public TouchOptions getTouchOptions() {
		return this.mTouchOptions;
	}
}
