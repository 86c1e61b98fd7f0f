/*
 * Robolectric tests for the live wallpaper, run through LiveHost. The first checks the service
 * setup, the scale and orientation, the sizes of the loaded images, what a touch and one render do
 * to the flash, and that dispose releases the textures. The second places bolts in landscape and
 * portrait and checks the actor's position and size.
 */
package com.prisanex.sam.tim997.thunder1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Texture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
	@Test
	public void drawsBackgroundRainAndABoltOnTouchFromTheAssets() {
		LiveHost host = LiveHost.start(1080, 1920);
		assertEquals("com.prisanex.sam.tim997.thunder1", Wallpaper.pkName);
		assertTrue(host.config.getTouchEventsForLiveWallpaper);
		MyGdxGame game = host.game();
		// 1080x1920 gives scale 1 and a portrait (not wider) screen.
		assertEquals(1f, MyGdxGame.scale, 0);
		assertFalse(Wallpaper.screenStag);
		assertEquals(9, game.bg.getWidth());
		assertEquals(16, game.bg.getHeight());
		assertEquals(5, game.actor.TexReArray.size());
		for (int i = 0; i < 5; i++) {
			// Bolt i is (20 + 4i) by (40 + 8i) pixels, so bolt 4 is 36x72.
			assertEquals(20 + 4 * i, game.actor.TexReArray.get(i).getRegionWidth());
			assertEquals(40 + 8 * i, game.actor.TexReArray.get(i).getRegionHeight());
		}

		game.stage.touchDown(540, 960, 0, 0);
		game.render();
		// The touch sets the count to FLASH_FRAMES and one render takes it down by one.
		assertEquals(MyGdxGame.FLASH_FRAMES - 1, game.flashFrames);
		assertEquals(game.actor.TexReArray.get(game.actor.boltIndex).getRegionHeight(), game.actor.HH, 0);

		Texture firstBolt = game.actor.TexReArray.get(0).getTexture();
		game.dispose();
		// A disposed texture reports handle 0.
		assertEquals(0, firstBolt.getTextureObjectHandle());
		assertEquals(0, game.bg.getTextureObjectHandle());
		assertEquals(0, game.rain.getTextureObjectHandle());
	}

	@Test
	public void boltIsPlacedByScreenOrientation() {
		MyActor actor = LiveHost.start(1920, 1080).game().actor;
		assertTrue(Wallpaper.screenStag);
		actor.placeBolt(0, 1080);
		// In landscape with bolt 0 (height 40), the bolt sits at 1080 - 80 = 1000.
		assertEquals(1080 - 40 * 2, actor.YY, 0);
		assertEquals(20, actor.WW, 0);
		// x is random, so only its range is checked.
		assertTrue(actor.XX >= -300 && actor.XX <= 36 - 300);

		actor = LiveHost.start(1080, 1920).game().actor;
		actor.placeBolt(4, 1920);
		assertEquals(1920 - 72 * 2, actor.YY, 0);
		actor.placeBolt(4, 100);
		// With a screen height of 100, height minus twice 72 would be -44, yet the expected y is
		// 33, while the bolt's height stays 72.
		assertEquals(33, actor.YY, 0.001);
		assertEquals(72, actor.HH, 0);
	}
}
