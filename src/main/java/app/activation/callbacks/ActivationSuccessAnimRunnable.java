package app.activation.callbacks;

import android.widget.LinearLayout;

import com.elvera.mbanking.databinding.LottieHeaderBinding;
import app.format.ViewExtensionsKt;
import com.elvera.mbanking.R;

/**
 * Fades out the success layout and sets the yellow checklist animation on the header before
 * playing it.
 */
public final class ActivationSuccessAnimRunnable implements Runnable {

    public final LottieHeaderBinding binding;

    public ActivationSuccessAnimRunnable(LottieHeaderBinding bindingRef) {
        this.binding = bindingRef;
    }

    @Override
    public final void run() {
        LottieHeaderBinding self = binding;

        // Fade out layout
        LinearLayout layout = self.llSuccess;
        ViewExtensionsKt.fadeOut(layout);

        // Replace animation
        self.headerLottieView.setAnimation(R.raw.checklist_yellow);
        self.headerLottieView.playAnimation();
    }
}
