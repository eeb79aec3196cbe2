// Stands in for Firebase Remote Config: there is no server, so the active values are the XML defaults.
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();
    /** The active values: nothing is ever fetched, so these are the defaults. */
    private final Map<String, String> values = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    /** The same instance as {@link #getInstance()}. */
    public static FirebaseRemoteConfig e() {
        return instance;
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    public FirebaseRemoteConfigInfo getInfo() {
        return new FirebaseRemoteConfigInfo(settings);
    }

    /**
     * Replaces the defaults with the entry key/value pairs of an XML resource of the running app
     * (<defaultsMap><entry><key>..</key><value>..</value></entry></defaultsMap>).
     */
    public void setDefaults(int xmlResId) {
        values.clear();
        XmlResourceParser parser = ActivityThread.currentApplication().getResources().getXml(xmlResId);
        try {
            String tag = null;
            String key = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    tag = null;
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText().trim();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                    values.put(key, parser.getText().trim());
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalArgumentException("Cannot read remote config defaults " + xmlResId, e);
        } finally {
            parser.close();
        }
    }

    /** Replaces the defaults with these values (a test's own call: nothing in the app calls it). */
    public void setDefaults(Map<String, Object> defaults) {
        values.clear();
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            values.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
    }

    /** Fails: there is no server to fetch from. */
    public Task<Void> fetch(long cacheExpirationSeconds) {
        return Tasks.forException(new Exception("No Remote Config server here"));
    }

    /** Nothing was fetched, so nothing new becomes active. */
    public void activate() {
    }

    /** The boolean value of a key; false when missing. */
    public boolean c(String key) {
        // Only "true", in any case, counts as true here; the SDK also accepts 1, t, yes, y and on.
        return Boolean.parseBoolean(values.get(key));
    }

    /** The long value of a key; 0 when missing. */
    public long g(String key) {
        String value = values.get(key);
        // Text that is not a whole number throws here; the SDK returns 0.
        return value == null ? 0 : Long.parseLong(value);
    }
}
