/*
 * Reports a failed top-up call on the confirmation screen. An ANError is recorded and then shown
 * either through the code-based handler or, for code 0, as a dismissible no-internet dialog. Any
 * other Throwable is only recorded.
 */
package app.ui.listener;

import com.elvera.mbanking.R;
import com.elvera.mbanking.activity.TopupKonfirmasi;

import app.util3.AppHelper;

import java.util.Objects;

public final class TopupErrorRunnable4 implements Runnable {
    public final TopupKonfirmasi activity;

    public final Throwable error;

    public TopupErrorRunnable4(TopupKonfirmasi topupKonfirmasi, Throwable th) {
        this.activity = topupKonfirmasi;
        this.error = th;
    }

    @Override
    public final void run() {
        TopupKonfirmasi topupKonfirmasi = this.activity;
        Throwable th = this.error;
        // This throws NullPointerException if the runnable was built with a null activity.
        Objects.requireNonNull(topupKonfirmasi);
        // Only ANError errors get user feedback; any other Throwable is only recorded.
        if (th instanceof com.androidnetworking.error.ANError) {
            // The code is converted to text for handleErrorCodeSimple, e.g. 500 becomes "500".
            String valueOf = String.valueOf(((com.androidnetworking.error.ANError) th).getErrorCode());
            th.toString();
            AppHelper.recordException(th);
            // error code 0 means the request never got a response
            if (((com.androidnetworking.error.ANError) th).getErrorCode() != 0) {
                topupKonfirmasi.utils.handleErrorCodeSimple(topupKonfirmasi, valueOf);
                // The early return keeps the final recordException from recording the same error a
                // second time.
                return;
            }
            topupKonfirmasi.utils.showDismissibleFailedDialog(topupKonfirmasi, R.drawable.no_internet_ss, topupKonfirmasi.getString(R.string.no_internet), topupKonfirmasi.getString(R.string.koneksi_terputus));
            return;
        }
        AppHelper.recordException(th);
    }
}
