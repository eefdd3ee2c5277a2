/*
 * Closes the held AlertDialog, then saves the top-up detail's contentLayout as an image with the
 * buttons hidden. When the save returns, it shows a success message through preferenceHelper.
 */
package app.ui.listener;

import android.app.AlertDialog;
import android.view.View;

import com.elvera.mbanking.R;
import com.elvera.mbanking.activity.TopupDetailActivity;

import com.elvera.mbanking.databinding.TopupDetailBinding;
import app.util3.AppHelper;

import kotlin.jvm.internal.Intrinsics;

public final class TopupDownloadClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final TopupDetailActivity activity;

    public TopupDownloadClickListener(AlertDialog dialog2, TopupDetailActivity act) {
        this.dialog = dialog2;
        this.activity = act;
    }

    @Override
    public final void onClick(View it) {
        AlertDialog dialog = this.dialog;
        TopupDetailActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The dialog is dismissed before the save starts, so it is closed even if the save fails.
        dialog.dismiss();
        try {
            // The buttons stay hidden for the whole save, and the finally block shows them again
            // whether the save succeeds or throws.
            activity.setButtonsVisible(false);
            AppHelper.saveLayoutAsImage(activity, ((TopupDetailBinding) activity.getBinding()).contentLayout, "d");
            activity.preferenceHelper.showMessage(activity, "Yeah", activity.getString(R.string.download_berhasil));
        } catch (Throwable e) {
            AppHelper.recordException(e);
            e.toString();
        } finally {
            activity.setButtonsVisible(true);
        }
    }
}
