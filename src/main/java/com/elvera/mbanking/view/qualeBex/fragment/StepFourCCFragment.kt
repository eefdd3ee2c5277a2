/*
 * Shows step four of the card application: a list of card types fetched through QualeBexPresenter,
 * from which the user picks one. Koin builds the presenter with this fragment as its CcView. The
 * loadSources call in onViewReady therefore reports back through these callbacks: hideProgress and
 * showError drive util's loading dialog, onMessage and onError show the default messages, and
 * onTermsLoaded fills the list. onDestroyView disposes the presenter before the base class tears
 * the view down.
 */
package com.elvera.mbanking.view.qualeBex.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.elvera.mbanking.databinding.FragmentStepFourCcBinding
import com.elvera.mbanking.view.qualeBex.model.UserDataSaveTemp
import app.api2.ViewBindingFragment
import app.qualebex.api.QualeBexPresenter
import app.qualebex.api.CcView
import app.qualebex.benefits.CreditCardTypeAdapter
import app.qualebex.listeners.CardTypeSelectRunnable
import app.qualebex.listeners.StepFourBackListener
import app.qualebex.model.CcCardTypeResp
import app.qualebex.model.CcMasterData
import app.qualebex.model.CcTnc
import app.qualebex.model.PostSaveResp
import app.qualebex.model.UserDataResp
import app.feature.listener.RequestStatus
import app.util3.GlobalPrefs
import app.shared.ui.common.ext.showFragmentErrorDefaults
import app.shared.ui.common.ext.showMessageDefaults
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class StepFourCCFragment : ViewBindingFragment<FragmentStepFourCcBinding>(), CcView {
    /**
     * parametersOf(this) passes this fragment to the presenter's Koin definition; by inject is
     * lazy, so the presenter is built on first use in onViewReady or onDestroyView.
     */
    private val presenter: QualeBexPresenter by inject {
        parametersOf(this)
    }
    private val sessionData: GlobalPrefs by inject()
    @JvmField var userData: UserDataSaveTemp? = null

    override fun onDestroyView() {
        // Runs on every view teardown, before the base class's onDestroyView.
        presenter.dispose()
        super<ViewBindingFragment>.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userData = sessionData.tempUserData
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            btnBack?.setOnToolbarDrawableStartClick(StepFourBackListener(this@StepFourCCFragment))
        }
        presenter.loadSources()
    }

    override fun hideProgress() {
        if (util.isDialogShowing) {
            util.dismissDialog()
        }
    }

    override fun showError() {
        // Opens util's loading dialog on the host activity, and only when isDialogShowing is
        // false.
        if (!util.isDialogShowing) {
            util.showLoading(requireActivity())
        }
    }

    override fun onMessage(
        errorMessage: String,
        requestType: RequestStatus,
    ) {
        showMessageDefaults(util, errorMessage)
    }

    override fun onError(
        e: Throwable,
        requestType: RequestStatus,
    ) {
        showFragmentErrorDefaults(util, e)
    }

    override fun onTermsLoaded(result: List<CcCardTypeResp>) {
        // selectedPosition is read from sessionData.pinAttempts, and each click writes the chosen
        // itemIdx back there, so a later rebuild starts from the last pick. The click then posts
        // CardTypeSelectRunnable with the item on the main looper after 300 ms. cardType becomes
        // the string "null" when userData is null, because toString is called on the nullable
        // value.
        val adapter = CreditCardTypeAdapter(
            selectedPosition = sessionData.pinAttempts,
            languageCode = title,
            cardType = userData?.card_type.toString(),
            onClick = { item, itemIdx ->
                sessionData.pinAttempts = itemIdx
                Handler(Looper.getMainLooper()).postDelayed(CardTypeSelectRunnable(this, item), 300)
            },
        )

        binding?.apply {
            // canScrollVertically returning false means the RecyclerView itself never scrolls
            // vertically.
            val layoutManager = object : LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false) {
                override fun canScrollVertically(): Boolean = false
            }
            rvCreditCardType.layoutManager = layoutManager
            adapter.submitList(result)
            rvCreditCardType.setHasFixedSize(true)
            rvCreditCardType.adapter = adapter
        }
    }

    /**
     * Only onTermsLoaded does any work in this step; this and the other master-data callbacks of
     * CcView are left empty.
     */
    override fun onSubDistrictListLoaded(result: List<CcMasterData>) {}
    override fun showEmptyState() {}
    override fun showContent() {}

    companion object {
        const val initialIndex = 0
    }

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentStepFourCcBinding =
        FragmentStepFourCcBinding::inflate

    override fun onMaritalStatusListLoaded(result: List<CcMasterData>) {
    }

    override fun onJobTitleListLoaded(result: List<CcMasterData>) {
    }

    override fun onResidenceListLoaded(result: List<CcMasterData>) {
    }

    override fun onBankListLoaded(result: List<CcMasterData>) {
    }

    override fun onRelationListLoaded(result: List<CcMasterData>) {
    }

    override fun onOccupationLoaded(result: List<CcMasterData>) {
    }

    override fun onCountryLoaded(result: List<CcMasterData>) {
    }

    override fun onPostalListLoaded(result: List<CcMasterData>) {
    }

    override fun onCityListLoaded(result: List<CcMasterData>) {
    }

    override fun onIndustryListLoaded(result: List<CcMasterData>) {
    }

    override fun onEducationListLoaded(result: List<CcMasterData>) {
    }

    /**
     * Submit, card-info, terms and region results are ignored here as well.
     */
    override fun onSubmitResult(result: PostSaveResp) {
    }

    override fun onCardInfoLoaded(result: UserDataResp) {
    }

    override fun onTncLoaded(getTNCResp: CcTnc) {
    }

    override fun onProvinceListLoaded(result: List<CcMasterData>) {
    }

    override fun onDistrictListLoaded(result: List<CcMasterData>) {
    }
}
