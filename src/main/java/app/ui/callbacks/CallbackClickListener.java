package app.ui.callbacks;

import android.view.View;

/**
 * Click listener that executes [listener] callback when the view is clicked.
 */
public final class CallbackClickListener implements View.OnClickListener {
    public final DialogActionListener listener;

    public CallbackClickListener(DialogActionListener listener){
        this.listener = listener;
    }

    @Override
    public final void onClick(View it) {
        DialogActionListener listener = this.listener;
        listener.onConfirm();
    }
}
