/*
 * Loads the native library native-lib when the class is first initialized.
 */
package com.elvera.mbanking.help;

public class ConfigFan {
    static {
        System.loadLibrary("native-lib");
    }

    public static final int defaultMode = 0;
}
