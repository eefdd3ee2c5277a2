/*
 * Click handler for the payment confirmation screen that shows or hides its detail layout. The
 * arrow is set to select_atas when the layout is shown and to select_bawah when it is hidden.
 */
package app.kvision.payment.actions;

import android.view.View;
import android.widget.ImageView;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.kvision.PaymentConfirmationActivity;

import com.elvera.mbanking.databinding.PaymentConfirmationBinding;
import app.ui.listener.BaseViewBindingActivity;

public final class PaymentDetailToggleListener implements View.OnClickListener {
	public final PaymentConfirmationActivity activity;

	@Override public final void onClick(View view) {
		BaseViewBindingActivity bindingActivity = this.activity;
		ImageView arrow;
		int icon;
		// The direction comes from the layout's current visibility, so a layout left INVISIBLE
		// counts as hidden and is made VISIBLE. Hiding uses GONE, which also releases the space
		// the layout took.
		if (((PaymentConfirmationBinding) bindingActivity.getBinding()).layoutDetail.getVisibility() == View.VISIBLE) {
			((PaymentConfirmationBinding) bindingActivity.getBinding()).layoutDetail.setVisibility(View.GONE);
			arrow = ((PaymentConfirmationBinding) bindingActivity.getBinding()).ivArrow;
			icon = R.drawable.select_bawah;
		} else {
			((PaymentConfirmationBinding) bindingActivity.getBinding()).layoutDetail.setVisibility(View.VISIBLE);
			arrow = ((PaymentConfirmationBinding) bindingActivity.getBinding()).ivArrow;
			icon = R.drawable.select_atas;
		}
		arrow.setImageResource(icon);
	}

	public PaymentDetailToggleListener(PaymentConfirmationActivity activity) {
		super();
		this.activity = activity;
	}
}
