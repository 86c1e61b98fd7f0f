/*
 * Robolectric tests for the Settings preference screen. open builds and resumes a fresh activity
 * before each test; click taps a preference by its position in KEYS, and ads and analytics are
 * checked through the log lines written under the tags "Ads" and "MobclickAgent". One test also
 * runs the wallpaper through LiveHost to show that a chosen rain size and background reach
 * MyGdxGame only once the settings screen pauses. Others check the alternating interstitial, the
 * outgoing intents and the banner's lifecycle calls.
 */
package com.prisanex.sam.tim997.thunder1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import co.talrolor.Settings;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	/**
	 * Must list the preferences in the screen's order, since click uses the index in this array as
	 * the list position.
	 */
	private static final String[] KEYS = {"rain_size", "bg", "more_app", "share_app", "rate", "feedback"};

	private ActivityController<Settings> controller;
	private Settings settings;

	@Before
	public void open() {
		// setup runs create, start and resume, so the resume log lines exist before any test step.
		controller = Robolectric.buildActivity(Settings.class).setup();
		settings = controller.get();
	}

	private void click(String key) {
		// A key missing from KEYS gives index -1.
		shadowOf(settings.getListView()).performItemClick(java.util.Arrays.asList(KEYS).indexOf(key));
	}

	private boolean logged(String tag, String msg) {
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(msg));
	}

	/**
	 * Counts interstitial show calls by their log line.
	 */
	private long shows() {
		return ShadowLog.getLogsForTag("Ads").stream().filter(log -> log.msg.startsWith("InterstitialAd show")).count();
	}

	@Test
	public void opensWithPreferencesBannerAndInterstitial() {
		assertEquals(KEYS.length, settings.getListView().getAdapter().getCount());
		LinearLayout layout = settings.findViewById(R.id.adViewLayout);
		assertTrue(layout.getChildAt(0) instanceof AdView);
		assertTrue(logged("Ads", "AdView loadAd ca-app-pub-0000000000000000/1111111111"));
		assertTrue(logged("Ads", "InterstitialAd loadAd ca-app-pub-0000000000000000/2222222222"));
		// The failed-load callback is posted to the main looper, so it must be run before its
		// toast (code 3) can be read.
		ShadowLooper.idleMainLooper();
		assertEquals("Ad failed to load: 3", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void chosenRainSizeAndBackgroundAreAppliedByTheWallpaperAfterPause() {
		MyGdxGame game = LiveHost.start(1080, 1920).game();
		game.render();
		for (String key : new String[] {"rain_size", "bg"}) {
			click(key);
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			// Picks the third entry in each dialog, giving "3" for rain size and "bg3" for
			// background.
			dialog.getListView().performItemClick(null, 2, 2);
			dialog.dismiss();
			ShadowLooper.idleMainLooper();
		}
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(settings);
		assertEquals("3", prefs.getString("rain_size", null));
		assertEquals("bg3", prefs.getString("bg", null));
		assertTrue(logged("MobclickAgent", "onEvent rain_size"));

		// Saving the preferences is not enough: this render keeps size 2, because MyGdxGame reads
		// settings again only when openSetting was raised.
		game.render();
		assertEquals(2, game.rainSize);
		// After the activity pauses, the next render has read the new values.
		controller.pause();
		game.render();
		assertEquals(3, game.rainSize);
		// bg3 is 27x48 pixels, so a different image is loaded than the 9x16 bg1.
		assertEquals(27, game.bg.getWidth());
		assertEquals(48, game.bg.getHeight());
	}

	@Test
	public void everySecondBackgroundClickShowsTheInterstitial() {
		// The "AdBg" flag in the "Admob" preferences flips on each background click, and the
		// interstitial is shown on every second click.
		SharedPreferences admob = settings.getSharedPreferences("Admob", Context.MODE_PRIVATE);
		click("bg");
		assertTrue(logged("MobclickAgent", "onEvent bg"));
		assertTrue(admob.getBoolean("AdBg", false));
		assertEquals(0, shows());
		click("bg");
		assertFalse(admob.getBoolean("AdBg", true));
		assertEquals(1, shows());
	}

	@Test
	public void moreShareRateAndFeedbackSendTheirIntents() {
		click("more_app");
		Intent more = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		// The more-apps link opens the URI held in developer_name.
		assertEquals(settings.getString(R.string.developer_name), more.getDataString());

		click("share_app");
		Intent share = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals(settings.getString(R.string.setting_subject), share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(settings.getString(R.string.setting_extratext), share.getStringExtra(Intent.EXTRA_TEXT));

		click("rate");
		Intent rate = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		// The rate link is the store page of this package.
		assertEquals("market://details?id=com.prisanex.sam.tim997.thunder1", rate.getDataString());

		click("feedback");
		Intent feedback = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, feedback.getAction());
		assertArrayEquals(new String[] {settings.getString(R.string.fb_email)}, feedback.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals(settings.getString(R.string.app_name), feedback.getStringExtra(Intent.EXTRA_SUBJECT));

		// Each of the four taps must have logged its own analytics event.
		for (String event : new String[] {"Settings_more", "Settings_share", "Settings_rate", "Settings_fb"}) {
			assertTrue(event, logged("MobclickAgent", "onEvent " + event));
		}
	}

	@Test
	public void backAlternatesShowingTheInterstitialAndFinishes() {
		// The first back press shows the interstitial and still finishes.
		settings.onBackPressed();
		assertEquals(1, shows());
		assertTrue(settings.isFinishing());

		// A new Settings instance does not show it again (the total stays 1), so the alternation
		// outlives a single activity.
		Settings again = Robolectric.setupActivity(Settings.class);
		again.onBackPressed();
		assertEquals(1, shows());
		assertTrue(again.isFinishing());
	}

	@Test
	public void resumeAndPauseReachBannerAndAnalytics() {
		// The banner and analytics both hear the resume from setup and the pause from the
		// controller.
		assertTrue(logged("Ads", "AdView resume ca-app-pub-0000000000000000/1111111111"));
		assertTrue(logged("MobclickAgent", "onResume co.talrolor.Settings"));
		controller.pause();
		assertTrue(logged("Ads", "AdView pause ca-app-pub-0000000000000000/1111111111"));
		assertTrue(logged("MobclickAgent", "onPause co.talrolor.Settings"));
	}
}
