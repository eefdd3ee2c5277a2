/*
 * Shows one card transaction's details and the entry point into installment conversion. When the
 * intent's isFromNotificationKey extra is true, a loading indicator is shown and an inquiry
 * request is built from the card, reference and authorization extras for installmentPresenter.
 * Otherwise the transaction is decoded from a JSON extra and written straight into the bound
 * views. Presenter results come back through the InstallmentDetailView and InstallmentPostedView
 * callbacks, and each one is handed to a runnable on the UI thread. The installment button and app
 * bar are shown only when the decoded transaction's convert flag is set.
 */
package com.elvera.mbanking.activity

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.elvera.mbanking.databinding.InstallmentInquiryBinding as ActivityPostedTransactionBinding
import app.ui.listener.BaseViewBindingActivity
import app.ui.listener.InstallmentInquiryRunnable
import app.ui.listener.InstallmentNavigationRunnable
import app.ui.listener.PostedTransactionCloseClickListener
import app.ui.listener.PostedTransactionErrorRunnable
import app.ui.listener.PostedTransactionErrorRunnable2 as PostedTransactionMessageRunnable
import app.ui.listener.PostedTransactionSubmitClickListener
import app.feature.listener.RequestStatus
import app.installment.InstallmentEligiblePlanListResponse
import app.installment.InstallmentInquiryRequest
import app.installment.InstallmentInquiryResponse
import app.installment.ui.InstallmentDetailView
import app.installment.ui.InstallmentPostedView
import app.installment2.KreditInquiryPresenter
import app.installment2.KreditLimitPresenter
import app.model.CardTransaction
import app.net.card.CardServiceImpl
import app.ui.callbacks.JsonHelper
import app.util3.AppHelper
import app.util3.GlobalPrefs
import app.util3.RealmHelper

class PostedTransactionDetailActivity : BaseViewBindingActivity<ActivityPostedTransactionBinding>(), InstallmentDetailView,
    InstallmentPostedView {

    companion object {
        const val DEFAULT_CODE: Int = 0
    }

    private val dataSource by lazy { GlobalPrefs.getInstance() }
    @JvmField var detail: CardTransaction? = null
    @JvmField var fromNotification: Boolean = false
    @JvmField var cardNumber: String? = ""
    /**
     * Unlike installmentPresenter, this is a Lazy object rather than a delegated property, so
     * callers reach the presenter through presenter.value, and the first such access builds it.
     */
    @JvmField val presenter = lazy {
        // Each presenter opens its own Realm and CardServiceImpl from applicationContext, so the
        // two do not share a service instance.
        KreditLimitPresenter(
            this,
            CardServiceImpl(
                RealmHelper(
                    RealmHelper.openRealm(
                        applicationContext
                    )
                )
            )
        )
    }

    private val installmentPresenter by lazy {
        KreditInquiryPresenter(
            this, CardServiceImpl(
                RealmHelper(
                    RealmHelper.openRealm(applicationContext)
                )
            )
        )
    }

    override fun createBinding(): ActivityPostedTransactionBinding {
        return ActivityPostedTransactionBinding.inflate(layoutInflater)
    }

    override fun initListeners() {
    }

    override fun initViews(state: Bundle?) {
        val intent = intent
        if (intent.getBooleanExtra("isFromNotificationKey", false)) fromNotification = true
        if (fromNotification) {
            tools.showLoading(this)
            // This local cardNumber shadows the field, so the field keeps its initial empty string
            // on the notification path.
            val cardNumber = intent.getStringExtra("card_number")
            val referenceId =
                intent.getStringExtra("acquirer_reference_number")
            val authNumber = intent.getStringExtra("authorization_number")
            val request =
                InstallmentInquiryRequest(
                    cardNumber,
                    referenceId,
                    authNumber
                )
            // On this path detail is still null, so the binding block below and
            // updateActionButtons leave the views unchanged.
            installmentPresenter.inquireKredit(request)
        } else if (getIntent().extras != null) {
            val detailJsonString = intent.getStringExtra("detailJsonStringKey")
            // A missing or empty JSON extra leaves detail null, so no transaction fields are
            // filled in.
            if (detailJsonString != null && detailJsonString.isNotEmpty()) {
                // Lazily create the shared JSON helper instance
                if (JsonHelper.instance == null) {
                    // The instance is checked again inside the lock so that two threads passing
                    // the outer check cannot each create a helper.
                    synchronized(JsonHelper::class.java) {
                        if (JsonHelper.instance == null) {
                            JsonHelper.instance = JsonHelper()
                        }
                    }
                }
                val jsonHelper = JsonHelper.instance
                // The instance is non-null here because the block above assigns it whenever it is
                // absent.
                detail = jsonHelper!!
                    .fromJson(detailJsonString, CardTransaction::class.java)
            }
            // This reads a different key from the notification path's card_number, and the value
            // may be null if the extra is absent.
            cardNumber = getIntent().getStringExtra("cardNumberStringKey")
        }
        detail?.let {
            binding.transactionDateText.text = AppHelper.formatDate(this, it.transactionDate)
            // Remarks are always cleared, whatever the transaction holds.
            binding.remarksText.text = ""

            binding.postedDateText.text = AppHelper.formatDate(this, it.postingDate)
            binding.transactionDescriptionText.text = it.description
            binding.acquirerRefText.text = it.acquirerReferenceNumber
            binding.authorizationText.text = it.authorizationNumber
            // The amount is inserted as-is after a fixed currency prefix; for example, a
            // billingAmount of 150000 shows as IDR 150000.
            binding.amountText.text = "IDR ${it.billingAmount}"
        }

        binding.imgBack.setOnClickListener(PostedTransactionCloseClickListener(this))
        binding.btnInstallment.setOnClickListener(PostedTransactionSubmitClickListener(this))
        updateActionButtons()

    }

    /**
     * For example, isConvertFlag true sets both views to VISIBLE and false sets both to GONE; when
     * detail is null both keep their current visibility.
     */
    fun updateActionButtons() {
        detail?.let {
            val status = if (it.isConvertFlag) View.VISIBLE else View.GONE
            binding.btnInstallment.visibility = status
            binding.appBar.visibility = status
        }
    }

    /**
     * Every view callback goes through runOnUiThread, which runs the runnable at once when already
     * on the main thread and posts it there otherwise, so view updates never run on the caller's
     * thread.
     */
    override fun onError(e: Throwable, requestType: RequestStatus) {
        return runOnUiThread(PostedTransactionErrorRunnable(this, e))
    }

    override fun showPostedTransaction(installmentInquiryResponse: InstallmentInquiryResponse) {
        runOnUiThread(
            InstallmentInquiryRunnable(
                installmentInquiryResponse,
                this
            )
        )
    }

    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
        runOnUiThread(PostedTransactionMessageRunnable(this, errorMessage))
    }

    override fun showInstallmentDetail(response: InstallmentEligiblePlanListResponse) {
        runOnUiThread(
            InstallmentNavigationRunnable(
                this,
                response
            )
        )
    }

}
