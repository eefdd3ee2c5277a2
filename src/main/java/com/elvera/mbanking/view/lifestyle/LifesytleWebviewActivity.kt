/*
 * Hosts the lifestyle web page in a web view. It shows the title passed by LifestyleTNCActivity,
 * enables JavaScript and DOM storage, loads sessionManager.redirectUrl and attaches
 * LifestyleWebViewClient. Back presses open an exit confirmation sheet. handleLoadError swaps the
 * page for LifestyleErrorActivity.
 */
package com.elvera.mbanking.view.lifestyle

import android.content.Intent
import android.os.Bundle
import android.webkit.WebSettings
import com.elvera.mbanking.R
import app.format.hide
import app.lifestyle.BottomSheetConfirmListener
import app.lifestyle.LifestyleDialogHomeListener
import app.lifestyle.LifestyleWebViewClient
import app.lifestyle.WebviewBackListener
import com.elvera.mbanking.databinding.ToolbarWebBinding
import app.ui.listener.BaseViewBindingActivity
import app.ui.sheet.ConfirmationBottomSheet

class LifesytleWebviewActivity: BaseViewBindingActivity<ToolbarWebBinding>() {

  override fun createBinding(): ToolbarWebBinding {
    return ToolbarWebBinding.inflate(layoutInflater)
  }

  override fun initViews(savedInstanceState: Bundle?) {
    // This extra is set by LifestyleTNCActivity. When it is missing, the toolbar keeps its default
    // text.
    val title = intent.getStringExtra("TITLE")
    binding.toolbar.setDrawableStartVisibility(false)

    title?.let { binding.toolbar.text = it }
    binding.webView.settings.javaScriptEnabled = true
    binding.webView.settings.domStorageEnabled = true
    binding.webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
    // The URL is read from sessionManager, not from the intent.
    binding.webView.loadUrl(sessionManager.redirectUrl)
    binding.webView.webViewClient = LifestyleWebViewClient(this)
  }

  override fun initListeners() {
    binding.apply {
      toolbar.setOnToolbarDrawableEndClick(WebviewBackListener(this@LifesytleWebviewActivity))
    }
  }

  /**
   * Back presses never close the screen directly. They always go through the exit confirmation.
   */
  override fun onBackPressCallback() {
    showExitDialog()
  }

  companion object {

    const val DEFAULT_CODE = 0

    /**
     * Declared as an extension in the companion, so code holding the activity can call it. It
     * hides the web view, opens the error screen, then destroys the web view.
     */
    fun LifesytleWebviewActivity.handleLoadError() {
      with(binding) {
        webView.hide()
      }

      startActivity(Intent(this, LifestyleErrorActivity::class.java))

      binding.webView.destroy()
    }
  }

  override fun onStart() {
    super.onStart()
    // Registers this activity as current in tools each time it becomes visible.
    tools.setCurrentActivity(this)
  }

  fun showExitDialog() {
    val sheet = ConfirmationBottomSheet(
      logo = R.drawable.icon_error_broken_heart,
      title = getString(R.string.anda_yakin_keluar),
      subTitle = getString(R.string.jika_keluar_anda_akan_kembali_ke_laman_utama),
      outlineButtonText = getString(R.string.iya),
      fillButtonText = getString(R.string.no)
    )
    // Inside apply, this is whatever show returns. BottomSheetConfirmListener gets that object,
    // while the outline ("iya") listener gets the activity.
    sheet.show(supportFragmentManager).apply {
      setFillListener(BottomSheetConfirmListener(this))
      setOutlineListener(LifestyleDialogHomeListener(this@LifesytleWebviewActivity))
    }
  }

}
