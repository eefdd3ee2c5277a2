/*
 * Runnable that makes the payment process screen's success panel visible, notifies the activity
 * through onSuccessShown, and then starts the success animation, in that order.
 */
package app.kvision.payment.actions;

import android.widget.LinearLayout;

import com.elvera.mbanking.view.kvision.PaymentKVisionProcessActivity;

import app.format.ViewExtensionsKt;
import com.elvera.mbanking.databinding.PaymentProcessBinding;

public final class PaymentSuccessHideTask implements Runnable {
	public final PaymentKVisionProcessActivity activity;

	@Override public final void run() {
		PaymentKVisionProcessActivity activity = this.activity;
		LinearLayout llSuccess = ((PaymentProcessBinding) activity.getBinding()).llSuccess;
		ViewExtensionsKt.show(llSuccess);
		// onSuccessShown runs after the panel is visible and before the animation begins.
		activity.onSuccessShown();
		((PaymentProcessBinding) activity.getBinding()).successAnimation.playAnimation();
	}

	public PaymentSuccessHideTask(PaymentKVisionProcessActivity activity) {
		super();
		this.activity = activity;
	}
}
