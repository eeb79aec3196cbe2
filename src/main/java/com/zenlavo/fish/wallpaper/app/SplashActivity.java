/*
 * Splash screen that plays a Lottie animation and holds it once at the halfway point for three
 * seconds. When the animation ends it shows "Ready" and, a second later, moves to AndroidLauncher,
 * first through an interstitial ad when the ad helper allows it. Ad setup and a remote config
 * fetch start in onCreate and run alongside the animation; fetched values are activated only when
 * the fetch succeeds.
 */
package com.zenlavo.fish.wallpaper.app;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.InterstitialAds;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.airbnb.lottie.LottieAnimationView;
import com.zenlavo.fish.wallpaper.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class SplashActivity extends AppCompatActivity {
	private LottieAnimationView animationView;
	private TextView statusText;
	/**
	 * Set once the animation passes its midpoint, so the three-second hold happens only once.
	 */
	private boolean transitioned = false;

	private void fetchRemoteConfig() {
		FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
		FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder()
				.setDeveloperModeEnabled(false)
				.build();
		remoteConfig.setConfigSettings(settings);
		remoteConfig.setDefaults(R.xml.remote_config_defaults);

		// Cache lifetime in seconds. Developer mode is switched off just above, so with these
		// settings the zero-second branch is not taken.
		long cacheExpiration = 3600;
		if (remoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
			cacheExpiration = 0;
		}

		remoteConfig.fetch(cacheExpiration)
				.addOnCompleteListener(this, new OnCompleteListener<Void>() {
					@Override
					public void onComplete(Task<Void> task) {
						if (task.isSuccessful()) {
							remoteConfig.activate();
						}
					}
				});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		animationView = findViewById(R.id.animation_view);
		statusText = findViewById(R.id.tvProcess);
		animationView.addAnimatorListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animator) { }
			@Override
			public void onAnimationEnd(Animator animator) {
				statusText.setText("Ready");
				statusText.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (InterstitialAds.getInstance().isShowSplash()) {
							InterstitialAds.getInstance().showInterstitialAd(SplashActivity.this, new InterstitialAds.InterstitialCallback() {
								@Override
								public void onFinished() {
									startActivity(new Intent(SplashActivity.this, AndroidLauncher.class));
									// Both branches finish the splash, so Back from the launcher
									// does not return to it.
									finish();
								}
							});
						} else {
							startActivity(new Intent(SplashActivity.this, AndroidLauncher.class));
							finish();
						}
					}
				}, 1000);
			}
			@Override
			public void onAnimationCancel(Animator animator) { }
			@Override
			public void onAnimationRepeat(Animator animator) { }
		});
		animationView.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator valueAnimator) {
				// Checking transitioned prevents repeated pauses, since update callbacks keep
				// reporting values past 0.5 after play resumes.
				if ((float) valueAnimator.getAnimatedValue() > 0.5f && !transitioned) {
					animationView.pauseAnimation();
					transitioned = true;
					animationView.postDelayed(new Runnable() {
						@Override
						public void run() {
							animationView.playAnimation();
							// Progress is reset to the midpoint so playback continues from where
							// it was held.
							animationView.setProgress(0.5f);
						}
					}, 3000);
				}
			}
		});
		animationView.playAnimation();
		InterstitialAds.getInstance().init(this);
		fetchRemoteConfig();
	}
}
