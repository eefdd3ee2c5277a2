package app.pin.input.listeners;

import android.widget.LinearLayout;

import com.elvera.mbanking.R;

import app.format.ViewExtensionsKt;
import com.elvera.mbanking.databinding.LottieActionBinding;

/** Reveals the success layout and plays the checklist animation. */
public final class ShowSuccessAnimationRunnable implements Runnable {
    public final LottieActionBinding binding;

    public ShowSuccessAnimationRunnable(LottieActionBinding binding) {
        this.binding = binding;
    }

    @Override public final void run() {
        LottieActionBinding binding = this.binding;
        LinearLayout llSuccess = binding.llSuccess;
        // The layout is shown before the animation is set on lottieAnimation.
        ViewExtensionsKt.show(llSuccess);
        // The checklist animation must be set before playAnimation() is called on the same view.
        binding.lottieAnimation.setAnimation(R.raw.checklist_yellow);
        binding.lottieAnimation.playAnimation();
    }
}
