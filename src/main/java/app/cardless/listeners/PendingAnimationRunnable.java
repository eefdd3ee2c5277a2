/*
 * Switches the success screen from its pending transition layout to the pending animation: the
 * layout is faded out, then the R.raw.pending animation is loaded and started.
 */
package app.cardless.listeners;

import android.widget.LinearLayout;

import com.elvera.mbanking.R;

import com.elvera.mbanking.databinding.ActivityCardLessSuccessTransactionBinding;
import app.format.ViewExtensionsKt;

public final class PendingAnimationRunnable implements Runnable {
  public final ActivityCardLessSuccessTransactionBinding binding;

  public PendingAnimationRunnable(ActivityCardLessSuccessTransactionBinding binding) {
    this.binding = binding;
  }

  @Override
  public final void run() {
    ActivityCardLessSuccessTransactionBinding successBinding = this.binding;
    LinearLayout pendingTransition = successBinding.pendingTransition;
    ViewExtensionsKt.fadeOut(pendingTransition);
    // The animation has to be set before playAnimation, so that the pending resource is the one
    // that plays.
    successBinding.pendingAnimation.setAnimation(R.raw.pending);
    successBinding.pendingAnimation.playAnimation();
  }
}
