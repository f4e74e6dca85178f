package org.anddev.andengine.input.touch;

/** Stand-in for AndEngine GLES1: a touch in scene pixels, its action one of MotionEvent's. */
public class TouchEvent {
	/**
	 * No pointer ID or MotionEvent here, unlike AndEngine's.
	 */
	private final int mAction;
	private final float mX, mY;

	public TouchEvent(final int pAction, final float pX, final float pY) {
		this.mAction = pAction;
		this.mX = pX;
		this.mY = pY;
	}

	public int getAction() {
		return this.mAction;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}
}
