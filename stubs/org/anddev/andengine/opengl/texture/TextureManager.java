package org.anddev.andengine.opengl.texture;

import java.util.HashSet;

/** Stand-in for AndEngine GLES1: the textures that a renderer would upload. There is no renderer. */
public class TextureManager {
	private final HashSet<Texture> mTextures = new HashSet<Texture>();

	public boolean loadTexture(final Texture pTexture) {
		return this.mTextures.add(pTexture);
	}
}
