/*
 * Runnable for the pending-payment screen that fades out the transition view, then loads the
 * pending raw animation into pendingAnimation and starts it; setAnimation must come before
 * playAnimation.
 */
package app.ui.listener;

import app.format.ViewExtensionsKt;
import com.elvera.mbanking.databinding.PendingPaymentBinding;

import com.elvera.mbanking.R;

public final class PendingAnimationRunnable implements Runnable {
    public final PendingPaymentBinding binding;

    public PendingAnimationRunnable(PendingPaymentBinding pendingPaymentBinding) {
        this.binding = pendingPaymentBinding;
    }

    @Override
    public final void run() {
        ViewExtensionsKt.fadeOut(this.binding.pendingTransition);
        this.binding.pendingAnimation.setAnimation(R.raw.pending);
        this.binding.pendingAnimation.playAnimation();
    }
}
