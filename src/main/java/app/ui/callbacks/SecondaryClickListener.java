package app.ui.callbacks;

import android.view.View;

/**
 * Click listener that calls the cancel callback of [listener].
 */
public final class SecondaryClickListener implements View.OnClickListener {
    public final ConfirmListener listener;
    public SecondaryClickListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View it) {
        ConfirmListener listener = this.listener;
        listener.onCancel();
    }
}
