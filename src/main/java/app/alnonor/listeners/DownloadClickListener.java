/*
 * Handles a tap on the receipt screen's download button. It closes the activity's dialog if there
 * is one, then saves an image of the receipt container and shows a confirmation dialog. The action
 * buttons are shown again whether saving succeeds or fails.
 */
package app.alnonor.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.alnonor.AlnoNorActivity;

import com.elvera.mbanking.databinding.AlnoNorBinding;
import app.util3.AppHelper;
public final class DownloadClickListener implements View.OnClickListener {
    private final AlnoNorActivity activity;

    public DownloadClickListener(AlnoNorActivity activity) {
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
            AppHelper.saveViewImage(activity, ((AlnoNorBinding) activity.getBinding()).receiptContainer, "d");
            // Runs only if saving did not throw; if anything is thrown, this message is skipped
            // and the Throwable is logged instead.
            activity.getTools().showGlobalDialog(activity, "Yeah", activity.getString(R.string.download_berhasil));
        } catch (Throwable e) {
            AppHelper.logException(e);
        } finally {
            activity.setButtonsVisible(Boolean.TRUE);
        }
    }
}
