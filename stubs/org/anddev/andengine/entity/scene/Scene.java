package org.anddev.andengine.entity.scene;

import java.util.ArrayList;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * Stand-in for AndEngine GLES1: layers of shapes, touch areas and update handlers. A touch goes
 * to the touch areas under it, topmost first, and to the scene listener when none took it.
 */
public class Scene {
	public interface IOnSceneTouchListener {
		public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent);
	}

	public interface IOnAreaTouchListener {
		public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final ITouchArea pTouchArea, final float pTouchAreaLocalX, final float pTouchAreaLocalY);
	}

	public interface ITouchArea {
		public boolean contains(final float pX, final float pY);

		public float getX();

		public float getY();
	}

	public class Layer {
		private final ArrayList<Shape> mEntities = new ArrayList<Shape>();

		public void addEntity(final Shape pEntity) {
			this.mEntities.add(pEntity);
		}

		public boolean removeEntity(final Shape pEntity) {
			return this.mEntities.remove(pEntity);
		}

		public int getEntityCount() {
			return this.mEntities.size();
		}

		public ArrayList<ITouchArea> getTouchAreas() {
			return Scene.this.mTouchAreas;
		}
	}

	private final Layer[] mLayers;
	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private IOnSceneTouchListener mOnSceneTouchListener;
	private IOnAreaTouchListener mOnAreaTouchListener;

	public Scene(final int pLayerCount) {
		this.mLayers = new Layer[pLayerCount];
		for(int i = 0; i < pLayerCount; i++) {
			this.mLayers[i] = new Layer();
		}
	}

	public Layer getBottomLayer() {
		return this.mLayers[0];
	}

	public Layer getTopLayer() {
		return this.mLayers[this.mLayers.length - 1];
	}

	/**
	 * The background is dropped; AndEngine's scene keeps and draws it.
	 */
	public void setBackground(final ColorBackground pBackground) {
	}

	public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener) {
		this.mOnSceneTouchListener = pOnSceneTouchListener;
	}

	public void setOnAreaTouchListener(final IOnAreaTouchListener pOnAreaTouchListener) {
		this.mOnAreaTouchListener = pOnAreaTouchListener;
	}

	public void registerTouchArea(final ITouchArea pTouchArea) {
		this.mTouchAreas.add(pTouchArea);
	}

	public boolean unregisterTouchArea(final ITouchArea pTouchArea) {
		return this.mTouchAreas.remove(pTouchArea);
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	/**
	 * Only handlers run here; AndEngine's scene also updates its layers' entities.
	 */
	public void onUpdate(final float pSecondsElapsed) {
		for(final IUpdateHandler updateHandler : this.mUpdateHandlers) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
	}

	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final float x = pSceneTouchEvent.getX();
		final float y = pSceneTouchEvent.getY();
		if(this.mOnAreaTouchListener != null) {
			for(int i = this.mTouchAreas.size() - 1; i >= 0; i--) {
				final ITouchArea touchArea = this.mTouchAreas.get(i);
				// Local coordinates here are plain offsets from the area's top left, where
				// AndEngine converts through the area's rotation and scale. Areas also get no
				// touch call of their own; only the listener sees the touch.
				if(touchArea.contains(x, y) && this.mOnAreaTouchListener.onAreaTouched(pSceneTouchEvent, touchArea, x - touchArea.getX(), y - touchArea.getY())) {
					return true;
				}
			}
		}
		return this.mOnSceneTouchListener != null && this.mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}
}
