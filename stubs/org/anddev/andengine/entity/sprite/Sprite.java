package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.entity.scene.Scene.ITouchArea;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/** Stand-in for AndEngine GLES1: a touchable box the size of its texture region. Nothing is drawn. */
public class Sprite extends Shape implements ITouchArea {
	/**
	 * Only the region's size is kept, not the region itself.
	 */
	public Sprite(final float pX, final float pY, final TextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight());
	}
}
