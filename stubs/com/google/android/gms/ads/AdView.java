// Stand-in for Google Mobile Ads' banner, which no registry serves here. No ad server is reached,
// so the view stays empty; each call is logged under the tag "Ads".
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	private String adUnitId;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize) {
	}

	public void loadAd(AdRequest request) {
		Log.i("Ads", "AdView loadAd " + adUnitId);
	}

	public void resume() {
		Log.i("Ads", "AdView resume " + adUnitId);
	}

	public void pause() {
		Log.i("Ads", "AdView pause " + adUnitId);
	}

	public void destroy() {
		Log.i("Ads", "AdView destroy " + adUnitId);
	}
}
