/*
 * Handles the share button of the top-up detail bottom sheet. It closes the sheet, hides the
 * activity's buttons, saves contentLayout as an image and then shows the buttons again. A failed
 * save is recorded, not thrown.
 */
package app.ui.listener;

import android.app.AlertDialog;
import android.view.View;

import com.elvera.mbanking.activity.TopupDetailActivity;

import com.elvera.mbanking.databinding.TopupDetailBinding;
import app.util3.AppHelper;

public final class ShareDialogClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final TopupDetailActivity activity;

    public ShareDialogClickListener(AlertDialog dialog, TopupDetailActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }


    @Override
    public final void onClick(View view) {

        AlertDialog dialog = this.dialog;
        TopupDetailActivity activity = this.activity;
        dialog.dismiss();
        try {
            // The buttons stay hidden only while contentLayout is saved; the normal path, the
            // caught failure and the rethrow path all set them visible again.
            activity.setButtonsVisible(false);
            AppHelper.saveLayoutAsImage(activity, ((TopupDetailBinding) activity.getBinding()).contentLayout, "s");
        } catch (Throwable error) {
            try {
                AppHelper.recordException(error);
                String message = "onShare: " + error;
            } catch (Throwable recordError) {
                // If recording the error itself throws, the buttons are restored before that error
                // propagates, so the screen is never left without them.
                activity.setButtonsVisible(true);
                throw recordError;
            }
        }

        activity.setButtonsVisible(true);
    }
}
