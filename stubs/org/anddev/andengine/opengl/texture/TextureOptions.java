package org.anddev.andengine.opengl.texture;

/** Stand-in for AndEngine GLES1: how a renderer would filter a texture. There is no renderer. */
public class TextureOptions {
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
