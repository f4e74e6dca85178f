package org.anddev.andengine.engine.camera;

/** Stand-in for AndEngine GLES1: the visible area. Nothing is drawn, and touches keep display pixels. */
public class Camera {
	/**
	 * Keeps none of its bounds; AndEngine's camera maps touches with them.
	 */
	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
	}
}
