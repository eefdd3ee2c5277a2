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
import common.extensions.showFragmentErrorDefaults
import common.extensions.showMessageDefaults
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class StepFourCCFragment : ViewBindingFragment<FragmentStepFourCcBinding>(), CcView {
    /**
     * The presenter receives this fragment as its CcView through parametersOf.
     */
    private val presenter: QualeBexPresenter by inject {
        parametersOf(this)
    }
    private val sessionData: GlobalPrefs by inject()
    private var userData: UserDataSaveTemp? = null

    override fun O5() {
        presenter.detachView()
        super<ViewBindingFragment>.O5()
    }

    override fun C5(savedInstanceState: Bundle?) {
        super.C5(savedInstanceState)
        userData = sessionData.tempUserData
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            btnBack?.setOnToolbarDrawableStartClick(StepFourBackListener(this@StepFourCCFragment))
        }
        // The card types are requested each time the view is ready. The list is built only in
        // successGetCreditCardType.
        presenter.getCreditCardType()
    }

    override fun hideProgress() {
        // Hiding is skipped when no loading indicator is shown.
        if (util.isLoadingShown()) {
            util.hideLoading()
        }
    }

    override fun showProgress() {
        // A second call while loading is shown does nothing, so overlapping requests show one
        // indicator.
        if (!util.isLoadingShown()) {
            util.showLoading(g6())
        }
    }

    override fun onFailed(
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

    override fun successGetCreditCardType(result: List<CcCardTypeResp>) {
        // sessionData.pinAttempts holds the index of the chosen card type. It seeds benefit and is
        // overwritten on each click. check is "null" when userData is null.
        val adapter = CreditCardTypeAdapter(
            benefit = sessionData.pinAttempts,
            title = title,
            check = userData?.card_type.toString(),
            onClickCcCardType = { item, itemIdx ->
                sessionData.pinAttempts = itemIdx
                Handler(Looper.getMainLooper()).postDelayed(CardTypeSelectRunnable(this, item), 300)
            },
        )

        binding?.apply {
            val layoutManager = object : LinearLayoutManager(g6(), LinearLayoutManager.VERTICAL, false) {
                override fun f(): Boolean = false
            }
            rvCreditCardType.layoutManager = layoutManager
            // The items are passed to the adapter before it is attached to the list.
            adapter.n(result)
            rvCreditCardType.setHasFixedSize(true)
            rvCreditCardType.adapter = adapter
        }
    }

    override fun createBindingInflater(): Function3<LayoutInflater, ViewGroup, Boolean, FragmentStepFourCcBinding> =
        FragmentStepFourCcBinding::inflate

    /**
     * This step uses only the card-type result. The other CcView callbacks are left empty.
     */
    override fun successGetMaritalStatus(result: MutableList<CcMasterData>) {
    }

    override fun successGetJobPosition(result: MutableList<CcMasterData>) {
    }

    override fun successGetResidenceStatus(result: MutableList<CcMasterData>) {
    }

    override fun successGetReligion(result: MutableList<CcMasterData>) {
    }

    override fun successGetRelationship(result: MutableList<CcMasterData>) {
    }

    override fun successGetOccupation(result: MutableList<CcMasterData>) {
    }

    override fun successGetIncome(result: MutableList<CcMasterData>) {
    }

    override fun successGetMailingAddress(result: MutableList<CcMasterData>) {
    }

    override fun successGetCompanyType(result: MutableList<CcMasterData>) {
    }

    override fun successGetBusinessField(result: MutableList<CcMasterData>) {
    }

    override fun successGetEducation(result: MutableList<CcMasterData>) {
    }

    override fun successSaveData(result: PostSaveResp) {
    }

    override fun successGetUserData(result: UserDataResp) {
    }

    override fun successGetTnc(getTNCResp: CcTnc) {
    }

    override fun onSessionExpired() {
    }

    override fun onNoConnection() {
    }
}
