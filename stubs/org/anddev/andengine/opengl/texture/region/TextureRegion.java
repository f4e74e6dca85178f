package org.anddev.andengine.opengl.texture.region;

/** Stand-in for AndEngine GLES1: an image's place in a texture. Only its size is used. */
public class TextureRegion {
	private final int mWidth, mHeight;

	public TextureRegion(final int pWidth, final int pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public int getWidth() {
		return this.mWidth;
	}

	public int getHeight() {
		return this.mHeight;
	}
}
