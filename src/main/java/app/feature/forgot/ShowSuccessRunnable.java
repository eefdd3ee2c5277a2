/*
 * Makes the success panel of a dialog binding visible and plays the yellow checklist animation in
 * it, whenever the caller runs or posts this Runnable.
 */
package app.feature.forgot;

import android.widget.LinearLayout;

import com.elvera.mbanking.R;

import app.format.ViewExtensionsKt;
import com.elvera.mbanking.databinding.LottieDialogBinding;

public final class ShowSuccessRunnable implements Runnable {
    public final LottieDialogBinding binding;

    public ShowSuccessRunnable(LottieDialogBinding lottieDialogBinding) {
        this.binding = lottieDialogBinding;
    }

    @Override
    public final void run() {
        LottieDialogBinding binding = this.binding;
        LinearLayout llSuccess = binding.llSuccess;
        ViewExtensionsKt.visible(llSuccess);
        // The animation resource is set before playAnimation so that playback uses this file and
        // not whatever the view held before.
        binding.animationView.setAnimation(R.raw.checklist_yellow);
        binding.animationView.playAnimation();
    }
}
