/*
 * Robolectric tests of the home screen: the intents its menu entries start, the exit confirmation,
 * the rating dialog's feedback and store paths, the promo carousel, and the daily reminder. Each
 * test builds a fresh AndroidLauncher through setup and runs one simulated second of looper work.
 * click and rate drive the views, then read the next started activity or the latest dialog.
 */
package com.zenlavo.fish.wallpaper.app;

import static android.content.Intent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.*;
import android.net.*;
import android.os.Looper;
import android.view.*;
import android.widget.*;
import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;
import com.zenlavo.fish.wallpaper.R;
import java.time.Duration;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {
    ActivityController<AndroidLauncher> c;
    AndroidLauncher a;

    @Before
    public void start() {
        c = Robolectric.buildActivity(AndroidLauncher.class).setup();
        a = c.get();
        // Runs the delayed work the activity posted during setup, up to one simulated second.
        idle(1);
    }

    void idle(int s) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(s)); }

    /**
     * Runs only the looper tasks that are already due after the click, then returns the next
     * started intent, or null if none was started.
     */
    Intent click(int id) { a.findViewById(id).performClick(); idle(0); return shadowOf(a).getNextStartedActivity(); }

    /**
     * Depth-first search in child order. It returns the first view that is an instance of k, or
     * null when the tree has none.
     */
    static <T> T find(View v, Class<T> k) {
        if (k.isInstance(v)) return k.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), k);
            if (t != null) return t;
        }
        return null;
    }

    @Test
    public void menuEntriesFireTheirIntentsAndBackAsksToExit() {
        // The wallpaper entry opens the live-wallpaper picker preset to AndroidWallpaper. Settings
        // opens PreferenceFactory, more-apps opens a store search, share wraps a SEND intent whose
        // text holds the package name in a chooser, and privacy opens the policy page.
        Intent i = click(R.id.llSetWallPaper);
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, i.getAction());
        assertEquals(new ComponentName(a, AndroidWallpaper.class),
                i.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        assertEquals(PreferenceFactory.class.getName(), click(R.id.llSetting).getComponent().getClassName());
        assertEquals("market://search?q=pub:Example.Apps", click(R.id.llMoreApp).getDataString());
        i = click(R.id.llShare);
        assertEquals(ACTION_CHOOSER, i.getAction());
        Intent s = i.getParcelableExtra(EXTRA_INTENT);
        assertEquals(ACTION_SEND, s.getAction());
        assertTrue(s.getStringExtra(EXTRA_TEXT).contains(a.getPackageName()));
        i = click(R.id.privacy);
        assertEquals(ACTION_VIEW, i.getAction());
        assertEquals("https://app-policy.example/", i.getDataString());

        // Back shows a confirmation dialog. The negative button closes it and keeps the activity,
        // and a second back followed by the positive button finishes the activity.
        a.onBackPressed();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(d.isShowing() || a.isFinishing());
        a.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(a.isFinishing());
    }

    /**
     * Opens the rating dialog, sets the stars and the text, then clicks the first Button found in
     * its window in depth-first order, and returns the dialog.
     */
    Dialog rate(int stars, String text) {
        a.findViewById(R.id.llRate).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        View root = d.getWindow().getDecorView();
        find(root, RatingBar.class).setRating(stars);
        find(root, EditText.class).setText(text);
        find(root, Button.class).performClick();
        idle(0);
        return d;
    }

    /**
     * Changes the connection state of the active network the activity's ConnectivityManager
     * reports.
     */
    void net(NetworkInfo.State s) { shadowOf(a.getSystemService(ConnectivityManager.class).getActiveNetworkInfo()).setConnectionStatus(s); }

    @Test
    public void rateSendsFeedbackOnlyOnlineOrOpensTheStore() {
        // Two stars with blank text keep the dialog open, set an error on the field and start
        // nothing.
        Dialog d = rate(2, " ");
        assertTrue(d.isShowing());
        assertNotNull(find(d.getWindow().getDecorView(), EditText.class).getError());
        assertNull(shadowOf(a).getNextStartedActivity());

        // Offline, low-rating feedback closes the dialog, shows the connect_network toast and
        // sends nothing.
        net(NetworkInfo.State.DISCONNECTED);
        assertFalse(rate(2, "slow").isShowing());
        assertEquals(a.getString(R.string.connect_network), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        // Online, the same rating starts a SENDTO mail to email_address with the typed text as the
        // body.
        net(NetworkInfo.State.CONNECTED);
        rate(2, "slow");
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(ACTION_SENDTO, i.getAction());
        assertEquals("mailto:" + a.getString(R.string.email_address), i.getDataString());
        assertEquals("slow", i.getStringExtra(EXTRA_TEXT));

        // Three stars close the dialog even with empty text and open the store details page for
        // this package.
        assertFalse(rate(3, "").isShowing());
        assertEquals("market://details?id=" + a.getPackageName(), shadowOf(a).getNextStartedActivity().getDataString());
    }

    /**
     * ADS and PKG are parallel arrays: the drawable at index i promotes the package at index i.
     * The carousel test relies on this to map the first shown drawable to its store id.
     */
    static final int[] ADS = {R.drawable.ad1, R.drawable.ad2, R.drawable.ad3, R.drawable.ad4, R.drawable.ad5, R.drawable.ad6};
    static final List<String> PKG = Arrays.asList("com.blur.autoblur", "vn.image.blur.background",
            "com.paint.watercolor", "vn.remove.photo.content", "vn.photo.sketch", "com.bw.filtercam");

    /**
     * Copies the private displayedAds list and requires exactly three distinct drawable ids in it.
     */
    @SuppressWarnings("unchecked")
    List<Integer> shown() throws Exception {
        java.lang.reflect.Field f = AndroidLauncher.class.getDeclaredField("displayedAds");
        f.setAccessible(true);
        List<Integer> l = new ArrayList<>((List<Integer>) f.get(a));
        assertEquals(3, new HashSet<>(l).size());
        return l;
    }

    @Test
    public void carouselShowsThreePromosReshuffledAndSlidesOnlyWhileResumed() throws Exception {
        ViewPager p = a.findViewById(R.id.viewPager);
        List<Integer> ads = shown();
        assertEquals(3, p.getAdapter().getCount());
        View v = null;
        // The page whose left edge equals the pager's scroll offset is the one on screen, which is
        // page 0 at this point.
        for (int k = 0; k < p.getChildCount(); k++) if (p.getChildAt(k).getLeft() == p.getScrollX()) v = p.getChildAt(k);
        int ad = 0;
        while (ADS[ad] != ads.get(0)) ad++;
        String id = "details?id=" + PKG.get(ad), web = "https://play.google.com/store/apps/" + id;
        // With no activity able to handle it, the click first starts the market link.
        v.performClick();
        assertEquals("market://" + id, shadowOf(a).getNextStartedActivity().getDataString());
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = ri.activityInfo.name = "web";
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(ACTION_VIEW, Uri.parse(web)), ri);
        // Once a handler is registered for the web page and checkActivities is on, the same click
        // starts the web URL instead of the market link.
        shadowOf(a.getApplication()).checkActivities(true);
        v.performClick();
        assertEquals(web, shadowOf(a).getNextStartedActivity().getDataString());
        View ind = a.findViewById(R.id.indicator);
        java.lang.reflect.Field cur = ind.getClass().getDeclaredField("currentPage");
        cur.setAccessible(true);
        // Every 5 s the pager moves on one page and the indicator's currentPage follows it. After
        // page 2 it wraps back to 0.
        for (int n = 1; n <= 2; n++) {
            idle(5);
            assertEquals(n, p.getCurrentItem());
            assertEquals(n, cur.getInt(ind));
        }
        idle(5);
        assertEquals(0, p.getCurrentItem());
        // While paused the pager stays on page 0 through 10 s.
        c.pause();
        idle(10);
        assertEquals(0, p.getCurrentItem());
        boolean changed = false;
        // Reshuffling is random, so the test allows five pause and resume cycles and needs at
        // least one of them to change the list of shown promos.
        for (int r = 0; r < 5; r++) {
            c.pause().resume();
            changed |= !shown().equals(ads);
        }
        assertTrue(changed);
    }

    @Test
    public void homeScreenSchedulesOneDailyReminderThatPostsTheNotification() {
        // A second launcher is set up on purpose. The alarm manager still holds exactly one daily
        // alarm, because registering again with the same PendingIntent replaces the alarm.
        Robolectric.buildActivity(AndroidLauncher.class).setup();
        ShadowAlarmManager am = shadowOf(a.getSystemService(AlarmManager.class));
        assertEquals(1, am.getScheduledAlarms().size());
        assertEquals(AlarmManager.INTERVAL_DAY, am.peekNextScheduledAlarm().getIntervalMs());
        // Firing the alarm posts one notification titled with the app name, whose content intent
        // opens SplashActivity.
        am.fireAlarm(am.peekNextScheduledAlarm());
        idle(0);
        List<Notification> ns = shadowOf(a.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, ns.size());
        assertEquals(a.getString(R.string.app_name), ns.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals(SplashActivity.class.getName(), shadowOf(ns.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
