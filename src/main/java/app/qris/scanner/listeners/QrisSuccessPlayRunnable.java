/*
 * Fades out the QRIS success layout, asks the activity to refresh its result view, then starts the
 * checklist Lottie animation. The steps match QrisSuccessHideRunnable exactly.
 */
package app.qris.scanner.listeners;

import android.widget.LinearLayout;

import com.elvera.mbanking.databinding.SuccessQrisBinding;
import app.format.ViewExtensionsKt;
import com.elvera.mbanking.view.qris.SuccessQrisActivity;

public final class QrisSuccessPlayRunnable implements Runnable {

    public final SuccessQrisBinding binding;
    public final SuccessQrisActivity activity;

    public QrisSuccessPlayRunnable(SuccessQrisBinding bindingRef, SuccessQrisActivity activityRef) {
        this.binding = bindingRef;
        this.activity = activityRef;
    }

    @Override
    public final void run() {
        SuccessQrisBinding self = binding;
        SuccessQrisActivity act = activity;

        LinearLayout layout = self.llSuccess;

        ViewExtensionsKt.fadeOut(layout);
        act.updateResultView();
        self.checklistLottie.playAnimation();
    }
}
