/*
 * Drives loading and error handling for the lifestyle WebView activity. Every page start checks
 * the network, and every finish or error dismisses the loading shown through the activity's
 * preferenceHelper. Only failures of the page's own URL call handleLoadError: host lookup or
 * connect errors, or HTTP 400, 404 or 408. All links open inside the same WebView.
 */
package app.lifestyle

import android.graphics.Bitmap
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.elvera.mbanking.view.lifestyle.LifesytleWebviewActivity
import com.elvera.mbanking.view.lifestyle.LifesytleWebviewActivity.Companion.handleLoadError

class LifestyleWebViewClient(val activity: LifesytleWebviewActivity) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)

        // The check runs at each page start, so a lost connection is reported without waiting for
        // a load error.
        if (!activity.preferenceHelper.isNetworkAvailable(activity)) {
            activity.handleLoadError()
            activity.preferenceHelper.dismissLoading()
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        activity.preferenceHelper.dismissLoading()
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // With a null request this becomes the text "null", since toString is called on a null
        // Uri.
        val url = request?.url.toString()
        view?.loadUrl(url)

        // Returning true after loadUrl keeps every navigation inside this WebView instead of
        // handing it to another app.
        return true
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        activity.preferenceHelper.dismissLoading()

        if (error != null) {
            // Only errors of the page itself count, not those of its sub-resources
            if (request?.url.toString() == view?.url.toString()) {
                if (error.errorCode == WebViewClient.ERROR_HOST_LOOKUP || error.errorCode == WebViewClient.ERROR_CONNECT) {
                    activity.handleLoadError()
                }
            }
        }
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        activity.preferenceHelper.dismissLoading()

        // This older overload acts only below Android M, where the request-based overload is never
        // called, so one error is not handled twice.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (failingUrl == view?.url.toString()) {
                if (errorCode == WebViewClient.ERROR_CONNECT || errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
                    activity.handleLoadError()
                }
            }
        }
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        super.onReceivedHttpError(view, request, errorResponse)

        if (errorResponse != null) {
            // Loading is dismissed only when a response is present.
            activity.preferenceHelper.dismissLoading()

            if (request?.url.toString() == view?.url.toString()) {
                // Other statuses, e.g. 500, only dismiss loading and leave the page as shown.
                when (errorResponse.statusCode) {
                    400, 404, 408 -> activity.handleLoadError()
                }
            }
        }
    }
}
