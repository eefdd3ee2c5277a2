/*
 * Shows the transaction-fee table for the user. On start it asks the injected history presenter to
 * load data and stamps the screen with the current date and time. The presenter reports back
 * through the view callbacks: showProgress and showLoading switch between a shimmer placeholder
 * and the data container, and showResult fills the list. Errors and messages open a dialog whose
 * callback swaps the screen to the error layout; the other callbacks are left empty.
 */
package com.elvera.mbanking.view.additionalInfo.transactionFee

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.util2.showErrorDialog
import app.util2.showMessageDialogDefaults
import app.ui.adapter.FeeTableAdapter
import app.ui.listener.BaseViewBindingActivity
import app.info.InfoFeeLimitResults
import app.info.KursTTResults
import app.info.ProductInfo
import app.info.ProductMotionResp
import com.elvera.mbanking.databinding.ActivityTransactionFeeBinding
import app.format.hide
import app.format.show
import app.history.view.CardHistoryView
import app.history.presenter.HistoryPresenter
import billing.model.InterestRateResponse
import app.feature.listener.RequestStatus
import com.elvera.mbanking.R
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class TransactionFeeActivity : BaseViewBindingActivity<ViewBinding>(), CardHistoryView {

    /**
     * The activity passes itself as the injection parameter, so the presenter can call back into
     * the CardHistoryView methods below.
     */
    val presenter: HistoryPresenter by inject { parametersOf(this) }
    private val feeAdapter by lazy { FeeTableAdapter() }

    override fun showResult(data : InfoFeeLimitResults) {
        // Only the infoFee part of the shared result is shown here; the limit screen uses the same
        // result type but reads infoLimit.
        feeAdapter.submitList(data.infoFee)
        // The list is submitted before the adapter is attached, so the table appears already
        // filled.
        getBinding<ActivityTransactionFeeBinding>().rvTransactionFee.adapter = feeAdapter
        getBinding<ActivityTransactionFeeBinding>().rvTransactionFee.setHasFixedSize(true)

    }

    override fun showCards(data: List<ProductMotionResp>) {

    }

    override fun showItem(data: ProductInfo) {

    }

    override fun showDetails(data: KursTTResults) {

    }
    override fun createBinding(): ViewBinding {
        return ActivityTransactionFeeBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // This screen requests with false, while the limit screen makes the same call with true.
        presenter.loadBalances(false)

        // Stamp the screen with the current date and time of the refresh
        val formatDate = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        val date = formatDate.format(Calendar.getInstance().time)
        val formatTime = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        val time = formatTime.format(Date())
        getBinding<ActivityTransactionFeeBinding>().updateInfo.text = resources.getString(R.string.new_last_updated, date, time)
    }

    override fun initListeners() {

    }

    /**
     * This reveals the data container and hides the shimmer, which is the reverse of showProgress.
     */
    override fun showLoading() {
        getBinding<ActivityTransactionFeeBinding>().llData.show()
        getBinding<ActivityTransactionFeeBinding>().shimmerFee.hide()
    }

    override fun showCardInfo(data: InterestRateResponse, title: String) {
        Unit
    }

    override fun showProgress() {
        getBinding<ActivityTransactionFeeBinding>().llData.hide()
        getBinding<ActivityTransactionFeeBinding>().shimmerFee.show()
    }

    override fun onError(throwable: Throwable, type: RequestStatus) {
        // Both failure paths end in showError through the dialog callback, so the error layout
        // replaces the content after the dialog is handled.
        showErrorDialog(tools, throwable) {
            showError(this)
        }
    }

    override fun onMessage(message: String, status: RequestStatus) {
        showMessageDialogDefaults(tools, message, status){
            showError(this)
        }
    }

    companion object{
        /**
         * This leaves llData as it is and hides only the title, description, shimmer and list
         * around the error layout.
         */
        fun showError(activity: TransactionFeeActivity){
            val binding = activity.getBinding<ActivityTransactionFeeBinding>()
            binding.layoutError.show()
            binding.txvTitle.hide()
            binding.txvDesc.hide()
            binding.shimmerFee.hide()
            binding.rvTransactionFee.hide()
        }
    }
}
