/*
 * Shows the success state: it reveals the llSuccess layout, loads the yellow checklist animation
 * into the animation view and starts playing it. The animation is set again on every run, so each
 * run starts it fresh.
 */
package app.feature.forgot;

import android.widget.LinearLayout;

import com.elvera.mbanking.R;

import app.format.ViewExtensionsKt;
import com.elvera.mbanking.databinding.LottieBinding;

public final class SuccessAnimationRunnable implements Runnable {
    public final LottieBinding binding;

    @Override
    public final void run() {
        LottieBinding lottieBinding = binding;
        LinearLayout successLayout = lottieBinding.llSuccess;
        ViewExtensionsKt.reveal(successLayout);
        lottieBinding.animationView.setAnimation(R.raw.checklist_yellow);
        lottieBinding.animationView.playAnimation();
    }

    public SuccessAnimationRunnable(LottieBinding lottieBinding) {
        this.binding = lottieBinding;
    }
}
