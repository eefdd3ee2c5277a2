/*
 * Logs a failed barcode scan task through the app helper. It is a stateless listener exposed
 * through one shared instance.
 */
package app.qris.scanner.listeners;

import app.util3.AppHelper;

public final class ScanFailureLogger implements com.google.android.gms.tasks.OnFailureListener {

    public static final app.qris.scanner.listeners.ScanFailureLogger INSTANCE = new app.qris.scanner.listeners.ScanFailureLogger();

    @Override
    public final void onFailure(Exception it) {
        AppHelper.logError(it);
    }
}
