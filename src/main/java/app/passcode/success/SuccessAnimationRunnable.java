/*
 * Runnable that plays the success state on the change-passcode success screen through its view
 * binding. It fades out llSuccess, then loads and plays the checklist_yellow raw animation.
 */
package app.passcode.success;

import android.widget.LinearLayout;

import com.elvera.mbanking.R;

import app.format.ViewExtensionsKt;
import com.elvera.mbanking.databinding.ActivityChangePasscodeSuccessBinding;

public final class SuccessAnimationRunnable implements Runnable {
    public final ActivityChangePasscodeSuccessBinding binding;

    @Override
    public final void run() {
        ActivityChangePasscodeSuccessBinding this_apply = this.binding;
        LinearLayout llSuccess = this_apply.llSuccess;
        ViewExtensionsKt.fadeOut(llSuccess);
        // setAnimation must come before playAnimation so the new animation resource is the one
        // played.
        this_apply.animationView.setAnimation(R.raw.checklist_yellow);
        this_apply.animationView.playAnimation();
    }

    public SuccessAnimationRunnable(ActivityChangePasscodeSuccessBinding binding) {
        this.binding = binding;
    }
}
