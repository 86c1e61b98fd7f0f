// Stand-in for Google Mobile Ads, which no registry serves here. No ad server is reached.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
	public static void initialize(Context context, String appId) {
		Log.i("Ads", "initialize " + appId);
	}
}
