package org.anddev.andengine.engine.options.resolutionpolicy;

/** Stand-in for AndEngine GLES1: the ratio that a renderer would keep. There is no renderer. */
public class RatioResolutionPolicy {
	/**
	 * Both ratios are dropped; AndEngine sizes the view by them.
	 */
	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
