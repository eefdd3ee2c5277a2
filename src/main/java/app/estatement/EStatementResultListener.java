/*
 * Callback for a Boolean activity result on EStatementCCActivity. A true result resumes the
 * pending download by passing the activity's stored URL and file name to
 * downloadHelper.downloadPdf, and false leaves everything unchanged.
 */
package app.estatement;

import com.elvera.mbanking.view.eStatementCC.EStatementCCActivity;

import kotlin.jvm.internal.Intrinsics;

import androidx.activity.result.ActivityResultCallback;

public final class EStatementResultListener implements ActivityResultCallback<Boolean> {
    public final EStatementCCActivity activity;

    public EStatementResultListener(EStatementCCActivity eStatementCCActivity) {
        this.activity = eStatementCCActivity;
    }

    @Override
    public final void onActivityResult(Boolean obj) {
        EStatementCCActivity eStatementCCActivity = this.activity;
        // Unboxing needs a non-null result, because a null Boolean would throw a
        // NullPointerException here.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Intrinsics.checkNotNullParameter(eStatementCCActivity, "this$0");
        if (booleanValue) {
            // last argument is the default-arguments mask
            eStatementCCActivity.downloadHelper.downloadPdf(eStatementCCActivity.pendingDownloadUrl, eStatementCCActivity.pendingDownloadFileName, true);
        }
    }
}
