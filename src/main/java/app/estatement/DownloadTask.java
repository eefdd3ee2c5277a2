/*
 * Builds and enqueues a system DownloadManager request for a file. The request carries the stored
 * cookies for the URL and a bearer token, and saves the file under the given name in the public
 * Downloads folder. The returned id is stored on the owner. Follow-up UI work is posted to
 * mainHandler: DownloadProgressStarter on success, or DownloadErrorReporter on any exception.
 */
package app.estatement;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Environment;
import android.webkit.CookieManager;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadTask implements Runnable {
    public final String fileName;
    public final PdfDownloader owner;
    public final String token;
    public final String url;

    public DownloadTask(String url, PdfDownloader pdfDownloader, String token, String fileName) {
        this.url = url;
        this.owner = pdfDownloader;
        this.token = token;
        this.fileName = fileName;
    }

    @Override
    public final void run() {
        String url = this.url;
        PdfDownloader pdfDownloader = this.owner;
        String token = this.token;
        String fileName = this.fileName;
        Intrinsics.checkNotNullParameter(url, "$url");
        Intrinsics.checkNotNullParameter(pdfDownloader, "this$0");
        Intrinsics.checkNotNullParameter(fileName, "$finalFileName");
        try {
            // The URL is trimmed both here and for the cookie lookup, so surrounding whitespace
            // changes neither the request nor the cookies sent with it.
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(kotlin.text.StringsKt.trim(url).toString()));
            request.addRequestHeader("cookie", CookieManager.getInstance().getCookie(kotlin.text.StringsKt.trim(url).toString()));
            request.addRequestHeader("Authorization", "Bearer " + token);
            request.setTitle(fileName);
            // NETWORK_MOBILE | NETWORK_WIFI
            request.setAllowedNetworkTypes(3);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
            // downloadId is set before the progress step is posted, so the owner already holds the
            // id when loading appears.
            pdfDownloader.downloadId = pdfDownloader.getDownloadManager().enqueue(request);
            pdfDownloader.mainHandler.post(new DownloadProgressStarter(pdfDownloader));
        } catch (Exception e) {
            pdfDownloader.mainHandler.post(new DownloadErrorReporter(pdfDownloader, e));
            String message = "proceedDownload: " + e;
        }
    }
}
