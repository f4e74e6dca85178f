package org.anddev.andengine.entity.shape;

/** Stand-in for AndEngine GLES1: an axis-aligned box in scene pixels, (x, y) its top left. Nothing is drawn. */
public abstract class Shape {
	private float mX, mY, mWidth, mHeight, mRotation;

	public Shape(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mX = pX;
		this.mY = pY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public void setRotation(final float pRotation) {
		this.mRotation = pRotation;
	}

	public void setSize(final float pWidth, final float pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	/**
	 * Rotation is stored but ignored here; AndEngine's test follows the turned box.
	 */
	public boolean contains(final float pX, final float pY) {
		return pX >= this.mX && pX <= this.mX + this.mWidth && pY >= this.mY && pY <= this.mY + this.mHeight;
	}

	/** Shapes here have no motion of their own to switch off: only a physics connector moves them. */
	public void setUpdatePhysics(final boolean pUpdatePhysics) {
	}
}
