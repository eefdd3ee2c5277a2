/*
 * Step posted to the owner's mainHandler after a download request fails. It hides the loading
 * dialog, records the exception, and passes the exception message to the owner's download
 * callback.
 */
package app.estatement;

import app.util3.AppHelper;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadErrorReporter implements Runnable {
    public final Exception error;
    public final PdfDownloader owner;

    public DownloadErrorReporter(PdfDownloader pdfDownloader, Exception exc) {
        this.owner = pdfDownloader;
        this.error = exc;
    }

    @Override
    public final void run() {
        PdfDownloader pdfDownloader = this.owner;
        Exception exc = this.error;
        Intrinsics.checkNotNullParameter(pdfDownloader, "this$0");
        Intrinsics.checkNotNullParameter(exc, "$e");
        // Loading is hidden and the error recorded before the callback check, so both still happen
        // when downloadCallback is unset and an UninitializedPropertyAccessException is thrown.
        pdfDownloader.getLoadingDialog().hideLoading();
        AppHelper.recordException(exc);
        PdfDownloader.DownloadCallback downloadCallback = pdfDownloader.downloadCallback;
        if (downloadCallback != null) {
            // String.valueOf turns a null message into the text "null", so the callback never
            // receives null.
            downloadCallback.onDownloadError(String.valueOf(exc.getMessage()));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("downloadCallback");
            throw null;
        }
    }
}
