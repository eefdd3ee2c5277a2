/*
 * Shows the user's transaction limits, using the same presenter and view contract as the fee
 * screen but reading infoLimit from the result. initViews sets a pending flag, requests the data
 * with true and stamps the refresh time. showResult, onError and onMessage each clear that flag.
 * If the screen pauses while a request is still pending, onPause records this and disposes the
 * presenter, and onResume then repeats the request. onDestroy clears the presenter before the
 * activity is torn down.
 */
package com.elvera.mbanking.view.additionalInfo.transactionlimit

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.util2.showErrorDialog
import app.util2.showMessageDialogDefaults
import app.ui.adapter.TransactionLimitAdapter
import app.ui.listener.BaseViewBindingActivity
import app.info.InfoFeeLimitResults
import app.info.KursTTResults
import app.info.ProductInfo
import app.info.ProductMotionResp
import com.elvera.mbanking.databinding.ActivityTransactionLimitBinding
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

class TransactionLimitActivity : BaseViewBindingActivity<ViewBinding>(), CardHistoryView {

    val presenter: HistoryPresenter by inject { parametersOf(this) }
    private lateinit var adapter: TransactionLimitAdapter
    /**
     * This is true from the moment a request is sent until a result, error or message arrives.
     */
    private var loadPending = false
    /**
     * This is set in onPause from loadPending and checked once in onResume to decide whether to
     * request again.
     */
    private var loadInterrupted = false


    override fun showResult(data : InfoFeeLimitResults) {
        loadPending = false
        // The adapter is a lateinit that initViews assigns, so this only works for results
        // delivered after initViews has run.
        adapter.submitList(data.infoLimit)
        getBinding<ActivityTransactionLimitBinding>().rvTypeTransaction.adapter = adapter
    }

    override fun showCards(data: List<ProductMotionResp>) {

    }

    override fun showItem(data: ProductInfo) {

    }

    override fun showDetails(data: KursTTResults) {

    }
    override fun createBinding(): ViewBinding {
        return ActivityTransactionLimitBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The flag is raised before the call, so a pause that comes before the answer still counts
        // as an interrupted load.
        loadPending = true
        presenter.loadBalances(true)
        adapter = TransactionLimitAdapter()

        // Stamp the screen with the current date and time of the refresh
        val formatDate = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        val date = formatDate.format(Calendar.getInstance().time)
        val formatTime = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        val time = formatTime.format(Date())
        getBinding<ActivityTransactionLimitBinding>().tvLastUpdated.text = resources.getString(R.string.new_last_updated, date, time)

    }

    override fun initListeners() {

    }

    override fun showLoading() {
        // The shimmer animation is stopped as well as hidden, so it does not keep animating out of
        // sight.
        getBinding<ActivityTransactionLimitBinding>().shimmerAnimation.stopShimmer()
        getBinding<ActivityTransactionLimitBinding>().shimmerAnimation.hide()
        getBinding<ActivityTransactionLimitBinding>().rvTypeTransaction.show()
        getBinding<ActivityTransactionLimitBinding>().tvLastUpdated.show()
    }

    override fun showCardInfo(data: InterestRateResponse, title: String) {
        Unit
    }

    override fun showProgress() {
        getBinding<ActivityTransactionLimitBinding>().shimmerAnimation.startShimmer()
        getBinding<ActivityTransactionLimitBinding>().shimmerAnimation.show()
        getBinding<ActivityTransactionLimitBinding>().rvTypeTransaction.hide()
        getBinding<ActivityTransactionLimitBinding>().tvLastUpdated.hide()
    }

    override fun onError(throwable: Throwable, type: RequestStatus) {
        // The flag is cleared before the dialog, so a pause while the dialog is open does not
        // trigger a new request.
        loadPending = false
        showErrorDialog(tools, throwable) {
           showError(this)
        }
    }

    override fun onMessage(message: String, status: RequestStatus) {
        loadPending = false
        showMessageDialogDefaults(tools, message, status){
            showError(this)
        }
    }

    override fun onDestroy() {
        // The presenter is cleared before super.onDestroy, while the activity is still alive.
        presenter.clear()
        super.onDestroy()
    }

    override fun onPause() {
        // Example: if onPause runs after the request but before showResult, loadPending is true,
        // so loadInterrupted becomes true and the disposed request is sent again on resume. If the
        // result had already arrived, both flags are false and nothing is reloaded.
        loadInterrupted = loadPending
        presenter.dispose()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The flag is reset before the reload, so a later resume does not repeat the request on
        // its own.
        if (loadInterrupted) {
            loadInterrupted = false
            presenter.loadBalances(true)
        }
    }
    companion object{
        /**
         * This hides layoutSuccess as a whole instead of the separate views, and stops the shimmer
         * before hiding it.
         */
        fun showError(activity: TransactionLimitActivity){
            val binding = activity.getBinding<ActivityTransactionLimitBinding>()
            binding.shimmerAnimation.stopShimmer()
            binding.shimmerAnimation.hide()
            binding.layoutSuccess.hide()
            binding.layoutError.show()
        }
    }
}
