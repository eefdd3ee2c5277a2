/*
 * Shows an exchange-rate list. initViews asks the injected HistoryPresenter to load the summary,
 * creates the adapter and stamps the last-updated label with the current local date and time. The
 * presenter then drives the screen through the CardHistoryView callbacks. showProgress shows
 * shimmer placeholders and hides the list, showLoading reverses that, and showDetails fills the
 * list. Errors and messages open a dialog whose callback swaps in the error layout, and the
 * remaining view callbacks do nothing here.
 */
package com.elvera.mbanking.view.additionalInfo.kurstt

import android.os.Bundle
import com.elvera.mbanking.R
import app.format.hide
import app.format.show
import app.util2.showErrorDialog
import app.util2.showMessageDialogDefaults
import com.elvera.mbanking.databinding.ShimmerList2Binding as ShimmerListBinding2
import app.ui.adapter.ExchangeRateAdapter
import app.ui.listener.BaseViewBindingActivity
import app.history.view.CardHistoryView
import app.history.presenter.HistoryPresenter
import app.feature.listener.RequestStatus
import app.info.InfoFeeLimitResults
import app.info.KursTTResults
import app.info.ListExchangeRateItem
import app.info.ProductInfo
import app.info.ProductMotionResp
import billing.model.InterestRateResponse
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class KursTTActivity : BaseViewBindingActivity<ShimmerListBinding2>(), CardHistoryView {
    /**
     * The presenter is built with this activity as its parameter, so its results come back through
     * the view methods below.
     */
    private val presenter by inject<HistoryPresenter> { parametersOf(this) }
    private lateinit var kursTTAdapter: ExchangeRateAdapter

    override fun createBinding(): ShimmerListBinding2 = ShimmerListBinding2.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) {
        presenter.loadSummary()
        kursTTAdapter = ExchangeRateAdapter()

        // Both patterns use the device's default locale. The label records when the screen was
        // opened, not when the rates arrived.
        val date = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Calendar.getInstance().time)
        val time = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date())

        binding.tvLastUpdated.text = resources.getString(R.string.new_last_updated, date, time)
    }

    override fun initListeners() {
    }

    /**
     * Inserts an empty ListExchangeRateItem at index 0 before submitting, so the first position
     * holds a blank item ahead of the rates. This changes the list received from the presenter.
     * When the list is null the insert is skipped and null goes to submitList, and the adapter is
     * set on the RecyclerView again on every call.
     */
    override fun showDetails(data: KursTTResults) {
        data.listExchangeRate?.add(0, ListExchangeRateItem())
        kursTTAdapter.submitList(data.listExchangeRate)
        binding.rvKursTt.adapter = kursTTAdapter
    }

    override fun showResult(data: InfoFeeLimitResults) = Unit

    override fun showCards(data: List<ProductMotionResp>) = Unit

    override fun showItem(data: ProductInfo) = Unit

    /**
     * Ends the loading state by stopping and hiding both shimmers, then showing the list and the
     * label. It is the mirror of showProgress.
     */
    override fun showLoading() {
        binding.run {
            shimmerAnimation.run {
                stopShimmer()
                layoutShimmer.hide()
            }

            shimmerAnimationBottom.run {
                stopShimmer()
                hide()
            }

            rvKursTt.show()
            tvLastUpdated.show()
        }
    }

    override fun showCardInfo(response: InterestRateResponse, message: String) {
        Unit
    }

    /**
     * Starts both shimmers and hides the list and label until showLoading or showErrorLayout
     * changes the screen.
     */
    override fun showProgress() {
        binding.run {
            shimmerAnimation.run {
                startShimmer()
                layoutShimmer.show()
            }

            shimmerAnimationBottom.run {
                startShimmer()
                show()
            }

            rvKursTt.hide()
            tvLastUpdated.hide()
        }
    }

    /**
     * Both failure paths end the same way: once the dialog's callback runs, showErrorLayout
     * replaces the content.
     */
    override fun onError(e: Throwable, requestType: RequestStatus) {
        showErrorDialog(tools, e) {
            showErrorLayout(this)
        }
    }

    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
        showMessageDialogDefaults(tools, errorMessage, requestType) { showErrorLayout(this) }
    }

    companion object {
        /**
         * Stops both shimmers and shows layoutError in place of layoutSuccess. It does not change
         * rvKursTt or tvLastUpdated directly.
         */
        private fun showErrorLayout(
            activity: KursTTActivity,
        ) {
            activity.binding.run {
                shimmerAnimation.run {
                    stopShimmer()
                    layoutShimmer.hide()
                }

                shimmerAnimationBottom.run {
                    stopShimmer()
                    hide()
                }

                layoutSuccess.hide()
                layoutError.show()
            }
        }
    }
}
