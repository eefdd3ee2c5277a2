package com.elvera.mbanking.view.faqAndPrivacyPolicy

import android.webkit.WebViewClient

/**
 * The FAQ / privacy-policy WebView's client. Having a client at all keeps links the user follows
 * inside the screen's WebView instead of handing them to a browser; everything else (an SSL error
 * cancels the load) is WebViewClient's default.
 */
class FaqWebViewClient : WebViewClient()
