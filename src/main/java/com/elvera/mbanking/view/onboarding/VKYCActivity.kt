/*
 * Runs a video identity check inside a WebView. onCreate reads the url extra and loads it at once
 * if the camera, microphone and audio-settings permissions are all granted. Otherwise it requests
 * them with code 10, and onRequestPermissionsResult either loads the same stored url or finishes.
 * The WebViewClient cancels pages with SSL errors after logging the error code and showing a
 * failure dialog. It also ends the activity on the first navigation the page asks for.
 * PermissionChromeClient grants the page's media requests only for the origin of the starting url.
 */
package com.elvera.mbanking.view.onboarding

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.elvera.mbanking.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.ui.callbacks.BaseShakeActivity
import app.util3.SecurePrefs

class VKYCActivity : BaseShakeActivity() {

    val prefs by lazy { SecurePrefs(this, "vkycSharePref") }
    /**
     * Kept as a field because the permission callback has to load the url that was read in
     * onCreate.
     */
    var url: String? = ""

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vkyc)

        val parameters = intent.extras
        url = parameters?.getString("url")
        val returnUrl = parameters?.getString("return_url")

        if (hasAllPermissions()) {
            loadWebView(url)
        } else {
            // Request code 10 must match the check in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, REQUIRED_PERMISSIONS, 10)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 10) {
            if (hasAllPermissions()) {
                loadWebView(url)
            } else {
                // If any permission is still denied, the screen closes without loading the page.
                this.finish()
            }
        }

    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun loadWebView(url: String?) {

        val webView = findViewById<WebView>(R.id.vkyc_webview)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true

        webView.webViewClient = object : WebViewClient() {
            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                FirebaseCrashlytics.getInstance().setCustomKey("ssl_error", error?.primaryError!!)
                preferenceHelper.showLoginFailedDialog(
                    this@VKYCActivity,
                    R.drawable.cross_ic,
                    resources.getString(R.string.oops),
                    resources.getString(R.string.please_try_again)
                )
                // Cancelling the handler stops the load instead of proceeding past the failed
                // certificate.
                handler?.cancel()
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                val url = request!!.url.toString()
                // A URL containing "sorry" opens a queue screen first. The vkyc_taspen flag in the
                // secure prefs picks QueueNewActivity when true and QueueActivity otherwise.
                if (url.contains("sorry")) {
                    if (prefs.getBoolean("vkyc_taspen")) {
                        startActivity(Intent(this@VKYCActivity, QueueNewActivity::class.java))
                    } else {
                        startActivity(Intent(this@VKYCActivity, QueueActivity::class.java))
                    }
                }
                // Every navigation request ends the activity, and returning true stops the WebView
                // from loading the new URL. So the page's first redirect or link, of any kind,
                // ends the flow.
                this@VKYCActivity.finish()
                return true
            }
        }
        webView.webChromeClient = PermissionChromeClient().apply {
            // The origin is taken from the starting url only, not from pages loaded after it.
            allowedOrigin = url?.let { Uri.parse(it) }
        }
        if (url != null) {
            webView.loadUrl(url)
        }
    }


    /**
     * True only when each of the three permissions is granted.
     */
    fun hasAllPermissions() = REQUIRED_PERMISSIONS.all {
        ContextCompat.checkSelfPermission(
            baseContext,
            it
        ) == PackageManager.PERMISSION_GRANTED
    }

    class PermissionChromeClient : WebChromeClient() {
        var allowedOrigin: Uri? = null

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        override fun onPermissionRequest(request: PermissionRequest) {
            if (isAllowedOrigin(request.origin)) {
                request.grant(request.resources)
            } else {
                request.deny()
            }
        }

        /**
         * Scheme and host are compared case-insensitively and the port exactly. Uri.getPort gives
         * -1 when no port is written, so two https URLs on the same host without ports match, but
         * one with an explicit 443 does not. A missing starting url, a null request origin or a
         * starting url without a host all deny.
         */
        private fun isAllowedOrigin(origin: Uri?): Boolean {
            val allowed = allowedOrigin ?: return false
            if (origin == null || allowed.host.isNullOrEmpty()) return false
            return origin.scheme.equals(allowed.scheme, ignoreCase = true) &&
                origin.host.equals(allowed.host, ignoreCase = true) &&
                origin.port == allowed.port
        }
    }

    companion object {
        val REQUIRED_PERMISSIONS = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.MODIFY_AUDIO_SETTINGS
        )
    }
}
