/*
 * Preference screen that logs taps as analytics events, opens share, mail and view intents for
 * some keys, and carries a banner plus an interstitial ad. onCreate loads R.xml.settings, replaces
 * the content with the ad layout and starts both ads. The lifecycle methods forward resume, pause
 * and destroy to the banner and the analytics agent. Interstitial shows are throttled by boolean
 * flags in the "Admob" SharedPreferences file, so the "bg" preference and the back key each show
 * it on every other use. Every close of the interstitial reloads it.
 */
package co.talrolor;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.umeng.analytics.MobclickAgent;
import com.prisanex.sam.tim997.thunder1.AppLauncher;
import com.prisanex.sam.tim997.thunder1.MyGdxGame;
import com.prisanex.sam.tim997.thunder1.R;
import com.prisanex.sam.tim997.thunder1.ToastAdListener;

@SuppressWarnings("deprecation")
public class Settings extends PreferenceActivity implements
		Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener {

	public static int saveColor;

	/**
	 * Static cache filled lazily by getPreferences, so every Settings instance shares one default
	 * SharedPreferences reference.
	 */
	protected static SharedPreferences pref;

	private Preference moreapp_preference;
	private Preference shareapp_preference;
	private Preference rate_preference;

	static ListPreference localListPreference;

	
	public static String adURL = "";
    public static String ad2URL = "";
    public static String ad3URL = "";
    public static String ad4URL = "";
	
    private AdView adView;
    
    private InterstitialAd mInterstitial;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		adURL = getResources().getString(R.string.recommended_ad);
        ad2URL = getResources().getString(R.string.recommended_ad2);
        ad3URL = getResources().getString(R.string.recommended_ad3);
        ad4URL = getResources().getString(R.string.recommended_ad4);
		
        addPreferencesFromResource(R.xml.settings);
		// These keys must exist in R.xml.settings, since the listeners are set on the
		// findPreference results without a null check.
		this.moreapp_preference = findPreference("more_app");
		this.shareapp_preference = findPreference("share_app");
		this.rate_preference = findPreference("rate");
		this.moreapp_preference.setOnPreferenceClickListener(this);
		this.shareapp_preference.setOnPreferenceClickListener(this);
		this.rate_preference.setOnPreferenceClickListener(this);
		
		//Ads
		setContentView(R.layout.admob);
		
		// The SDK is initialized before the banner is built; adViewLayout must exist in the admob
		// layout, because layout is used without a check.
		MobileAds.initialize(this, AppLauncher.getAdAppId());
	    adView = new AdView(this);
	    // The banner unit id joins three parts. The interstitial below shares the first two and
	    // differs only in the last (getBannerUnit vs getInterstitialUnit).
	    adView.setAdUnitId(AppLauncher.getAdUnitPrefix()+AppLauncher.getPublisherId()+AppLauncher.getBannerUnit());
	    adView.setAdSize(AdSize.SMART_BANNER);

	    LinearLayout layout = findViewById(R.id.adViewLayout);
	    layout.addView(adView);
	    
	    // Initiate a generic request to load it with an ad
		AdRequest adRequest = new AdRequest.Builder().build();
	    adView.loadAd(adRequest);
	    
	    // The first load uses a plain request; each reload after a close goes through
	    // requestNewInterstitial instead.
	    mInterstitial = new InterstitialAd(this);
	    mInterstitial.setAdUnitId(AppLauncher.getAdUnitPrefix()+AppLauncher.getPublisherId()+AppLauncher.getInterstitialUnit());
	    mInterstitial.loadAd(new AdRequest.Builder().build());
	    
	    mInterstitial.setAdListener(new ToastAdListener(this) {
	      @Override
	      public void onAdClosed() {
	        // Load the next interstitial.
	        requestNewInterstitial();
	      }
	    });
	} 

	private void requestNewInterstitial() {
	    AdRequest adRequest = new AdRequest.Builder()
	      .addTestDevice("YOUR_DEVICE_HASH")
	      .build();

	    mInterstitial.loadAd(adRequest);
	}
	
	/**
	 * The banner resumes after super.onResume and pauses before super.onPause, so it runs only
	 * while the activity is in front; MobclickAgent gets the matching resume and pause pair.
	 */
	@Override
	protected void onResume() {
	    super.onResume();
		MobclickAgent.onResume(this);
		adView.resume();
	}
	
	@Override
	public void onPause() {
		adView.pause();
	    super.onPause();
	    MobclickAgent.onPause(this);
		// Runs on every pause, including when a tap here starts another activity, not only when
		// the screen closes.
		MyGdxGame.setOpenSetting(true);
	}
	
	/** Called before the activity is destroyed. */
	@Override
	protected void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}

	/**
	 * Overload of Activity.getPreferences without a mode argument; fetches the default
	 * SharedPreferences once and reuses the static pref after that.
	 */
	public SharedPreferences getPreferences() {
		if (pref == null)
			pref = PreferenceManager.getDefaultSharedPreferences(this);
		return pref;
	}

	public boolean onPreferenceChange(Preference preference,
			Object newValue) {
		return true;
	}

	/**
	 * Returning false marks the click as unhandled, so the framework still calls
	 * onPreferenceTreeClick, where these keys are actually handled.
	 */
	public boolean onPreferenceClick(Preference preference) {
		return false;
	}

	/**
	 * Each tapped preference needs a key, as getKey().equals runs outside the try blocks. Every
	 * branch logs an event and swallows exceptions such as no app being able to handle the intent;
	 * returning false keeps the default handling.
	 */
	@Override
	public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen,
			Preference preference) {
		
		if(preference.getKey().equals("rain_size")) {
			try{
				MobclickAgent.onEvent(this,"rain_size");
		    }catch(Exception e){
		    	
		    }
		}
		
		if(preference.getKey().equals("bg")) {
			try{
				MobclickAgent.onEvent(this,"bg");
				
				// "AdBg" defaults to false, so the first tap writes true and shows nothing, the
				// second shows the interstitial and writes false, and so on; commit stores the
				// flag before show runs.
				SharedPreferences appSharedPrefs = getSharedPreferences("Admob", Context.MODE_APPEND);
				SharedPreferences.Editor prefsEditor = appSharedPrefs.edit();
		        boolean showAd = appSharedPrefs.getBoolean("AdBg", false);
		        if(showAd)
		        {	  
		            prefsEditor.putBoolean("AdBg", false);
		            prefsEditor.commit();
		            
		           mInterstitial.show();
		        }
		        else
		        {
		            prefsEditor.putBoolean("AdBg", true);
		            prefsEditor.commit();
		        } 
		    }catch(Exception e){
		    	
		    }
		}
		if (preference.getKey().equals("more_app")) {
			try{
				MobclickAgent.onEvent(this,"Settings_more");
		    	Intent intent = new Intent("android.intent.action.VIEW",Uri.parse(getResources().getString(R.string.developer_name)));
		    	startActivity(intent);
		    } catch(Exception e){
		    	
		    }
		}
		
		if(preference.getKey().equals("share_app")) {
			try{
				MobclickAgent.onEvent(this,"Settings_share");
		    	Intent intent = new Intent("android.intent.action.SEND");
		    	intent.putExtra("android.intent.extra.SUBJECT",getResources().getString(R.string.setting_subject));
		    	intent.putExtra("android.intent.extra.TEXT",getResources().getString(R.string.setting_extratext));
		    	intent.setType("text/plain");
		    	startActivity(intent);
		    } catch( Exception e){
		    	
		    }
		}
		
		if(preference.getKey().equals("rate")) {
        	try{
        		MobclickAgent.onEvent(this,"Settings_rate");
            	Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(getResources().getString(R.string.setting_extratext)));
            	startActivity(intent);        
            } catch(Exception e) {
		    	
		    }
        }
		
        if(preference.getKey().equals("feedback")) {
            try{
            	MobclickAgent.onEvent(this,"Settings_fb");
            	Intent intent = new Intent("android.intent.action.SEND");
            	// EXTRA_EMAIL takes an array of addresses, here just the fb_email resource.
            	intent.putExtra("android.intent.extra.EMAIL",new String[] {getResources().getString(R.string.fb_email)});
            	intent.putExtra("android.intent.extra.SUBJECT", getResources().getString(R.string.app_name));
            	intent.setType("text/plain");
            	startActivity(intent);        
            } catch(Exception e)
		    {
		    	
		    }
        }
		return false;
	}
    
	@Override
	public void onBackPressed() {
		
		SharedPreferences appSharedPrefs = getSharedPreferences("Admob", Context.MODE_APPEND);
		SharedPreferences.Editor prefsEditor = appSharedPrefs.edit();
        // "Ads" defaults to true, so the first back press shows the interstitial and stores false,
        // the second only stores true, and so on; finish runs in both cases.
        boolean showAd = appSharedPrefs.getBoolean("Ads", true);
        if(showAd)
        {	  
            prefsEditor.putBoolean("Ads", false);
            prefsEditor.commit();
            
           mInterstitial.show();
        }
        else
        {
            prefsEditor.putBoolean("Ads", true);
            prefsEditor.commit();
        }
        
        finish();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// Before Eclair the framework does not call onBackPressed, so the first, non-repeated back
    	// press is routed to it here; later versions skip this branch.
    	if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR
    			&& keyCode == KeyEvent.KEYCODE_BACK
    			&& event.getRepeatCount() == 0) {
    		onBackPressed();
    	}
    	return super.onKeyDown(keyCode, event);
    }
}
