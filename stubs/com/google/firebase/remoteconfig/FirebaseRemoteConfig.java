// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (not served; nothing may reach Google
// here): there is no server to fetch from, so every value is the in-app default (set with
// setDefaultsAsync) or the static default ("", 0, false).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    public static final int VALUE_SOURCE_REMOTE = 2;
    public static final String DEFAULT_VALUE_FOR_STRING = "";

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, String> defaults = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
        defaults.clear();
        for (Map.Entry<String, Object> e : defaultsMap.entrySet()) defaults.put(e.getKey(), String.valueOf(e.getValue()));
        return Tasks.forResult(null);
    }

    /** Nothing is fetched, so nothing new is activated: the task succeeds with false. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public synchronized Task<Void> reset() {
        defaults.clear();
        settings = new FirebaseRemoteConfigSettings.Builder().build();
        return Tasks.forResult(null);
    }

    public synchronized FirebaseRemoteConfigValue getValue(String key) {
        String value = defaults.get(key);
        int source = value != null ? VALUE_SOURCE_DEFAULT : VALUE_SOURCE_STATIC;
        String text = value != null ? value : DEFAULT_VALUE_FOR_STRING;
        return new FirebaseRemoteConfigValue() {
            @Override
            public long asLong() { return source == VALUE_SOURCE_STATIC ? 0L : Long.parseLong(text); }

            @Override
            public double asDouble() { return source == VALUE_SOURCE_STATIC ? 0D : Double.parseDouble(text); }

            @Override
            public String asString() { return text; }

            @Override
            public boolean asBoolean() { return text.equalsIgnoreCase("true") || text.equals("1"); }

            @Override
            public int getSource() { return source; }
        };
    }

    public String getString(String key) { return getValue(key).asString(); }

    public long getLong(String key) { return getValue(key).asLong(); }

    public boolean getBoolean(String key) { return getValue(key).asBoolean(); }
}
