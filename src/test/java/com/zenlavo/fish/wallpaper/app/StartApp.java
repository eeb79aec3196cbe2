/*
 * Drives the app by hand under Robolectric and prints what each screen shows. The splash screen is
 * built and the main looper idled until it starts an activity; that intent builds the home screen,
 * and a click on its setting row yields the settings intent. The wallpaper service is then run for
 * six seconds of looper time. Each step feeds the next, so the order matters.
 */
package com.zenlavo.fish.wallpaper.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.service.wallpaper.WallpaperService;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import com.zenlavo.fish.wallpaper.R;

/**
 * The start (README): runs the app in Robolectric, splash -> home -> settings -> live wallpaper,
 * printing what each screen shows. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(splash);
        Intent next = null;
        // Polls at most 200 times; each pass sleeps 20 ms of real time and runs 100 ms of queued
        // main-looper work, so delayed posts and work on other threads can both finish before the
        // started intent is read.
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        System.out.println("splash says \"" + ((TextView) splash.findViewById(R.id.tvProcess)).getText()
                + "\", then opens " + next.getComponent().getShortClassName());

        // Building from the splash's intent passes on any extras it carried.
        Activity home = Robolectric.buildActivity(AndroidLauncher.class, next).setup().get();
        // One second of looper time lets delayed posts on the home screen run before its text is
        // printed.
        shadowOf(home.getMainLooper()).idleFor(Duration.ofSeconds(1));
        show(home);

        home.findViewById(R.id.llSetting).performClick();
        // The settings intent is the one the click recorded on the home activity.
        Intent settingsIntent = shadowOf(home).getNextStartedActivity();
        PreferenceFactory settings = Robolectric.buildActivity(PreferenceFactory.class, settingsIntent).setup().get();
        System.out.println("== " + settings.getClass().getSimpleName());
        PreferenceScreen screen = settings.getPreferenceScreen();
        // Only the screen's direct children are listed; preferences inside a category are not
        // walked.
        for (int i = 0; i < screen.getPreferenceCount(); i++) {
            Preference p = screen.getPreference(i);
            System.out.println("  " + p.getTitle() + (p.getSummary() == null ? "" : ": " + p.getSummary()));
        }

        AndroidWallpaper wallpaper = Robolectric.setupService(AndroidWallpaper.class);
        WallpaperService.Engine engine = wallpaper.onCreateEngine();
        engine.onVisibilityChanged(true);
        FishWallpaperRenderer renderer = wallpaper.fishWallpaper;
        for (int second = 1; second <= 6; second++) {
            // Each second of looper time runs about 62 frames, since the wallpaper reposts its
            // frame every 16 ms.
            shadowOf(home.getMainLooper()).idleFor(Duration.ofSeconds(1));
            System.out.println("wallpaper after " + second + " s: " + renderer.fishCount + " of "
                    + renderer.modelInstances.size + " fish swim, " + renderer.background.ripples.size() + " ripple(s)");
            for (int i = 0; i < renderer.fishCount; i++) {
                Fish f = renderer.fishes[i];
                System.out.printf("  fish %d at (%.2f, %.2f) speed %.3f%n", i, f.velocity.x, f.velocity.y, f.speed);
            }
        }
        // Hiding first stops the frame loop before the engine and service are torn down.
        engine.onVisibilityChanged(false);
        engine.onDestroy();
        wallpaper.onDestroy();
        System.out.println("wallpaper stopped");
    }

    /** Prints the activity's name and every visible text on it. */
    static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    static void print(View view) {
        // An invisible view is skipped with all its children, even ones marked visible.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
    }
}
