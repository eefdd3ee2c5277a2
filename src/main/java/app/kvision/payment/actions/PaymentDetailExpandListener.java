/*
 * Click handler that switches the payment process screen's detail section between expanded and
 * collapsed. It keeps the activity's isDetailExpanded flag in step with the section and swaps the
 * arrow icon to match.
 */
package app.kvision.payment.actions;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.kvision.PaymentKVisionProcessActivity;

import app.format.ViewExtensionsKt;
import com.elvera.mbanking.databinding.PaymentProcessBinding;

public final class PaymentDetailExpandListener implements View.OnClickListener {
	public final PaymentKVisionProcessActivity activity;

	@Override public final void onClick(View view) {
		PaymentKVisionProcessActivity activity = this.activity;
		PaymentProcessBinding binding = (PaymentProcessBinding) activity.getBinding();
		ImageView arrow;
		int icon;
		// The activity's flag, not the view's visibility, decides which way to go. Anything else
		// that expands or collapses this section must also update isDetailExpanded, or the next
		// tap will move the wrong way.
		if (!activity.isDetailExpanded) {
			activity.isDetailExpanded = true;
			LinearLayout layoutDetailPayment = binding.layoutDetailPayment;
			ViewExtensionsKt.expand(layoutDetailPayment);
			arrow = binding.ivArrow;
			icon = R.drawable.select_atas;
		} else {
			activity.isDetailExpanded = false;
			LinearLayout layoutDetailPayment = binding.layoutDetailPayment;
			ViewExtensionsKt.collapse(layoutDetailPayment);
			arrow = binding.ivArrow;
			icon = R.drawable.select_bawah;
		}
		arrow.setImageResource(icon);
	}

	public PaymentDetailExpandListener(PaymentKVisionProcessActivity activity) {
		super();
		this.activity = activity;
	}
}
