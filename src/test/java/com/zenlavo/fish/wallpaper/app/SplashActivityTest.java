/*
 * Tests the splash screen's timeline: the Lottie animation's resting frame, the status text moving
 * from Loading... to Ready, an optional interstitial dialog, and then opening AndroidLauncher and
 * finishing. Each test starts from a cleared interstitial singleton with loads that succeed.
 */
package com.zenlavo.fish.wallpaper.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import app.ads.InterstitialAds;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.zenlavo.fish.wallpaper.R;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    SplashActivity a;
    LottieAnimationView v;

    @Before
    public void start() throws Exception {
        // Clears the private static interstitial instance, so a helper left over from another test
        // cannot change the timings.
        Field f = InterstitialAds.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        MobileAds.setNextLoadFails(false);
        a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        v = a.findViewById(R.id.animation_view);
        // Polls up to 500 times, sleeping 20 ms of real time and idling 1 ms of looper time, until
        // the animation's composition is set. The real sleeps give work running off the main
        // looper time to finish.
        for (int i = 0; v.getComposition() == null && i < 500; i++) {
            Thread.sleep(20);
            idle(1);
        }
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    String text() {
        return ((TextView) a.findViewById(R.id.tvProcess)).getText().toString();
    }

    Intent next() {
        return shadowOf(a).getNextStartedActivity();
    }

    void opensHome() {
        assertEquals(AndroidLauncher.class.getName(), next().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void playsPausesOnceThenOpensHomeAfterInterstitial() {
        float p = v.getProgress();
        // The animation rests between progress 0.5 and 0.6, is not playing, and has not moved
        // after 2900 ms.
        assertTrue(p > 0.5f && p < 0.6f);
        assertFalse(v.isAnimating());
        idle(2900);
        assertEquals(p, v.getProgress(), 0f);
        // Measured from the end of setUp, the text reads Ready at 3050 ms, there is still no
        // dialog at 4000 ms, and the dialog is showing at 4100 ms. Nothing has started at 6000 ms,
        // and AndroidLauncher has been started with the splash finishing by 6200 ms.
        assertEquals("Loading...", text());
        idle(150);
        assertEquals("Ready", text());
        idle(950);
        assertNull(ShadowDialog.getLatestDialog());
        idle(100);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idle(1900);
        assertNull(next());
        idle(200);
        opensHome();
    }

    @Test
    public void noSplashAdOpensHomeRightAfterReady() {
        // With is_show_splash off, the text reads Ready by 3100 ms, home opens between 4050 and
        // 4150 ms, and no dialog is ever shown.
        FirebaseRemoteConfig.getInstance().setDefaults(Collections.singletonMap("is_show_splash", false));
        idle(3100);
        assertEquals("Ready", text());
        idle(950);
        assertNull(next());
        idle(100);
        opensHome();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
