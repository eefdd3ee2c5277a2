/*
 * Provides one shared ActivityResultCallback instance for result launchers whose outcome needs no
 * handling.
 */
package app;

public final class EventHandler implements androidx.activity.result.ActivityResultCallback {
    public static final EventHandler instance = new EventHandler();

    @Override
    public final void onActivityResult(Object result) {
        // The result is ignored.
    }
}
