/*
 * Runnable that makes the success panel of the payment process screen visible, notifies the
 * activity via onSuccessShown, and starts the success animation, in that order. Its body is
 * identical to PaymentSuccessHideTask.
 */
package app.kvision.payment.actions;

import android.widget.LinearLayout;

import com.elvera.mbanking.view.kvision.PaymentKVisionProcessActivity;

import app.format.ViewExtensionsKt;
import com.elvera.mbanking.databinding.PaymentProcessBinding;

public final class PaymentSuccessShowTask implements Runnable {
	public final PaymentKVisionProcessActivity activity;

	@Override public final void run() {
		PaymentKVisionProcessActivity activity = this.activity;
		LinearLayout llSuccess = ((PaymentProcessBinding) activity.getBinding()).llSuccess;
		ViewExtensionsKt.show(llSuccess);
		activity.onSuccessShown();
		((PaymentProcessBinding) activity.getBinding()).successAnimation.playAnimation();
	}

	public PaymentSuccessShowTask(PaymentKVisionProcessActivity activity) {
		super();
		this.activity = activity;
	}
}
