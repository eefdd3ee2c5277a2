/*
 * Logs a failed gallery-image barcode scan through the app helper. The gallery handler registers
 * its single stateless shared instance.
 */
package app.qris.scanner.listeners;

import app.util3.AppHelper;

public final class ScanErrorLogger implements com.google.android.gms.tasks.OnFailureListener {

    public static final app.qris.scanner.listeners.ScanErrorLogger INSTANCE = new app.qris.scanner.listeners.ScanErrorLogger();

    @Override
    public final void onFailure(Exception ex) {
        AppHelper.logError(ex);
    }
}
