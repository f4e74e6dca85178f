package org.anddev.andengine.opengl.texture;

/** Stand-in for AndEngine GLES1: an atlas that regions are placed in. Nothing is uploaded. */
public class Texture {
	/**
	 * Arguments are ignored here; AndEngine's Texture keeps its size and options.
	 */
	public Texture(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
	}
}
