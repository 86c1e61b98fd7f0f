package com.prisanex.sam.tim997.thunder1;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.utils.GdxNativesLoader;

import org.robolectric.Robolectric;

import java.lang.reflect.Proxy;

import gl.StandInGL20;

/**
 * The host's part of the live wallpaper under Robolectric: Android creates the Wallpaper service
 * and asks it for its application, and libGDX's backend, whose device EGL and GL are not here,
 * runs the listener that the service hands to initialize() with the renderer stand-in.
 */
class LiveHost extends Wallpaper {
	ApplicationListener listener;
	AndroidApplicationConfiguration config;

	@Override
	public void initialize(ApplicationListener listener, AndroidApplicationConfiguration config) {
		this.listener = listener;
		this.config = config;
	}

	static LiveHost start(int width, int height) {
		LiveHost service = Robolectric.setupService(LiveHost.class);
		service.onCreateApplication();
		GdxNativesLoader.load();
		Gdx.gl = Gdx.gl20 = StandInGL20.create();
		Gdx.graphics = new MockGraphics() {
			@Override
			public int getWidth() {
				return width;
			}

			@Override
			public int getHeight() {
				return height;
			}
		};
		Gdx.input = new MockInput();
		Gdx.app = (Application) Proxy.newProxyInstance(Application.class.getClassLoader(),
				new Class<?>[] {Application.class}, (proxy, method, args) ->
						method.getName().equals("hashCode") ? System.identityHashCode(proxy)
								: method.getName().equals("equals") ? proxy == args[0] : null);
		service.listener.create();
		service.listener.resize(width, height);
		return service;
	}

	MyGdxGame game() {
		return (MyGdxGame) listener;
	}
}
