/*
 * Shows a remote document inside a WebView by passing the URL from the launching intent, encoded,
 * to Google's embedded viewer. setUpViews reads the "url_web" and "is_need_download_pdf" extras,
 * turns on JavaScript, DOM storage and zoom, and attaches a WebViewDownloadListener only when the
 * flag is true. downloadAction is the entry point for a download: on API 23 and above it checks
 * the storage write permission first, and once it is granted it hands off to startDownload.
 * startDownload runs a DownloadTask under fileName or a fallback name.
 */
package com.elvera.mbanking.activity

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.elvera.mbanking.databinding.ConstraintWebBinding
import app.ui.listener.BindingActivity
import app.ui.listener.WebViewDownloadListener
import app.util3.DownloadTask
import app.util3.RealmHelper

class WebViewActivity : BindingActivity<ConstraintWebBinding>() {

    private var url = ""
    private lateinit var realmHelper: RealmHelper
    private var fileName = ""
    private var needDownloadPdf = false

    override fun createBinding(): ConstraintWebBinding {
        return ConstraintWebBinding.inflate(layoutInflater)
    }

    override fun setUpViews(savedInstanceState: Bundle?) {
        realmHelper = RealmHelper(RealmHelper.openRealm(this))

        // A missing extra becomes an empty string, so the viewer is then loaded with an empty url
        // parameter.
        url = intent.getStringExtra("url_web").orEmpty()
        needDownloadPdf = intent.getBooleanExtra("is_need_download_pdf", false)

        binding.webView.apply {
            webViewClient = WebViewClient()
            webChromeClient = WebChromeClient()
            settings.setSupportZoom(true)
            settings.domStorageEnabled = true
            settings.javaScriptEnabled = true

            // The document is shown through Google's embedded viewer
            loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=${Uri.encode(url)}")

            if(needDownloadPdf){
                setDownloadListener(WebViewDownloadListener(this@WebViewActivity))
            }
        }
    }

    override fun setUpListeners() {}

    /**
     * Below API 23 (M) no runtime check is made and the download starts at once. When the
     * permission is missing, only the request with code 1 is made, and the download is not started
     * on that call.
     */
    val downloadAction = { url: String, userAgent: String ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            // Keeps only the permissions not yet granted, so the request asks for just those.
            val notGranted = permissions.filter {
                ContextCompat.checkSelfPermission(this@WebViewActivity, it) != PackageManager.PERMISSION_GRANTED
            }
            if (notGranted.isNotEmpty()) {
                ActivityCompat.requestPermissions(this@WebViewActivity, notGranted.toTypedArray(), 1)
            } else {
                startDownload(url, userAgent)
            }
        } else {
            startDownload(url, userAgent)
        }
    }

    private fun startDownload(url: String, userAgent: String) {
        // Falls back to a default document name when none was given
        val documentName = if (fileName.isNotEmpty()) fileName else "Northwind Document.pdf"
        // DownloadTask gets this activity as its first argument, together with the URL, the chosen
        // name and the user agent.
        DownloadTask(this, url, documentName, userAgent).execute()
    }

    companion object {
        private const val DEFAULT_FLAG = 0
    }
}
