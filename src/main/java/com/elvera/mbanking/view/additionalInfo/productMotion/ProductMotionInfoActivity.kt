/*
 * Shows a list of product entries. initViews asks the injected HistoryPresenter to load the
 * history, and the presenter answers through the CardHistoryView callbacks. showCards hands the
 * received list to a lazily created ProductMotionAdapter and attaches it to the recycler view.
 * showProgress and showLoading swap between the shimmer placeholder and the list, while the error
 * and message callbacks show a dialog and then switch to the error state. Every callback casts
 * getBinding() to ShimmerListBinding, and the presenter is cleared in onDestroy.
 */
package com.elvera.mbanking.view.additionalInfo.productMotion

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.feature.listener.RequestStatus
import app.format.hide
import app.format.show
import app.history.presenter.HistoryPresenter
import app.history.view.CardHistoryView
import app.info.InfoFeeLimitResults
import app.info.KursTTResults
import app.info.ProductInfo
import app.info.ProductMotionResp
import app.ui.adapter.ProductMotionAdapter
import app.ui.binding.ShimmerListBinding
import app.ui.listener.BaseViewBindingActivity
import app.util2.showErrorDialog
import app.util2.showMessageDialogDefaults
import billing.model.InterestRateResponse
import com.facebook.shimmer.ShimmerFrameLayout
import com.elvera.mbanking.R
import com.elvera.mbanking.customview.MNCNewToolbar
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class ProductMotionInfoActivity: BaseViewBindingActivity<ViewBinding>(), CardHistoryView {

    val presenter by inject<HistoryPresenter> { parametersOf(this) }
    /**
     * The adapter is created the first time showCards reads adapter.value, and that same instance
     * serves every later result.
     */
    private val adapter = lazy { ProductMotionAdapter() }

    override fun showResult(data: InfoFeeLimitResults) {

    }

    override fun showCards(data: List<ProductMotionResp>) {
        // Each call submits the whole new list and then sets the same adapter again.
        // setHasFixedSize(true) tells RecyclerView that changes to the adapter's contents do not
        // change the RecyclerView's own size.
        adapter.value.submitList(data)
        with(getBinding() as ShimmerListBinding) {
            recyclerView.adapter = adapter.value
            recyclerView.setHasFixedSize(true)
        }
    }

    override fun showItem(data: ProductInfo) {

    }

    override fun showDetails(data: KursTTResults) {

    }

    // Binds the required views, reporting the first one missing from the layout.
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_product_motion_info, null, false)
        // missingId is moved forward before each lookup, so a null result leaves it naming that
        // view. For example, if layoutError exists but rvProductMotion does not, the exception
        // reports rvProductMotion.
        var missingId = R.id.layoutError
        val layoutError: LinearLayout? = view.findViewById(R.id.layoutError)
        if (layoutError != null) {
            missingId = R.id.rvProductMotion
            val rvProductMotion: RecyclerView? = view.findViewById(R.id.rvProductMotion)
            if (rvProductMotion != null) {
                missingId = R.id.shimmerProductMotionInfo
                val shimmerProductMotionInfo: ShimmerFrameLayout? =
                    view.findViewById(R.id.shimmerProductMotionInfo)
                if (shimmerProductMotionInfo != null) {
                    missingId = R.id.toolbar
                    val toolbar: MNCNewToolbar? = view.findViewById(R.id.toolbar)
                    if (toolbar != null) {
                        missingId = R.id.txvDesc
                        val txvDesc: TextView? = view.findViewById(R.id.txvDesc)
                        if (txvDesc != null) {
                            missingId = R.id.txvTitle
                            val txvTitle: TextView? = view.findViewById(R.id.txvTitle)
                            if (txvTitle != null) {
                                // The root is cast to RelativeLayout, so a layout with another
                                // root type throws ClassCastException instead of the
                                // NullPointerException below.
                                return ShimmerListBinding(
                                    view as RelativeLayout,
                                    layoutError,
                                    rvProductMotion,
                                    shimmerProductMotionInfo,
                                    toolbar,
                                    txvDesc,
                                    txvTitle
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Loading starts on every initViews, and the outcome comes back through showCards, onError
        // or onMessage.
        presenter.loadHistory()
    }

    override fun initListeners() {

    }

    /**
     * Hides the shimmer and shows the list, the reverse of showProgress.
     */
    override fun showLoading() = with(getBinding() as ShimmerListBinding) {
        shimmerLayout.hide()
        recyclerView.show()
    }

    override fun showCardInfo(response: InterestRateResponse, message: String) {
        Unit
    }

    /**
     * Shows the shimmer placeholder and hides the list while the presenter is working.
     */
    override fun showProgress() = with(getBinding() as ShimmerListBinding) {
        shimmerLayout.show()
        recyclerView.hide()
    }

    override fun onError(e: Throwable, requestType: RequestStatus) {
        // The error state is applied only in the dialog's callback, not when the failure first
        // arrives.
        showErrorDialog(tools, e) {
            showErrorState(this)
        }
    }

    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
        showMessageDialogDefaults(tools, errorMessage, requestType) {
            showErrorState(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.clear()
    }

    companion object {
        /**
         * Shows container and hides both title texts, the shimmer and the list, so no partial list
         * stays on screen after a failure.
         */
        private fun showErrorState(activity: ProductMotionInfoActivity) {
            with(activity.getBinding() as ShimmerListBinding) {
                container.show()
                subtitleText.hide()
                titleText.hide()
                shimmerLayout.hide()
                recyclerView.hide()
            }
        }
    }

}
