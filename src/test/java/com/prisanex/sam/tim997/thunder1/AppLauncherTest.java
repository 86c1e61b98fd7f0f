/*
 * Robolectric tests for the AppLauncher activity. open builds a fresh launcher before each test,
 * and the tests click its grid or buttons and read the next started activity that the shadow
 * recorded. They cover the grid's size and images, the store page each cell opens, the
 * live-wallpaper intent on a current and an old SDK, the way to the settings screen, and how that
 * button works with the interstitial ad.
 */
package com.prisanex.sam.tim997.thunder1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import co.talrolor.Settings;

@RunWith(RobolectricTestRunner.class)
public class AppLauncherTest {
	private AppLauncher launcher;
	private GridView grid;

	@Before
	public void open() {
		launcher = Robolectric.setupActivity(AppLauncher.class);
		grid = launcher.findViewById(R.id.GridView01);
	}

	/**
	 * Clicks the view and returns the next started activity, or null if the click started none.
	 */
	private Intent click(int buttonId) {
		launcher.findViewById(buttonId).performClick();
		return shadowOf(launcher).getNextStartedActivity();
	}

	@Test
	public void gridShowsEveryWallpaperWithItsImage() {
		// The grid must hold 73 cells in 3 columns, and each cell's view must be an ImageView with
		// an image set.
		assertEquals(73, grid.getAdapter().getCount());
		assertEquals(3, grid.getNumColumns());
		for (int i = 0; i < 73; i++) {
			assertNotNull(((ImageView) grid.getAdapter().getView(i, null, grid)).getDrawable());
		}
	}

	@Test
	public void tappingACellOpensItsStorePage() {
		// Cells 22 and 72 open different packages, so the store URI is built per cell.
		shadowOf(grid).performItemClick(22);
		assertEquals("market://details?id=com.prisanex.alpha.user01.thunder1",
				shadowOf(launcher).getNextStartedActivity().getDataString());
		shadowOf(grid).performItemClick(72);
		assertEquals("market://details?id=com.prisanex.alpha.user01.football",
				shadowOf(launcher).getNextStartedActivity().getDataString());
	}

	@Test
	public void setWallpaperOpensThePreviewOfThisWallpaper() {
		Intent intent = click(R.id.main_setwallpaper);
		assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", intent.getAction());
		// The picker's component extra must name the Wallpaper service of this app.
		assertEquals(new ComponentName(launcher, Wallpaper.class),
				intent.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT"));

		// The real SDK_INT is saved and restored in finally so that later tests do not run as SDK
		// 15.
		int sdk = Build.VERSION.SDK_INT;
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 15);
		try {
			// On SDK 15 the button opens the general live-wallpaper chooser and shows a toast with
			// choose_app_label.
			assertEquals("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER", click(R.id.main_setwallpaper).getAction());
			assertEquals(launcher.getString(R.string.choose_app_label), ShadowToast.getTextOfLatestToast());
		} finally {
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
		}
	}

	@Test
	public void settingsOpensTheSettingsScreen() {
		assertEquals(Settings.class.getName(), click(R.id.main_setting).getComponent().getClassName());
	}

	@Test
	public void buttonActsAtOnceWithNoInterstitialAndAgainWhenAnAdCloses() {
		// The launcher must have asked for an interstitial during setup.
		assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.equals(
				"InterstitialAd loadAd ca-app-pub-0000000000000000/2222222222")));
		// No interstitial is ever loaded here (isLoaded returns false), so the click must start
		// the activity at once and never call show.
		assertNotNull(click(R.id.main_setting));
		assertTrue(ShadowLog.getLogsForTag("Ads").stream().noneMatch(log -> log.msg.contains("show")));

		// Reads the private mInterstitial field and its listener by reflection, so both field
		// names must stay as written.
		AdListener listener = ReflectionHelpers.getField(ReflectionHelpers.getField(launcher, "mInterstitial"), "listener");
		// Closing an ad must also start Settings, so this is a second started activity after the
		// one from the click.
		listener.onAdClosed();
		assertEquals(Settings.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
	}
}
