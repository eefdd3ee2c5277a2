/*
 * Builds and shows a new bottom-sheet dialog each time the top-up detail share control is clicked.
 * A fresh BottomSheetBinding is inflated and set as the view of the activity's shared dialog
 * builder. The created dialog is handed to the save and share listeners so they can dismiss it.
 */
package app.ui.listener;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.elvera.mbanking.activity.TopupDetailActivity;

import app.ui.binding.BottomSheetBinding;
import app.util.AppUtils;

public final class TopupShareClickListener implements View.OnClickListener {

    public final TopupDetailActivity activity;

    public TopupShareClickListener(TopupDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        TopupDetailActivity activity = this.activity;
        BottomSheetBinding bottomSheetBinding = BottomSheetBinding.inflate(LayoutInflater.from(activity));
        // The builder belongs to the activity and is reused, so setView replaces the previous
        // click's sheet and each dialog shows only the one inflated here.
        activity.getDialogBuilder().setView(bottomSheetBinding.rootView);
        activity.getDialogBuilder().setCancelable(true);
        AlertDialog dialog = activity.getDialogBuilder().create();

        bottomSheetBinding.saveButton.setOnClickListener(new TopupDownloadClickListener(dialog, activity));
        bottomSheetBinding.shareButton.setOnClickListener(new ShareDialogClickListener(dialog, activity));

        Window window = dialog.getWindow();
        if (window != null) {
            // The window background is set only when the dialog has a window; getWindow can return
            // null.
            AppUtils.setWindowBackground(0, window);
        }

        dialog.show();
    }
}
