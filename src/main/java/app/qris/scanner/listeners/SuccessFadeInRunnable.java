/*
 * Reveals the QRIS success result. The activity updates its result view and the open dialog is
 * dismissed. The checklist Lottie view then fades in through the fade_in view animation while its
 * Lottie animation plays.
 */
package app.qris.scanner.listeners;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.elvera.mbanking.databinding.SuccessQrisBinding;
import com.elvera.mbanking.R;
import com.elvera.mbanking.view.qris.SuccessQrisActivity;

public final class SuccessFadeInRunnable implements Runnable {

    public final SuccessQrisActivity activity;
    public final SuccessQrisBinding binding;

    public SuccessFadeInRunnable(SuccessQrisActivity actRef, SuccessQrisBinding bindingRef) {
        this.activity = actRef;
        this.binding = bindingRef;
    }

    @Override
    public final void run() {
        SuccessQrisActivity act = activity;
        SuccessQrisBinding self = binding;

        act.updateResultView();
        act.getTools().dismissDialog();
        View anim = self.checklistLottie;
        // The view animation only changes how the view is drawn; playAnimation separately starts
        // the Lottie frames.
        anim.startAnimation(AnimationUtils.loadAnimation(anim.getContext(), R.anim.fade_in));
        self.checklistLottie.playAnimation();
    }
}
