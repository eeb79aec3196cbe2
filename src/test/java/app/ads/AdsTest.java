/*
 * Robolectric tests of the interstitial, banner and native ad helpers on the settings and home
 * screens. Before each test the helpers' static singletons are cleared, remote config gets its XML
 * defaults back, and setNextLoadFails is turned off. The helpers below start activities, advance
 * the main looper by simulated time and read the latest dialog, so timed flows can be followed
 * step by step.
 */
package app.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;
import com.google.android.gms.ads.*;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.zenlavo.fish.wallpaper.R;
import com.zenlavo.fish.wallpaper.app.*;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * The tests overwrite this shared config's defaults; reset puts the XML defaults back before
     * every test.
     */
    static final FirebaseRemoteConfig rc = FirebaseRemoteConfig.getInstance();

    @Before
    public void reset() throws Exception {
        // Nulls each helper's private static instance through reflection, so no singleton built in
        // an earlier test carries its state into the next one.
        for (Class<?> c : new Class<?>[] {InterstitialAds.class, BannerAds.class, NativeAds.class}) {
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        rc.setDefaults(R.xml.remote_config_defaults);
        MobileAds.setNextLoadFails(false);
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static <T extends Activity> T start(Class<T> c) {
        // Takes the activity through create, start and resume, then runs the main-looper work due
        // within the next 100 ms.
        T a = Robolectric.buildActivity(c).setup().get();
        idle(100);
        return a;
    }

    static PreferenceFactory back() {
        PreferenceFactory p = start(PreferenceFactory.class);
        p.onBackPressed();
        return p;
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static void cfg(String k, Object v) {
        // Sets this one key and value as the remote config defaults.
        rc.setDefaults(Collections.singletonMap(k, v));
    }

    @Test
    public void interstitialOnSettingsBack() {
        MobileAds.setNextLoadFails(true);
        InterstitialAds.getInstance().init(start(Activity.class));
        // The interstitial is initialised with setNextLoadFails on; the first back press finishes
        // the settings screen at once and shows no dialog.
        assertTrue(back().isFinishing());
        assertNull(dialog());
        PreferenceFactory b = back();
        // The second press shows a dialog and holds the finish. The screen is still open at 1800
        // ms, and at 2000 ms the dialog is gone and the screen is finishing.
        Dialog d = dialog();
        assertTrue(d.isShowing());
        idle(1800);
        assertFalse(b.isFinishing());
        idle(200);
        assertFalse(d.isShowing());
        assertTrue(b.isFinishing());
        // With interval 0 the very next press shows a new dialog and delays the finish by 2000 ms.
        // After the defaults are restored, a press finishes at once and the latest dialog is still
        // that same one.
        cfg("interstitial_interval", 0);
        b = back();
        assertNotSame(d, d = dialog());
        assertFalse(b.isFinishing());
        idle(2000);
        assertTrue(b.isFinishing());
        rc.setDefaults(R.xml.remote_config_defaults);
        assertTrue(back().isFinishing());
        assertSame(d, dialog());
    }

    static ViewGroup box(Class<? extends Activity> c, int id) {
        return start(c).findViewById(id);
    }

    @Test
    public void bannerOnSettings() {
        // On success the banner container is visible, its first child is hidden and its second
        // child is the AdView. After a failed load, or with is_show_banner off, the whole
        // container is gone.
        ViewGroup b = box(PreferenceFactory.class, R.id.bannerContainer);
        assertEquals(View.VISIBLE, b.getVisibility());
        assertEquals(View.GONE, b.getChildAt(0).getVisibility());
        assertTrue(b.getChildAt(1) instanceof AdView);
        MobileAds.setNextLoadFails(true);
        assertEquals(View.GONE, box(PreferenceFactory.class, R.id.bannerContainer).getVisibility());
        cfg("is_show_banner", false);
        assertEquals(View.GONE, box(PreferenceFactory.class, R.id.bannerContainer).getVisibility());
    }

    @Test
    public void nativeAdOnHome() {
        // On success the container holds only the native ad view, and its headline asset is the
        // adHeadline view. After a failed load only the shimmer child is left, and it is hidden.
        ViewGroup b = box(AndroidLauncher.class, R.id.nativeAdContainer);
        assertEquals(1, b.getChildCount());
        UnifiedNativeAdView ad = (UnifiedNativeAdView) b.getChildAt(0);
        assertSame(ad.findViewById(R.id.adHeadline), ad.getHeadlineView());
        assertEquals("Placeholder ad", ((TextView) ad.getHeadlineView()).getText().toString());
        MobileAds.setNextLoadFails(true);
        b = box(AndroidLauncher.class, R.id.nativeAdContainer);
        assertEquals(1, b.getChildCount());
        assertEquals(R.id.shimmerContainer, b.getChildAt(0).getId());
        assertEquals(View.GONE, b.getChildAt(0).getVisibility());
    }
}
