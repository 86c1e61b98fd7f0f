package com.prisanex.sam.tim997.thunder1;

import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;

/**
 * An AdListener that shows a short toast when an ad fails to load.
 */
public class ToastAdListener extends AdListener {
	private Context mContext;

	public ToastAdListener(Context context) {
		mContext = context;
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		Toast.makeText(mContext, "Ad failed to load: " + errorCode, Toast.LENGTH_SHORT).show();
	}
}
