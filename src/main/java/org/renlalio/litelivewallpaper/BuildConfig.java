package org.renlalio.litelivewallpaper;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
