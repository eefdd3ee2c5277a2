/*
 * Saves an image of the receipt container when its button is tapped, after first closing the
 * activity's dialog if one exists. Unlike the download listener, it shows no confirmation and
 * passes a different tag string.
 */
package app.alnonor.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.elvera.mbanking.view.alnonor.AlnoNorActivity;

import com.elvera.mbanking.databinding.AlnoNorBinding;
import app.util3.AppHelper;
public final class PayClickListener implements View.OnClickListener {
    private final AlnoNorActivity activity;

    public PayClickListener(AlnoNorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog dialog = activity.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
        // Action buttons are hidden while the receipt view is captured
        try {
            activity.setButtonsVisible(Boolean.FALSE);
            AppHelper.saveViewImage(activity, ((AlnoNorBinding) activity.getBinding()).receiptContainer, "s");
        } catch (Throwable e) {
            AppHelper.logException(e);
        } finally {
            // The finally block restores the buttons even when saving throws, so a failure never
            // leaves them hidden.
            activity.setButtonsVisible(Boolean.TRUE);
        }
    }
}
