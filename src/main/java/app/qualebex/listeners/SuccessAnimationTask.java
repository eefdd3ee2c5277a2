/*
 * Runnable that reveals the success container, then loads and starts the checklist animation
 * inside it.
 */
package app.qualebex.listeners;

import android.widget.LinearLayout;

import com.elvera.mbanking.R;

import app.format.ViewExtensionsKt;
import com.elvera.mbanking.databinding.FragmentSuccessScreenCCBinding;

public final class SuccessAnimationTask implements Runnable {
    public final FragmentSuccessScreenCCBinding binding;

    public SuccessAnimationTask(FragmentSuccessScreenCCBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void run() {
        FragmentSuccessScreenCCBinding binding = this.binding;
        LinearLayout llSuccessTransition = binding.llSuccessTransition;
        ViewExtensionsKt.reveal(llSuccessTransition);
        // The animation is set from the raw resource on every run, replacing whatever the view
        // held before playback starts.
        binding.successAnimation.setAnimation(R.raw.checklist_yellow);
        binding.successAnimation.playAnimation();
    }
}
