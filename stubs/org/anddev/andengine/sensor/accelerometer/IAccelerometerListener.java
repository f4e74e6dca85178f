package org.anddev.andengine.sensor.accelerometer;

/** Stand-in for AndEngine GLES1: receives the accelerometer's readings. */
public interface IAccelerometerListener {
	public void onAccelerometerChanged(final AccelerometerData pAccelerometerData);
}
