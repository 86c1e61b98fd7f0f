/*
 * Runs the app end to end as a JUnit test that prints what it sees rather than asserting. It finds
 * the launcher activity through the package manager's launch intent, builds it and prints its
 * buttons and grid size. Then LiveHost.start creates the wallpaper at 1080x1920, the loaded
 * background, rain and bolt sizes are printed, and five frames are rendered with a touch before
 * the third, each reported with the bolt it shows.
 */
package com.prisanex.sam.tim997.thunder1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (README): runs the app as Android would, under Robolectric. It launches the
 * manifest's MAIN/LAUNCHER activity, then creates the Wallpaper service and renders a few frames
 * of its wallpaper with the renderer stand-in, printing what each shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Comes from the manifest's MAIN/LAUNCHER entry; with no such activity this is null and
		// the next line throws.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The class is loaded by name and checked to be an Activity before Robolectric builds it.
		Activity launcher = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		System.out.println("Launched " + launcher.getClass().getName());
		System.out.println("  buttons: \"" + ((Button) launcher.findViewById(R.id.main_setwallpaper)).getText()
				+ "\", \"" + ((Button) launcher.findViewById(R.id.main_setting)).getText() + "\"");
		System.out.println("  wallpapers in the grid: "
				+ ((GridView) launcher.findViewById(R.id.GridView01)).getAdapter().getCount());

		LiveHost host = LiveHost.start(1080, 1920);
		MyGdxGame game = host.game();
		System.out.println("Wallpaper service " + Wallpaper.pkName + ", touch events "
				+ host.config.getTouchEventsForLiveWallpaper + ", screen 1080x1920, scale " + MyGdxGame.scale);
		System.out.println("  loaded background \"" + PreferenceManager.getDefaultSharedPreferences(context).getString("bg", "bg1")
				+ "\" " + game.bg.getWidth() + "x" + game.bg.getHeight() + ", rain drop "
				+ game.rain.getWidth() + "x" + game.rain.getHeight() + " at size " + game.rainSize);
		// One line per bolt region; file names count from 1 while indices count from 0.
		for (int i = 0; i < game.actor.TexReArray.size(); i++) {
			System.out.println("  loaded bolt dian" + (i + 1) + ".png " + game.actor.TexReArray.get(i).getRegionWidth()
					+ "x" + game.actor.TexReArray.get(i).getRegionHeight());
		}
		for (int frame = 1; frame <= 5; frame++) {
			// The touch before frame 3 starts an 8-frame countdown, so frames 3 to 5 show a bolt;
			// frames 1 and 2 show one only after a random flash, about one chance in 301 each.
			if (frame == 3) {
				System.out.println("  touch at 540,960");
				game.stage.touchDown(540, 960, 0, 0);
			}
			game.render();
			// render has already counted down, so the bolt is reported only while the count is
			// still positive after the frame.
			System.out.println("  frame " + frame + ": background and " + MyGdxGame.DROPS + " drops drawn"
					+ (game.flashFrames > 0 ? ", bolt dian" + (game.actor.boltIndex + 1) + " at " + game.actor.XX + "," + game.actor.YY : ""));
		}
		game.dispose();
	}
}
