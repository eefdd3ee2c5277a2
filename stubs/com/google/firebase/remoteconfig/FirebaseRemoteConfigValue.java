// Stand-in for Firebase Remote Config's FirebaseRemoteConfigValue (not served; nothing may reach
// Google here).
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    long asLong();

    double asDouble();

    String asString();

    boolean asBoolean();

    int getSource();
}
