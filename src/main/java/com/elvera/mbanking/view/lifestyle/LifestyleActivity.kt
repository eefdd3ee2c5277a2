/*
 * Shows a list of lifestyle partner services. The injected presenter fetches the list and reports
 * back through the LifestyleView callbacks. When the fetch starts, a loading dialog opens, and the
 * showLoading callback closes it. A successful result fills the RecyclerView through an adapter
 * that receives the language code. An error or message hides the list and shows a not-available
 * panel. Tapping an item stores its redirect URL in the session. For the codes "ALADIN" and "MAM",
 * it also opens LifestyleTNCActivity with a TncClassModel built for that partner.
 */
package com.elvera.mbanking.view.lifestyle

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.elvera.mbanking.databinding.ToolbarListBinding
import app.format.hide
import app.format.show
import app.lifestyle.ActivityWrapper
import app.lifestyle.LifestyleAdapter
import app.lifestyle.LifestyleAdapter.LifestyleAdapterListener
import app.lifestyle.LifestyleHomeClickListener
import app.lifestyle.LifestyleView
import app.lifestyle.model.LifestyleResponseList
import app.lifestyle.model.LifestyleResponseModel
import app.lifestyle.model.TncClassModel
import app.lifestyle.presenter.LifestylePresenter
import app.feature.listener.RequestStatus
import app.ui.listener.BaseViewBindingActivity
import com.elvera.mbanking.R
import com.elvera.mbanking.restfulapi.URL
import com.elvera.mbanking.view.dashboard.HomeActivity
import app.util2.isSelectedLanguageEnglish
import app.util2.showErrorDialog
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class LifestyleActivity : BaseViewBindingActivity<ToolbarListBinding>(), LifestyleView, LifestyleAdapterListener {
    /**
     * Koin resolves the presenter lazily on first access, in initViews, and passes this activity
     * as its parameter.
     */
    private val presenter: LifestylePresenter by inject { parametersOf(this) }
    private lateinit var screensNavigator: ActivityWrapper
    /**
     * Set in initViews and passed to each adapter built by openDetail.
     */
    private lateinit var codeLang: String

    /**
     * Runs the base back handling, then starts HomeActivity and closes this task's activities with
     * finishAffinity.
     */
    override fun onBackPressCallback() {
        super.onBackPressCallback()
        this.startActivity(Intent(this, HomeActivity::class.java))
        finishAffinity()
    }

    override fun createBinding(): ToolbarListBinding {
        return ToolbarListBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        screensNavigator = ActivityWrapper(this)
        tools.showLoading(this)
        presenter.fetchLifestyles(URL.LIFESTYLE_LIST)
        // "en" when English is the selected language, otherwise "id".
        val code = if (isSelectedLanguageEnglish(this)) "en" else "id"
        codeLang = code
    }


    override fun initListeners() {
        binding.toolbar.setOnToolbarDrawableStartClick(LifestyleHomeClickListener(this))
    }

    /**
     * Hides the list, shows the not-available panel, and also shows an error dialog for the
     * throwable.
     */
    override fun onError(e: Throwable, requestType: RequestStatus) {
        binding.rvLifestyles.hide()
        binding.llServiceNotAvailable.show()

        showErrorDialog(tools, e)
    }

    /**
     * The presenter calls this callback, and it closes the loading dialog that initViews opened
     * through tools.
     */
    override fun showLoading() {
        tools.dismissDialog()
    }

    /**
     * Changes the same views as onError but shows no dialog.
     */
    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
        binding.rvLifestyles.hide()
        binding.llServiceNotAvailable.show()
    }

    /**
     * Each call builds a new adapter and a vertical LinearLayoutManager, so the list shows only
     * the latest response.
     */
    override fun openDetail(response: LifestyleResponseList) {
        val items = response.lifestyles
        val adapter = LifestyleAdapter(this, items, codeLang)
        binding.rvLifestyles.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvLifestyles.adapter = adapter
    }

    override fun onItemClick(lifestyleResponseModel: LifestyleResponseModel) {
        // The redirect URL is stored before the code is checked. Codes other than "ALADIN" and
        // "MAM" store it and do nothing more.
        sessionManager.redirectUrl = lifestyleResponseModel.urlRedirect
        when (lifestyleResponseModel.code) {
            "ALADIN" -> {
                // The partner model takes the clicked item, four strings, a logo, a boolean and an
                // optional second drawable. The "ALADIN" entry passes false and null for the last
                // two.
                var aladin = TncClassModel(lifestyleResponseModel,
                    screensNavigator.activity.getString(R.string.berbelanja_mudah_di),
                    R.drawable.aladin_mall_logo,
                    screensNavigator.activity.getString(R.string.dipersembahkan_oleh_aladinmall),
                    screensNavigator.activity.getString(R.string.anda_perlu_membuat_dan_atau_memiliki_akun_aladinmall),
                    screensNavigator.activity.getString(R.string.mulai_berbelanja_di_aladinmall),
                    false,
                    null)
                val tncIntent = Intent(screensNavigator.activity, LifestyleTNCActivity::class.java)
                // putExtra with a TncClassModel requires the class to be Serializable or
                // Parcelable. LifestyleTNCActivity reads the model back under the
                // "TNC_CLASS_MODEL" key.
                tncIntent.putExtra("TNC_CLASS_MODEL", aladin)
                screensNavigator.activity.startActivity(tncIntent)
            }
            "MAM" -> {
                // Same as the "ALADIN" entry, except that it passes true and repeats the logo as
                // the last argument.
                var motionFunds01 = TncClassModel(lifestyleResponseModel,
                    screensNavigator.activity.getString(R.string.investasi_reksa_dana_di),
                    R.drawable.motion_funds_logo,
                    screensNavigator.activity.getString(R.string.raih_tujuan_masa_depan_dengan),
                    screensNavigator.activity.getString(R.string.anda_perlu_membuat_dan_atau_memiliki_akun_motionfunds),
                    screensNavigator.activity.getString(R.string.mulai_investasi),
                    true,
                    R.drawable.motion_funds_logo)
                val tncIntent = Intent(screensNavigator.activity, LifestyleTNCActivity::class.java)
                tncIntent.putExtra("TNC_CLASS_MODEL", motionFunds01)
                screensNavigator.activity.startActivity(tncIntent)
            }
        }
    }


}
