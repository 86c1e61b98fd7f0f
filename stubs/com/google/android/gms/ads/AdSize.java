// Stand-in for Google Mobile Ads, which no registry serves here. No ad server is reached.
package com.google.android.gms.ads;

public class AdSize {
	public static final AdSize SMART_BANNER = new AdSize();
}
