/*
 * Shows the top-up screen's loading indicator through its utils helper when run, passing the same
 * activity as the target.
 */
package app.ui.listener;

import com.elvera.mbanking.activity.TopupKonfirmasi;

public final class TopupRefreshRunnable3 implements Runnable {
    public final TopupKonfirmasi activity;

    public TopupRefreshRunnable3(TopupKonfirmasi topupKonfirmasi) {
        this.activity = topupKonfirmasi;
    }

    @Override
    public final void run() {
        TopupKonfirmasi topupKonfirmasi = this.activity;
        topupKonfirmasi.utils.showLoading(topupKonfirmasi);
    }
}
