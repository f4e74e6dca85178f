package org.anddev.andengine.sensor.accelerometer;

/** Stand-in for AndEngine GLES1: one accelerometer reading, in m/s². */
public class AccelerometerData {
	/**
	 * There is no z value here, unlike AndEngine's.
	 */
	private final float mX, mY;

	public AccelerometerData(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}
}
