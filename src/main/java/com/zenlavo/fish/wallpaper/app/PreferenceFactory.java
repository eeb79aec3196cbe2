/*
 * Settings screen that keeps two preference stores in step: the preference UI edits string values
 * in "wallpapersettings", and every change is copied as integers into "Fish3D". The preference
 * layout shown depends on the ripple value at creation, so a ripple change resets the background
 * choice and recreates the activity to load the matching layout. Back shows an interstitial before
 * closing, and a banner follows the activity lifecycle.
 */
package com.zenlavo.fish.wallpaper.app;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.util.Log;
import android.widget.BaseAdapter;

import app.ads.BannerAds;
import app.ads.InterstitialAds;

import com.zenlavo.fish.wallpaper.R;

public class PreferenceFactory extends PreferenceActivity implements
		SharedPreferences.OnSharedPreferenceChangeListener {

	SharedPreferences prefs;

	/**
	 * Ripple as just copied into Fish3D, compared against initialRipple.
	 */
	private int rippleValue;
	/**
	 * Ripple value read in onCreate. It chose the XML layout and shows when a recreate is needed.
	 */
	private int initialRipple;

	/**
	 * Runs on a change to any key and rewrites all four integers by parsing the list strings; for
	 * example, fishlist "5" becomes noKOi 5. Each stored string must parse as an integer, or
	 * Integer.valueOf throws.
	 */
	public void applyPreferenceChanges(SharedPreferences sharedPreferences) {
		SharedPreferences.Editor editor = this.prefs.edit();

		editor.putInt("bg", Integer.valueOf(sharedPreferences.getString("bglist", "1")));
		editor.putInt("ripple",
				Integer.valueOf(sharedPreferences.getString("ripple", "1")));
		editor.putInt("noKOi",
				Integer.valueOf(sharedPreferences.getString("fishlist", "5")));
		editor.putInt("speed",
				Integer.valueOf(sharedPreferences.getString("fishspeed", "1")));

		editor.commit();
		rippleValue = this.prefs.getInt("ripple", 1);

		// A ripple change also resets the background to 1 in both stores before recreate, so
		// onCreate reads the new ripple and picks the other layout.
		if (rippleValue != initialRipple) {

			editor.putInt("bg", 1);
			editor.commit();
			sharedPreferences.edit().putString("bglist", "1").commit();
			recreate();

		}

	}

	@Override
	public void onBackPressed() {
		// finish waits for the interstitial callback, so the screen closes only after the ad flow
		// ends.
		InterstitialAds.getInstance().showInterstitialAd(PreferenceFactory.this, new InterstitialAds.InterstitialCallback() {
			@Override
			public void onFinished() { finish(); }
		});
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.preference);

		// prefs must exist before initialRipple is read and before the listener is registered,
		// because applyPreferenceChanges writes through it.
		prefs = this.getSharedPreferences("Fish3D", MODE_PRIVATE);
		this.getPreferenceManager().setSharedPreferencesName(
				"wallpapersettings");
		initialRipple = this.prefs.getInt("ripple", 1);
		if (initialRipple != 1) {
			addPreferencesFromResource(R.xml.store2);
		} else
			addPreferencesFromResource(R.xml.store);

		this.getPreferenceManager().getSharedPreferences()
				.registerOnSharedPreferenceChangeListener(this);

		findPreference("ver").setSummary("1.0.3");

		findPreference("feed").setOnPreferenceClickListener(
				new Preference.OnPreferenceClickListener() {
					public boolean onPreferenceClick(Preference preference) {
                        String emailAddress = getString(R.string.email_address);
                        String emailSubject = getString(R.string.email_subject);

                        Uri uri = Uri.parse("mailto:" + emailAddress);

                        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                        intent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);

                        try {
                            startActivity(intent);
                        } catch (android.content.ActivityNotFoundException e) {
                            Log.d("error", "cannot send email");
                        }

                        return true;
					}
				});

		((BaseAdapter) getPreferenceScreen().getRootAdapter())
				.notifyDataSetChanged();
		BannerAds.getInstance().showBanner(this);
	}

	protected void onDestroy() {
		getPreferenceManager().getSharedPreferences()
				.unregisterOnSharedPreferenceChangeListener(this);
		BannerAds.getInstance().destroy();
		super.onDestroy();
	}

	public void onPause() {
		BannerAds.getInstance().pause();
		super.onPause();
	}

	public void onResume() {
		super.onResume();
		BannerAds.getInstance().resume();
	}

	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
                                          String key) {
		applyPreferenceChanges(sharedPreferences);
	}

}
