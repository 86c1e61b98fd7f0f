/*
 * Launcher screen: a grid of thumbnails where each tap opens a Play Store listing, and two
 * buttons, one opening the live wallpaper picker for Wallpaper and one opening Settings. Button
 * taps pass through an interstitial. onClick stores the button and shows the ad when one is
 * loaded, and onAdClosed reloads it and then runs runButtonAction, so the action follows the ad,
 * or runs at once if none is ready. The static getters also give Settings its ad ids. A grid
 * position indexes mThumbIds for the image and mPackageNames for the store link.
 */
package com.prisanex.sam.tim997.thunder1;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import co.talrolor.Settings;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class AppLauncher extends Activity implements View.OnClickListener {
	private InterstitialAd mInterstitial;
	private AdView adView;
	Button clickedButton;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.applauncher);

		GridView gridview = findViewById(R.id.GridView01);
		gridview.setAdapter(new ImageAdapter(this));

		gridview.setOnItemClickListener(new GridView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {
				// Any failure starting the store intent, for example no app handling market: URIs,
				// is swallowed.
				try{
			    	// position indexes mPackageNames, while the grid's size and images come from
			    	// mThumbIds. The two arrays must stay parallel in length and order.
			    	Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id="+mPackageNames[position]));
			        startActivity(intent);     
			    } catch(Exception e){
			    	
			    }
			}
		});
		
		// Both buttons share onClick, which tells them apart later by id in runButtonAction.
		findViewById(R.id.main_setwallpaper).setOnClickListener(this);
	    findViewById(R.id.main_setting).setOnClickListener(this);
	    
		// The interstitial starts loading before the listener is attached. Loading is
		// asynchronous, so the isLoaded check at the end of onCreate shows an ad only if one is
		// ready by then.
		MobileAds.initialize(this, getAdAppId());
	    mInterstitial = new InterstitialAd(this);
	    mInterstitial.setAdUnitId(getAdUnitPrefix()+getPublisherId()+getInterstitialUnit());
	    requestNewInterstitial();
	    // A close both reloads and runs the action for the button stored in clickedButton.
	    mInterstitial.setAdListener(new AdListener() {
	      @Override
	      public void onAdClosed() {
	        // Load the next interstitial.
	        requestNewInterstitial();
	        // runButtonAction reads clickedButton, which only onClick sets.
	        runButtonAction();
	      }

	    });
	    if (mInterstitial.isLoaded()) {
	        mInterstitial.show();
	    }
	}

	/**
	 * Called once from onCreate and again after every close, so a new ad is loading for the next
	 * show.
	 */
	private void requestNewInterstitial() {
	    AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_DEVICE_HASH").build();
	    mInterstitial.loadAd(adRequest);
	}
	
	@Override
	public void onClick(View v) {
		// Stored before the ad shows, because the action may run later from onAdClosed, where the
		// clicked view is not passed in.
		clickedButton = (Button) v;
	    if (mInterstitial.isLoaded()) {
	        mInterstitial.show();
	    } else {
	        runButtonAction();
	    }
	}
	
	/**
	 * Ids other than the two buttons match no case and do nothing; exceptions from startActivity
	 * are swallowed in both cases.
	 */
	protected void runButtonAction() {

		switch(clickedButton.getId()) {
		case R.id.main_setwallpaper:
			try{
				// From Jelly Bean on, CHANGE_LIVE_WALLPAPER with the component extra opens the
				// preview for this app's Wallpaper service directly. Older versions show a toast
				// and open the general live wallpaper chooser, where the user must pick it.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					Intent intent = new Intent();
					ComponentName component = new ComponentName(this, Wallpaper.class);
					intent.setAction("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
					intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", component);
					startActivity(intent);
				} else {
					Toast.makeText(this, R.string.choose_app_label, Toast.LENGTH_LONG).show();
					Intent intent = new Intent("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
					startActivity(intent);
				}
			} catch(Exception e){
		    	
		    }
			break;
		case R.id.main_setting:
			try{
				Intent intent = new Intent(this, Settings.class);
				startActivity(intent);
			} catch(Exception e){
		    	
		    }
			break;
		}
	}
	/**
	 * getAdAppId is the app id for MobileAds.initialize. Ad unit ids are built as
	 * getAdUnitPrefix()+getPublisherId()+getBannerUnit() for the banner and
	 * getAdUnitPrefix()+getPublisherId()+getInterstitialUnit() for the interstitial.
	 */
	public static String getAdAppId() {
		return "ca-app-pub-0000000000000000~0000000000";
	}
	public static String getAdUnitPrefix() {
		return "ca-app-pub-";
	}
	public static String getPublisherId() {
		// The trailing slash separates the publisher part from the unit when the three getters are
		// concatenated into a unit id.
		return "0000000000000000/";
	}
	public static String getBannerUnit() {
		return "1111111111";
	}
	public static String getInterstitialUnit() {
		return "2222222222";
	}
	
	/**
	 * Serves only mThumbIds; getItem and getItemId return null and 0, which the click listener
	 * never needs because it works from the position alone.
	 */
	public class ImageAdapter extends BaseAdapter {
		/**
		 * Used only to build the ImageViews; screen metrics come from the enclosing AppLauncher's
		 * getResources, since ImageAdapter is an inner class.
		 */
		private Context mContext;

		public ImageAdapter(Context c) {
			mContext = c;
		}

		public int getCount() {
			// The grid size comes from the thumbnails, so mPackageNames must be at least this long.
			return mThumbIds.length;
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		// create a new ImageView for each item referenced by the Adapter
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView imageView;
			if (convertView == null) { // if it's not recycled, initialize some
										// attributes
				imageView = new ImageView(mContext);

				// Cell width is a third of the screen width minus 5 pixels, and height is 16/9 of
				// it in integer math: on a 1080-pixel-wide screen wP = 360 - 5 = 355 and the
				// height is 5680 / 9 = 631.
				DisplayMetrics dm2 = getResources().getDisplayMetrics();
				int wP = dm2.widthPixels / 3 - 5;
				imageView.setLayoutParams(new GridView.LayoutParams(wP, wP * 16
						/ 9));
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				imageView.setPadding(8, 8, 8, 8);
			} else {
				// A recycled view keeps its size, scale type and padding; only the image is
				// replaced below.
				imageView = (ImageView) convertView;
			}
			imageView.setImageResource(mThumbIds[position]);
			return imageView;
		}
		
		public View getView1(int position, View convertView, ViewGroup parent)
	    {
	      return null;
	    }
	}

	/**
	 * Store ids opened by grid position; entry i must be the app whose thumbnail is mThumbIds[i].
	 */
	public String[] mPackageNames = {
			"com.prisanex.alpha.user01.edge3",
			"com.prisanex.beta.mapledroplets",
			"com.prisanex.alpha.user01.edge2",
			"com.prisanex.beta.marquee",
			"com.prisanex.alpha.user01.edge",
			"com.prisanex.gamma.edge2",
			"com.prisanex.gamma.edge1",
			"com.prisanex.alpha.user01.jesus",
			"com.prisanex.alpha.user01.dinosaur",
			"com.prisanex.alpha.user01.waterfall",
			"com.alphauser01.hdwallpaper",
			"com.prisanex.studio.gamma.shininglasersparticles",
			"com.prisanex.alpha.user01.blackhole",
			"com.prisanex.studio.beta.galaxycluster",
			"com.prisanex.alpha.user01.space",
			"com.prisanex.alpha.user01.shining",
			"com.prisanex.beta.iPhoneXS",
			"com.prisanex.studio.beta.blackhole",
			"com.prisanex.studio.gamma.relaxbeach",
			"com.prisanex.alpha.user01.cat",
			"com.prisanex.alpha.user01.aquarium",
			"com.prisanex.alpha.user01.edge4",
			"com.prisanex.alpha.user01.thunder1",
			"com.prisanex.studio.beta.space",
			"com.prisanex.studio.gamma.aquarium",
			"com.prisanex.studio.gamma.galaxyparticle",
			"com.prisanex.studio.beta.Circuitboard",
			"com.prisanex.studio.beta.shining",
			"com.prisanex.alpha.user01.star",
			"com.prisanex.studio.gamma.penguin",
			"com.prisanex.studio.beta.magicink",
			"com.prisanex.alpha.user01.thunder",
			"com.prisanex.alpha.user01.shark",
			"com.prisanex.alpha.user01.money",
			"com.prisanex.alpha.user01.love1",
			"com.prisanex.alpha.user01.iphone",
			"com.prisanex.alpha.user01.love2",
			"com.prisanex.alpha.user01.butterfly",
			"com.prisanex.alpha.user01.sakura",
			"com.prisanex.studio.beta.newyear17",
			"com.prisanex.alpha.user01.fireworks2",
			"com.prisanex.alpha.user01.christmas2",
			"com.prisanex.alpha.user01.christmas1",
			"com.prisanex.studio.gamma.fireworks6",
			"com.prisanex.studio.gamma.fireworks5",
			"com.prisanex.alpha.user01.fireworks1",
			"com.prisanex.studio.gamma.christmas12",
			"com.prisanex.studio.beta.newyear16",
			"com.prisanex.alpha.user01.fireworks3",
			"com.prisanex.studio.gamma.snow16",
			"com.prisanex.alpha.user01.snow7",
			"com.prisanex.alpha.user01.snow5",
			"com.prisanex.alpha.user01.snow6",
			"com.prisanex.studio.beta.snow9",
			"com.prisanex.studio.beta.snow8",
			"com.prisanex.alpha.user01.snow8",
			"com.prisanex.alpha.user01.fire",
			"com.prisanex.alpha.user01.tower",
			"com.prisanex.alpha.user01.sakura",
			"com.prisanex.alpha.user01.longfo",
			"com.prisanex.alpha.user01.frog",
			"com.prisanex.alpha.user01.ocean",
			"com.prisanex.alpha.user01.ink",
			"com.prisanex.alpha.user01.clownfish",
			"com.prisanex.alpha.user01.dog",
			"com.prisanex.alpha.user01.dolphin",
			"com.prisanex.alpha.user01.earth",
			"com.prisanex.alpha.user01.underwaterworld",
			"com.prisanex.studio.beta.football",
			"com.prisanex.alpha.user01.football3",
			"com.prisanex.alpha.user01.football2",
			"com.prisanex.studio.beta.football2",
			"com.prisanex.alpha.user01.football",

	};

	/**
	 * Thumbnail drawables in grid order; getCount takes the number of cells from this array's
	 * length.
	 */
	private Integer[] mThumbIds = {
			R.drawable.edge3,
			R.drawable.haimapledroplets,
			R.drawable.edge2,
			R.drawable.marquee,
			R.drawable.edge,
			R.drawable.zhilinedge2,
			R.drawable.zhilinedge,
			R.drawable.jesus,
			R.drawable.dinosaur,
			R.drawable.waterfall,
			R.drawable.hdwallpaper,
			R.drawable.shininglasersparticles,
			R.drawable.blackhole,
			R.drawable.galaxycluster,
			R.drawable.space,
			R.drawable.shining,
			R.drawable.haiiphone,
			R.drawable.haiblackhole,
			R.drawable.zhilinrelaxbeach,
			R.drawable.cat,
			R.drawable.aquarium,
			R.drawable.edge4,
			R.drawable.lightning,
			R.drawable.haispace,
			R.drawable.zhilinaquarium,
			R.drawable.zhilingalaxyparticle,
			R.drawable.circuitboard,
			R.drawable.haishining,
			R.drawable.star,
			R.drawable.zhilinpenguin,
			R.drawable.haimagicink,
			R.drawable.thunder,
			R.drawable.shark,
			R.drawable.money,
			R.drawable.love1,
			R.drawable.iphone,
			R.drawable.love2,
			R.drawable.butterfly,
			R.drawable.sakura,
			R.drawable.hainewyear17,
			R.drawable.fireworks2,
			R.drawable.christmas2,
			R.drawable.christmas1,
			R.drawable.zhilinfireworks6,
			R.drawable.zhilinfireworks5,
			R.drawable.fireworks1,
			R.drawable.zhilinchristmas12,
			R.drawable.hainewyear16,
			R.drawable.fireworks3,
			R.drawable.zhilinsnow16,
			R.drawable.snow7,
			R.drawable.snow5,
			R.drawable.snow6,
			R.drawable.haisnow9,
			R.drawable.haisnow8,
			R.drawable.snow8,
			R.drawable.fire,
			R.drawable.tower,
			R.drawable.sakura,
			R.drawable.longfo,
			R.drawable.frog,
			R.drawable.ocean,
			R.drawable.ink,
			R.drawable.clownfish,
			R.drawable.dog,
			R.drawable.dolphin,
			R.drawable.earth,
			R.drawable.underwaterworld,
			R.drawable.haifootball,
			R.drawable.football3,
			R.drawable.football2,
			R.drawable.haifootball2,
			R.drawable.football,
	};
}
