package org.anddev.andengine.entity.scene.background;

/** Stand-in for AndEngine GLES1: the colour that a renderer would clear to. There is no renderer. */
public class ColorBackground {
	/**
	 * All three values are dropped.
	 */
	public ColorBackground(final float pRed, final float pGreen, final float pBlue) {
	}
}
