/*
 * Posted after a download is enqueued. It shows the loading dialog on the owner's context and then
 * starts timeoutTimer, so the timeout counts from the moment loading is shown.
 */
package app.estatement;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadProgressStarter implements Runnable {
    public final PdfDownloader owner;

    public DownloadProgressStarter(PdfDownloader pdfDownloader) {
        this.owner = pdfDownloader;
    }

    @Override
    public final void run() {
        PdfDownloader pdfDownloader = this.owner;
        Intrinsics.checkNotNullParameter(pdfDownloader, "this$0");
        pdfDownloader.getLoadingDialog().showLoading(pdfDownloader.context);
        pdfDownloader.timeoutTimer.start();
    }
}
