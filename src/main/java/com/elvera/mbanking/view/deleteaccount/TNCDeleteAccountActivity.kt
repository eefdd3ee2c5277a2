/*
 * Shows the account deletion terms in a WebView and leads on to FormDeleteAccountActivity.
 * initViews parses the TNC_DESC extra with Gson into tncData, wraps its title in an HTML page and
 * loads that page base64-encoded. If encoding or loading throws, the exception is recorded and a
 * failure message is loaded instead.
 */
package com.elvera.mbanking.view.deleteaccount

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding
import app.deleteaccount.model.TNCDeleteModel
import app.format.setClickListener
import app.ui.binding.WebViewBinding
import app.ui.listener.BaseViewBindingActivity
import app.util3.AppHelper
import app.util3.DebouncedClickListener
import com.google.gson.Gson
import com.elvera.mbanking.R
import java.nio.charset.StandardCharsets

class TNCDeleteAccountActivity : BaseViewBindingActivity<ViewBinding>() {

	var tncData: TNCDeleteModel? = null

	private val failedLoadMessage: String by lazy {
		resources.getString(R.string.failed_to_load_content)
	}


	override fun createBinding(): ViewBinding {
		val view = layoutInflater.inflate(R.layout.activity_tnc_delete_account, null, false)
		// id holds the view being looked up, so the thrown message names the first one that is
		// missing.
		var id = R.id.btnSubmit
		val button = view.findViewById<Button>(R.id.btnSubmit)
		if (button != null) {
			id = R.id.imgBack
			val icon = view.findViewById<AppCompatImageView>(R.id.imgBack)
			if (icon != null) {
				id = R.id.scrollSK
				val scroll = view.findViewById<ScrollView>(R.id.scrollSK)
				if (scroll != null) {
					id = R.id.tv_tnc_title
					val title = view.findViewById<TextView>(R.id.tv_tnc_title)
					if (title != null) {
						id = R.id.webSK
						val webView = view.findViewById<WebView>(R.id.webSK)
						if (webView != null) {
							return WebViewBinding(view as LinearLayout, button, icon, scroll, title, webView)
						}
					}
				}
			}
		}
		val resourceName = view.resources.getResourceName(id)
		throw NullPointerException("Missing required view with ID: $resourceName")
	}


	override fun initViews(savedInstanceState: Bundle?) {

		// Gson returns null for a null string, so a missing extra leaves tncData null.
		tncData =
			Gson().fromJson(intent.getStringExtra("TNC_DESC"),
				TNCDeleteModel::class.java)

		// If tncData is null, the safe call yields null and toString() turns it into the text
		// null, which then becomes the page body.
		val htmlContent = tncData?.title.toString()

		val binding = this.binding as WebViewBinding
		binding.webView.setBackgroundColor(Color.TRANSPARENT)
		val settings = binding.webView.settings
		settings.setDefaultFontSize(14)
		val htmlCode =
			"<html>" +
				"<head><style>@font-face {font-family: 'verdana';" +
						"src: url('file://" + Typeface.createFromAsset(this.assets,
					"fonts/avenir_medium.otf") + "/verdana.ttf');}body {font-family: 'verdana';}</style></head>" +
				"<body>" +
				htmlContent +
				"</body></html>"

		try {
			// Base64 encoding, paired with the base64 argument to loadData, keeps characters such
			// as # and % in the HTML from being read as URL syntax.
			val data = Base64.encodeToString(htmlCode.toByteArray(StandardCharsets.UTF_8), Base64.DEFAULT)
			binding.webView.loadData(data, "text/html; charset=UTF-8", "base64")
		} catch (e: Exception) {
			AppHelper.recordException(e)
			// The fallback passes null as the encoding, so the message is loaded as plain,
			// unencoded data.
			binding.webView.loadData(
				failedLoadMessage,
				"text/html; charset=UTF-8", null
			)
		}

	}

	override fun initListeners() {
		val binding = this.binding as WebViewBinding
		binding.button.setClickListener {
			startActivity(Intent(this@TNCDeleteAccountActivity, FormDeleteAccountActivity::class.java))
		}

		// The back icon closes only this screen, through onSafeClick of DebouncedClickListener.
		binding.icon.setOnClickListener(object : DebouncedClickListener() {
			override fun onSafeClick(v: View?) {
				finish()
			}
		})


	}
}
