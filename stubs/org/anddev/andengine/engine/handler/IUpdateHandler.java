package org.anddev.andengine.engine.handler;

/** Stand-in for AndEngine GLES1: runs once a frame. */
public interface IUpdateHandler {
	public void onUpdate(final float pSecondsElapsed);

	public void reset();
}
