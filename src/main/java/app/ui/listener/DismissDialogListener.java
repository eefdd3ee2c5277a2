/*
 * Click handler that only closes the given dialog; the VAFormActivity passed in is accepted but
 * not kept.
 */
package app.ui.listener;

import android.app.AlertDialog;
import android.view.View;

import app.util3.DebouncedClickListener;

import com.elvera.mbanking.activity.VAFormActivity;

/**
 * Dismiss dialog listener.
 */
public class DismissDialogListener extends DebouncedClickListener {
    public final AlertDialog dialog;

    public DismissDialogListener(VAFormActivity activity, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSafeClick(View v) {
        dialog.dismiss();
    }
}
