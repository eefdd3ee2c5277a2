/*
 * Shows a lifestyle item's terms-and-conditions screen. It reads a TncClassModel from the intent,
 * fills the toolbar, texts, button and image from it, then asks the injected presenter for the
 * detail in the current language. The presenter answers through the TncView methods, and
 * showTncList renders the first item's title as styled HTML in the web view. The next button opens
 * LifesytleWebviewActivity and passes the title that initViews resolved.
 */
package com.elvera.mbanking.view.lifestyle

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.elvera.mbanking.R
import app.util3.recordException
import app.util2.isSelectedLanguageEnglish
import app.util2.showErrorDialog
import app.util2.showMessageDialog
import app.format.setClickListener
import app.feature.listener.RequestStatus
import app.kvision.transaction.list.TncPresenter
import app.lifestyle.model.TncClassModel
import app.tnc.model.TncDetailRequest
import app.tnc.model.TncModel
import app.tnc.view.TncView
import com.elvera.mbanking.databinding.LinearWebToolbarBinding
import app.ui.listener.BaseViewBindingActivity
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class LifestyleTNCActivity : BaseViewBindingActivity<LinearWebToolbarBinding>(), TncView {

  /**
   * Koin passes this activity as a parameter, so the presenter can call back into the TncView
   * methods below.
   */
  val presenter: TncPresenter by inject { parametersOf(this) }

  var tncData: TncClassModel? = null
  private var title: String? = ""

  private var language: String = ""

  /**
   * Lazy, so the string resource is only looked up when a page load fails.
   */
  private val failedContentMessage: String by lazy {
    resources.getString(R.string.failed_to_load_content)
  }

  override fun createBinding(): LinearWebToolbarBinding {
    return LinearWebToolbarBinding.inflate(layoutInflater)
  }

  override fun initViews(savedInstanceState: Bundle?) {
    // API 33 and up use the typed overload. Older versions use the untyped call with a safe cast.
    // Either way tncData is null if the extra is missing or of another type.
    tncData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      intent.getParcelableExtra("TNC_CLASS_MODEL", TncClassModel::class.java)
    } else {
      intent.getParcelableExtra<Parcelable>("TNC_CLASS_MODEL") as? TncClassModel
    }

    // The same "en"/"id" code picks the title below and is sent in the detail request.
    language = if (isSelectedLanguageEnglish(this)) {
      "en"
    } else {
      "id"
    }

    // If the model or its titles are absent, title becomes null, and toString() later yields the
    // text "null".
    title = if (language == "en") tncData?.lifestyleResponseModel?.titleEn
    else tncData?.lifestyleResponseModel?.titleId

    // The image title is used only when isTitleImage is exactly true. Null or false falls back to
    // the text title.
    if (tncData?.isTitleImage == true) {
      tncData?.imageTitleId?.toInt()?.let {
        binding.toolbar.setToolbarImageTitle(it)
      }
    } else {
      binding.toolbar.text = title.toString()
    }
    binding.textView.text = tncData?.firstDescription
    binding.secondTextView.text = tncData?.secondDescription
    binding.thirdTextView.text = tncData?.additionalInformation
    binding.btnNext.text = tncData?.buttonText
    binding.apply {
      Glide.with(this@LifestyleTNCActivity).load(tncData?.imageFirstDescription).into(imageView)
      // Only for the "ALADIN" code, the image is pinned to the start with a bottom margin of
      // _3sdp. The cast requires the image's parent to be a LinearLayout.
      if (tncData?.lifestyleResponseModel?.code == "ALADIN") {
        val params = imageView.layoutParams as LinearLayout.LayoutParams
        params.setMargins(
          0, 0, 0, resources.getDimensionPixelSize(R.dimen._3sdp)
        )
        imageView.scaleType = ImageView.ScaleType.FIT_START
        imageView.layoutParams = params
      }
    }

    // The code is null when tncData or its response model is missing.
    presenter.fetchTncDetail(TncDetailRequest(language, tncData?.lifestyleResponseModel?.code))
  }

  override fun initListeners() {
    binding.btnNext.setClickListener {
      val intent = Intent(this, LifesytleWebviewActivity::class.java)
        .putExtra("TITLE", title.toString())
      startActivity(intent)
    }
  }

  /**
   * Only the first item's title is used, as the HTML body. A null title leaves the web view
   * untouched.
   */
  override fun showTncList(list: List<TncModel>) {
    list[0].title?.let {
      with(binding) {
        webSK.setBackgroundColor(Color.TRANSPARENT)
        webSK.settings.defaultFontSize = 14

        val html =
          "<html><head><style>@font-face " +
            "{font-family: avenir_regular; color:#152a4c; src: url('file:///android_asset/fonts/avenir_regular.otf');}" +
            "body {font-family: avenir_regular; color:#152a4c;}" +
            "</style></head>" +
            "<body>" +
            it +
            "</body></html>"

        try {
          webSK.loadDataWithBaseURL("file:///android_asset/", html, "text/html; charset=UTF-8", null, "about:blank")
        } catch (ex: Exception) {
          recordException(ex)
          // On failure the exception is recorded and the fallback message is loaded as the page
          // content instead.
          webSK.loadData(failedContentMessage, "text/html; charset=UTF-8", null)
        }
      }
    }
  }

  override fun updateTncList(list: List<TncModel>) {
  }

  override fun onError(e: Throwable, requestType: RequestStatus) {
    showErrorDialog(tools, e)
  }

  override fun onMessage(errorMessage: String, requestType: RequestStatus) {
    showMessageDialog(tools, message = errorMessage, errorImage = R.drawable.icon_error_broken_heart)
  }

  /**
   * Left empty, so no loading indicator is shown on this screen.
   */
  override fun showLoading(isLoading: Boolean) {
  }
}
