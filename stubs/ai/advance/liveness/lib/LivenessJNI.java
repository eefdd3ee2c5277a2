// Stand-in for the ai.advance liveness SDK's LivenessJNI (vendor SDK not served; its native
// detection engine is not here). Flag `a` tells whether the native engine is loaded: it is false,
// so the callers skip every engine call; the calls answer as an engine without models would
// (no value, 0, false). Method names are the vendor's own.
package ai.advance.liveness.lib;

import android.content.res.AssetManager;

public class LivenessJNI {
    /** Whether the native engine is loaded (never here). */
    public static boolean a = false;
    /** Load state of the native engine: 0 = not loaded. */
    public static int loadState = 0;

    public static String OoOOOo() { return null; }

    public static int OOooooO() { return 0; }

    public static boolean occOpened() { return false; }

    public static String O0oO() { return null; }

    public static String OOooO() { return null; }

    public static boolean OOoooOO() { return false; }

    public static String O0o00() { return null; }

    public static boolean OOOOOOooO() { return false; }

    public static String Oo0o0(String a, String b, String c, String d, long e, long f) { return null; }

    public static String O0OO0oOo(String token) { return null; }

    public static String oo0OoO() { return null; }

    public static long Oo0Oo(AssetManager assets) { return 0L; }

    public static boolean OOOooOo() { return false; }

    public static boolean OOOooO1() { return false; }

    public static String oOo0oO(String a, String b) { return null; }

    public static String oOo0oOOOO(String a, String b, String c, boolean d, String e, String f, String g) { return null; }

    public static void o0OoO(String timestamp) {
    }

    public static String O0o0Oo(String a, String b, String c, int d, int e, String f) { return null; }

    public static boolean OOOOOOOooO() { return false; }

    public static int q1() { return 0; }

    public static int t() { return 0; }

    public static int q2() { return 0; }

    public static boolean O0o0o0() { return false; }
}
