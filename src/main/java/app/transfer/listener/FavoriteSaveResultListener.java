/*
 * Shows a success message dialog when the launched screen returns RESULT_OK. The title, body and
 * button text all come from string resources.
 */
package app.transfer.listener;

import android.app.Activity;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.transferNew.view.TransferNewActivity;

import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Holds only the activity, which supplies both the strings and the dialog.
 */
public final class FavoriteSaveResultListener implements ActivityResultCallback<ActivityResult> {
    public final TransferNewActivity activity;

    public FavoriteSaveResultListener(TransferNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        TransferNewActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Any result other than RESULT_OK shows nothing. On success, a message dialog
        // with the green checklist icon confirms the change.
        if (result.getResultCode() == Activity.RESULT_OK) {
            // All three strings are resolved through the activity, so they follow its locale.
            String string = activity.getString(R.string.changes_saved);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.changes_saved)");
            String string2 = activity.getString(R.string.nama_favorit_berhasil_diubah);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.nama_favorit_berhasil_diubah)");
            String string3 = activity.getString(R.string.ok);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.ok)");
            // The checklist drawable id and the final true flag are passed unchanged to
            // showMessageDialog.
            activity.showMessageDialog(string, string2, string3, R.drawable.ic_checklist_green_new, true);
        }
    }
}
