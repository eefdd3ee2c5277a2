package app.ui.callbacks;

import android.view.View;

/**
 * Click listener that executes [CreditCardListener.onClose] when the view is clicked.
 */
public final class CreditCardListClickListener implements View.OnClickListener {
    public final CreditCardListener listener;

    public CreditCardListClickListener(CreditCardListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View it) {
        CreditCardListener listener = this.listener;
        listener.onClose();
    }
}
