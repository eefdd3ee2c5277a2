package app.ui.callbacks;

import android.view.View;

/**
 * Click listener that calls the confirm callback of [listener].
 */
public final class PrimaryClickListener implements View.OnClickListener {
    public final ConfirmListener listener;
    public PrimaryClickListener(ConfirmListener listener){
        this.listener = listener;
    }

    @Override
    public final void onClick(View it) {
        ConfirmListener listener = this.listener;
        listener.onConfirm();
    }
}
