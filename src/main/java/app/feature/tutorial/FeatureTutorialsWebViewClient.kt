/*
 * Sends WebView load failures to the tutorial activity. A host-lookup failure, from either the old
 * or the request-based onReceivedError callback, opens the no-internet dialog. HTTP 400, 404 and
 * 408 responses for the main frame call the activity's applyViewVisibility. Every HTTP error is
 * also passed to AppHelper.recordException with its status and URL. SSL errors store the primary
 * error code as a Crashlytics custom key and then cancel the load.
 */
package app.feature.tutorial

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.util3.AppHelper
import com.elvera.mbanking.view.featureTutorials.FeatureTutorialsActivity
import java.net.HttpURLConnection.HTTP_BAD_REQUEST
import java.net.HttpURLConnection.HTTP_CLIENT_TIMEOUT
import java.net.HttpURLConnection.HTTP_NOT_FOUND
import com.google.firebase.crashlytics.FirebaseCrashlytics

class FeatureTutorialsWebViewClient(private val activity: FeatureTutorialsActivity) :
    WebViewClient() {
    /**
     * Older Android releases call this form instead of the request-based one below. Only
     * ERROR_HOST_LOOKUP is acted on, and all other codes are ignored.
     */
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        when (errorCode) {
            ERROR_HOST_LOOKUP -> {
                activity.showNoInternetDialog()
            }
        }
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        errorResponse?.statusCode.toString()
        // The exception is built only for reporting and is never thrown, so each HTTP error is
        // logged, including those for images and scripts inside the page.
        AppHelper.recordException(RuntimeException("onReceivedHttpError ${errorResponse?.statusCode} ${request?.url}"))
        when (errorResponse?.statusCode) {
            HTTP_BAD_REQUEST, HTTP_NOT_FOUND, HTTP_CLIENT_TIMEOUT -> {
                // Subresource failures are logged but leave the screen as it is. Only a main-frame
                // 400, 404 or 408 changes visibility.
                if (request?.isForMainFrame == true) activity.applyViewVisibility()
            }
        }
    }

    /**
     * This form runs on newer platforms and handles the same single error code as the old
     * callback.
     */
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        error?.errorCode.toString()
        when (error?.errorCode) {
            ERROR_HOST_LOOKUP -> {
                activity.showNoInternetDialog()
            }
        }
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        FirebaseCrashlytics.getInstance().setCustomKey("ssl_error", error?.primaryError!!)
        // The handler is always cancelled and never told to proceed, so a page whose certificate
        // check fails is never shown.
        handler?.cancel()
    }

}
