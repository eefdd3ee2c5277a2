/*
 * Consumes a Boolean activity result. On true it downloads the activity's pending PDF URL under
 * its pending file name through downloadReceiver; on false it does nothing.
 */
package app.mutation.history;

import com.elvera.mbanking.view.valraNex.ValraNexActivity;

import app.estatement.PdfDownloader;
import kotlin.jvm.internal.Intrinsics;

public final class StatementDownloadListener implements androidx.activity.result.ActivityResultCallback {
    public final ValraNexActivity activity;

    public StatementDownloadListener(ValraNexActivity valraNexActivity) {
        this.activity = valraNexActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        ValraNexActivity valraNexActivity = this.activity;
        // The result must be a Boolean. Another type fails the cast, and null fails on unboxing.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Intrinsics.checkNotNullParameter(valraNexActivity, "this$0");
        if (booleanValue) {
            PdfDownloader pdfDownloader = valraNexActivity.downloadReceiver;
            // downloadReceiver must be set before the result arrives, or an uninitialized-property
            // exception is thrown.
            if (pdfDownloader == null) {
                Intrinsics.throwUninitializedPropertyAccessException("downloadReceiver");
                throw null;
            }
            pdfDownloader.downloadPdf(valraNexActivity.getPendingPdfUrl(), valraNexActivity.getPendingFileName(), false);
        }
    }
}
