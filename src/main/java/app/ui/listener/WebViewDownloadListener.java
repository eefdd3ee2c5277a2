/*
 * Download listener for the in-app browser that hands each download to the activity's
 * downloadAction function with only the URL and user agent; the disposition, MIME type and length
 * are ignored. The action is fetched on every call.
 */
package app.ui.listener;

import android.webkit.DownloadListener;

import com.elvera.mbanking.activity.WebViewActivity;

public final class WebViewDownloadListener implements DownloadListener {
    public final WebViewActivity activity;

    public WebViewDownloadListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        kotlin.jvm.functions.Function2<String, String, kotlin.Unit> downloadAction = this.activity.getDownloadAction();
        downloadAction.invoke(url, userAgent);
    }
}
