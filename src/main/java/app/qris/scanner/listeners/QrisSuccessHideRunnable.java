/*
 * Ends the QRIS success intro. It fades out the success layout, has the activity update its result
 * view, then plays the checklist animation. QrisSuccessPlayRunnable runs the same three steps in
 * the same order.
 */
package app.qris.scanner.listeners;

import android.widget.LinearLayout;

import com.elvera.mbanking.databinding.SuccessQrisBinding;
import app.format.ViewExtensionsKt;
import com.elvera.mbanking.view.qris.SuccessQrisActivity;

public final class QrisSuccessHideRunnable implements Runnable {

    public final SuccessQrisBinding binding;
    public final SuccessQrisActivity activity;

    public QrisSuccessHideRunnable(SuccessQrisBinding bindingRef, SuccessQrisActivity activityRef) {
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
