/*
 * Runs a live wallpaper in which smiley sprites, each tied to a Box2D circle body, bounce inside
 * four static walls along the screen edges. onLoadEngine sizes the camera to the display.
 * onLoadResources packs nine smiley images into one texture and hooks up the accelerometer and
 * preferences. onLoadScene then builds the walls, the physics world and ten starting smileys,
 * which later callbacks depend on. Touching empty space adds a smiley, and touching a smiley
 * removes it or flings it depending on its height; accelerometer readings and the gravity
 * preference both rewrite the world's gravity through the shared gravity_ scale, and the static
 * start flag tells the settings screen whether the wallpaper is running.
 */
package org.renlalio.litelivewallpaper;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.view.Display;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.Toast;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.ArrayList;
import java.util.Random;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.Scene.IOnAreaTouchListener;
import org.anddev.andengine.entity.scene.Scene.IOnSceneTouchListener;
import org.anddev.andengine.entity.scene.Scene.ITouchArea;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.sensor.accelerometer.AccelerometerData;
import org.anddev.andengine.sensor.accelerometer.IAccelerometerListener;

public class LiveWallpaperService extends BaseLiveWallpaperService implements IAccelerometerListener,
															  IOnSceneTouchListener, IOnAreaTouchListener,
															  OnSharedPreferenceChangeListener, IUpdateHandler
{
	/**
	 * These start as defaults and are overwritten with the display's pixel size by
	 * getDisplayResolution, so world coordinates equal screen pixels; walls, spawn ranges and
	 * touch limits all read them after that call.
	 */
	private static int CAMERA_WIDTH = 512;
	private static int CAMERA_HEIGHT = 768;
	public static final String SHARED_PREFS_NAME = "livewallpapersettings";
	private SharedPreferences mPreferences;
	public static boolean start = false;	//used to show toast.if preferences are accessed in wallpaper picker
	Scene scene;
	public Scene mCurrentScene;
	/**
	 * Gravity magnitude in m/s², shared by the initial world, the accelerometer scaling and the
	 * jump speed; loadGravity sets it to zero or to the moon, earth or Jupiter value.
	 */
	float gravity_ = SensorManager.GRAVITY_EARTH;
	
	
	/**
	 * 
	 * *****************************
	 * Normal Variables
	 * *****************************
	 */
	boolean previous = false;
	boolean invertGravity = false;	//wheather gravity is inverted
	String skin = "original";		//What skin is selected
	int shootSpeed = 30;			//When touched, the speed of shooting
	byte accXDirection = -1;		//Direction of acceleration by accelerometer 1, -1;
	byte accYDirection = 1;			//Direction of acceleration by accelerometer 1, -1;
	byte shootDirection = -1;		//Direction of shooting when touched 1, -1;
	String touchChoice = "1";		//Touch choice 1 - 4, sets the height above which a touched smiley is removed
	boolean addsmiley = true;		//wheather touching the scene adds a smiley
	
	
	/**
	 * 
	 * ******************************
	 * Images and texture variables
	 * ******************************
	 */
	private Texture mTexture;
	/**
	 * Nine slots reused for every skin: setTextureRegions and setRandomTextureRegions refill them,
	 * and getColoredSphereTexture picks among them.
	 */
	private TextureRegion mCircleFaceTextureRegion1, mCircleFaceTextureRegion2, mCircleFaceTextureRegion3, mCircleFaceTextureRegion4,mCircleFaceTextureRegion5, mCircleFaceTextureRegion6, mCircleFaceTextureRegion7,mCircleFaceTextureRegion8, mCircleFaceTextureRegion9;
	
	
	//String of names of all the pics, nine per skin, used when changing skins
	String names[] = {
				"S_1.png",
				"S_2.png",
				"S_3.png",
				"S_4.png",
				"S_5.png",
				"S_6.png",
				"S_7.png",
				"S_8.png",
				"S_9.png",
				"S_1_B.png",
				"S_2_B.png",
				"S_3_B.png",
				"S_4_B.png",
				"S_5_B.png",
				"S_6_B.png",
				"S_7_B.png",
				"S_8_B.png",
				"S_9_B.png",
				"S_1_Y.png",
				"S_2_Y.png",
				"S_3_Y.png",
				"S_4_Y.png",
				"S_5_Y.png",
				"S_6_Y.png",
				"S_7_Y.png",
				"S_8_Y.png",
				"S_9_Y.png",
				"S_1_Y2.png",
				"S_2_Y2.png",
				"S_3_Y2.png",
				"S_4_Y2.png",
				"S_5_Y2.png",
				"S_6_Y2.png",
				"S_7_Y2.png",
				"S_8_Y2.png",
				"S_9_Y2.png",
				"S_1_Y3.png",
				"S_2_Y3.png",
				"S_3_Y3.png",
				"S_4_Y3.png",
				"S_5_Y3.png",
				"S_6_Y3.png",
				"S_7_Y3.png",
				"S_8_Y3.png",
				"S_9_Y3.png",
				"S_1_G.png",
				"S_2_G.png",
				"S_3_G.png",
				"S_4_G.png",
				"S_5_G.png",
				"S_6_G.png",
				"S_7_G.png",
				"S_8_G.png",
				"S_9_G.png",
				};
	
	/**
	 * 
	 * **********************************
	 * Physics Variables
	 * **********************************
	 */
	private PhysicsWorld mPhysicsWorld;
	/**
	 * Density 1, elasticity 0.5 and friction 0.5, not a sensor; every smiley body shares it.
	 */
	private static final FixtureDef FIXTURE_DEF = PhysicsFactory.createFixtureDef(1, 0.5f, 0.5f,false);	
	public static ColorBackground backgroundColor;
	/**
	 * Created in onLoadEngine, so it exists before any spawn, skin load or texture draw uses it.
	 */
	Random generator;
	
	@Override
	public Engine onLoadEngine() {
		// Must run first, because the camera and resolution policy below take the display size it
		// stores.
		getDisplayResolution();
		
		generator = new Random();
        final Camera camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
        final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera);
        // Touch callbacks then run on the thread that steps the physics world, so they can add and
        // destroy bodies without racing the step.
        engineOptions.getTouchOptions().setRunOnUpdateThread(true);
        return new Engine(engineOptions);
	}

	
	void getDisplayResolution(){
		WindowManager window = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display display = window.getDefaultDisplay();
		CAMERA_HEIGHT = display.getHeight();		//Changing the global variables.
		CAMERA_WIDTH = display.getWidth();
	
	}

	/**
	 * start is the index of a skin's first name (0, 9, ... 45), and names[start] to names[start+8]
	 * are read, so start must stay at or below 45 for the 54 names. Regions are stacked at
	 * 64-pixel steps down the 64-wide texture, with the ninth at y 512.
	 */
	void setTextureRegions(int start){
		mCircleFaceTextureRegion1 = TextureRegionFactory.createFromAsset(this.mTexture, this, names[start + 0], 0, 0);
        mCircleFaceTextureRegion2 = TextureRegionFactory.createFromAsset(this.mTexture, this, names[start + 1], 0, 64);
        mCircleFaceTextureRegion3 = TextureRegionFactory.createFromAsset(this.mTexture, this, names[start + 2], 0, 128);
        mCircleFaceTextureRegion4 = TextureRegionFactory.createFromAsset(this.mTexture, this, names[start + 3], 0, 192);
        mCircleFaceTextureRegion5 = TextureRegionFactory.createFromAsset(this.mTexture, this, names[start + 4], 0, 256);
        mCircleFaceTextureRegion6 = TextureRegionFactory.createFromAsset(this.mTexture, this, names[start + 5], 0, 320);
        mCircleFaceTextureRegion7 = TextureRegionFactory.createFromAsset(this.mTexture, this, names[start + 6], 0, 384);
        mCircleFaceTextureRegion8 = TextureRegionFactory.createFromAsset(this.mTexture, this, names[start + 7], 0, 448);
        mCircleFaceTextureRegion9 = TextureRegionFactory.createFromAsset(this.mTexture, this, names[start + 8], 0, 512);
        
        mEngine.registerUpdateHandler(this);
        
	}
	
	/**
	 * Each slot draws on its own from all 54 names, so skins mix and one image can fill several
	 * slots.
	 */
	void setRandomTextureRegions() {
		mCircleFaceTextureRegion1 = TextureRegionFactory.createFromAsset(this.mTexture, this, names[generator.nextInt(names.length)], 0, 0);
        mCircleFaceTextureRegion2 = TextureRegionFactory.createFromAsset(this.mTexture, this, names[generator.nextInt(names.length)], 0, 64);
        mCircleFaceTextureRegion3 = TextureRegionFactory.createFromAsset(this.mTexture, this, names[generator.nextInt(names.length)], 0, 128);
        mCircleFaceTextureRegion4 = TextureRegionFactory.createFromAsset(this.mTexture, this, names[generator.nextInt(names.length)], 0, 192);
        mCircleFaceTextureRegion5 = TextureRegionFactory.createFromAsset(this.mTexture, this, names[generator.nextInt(names.length)], 0, 256);
        mCircleFaceTextureRegion6 = TextureRegionFactory.createFromAsset(this.mTexture, this, names[generator.nextInt(names.length)], 0, 320);
        mCircleFaceTextureRegion7 = TextureRegionFactory.createFromAsset(this.mTexture, this, names[generator.nextInt(names.length)], 0, 384);
        mCircleFaceTextureRegion8 = TextureRegionFactory.createFromAsset(this.mTexture, this, names[generator.nextInt(names.length)], 0, 448);
        mCircleFaceTextureRegion9 = TextureRegionFactory.createFromAsset(this.mTexture, this, names[generator.nextInt(names.length)], 0, 512);
	}
	
	@Override
	public void onLoadResources() {
		// A height of 1024 leaves room for the nine regions stacked from y 0 to 512.
		this.mTexture = new Texture(64, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
        // This must be set before any createFromAsset call so the names resolve under gfx/.
        TextureRegionFactory.setAssetBasePath("gfx/");
        enableAccelerometerSensor(this);
        setTextureRegions(0);
        // The texture is loaded after the regions are placed, so it holds the first skin.
        this.mEngine.getTextureManager().loadTexture(this.mTexture);
        
        //setting preferences
        mPreferences = getSharedPreferences(SHARED_PREFS_NAME, MODE_PRIVATE);
		// From here on, every preference change reaches onSharedPreferenceChanged.
		mPreferences.registerOnSharedPreferenceChangeListener(this);
	}

	
	
	@Override
	public Scene onLoadScene() {
		this.mEngine.registerUpdateHandler(new FPSLogger());
		scene = new Scene(1);
		backgroundColor = new ColorBackground(0, 0, 0);
		scene.setBackground(backgroundColor);
        
        this.scene.setOnSceneTouchListener(this);
        
        // Gravity starts straight down from gravity_. Bodies are not allowed to sleep, so resting
        // smileys still react when gravity changes.
        this.mPhysicsWorld = new PhysicsWorld(new Vector2(0, gravity_), false);
        
        // Four 2-pixel black strips run along the bottom, top, left and right edges; black on the
        // black background, they act only as limits.
        final Shape ground = makeColoredRectangle(0, CAMERA_HEIGHT - 2, 0, 0, 0, CAMERA_WIDTH, 2);
        final Shape roof = makeColoredRectangle(0, 0, 0, 0, 0, CAMERA_WIDTH, 2);
        final Shape left = makeColoredRectangle(0, 0, 0, 0, 0, 2, CAMERA_HEIGHT);
        final Shape right = makeColoredRectangle(CAMERA_WIDTH - 2, 0, 0, 0, 0, 2, CAMERA_HEIGHT);
        
        // Density 0 suits the static wall bodies, which never move.
        FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0, 0.5f, 0.5f);
        PhysicsFactory.createBoxBody(this.mPhysicsWorld, ground, BodyType.StaticBody, wallFixtureDef);
        PhysicsFactory.createBoxBody(this.mPhysicsWorld, roof, BodyType.StaticBody, wallFixtureDef);
        PhysicsFactory.createBoxBody(this.mPhysicsWorld, left, BodyType.StaticBody, wallFixtureDef);
        PhysicsFactory.createBoxBody(this.mPhysicsWorld, right, BodyType.StaticBody, wallFixtureDef);
        
        this.scene.getBottomLayer().addEntity(ground);
        this.scene.getBottomLayer().addEntity(roof);
        this.scene.getBottomLayer().addEntity(left);
        this.scene.getBottomLayer().addEntity(right);
        
        // Registering the world as the scene's update handler steps the simulation every frame.
        this.scene.registerUpdateHandler(this.mPhysicsWorld);
        this.scene.setOnAreaTouchListener(this);
        
        // addFace reads the engine's scene, which is set only after this method returns it, so the
        // ten spawns are queued to the update thread. Each lands at x from 50 to CAMERA_WIDTH/2+49
        // and y from 50 to CAMERA_HEIGHT/2+49; on a 480-wide display x is nextInt(240)+50, so 50
        // to 289.
        for(int i = 0; i < 10; i++) {
			this.runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					addFace(generator.nextInt(CAMERA_WIDTH/2) +50, generator.nextInt(CAMERA_HEIGHT/2) +50);
				}
			});
		}
		
		Toast.makeText(this, "TOUCH to add/remove smiley.", Toast.LENGTH_LONG).show();
		
		return this.scene;
	}
	
	
	
	
	
	@Override
	public void onLoadComplete() {

	}
	
	
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// The null check drops touches that arrive before onLoadScene has built the world.
		if(this.mPhysicsWorld != null) {
			// Only the first contact of a touch adds a smiley, so a drag adds just one, and
			// returning true consumes the event.
			if(pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN && addsmiley) {
				this.addFace(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
				return true;
			}
		}
		return false;
	}
	
	
	
	/**
	 * Arguments run position, color, then width and height.
	 */
	public static Rectangle makeColoredRectangle(final float pX, final float pY, float pRed, float pGreen, float pBlue, float pWidth, float pHeight) {                        
        final Rectangle coloredRect = new Rectangle(pX, pY, pWidth, pHeight);
        coloredRect.setColor(pRed, pGreen, pBlue);
        return coloredRect;
    }
	
	
	
	TextureRegion getColoredSphereTexture(){		//returns a texture of a colored sphere
		TextureRegion faceTextureRegion;
		// The draw is 0 to 8; the switch maps each to one of the nine loaded regions.
		switch (generator.nextInt(9)) {
        case 0: faceTextureRegion = mCircleFaceTextureRegion9;
                        break;
        case 1: faceTextureRegion = mCircleFaceTextureRegion1;
                        break;
        case 2: faceTextureRegion = mCircleFaceTextureRegion2;
                        break;
        case 3: faceTextureRegion = mCircleFaceTextureRegion3;
                        break;
        case 4: faceTextureRegion = mCircleFaceTextureRegion4;
                        break;
        case 5: faceTextureRegion = mCircleFaceTextureRegion5;
                        break;
        case 6: faceTextureRegion = mCircleFaceTextureRegion6;
                        break;
        case 7: faceTextureRegion = mCircleFaceTextureRegion7;
                        break;
        case 8: faceTextureRegion = mCircleFaceTextureRegion8;
                        break;
        default: faceTextureRegion = mCircleFaceTextureRegion9;
                        break;
						}
		return faceTextureRegion;
	}
	
	/**
	 * Static gate read on each accelerometer event; while it is false, tilting no longer changes
	 * gravity.
	 */
	public static boolean flagAccelerometer = true;
	
	@Override
	public void onAccelerometerChanged(final AccelerometerData pAccelerometerData) {
		if(flagAccelerometer){
			// Gravity becomes half the reading times gravity_ times the direction signs. A reading
			// of (4, 9.8) on earth gives about (-19.6, 48.1); with gravity_ at 0 the result is
			// zero whatever the tilt.
			this.mPhysicsWorld.setGravity(new Vector2(pAccelerometerData.getX()/2 * gravity_ * accXDirection, pAccelerometerData.getY()/2 * gravity_ * accYDirection));
		}
	}
	
	/**
	 * The circle body takes its radius from the sprite's size, so the sprite must be built with
	 * its texture before the body is made.
	 */
	private void addFace(final float pX, final float pY){
		final Scene scene = this.mEngine.getScene();
		
		final Sprite face = new Sprite(pX, pY, getColoredSphereTexture());
		final Body body = PhysicsFactory.createCircleBody(this.mPhysicsWorld, face, BodyType.DynamicBody, FIXTURE_DEF);
		// The sprite's own motion update is turned off; the connector copies the body's position
		// and rotation onto it each step instead.
		face.setUpdatePhysics(false);
		scene.getTopLayer().addEntity(face);
		// Registering the touch area is what lets onAreaTouched receive touches on this smiley.
		scene.registerTouchArea(face);
		this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(face, body, true, true, false, false));
	}
	
	
	void setAllbody(Boolean choice){ //rebuilds the physics body of every smiley at 128x128
		ArrayList<ITouchArea> faceHolder = scene.getTopLayer().getTouchAreas();
		LOGC("array size:"+faceHolder.size());
		
		for(int i = 0;i < faceHolder.size(); i++){
			Sprite face = (Sprite) faceHolder.get(i);
			scene.unregisterTouchArea(face);
			scene.getTopLayer().removeEntity(face);
			
			// The connector must be found while it is still registered, because it supplies the
			// body to destroy; the sprite then gets a fresh body and is put back in the layer and
			// touch areas.
			final PhysicsConnector facePhysicsConnector = this.mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(face);
			this.mPhysicsWorld.unregisterPhysicsConnector(facePhysicsConnector);
			
			this.mPhysicsWorld.destroyBody(facePhysicsConnector.getBody());
			
			face.setSize(128, 128);						//Must be set for the body to pick up the new size
			final Body body = PhysicsFactory.createCircleBody(this.mPhysicsWorld, face, BodyType.DynamicBody, FIXTURE_DEF);
			face.setUpdatePhysics(false);
			scene.getTopLayer().addEntity(face);
			scene.registerTouchArea(face);
			this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(face, body, true, true, false, false));
		}
	}
	
	
	@Override
	public void onGamePaused() {
		// start is static and read by the settings screen; it is cleared on pause and destroy, and
		// set on resume and on every update.
		start = false;
	}
	
	@Override
	public void onDestroy(){
		start = false;
	}

	@Override
	public void onGameResumed() {
		start = true;
	}
	
	
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final ITouchArea pTouchArea, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		
		// Smileys touched above limit (smaller y, since y grows downward from the top) are
		// removed, and those below it are flung. Choice 1 gives half the height, 2 a quarter and 3
		// the full height, so nearly every touch removes. Choice 4, or any other value, gives 0,
		// so no on-screen touch removes. With a height of 768 and choice 1, a touch at y 100
		// removes and one at y 500 flings.
		int limit = 0;
		if(touchChoice.equalsIgnoreCase("1")){
			limit = CAMERA_HEIGHT/2;
		}
		
		else if(touchChoice.equalsIgnoreCase("2")){
			limit = CAMERA_HEIGHT/4;
		}
		
		else if(touchChoice.equalsIgnoreCase("3")){
			limit = CAMERA_HEIGHT;
		}
		
		else if(touchChoice.equalsIgnoreCase("4")){
			limit = 0;
		}
		
		if(pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN && pSceneTouchEvent.getY() < limit) {
			this.removeFace((Sprite)pTouchArea);
		}
		else if(pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN && pSceneTouchEvent.getY() > limit) {
			this.jumpFace((Sprite)pTouchArea);
		}
		else{return false;}
		return true;
	}
	
	
	/**
	 * Order matters: the connector is looked up while still registered, since it holds the body to
	 * destroy, and only then is the sprite detached from touch handling and the layer.
	 */
	private void removeFace(final Sprite face) {
		final PhysicsConnector facePhysicsConnector = this.mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(face);
		this.mPhysicsWorld.unregisterPhysicsConnector(facePhysicsConnector);
		this.mPhysicsWorld.destroyBody(facePhysicsConnector.getBody());
		this.scene.unregisterTouchArea(face);
		this.scene.getTopLayer().removeEntity(face);
	}
	
	
	// Make the smileys jump when touched
	private void jumpFace(final Sprite face) {
		final PhysicsConnector facePhysicsConnector = this.mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(face);

		final Body faceBody = facePhysicsConnector.getBody();
		// Both axes get the same speed, so the smiley flies diagonally, up and left while
		// shootDirection is -1. The speed is shootSpeed*(gravity_+1): with speed 30 it is about
		// 324 on earth and 30 under zero gravity. Setting the velocity directly ignores the body's
		// mass.
		final Vector2 velocity = new Vector2( (shootSpeed*gravity_+shootSpeed) * shootDirection, (shootSpeed*gravity_+shootSpeed) * shootDirection);

		faceBody.setLinearVelocity(velocity);
	}

	@Override
	public void onUnloadResources() {

	}
	
	
	@Override		//When changes are made in the settings
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key){
		// The view activity starts only when the checkbox turns from off to on, tracked through
		// previous, and not on every change while it stays checked. NEW_TASK is needed because a
		// service, not an activity, starts it.
		Boolean ch = (Boolean) mPreferences.getBoolean("livewallpaper_upgrade", false);
		String url = "https://play.google.com/store/apps/details?id=org.renlalio.livewallpaper";
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		if(ch && previous != ch.booleanValue()){
			startActivity(i);
		}
	
		previous = ch.booleanValue();
		// Every change reapplies gravity, whatever its key; a missing value counts as zero.
		loadGravity(mPreferences.getString("livewallpaper_setgravity", "zero"));
	}
	
	
	void loadBackgroundColor(){
		// Applies the shared static backgroundColor to the engine's current scene.
		mEngine.getScene().setBackground(backgroundColor);
	}
	
	void LOG(String printme){
		Toast.makeText(this, printme, Toast.LENGTH_LONG).show();
	}
	
	void LOGC(String printme){
		// Prints to standard output with a LOGC prefix, while LOG shows a toast instead.
		System.out.println("LOGC:"+printme);
	}
	
	void loadSpeed(String value){
		// Only 10, 50 and 1000 change shootSpeed; any other string leaves it as it is.
		if(value.equalsIgnoreCase("10")){ shootSpeed = 10; }
		else if(value.equalsIgnoreCase("50")){ shootSpeed = 50; }
		else if(value.equalsIgnoreCase("1000")){ shootSpeed = 1000; }
	}
	
	void loadGravity(String value){
		// An unknown value keeps gravity_ but still resets the world to straight-down gravity,
		// dropping any tilt until the next accelerometer reading. This needs onLoadScene to have
		// created the world.
		if(value.equalsIgnoreCase("zero")){ gravity_ = 0; }
		else if(value.equalsIgnoreCase("moon")){ gravity_ = SensorManager.GRAVITY_MOON; }
		else if(value.equalsIgnoreCase("earth")){ gravity_ = SensorManager.GRAVITY_EARTH; }
		else if(value.equalsIgnoreCase("jupiter")){ gravity_ = SensorManager.GRAVITY_JUPITER; }
		this.mPhysicsWorld.setGravity(new Vector2(0, gravity_));
}

	void loadSkin(String value){//loads the skin
		// Each named skin maps to its block of nine names, with offsets 9 apart; assorted draws at
		// random, and an unknown value keeps the current images.
		if(value.equalsIgnoreCase("original")){
			setTextureRegions(0);
		}
		else if(value.equalsIgnoreCase("blue")){
			setTextureRegions(9);
		}
		else if(value.equalsIgnoreCase("yellow1")){
			setTextureRegions(18);
		}
		else if(value.equalsIgnoreCase("yellow2")){
			setTextureRegions(27);
		}
		else if(value.equalsIgnoreCase("yellow3")){
			setTextureRegions(36);
		}
		else if(value.equalsIgnoreCase("green")){
			setTextureRegions(45);
		}
		else if(value.equalsIgnoreCase("assorted")){
			setRandomTextureRegions();
		}
	}

	boolean skinChanged = false;
	@Override
	public void onUpdate(float pSecondsElapsed) {
		// The skin reloads on the update thread, once each time skinChanged is raised.
		if(skinChanged == true){
			loadSkin(skin);
			skinChanged = false;
		}
		// Set every frame, so the settings screen sees start as true whenever the wallpaper is
		// being drawn.
		start = true;
	}

	@Override						//not needed
	public void reset() {}

}
