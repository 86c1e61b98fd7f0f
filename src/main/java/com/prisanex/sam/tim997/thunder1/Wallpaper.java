package com.prisanex.sam.tim997.thunder1;

import android.content.Context;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;

/**
 * The live-wallpaper service. It keeps the context and package name that MyActor's and
 * MyGdxGame's asset reads use, and runs MyGdxGame with touch events on.
 */
public class Wallpaper extends AndroidLiveWallpaperService {
	public static Context mContext;
	public static String pkName;
	// True when the screen is wider than tall; MyGdxGame sets it on resize.
	public static boolean screenStag;

	@Override
	public void onCreate() {
		super.onCreate();
		mContext = this;
		pkName = getPackageName();
	}

	@Override
	public void onCreateApplication() {
		super.onCreateApplication();
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.getTouchEventsForLiveWallpaper = true;
		initialize(new MyGdxGame(), config);
	}
}
