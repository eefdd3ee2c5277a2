/*
 * Reveals the success panel on the process screen, lets the activity fill in the result and then
 * starts the success animation.
 */
package app.cyvizo.flow;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elvera.mbanking.view.cyviZo.CyviZoProcessActivity;

import app.format.ViewExtensionsKt;
import com.elvera.mbanking.databinding.PostpaidProcessBinding;

public final class PostpaidSuccessRevealTask implements Runnable {
    private final CyviZoProcessActivity activity;

    public PostpaidSuccessRevealTask(CyviZoProcessActivity cyviZoProcessActivity) {
        this.activity = cyviZoProcessActivity;
    }

    @Override
    public final void run() {
        CyviZoProcessActivity activity = this.activity;
        // The binding is cast to PostpaidProcessBinding to reach llSuccess and successAnimation.
        ConstraintLayout llSuccess = ((PostpaidProcessBinding) activity.getBinding()).llSuccess;
        ViewExtensionsKt.reveal(llSuccess);
        activity.showResult();
        ((PostpaidProcessBinding) activity.getBinding()).successAnimation.playAnimation();
    }
}
