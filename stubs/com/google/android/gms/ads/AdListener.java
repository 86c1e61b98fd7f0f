// Stand-in for Google Mobile Ads, which no registry serves here. No ad server is reached.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdClosed() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
