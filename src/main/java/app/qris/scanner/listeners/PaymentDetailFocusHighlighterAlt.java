/*
 * Sets the account row on the QRIS payment detail screen back to the gray input border whenever
 * the view this listener is attached to gains focus. A loss of focus changes nothing, so the row
 * keeps whatever border it had.
 */
package app.qris.scanner.listeners;

import android.widget.RelativeLayout;

import com.elvera.mbanking.R;

import androidx.core.content.ContextCompat;

public final class PaymentDetailFocusHighlighterAlt implements android.view.View.OnFocusChangeListener {

    public final com.elvera.mbanking.databinding.ActivityPaymentDetailQrisBinding binding;

    public final com.elvera.mbanking.view.qris.PaymentDetailQrisActivity activity;

    @Override
    public final void onFocusChange(android.view.View view, boolean hasFocus) {
        if (hasFocus) {
            RelativeLayout layoutAccount = binding.layoutAccount;
            layoutAccount.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_border_gray_input));
        }
    }

    public PaymentDetailFocusHighlighterAlt(com.elvera.mbanking.databinding.ActivityPaymentDetailQrisBinding binding, com.elvera.mbanking.view.qris.PaymentDetailQrisActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
}
