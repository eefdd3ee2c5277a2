package app.transfer.listener;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.transferNew.view.TransferNewActivity;

import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Receives the result of the screen that edits a favorite's name.
 */
public final class FavoriteSaveResultListener implements ActivityResultCallback<ActivityResult> {
    public final TransferNewActivity activity;

    public FavoriteSaveResultListener(TransferNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        TransferNewActivity activity = this.activity;
        ActivityResult result = obj;
        int noRequestCode = TransferNewActivity.NO_REQUEST_CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // -1 is Activity.RESULT_OK. Any other result shows nothing. On success, a message dialog
        // with the green checklist icon confirms the change.
        if (result.getResultCode() == -1) {
            String string = activity.getString(R.string.changes_saved);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.changes_saved)");
            String string2 = activity.getString(R.string.nama_favorit_berhasil_diubah);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.nama_favorit_berhasil_diubah)");
            String string3 = activity.getString(R.string.ok);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.ok)");
            activity.showMessageDialog(string, string2, string3, R.drawable.ic_checklist_green_new, true);
        }
    }
}
