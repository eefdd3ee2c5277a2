/*
 * Shows the linking terms and conditions from a bundled HTML asset in a WebView, and wires the
 * agree checkbox, link button, expandable title and back navigation to listener classes. When the
 * view-model delivers user data through showResult, the data is converted to a CalroRenModel and
 * MPAdditionalInformationActivity is started with it. The other result callbacks are empty here.
 * The view-model is stopped on pause and destroyed with the activity.
 */
package com.elvera.mbanking.view.calroren

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import com.elvera.mbanking.R
import org.koin.android.ext.android.getKoin
import kotlin.jvm.internal.Ref
import app.feature.listener.RequestStatus
import app.format.setClickListener
import app.motion.pay.callback.CalroRenView
import com.elvera.mbanking.databinding.TermsWebBinding
import app.ui.listener.BaseViewBindingActivity
import app.util2.handleActivityError
import app.util2.showErrorToast
import app.view.calroren.ButtonEnableListener
import app.view.calroren.LinkTncAcceptClickListener
import app.view.calroren.LinkTncBackListener
import app.view.calroren.CalroRenResultView
import app.view.calroren.TncExpandClickListener
import app.view.calroren.TncScrollListener
import calroren.response.LinkStatusModel
import calroren.response.OccupationModel
import calroren.response.RegistrationModel
import calroren.response.UserDataModel

class MPLinkTNCActivity : BaseViewBindingActivity<TermsWebBinding>(), CalroRenResultView {

    // Resolved from the dependency container with this activity as its parameter
    val viewModel: CalroRenView by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        this.getKoin().get(CalroRenView::class, null) { org.koin.core.parameter.parametersOf(this) }
    }

    override fun showCategories(data: List<OccupationModel>) {}

    override fun setLoading(isLoading: Boolean) {
        if(isLoading) tools.showLoading(this) else tools.dismissDialog()
    }

    override fun showHeader(data: RegistrationModel) {}

    override fun showSummary(data: LinkStatusModel) {}

    override fun createBinding() = TermsWebBinding.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) {
        val typedValue = TypedValue()
        // Resolves the theme attribute and follows references, so typedValue.data holds the final
        // value, which is then applied as the WebView background.
        theme.resolveAttribute(R.attr.theme, typedValue, true)
        val colorResId = typedValue.data
        binding.webviewMpLinkTnC.setBackgroundColor(colorResId)
        binding.webviewMpLinkTnC.loadUrl("file:///android_asset/motionpaytnc/mp-tnc-ind.html")
        binding.nsMPTnC
            .setOnScrollChangeListener(TncScrollListener(binding,this))
    }

    override fun initListeners() {
        // Shared flag between the title click listener and its later invocations
        val hasExpanded = Ref.BooleanRef()
        // The flag starts as true, and the listener holds this same Ref, so any change it makes
        // carries over to later clicks.
        hasExpanded.element = true
        binding.mpLinkTnCTitle.setOnClickListener(TncExpandClickListener(hasExpanded, this))
        binding.btnLink.setClickListener(action = LinkTncAcceptClickListener(this))
        binding.toolbarMpLinkTnc.onBackListener = LinkTncBackListener(this)
        // Each check or uncheck of the agree box is passed to ButtonEnableListener along with the
        // whole binding.
        binding.cbAgreeTnc.setOnCheckedChangeListener(ButtonEnableListener(binding))
    }

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun onError(e: Throwable, requestType: RequestStatus) {
        handleActivityError(tools, e)
    }

    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
        showErrorToast(tools, errorMessage)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.destroy()
    }

    override fun onPause() {
        super.onPause()
        viewModel.stop()
    }

    override fun showResult(data: UserDataModel) {
        Intent(this, MPAdditionalInformationActivity::class.java).also {
            // The key must match the one read in MPAdditionalInformationActivity.initViews, or
            // that screen receives a null model.
            it.putExtra("extra_data_user", data.toCalroRenModel())
            startActivity(it)
        }
    }

}
