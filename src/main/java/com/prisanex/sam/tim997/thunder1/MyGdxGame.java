/*
 * Renders a live-wallpaper scene on every frame: a background texture stretched to the screen, a
 * fixed pool of rain drops that fall and reappear at the top, and a Stage holding a MyActor that
 * is drawn only while a flash countdown runs. create loads the textures, reads the settings and
 * wires a touch listener to flash. render uses the width, height, scale and drop positions that
 * resize sets. Settings are read again on the render thread once the static openSetting flag is
 * raised, and dispose releases the batch, the stage, both textures and the actor.
 */
package com.prisanex.sam.tim997.thunder1;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * Draws the chosen background with falling rain, and a lightning bolt (MyActor) now and then and
 * on each touch. Settings' choices ("bg", "rain_size") are read again after setOpenSetting(true).
 */
public class MyGdxGame implements ApplicationListener {
	// Scale from the art, made for a 1080px-wide portrait screen, to this screen.
	public static float scale = 1;
	/**
	 * Static so that code without a game reference can raise it; the next render clears it, so
	 * several raises between two frames cause a single reload.
	 */
	private static boolean openSetting;

	static final int DROPS = 60;
	// About one random flash in this many frames.
	static final int FLASH_CHANCE = 300;
	/**
	 * Number of renders the stage is drawn after each flash.
	 */
	static final int FLASH_FRAMES = 8;

	SpriteBatch batch;
	Stage stage;
	MyActor actor;
	Texture bg, rain;
	/**
	 * Multiplier on the rain texture's size, parsed from the string preference "rain_size"
	 * (default "2").
	 */
	int rainSize;
	float width, height;
	/**
	 * Parallel arrays of drop positions in screen pixels, both sized by DROPS and indexed
	 * together.
	 */
	float[] dropX = new float[DROPS], dropY = new float[DROPS];
	int flashFrames;

	public static void setOpenSetting(boolean open) {
		openSetting = open;
	}

	@Override
	public void create() {
		batch = new SpriteBatch();
		stage = new Stage();
		// The stage must receive input so that touches reach the actor's listener.
		Gdx.input.setInputProcessor(stage);
		rain = load("rain");
		readSettings();
		actor = new MyActor();
		actor.initResource();
		actor.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				flash();
				// Returning true claims the touch, so the stage sends this pointer's later events
				// to the actor.
				return true;
			}
		});
		stage.addActor(actor);
	}

	private Texture load(String name) {
		// Wallpaper.onCreate must have run first: with pkName still null, pkName.length() throws.
		Texture texture = new Texture(new FileReader("data/" + name + ".png", Wallpaper.mContext, Wallpaper.pkName.length()));
		// Linear filtering smooths textures that are drawn larger or smaller than their pixel
		// size.
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		return texture;
	}

	private void readSettings() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Wallpaper.mContext);
		// A preference that is not an integer string makes parseInt throw.
		rainSize = Integer.parseInt(prefs.getString("rain_size", "2"));
		// The old background is null only on the first call from create; later reloads dispose it
		// before replacing it, so one background texture is alive at a time.
		if (bg != null) bg.dispose();
		bg = load(prefs.getString("bg", "bg1"));
	}

	void flash() {
		// MathUtils.random(4) is inclusive, so the bolt index is one of 0 to 4.
		actor.placeBolt(MathUtils.random(4), height);
		// Resets rather than adds, so a touch during a flash restarts the full countdown.
		flashFrames = FLASH_FRAMES;
	}

	@Override
	public void resize(int width, int height) {
		this.width = width;
		this.height = height;
		// Uses the shorter side, so 1080x1920 and 1920x1080 both give 1, and 720x1280 gives about
		// 0.667.
		scale = Math.min(width, height) / 1080f;
		Wallpaper.screenStag = width > height;
		// The true argument centres the camera, so stage coordinates are screen pixels with the
		// origin at the bottom left, matching the batch below.
		stage.getViewport().update(width, height, true);
		batch.getProjectionMatrix().setToOrtho2D(0, 0, width, height);
		for (int i = 0; i < DROPS; i++) {
			dropX[i] = MathUtils.random(width);
			dropY[i] = MathUtils.random(height);
		}
	}

	@Override
	public void render() {
		if (openSetting) {
			openSetting = false;
			readSettings();
		}
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Each drop is drawn rainSize times its texture size at this scale, e.g. a 10x20 texture
		// at scale 1 and size 2 becomes 20x40.
		float dropW = rain.getWidth() * scale * rainSize, dropH = rain.getHeight() * scale * rainSize;
		batch.begin();
		batch.draw(bg, 0, 0, width, height);
		for (int i = 0; i < DROPS; i++) {
			// Each frame a drop falls half its own drawn height, so larger drops fall faster and
			// speed follows frame rate.
			dropY[i] -= dropH / 2;
			// y is the drop's bottom edge, so y < -dropH means the drop is wholly below the
			// screen; it then restarts at y = height, just above the top, at a new random x.
			if (dropY[i] < -dropH) {
				dropY[i] = height;
				dropX[i] = MathUtils.random(width);
			}
			batch.draw(rain, dropX[i], dropY[i], dropW, dropH);
		}
		batch.end();
		// random(300) has 301 equal outcomes, so a random flash starts on about one frame in 301.
		if (MathUtils.random(FLASH_CHANCE) == 0) flash();
		// The stage is acted and drawn only while the countdown is positive, so the bolt vanishes
		// after FLASH_FRAMES renders.
		if (flashFrames > 0) {
			flashFrames--;
			stage.act();
			stage.draw();
		}
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		batch.dispose();
		stage.dispose();
		bg.dispose();
		rain.dispose();
		actor.dispose();
	}
}
