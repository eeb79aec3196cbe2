/*
 * Tests the settings screen. Its list preferences are copied as ints into the Fish3D shared
 * preferences, the version and mail entries work, and back closes the screen. Choosing a ripple
 * mode resets the background choice and rebuilds the list of backgrounds.
 */
package com.zenlavo.fish.wallpaper.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.ListPreference;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.zenlavo.fish.wallpaper.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PreferenceFactoryTest {
    SharedPreferences fish3d;

    @Before
    public void setUp() {
        // Gives remote config its XML defaults, so the ad flags read by the settings screen are
        // the shipped ones.
        FirebaseRemoteConfig.getInstance().setDefaults(R.xml.remote_config_defaults);
        fish3d = RuntimeEnvironment.getApplication().getSharedPreferences("Fish3D", 0);
    }

    @Test
    public void settingsAreCopiedAsIntsForTheWallpaper() {
        ActivityController<PreferenceFactory> controller = Robolectric.buildActivity(PreferenceFactory.class).setup();
        PreferenceFactory settings = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        // With the ripple value unset the background list has ten entries, and the version entry
        // shows the app's version name.
        assertEquals(10, ((ListPreference) settings.findPreference("bglist")).getEntries().length);
        assertEquals("1.0.3", settings.findPreference("ver").getSummary());

        ((ListPreference) settings.findPreference("fishlist")).setValue("7");
        ((ListPreference) settings.findPreference("fishspeed")).setValue("3");
        ((ListPreference) settings.findPreference("bglist")).setValue("4");
        // Each list value is stored as a string but read back as an int under the keys noKOi,
        // speed and bg.
        assertEquals(7, fish3d.getInt("noKOi", 0));
        assertEquals(3, fish3d.getInt("speed", 0));
        assertEquals(4, fish3d.getInt("bg", 0));

        // Simulates a click on list position 5 of the preference screen, which starts a SENDTO
        // mail to email_address.
        settings.getPreferenceScreen().onItemClick(null, null, 5, 0);
        Intent mail = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + settings.getString(R.string.email_address), mail.getDataString());

        // Back pressed after a pause and resume only shows as finishing once the looper has been
        // drained.
        controller.pause().resume();
        settings.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(settings.isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void rippleChangeResetsBackgroundAndSwapsTheScreen() {
        // Stores ripple 1 before the screen is created, so the screen starts from that mode.
        fish3d.edit().putInt("ripple", 1).commit();
        ActivityController<PreferenceFactory> controller = Robolectric.buildActivity(PreferenceFactory.class).setup();
        ((ListPreference) controller.get().findPreference("bglist")).setValue("7");
        ((ListPreference) controller.get().findPreference("ripple")).setValue("2");
        // Picking ripple 2 after background 7 stores ripple 2 and resets bg to 1.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, fish3d.getInt("ripple", 0));
        assertEquals(1, fish3d.getInt("bg", 0));
        // The activity the controller now holds selects background 1 from a list of only two
        // entries.
        PreferenceFactory recreated = controller.get();
        assertEquals("1", ((ListPreference) recreated.findPreference("bglist")).getValue());
        assertEquals(2, ((ListPreference) recreated.findPreference("bglist")).getEntries().length);
    }
}
