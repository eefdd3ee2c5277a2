/*
 * Shows the postpaid products for the "mobile-postpaid" request and passes the chosen product to
 * CyviZoFormActivity. initViews asks the injected presenter for products and attaches an empty
 * ProductAdapter. The presenter answers through the CyviZoView callbacks: showProductList fills
 * the adapter, while onError, onMessage or an empty list switch to the error view. A tapped row
 * comes back through ProductSelectListener, which serializes the item as JSON for the next screen.
 * The presenter is disposed in onDestroy.
 */
package com.elvera.mbanking.view.cyviZo

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.customview.MNCNewToolbar
import com.elvera.mbanking.customview.VerticalRecyclerView
import app.ui.adapter.ProductAdapter
import app.ui.listener.BaseViewBindingActivity
import app.ui.binding.ToolbarListBinding4
import app.feature.listener.RequestStatus
import app.cyvizo.flow.CyviZoView
import app.cyvizo.model.InquiryResult
import app.cyvizo.model.PaymentResultResponse
import app.cyvizo.model.RequestPostpaidProduct
import app.presenter.callbacks2.CyviZoPresenter
import app.model.AccountDetail
import app.biller.model.BillerProductItem
import app.biller.model.BillerProviderItem
import app.biller.model.ProviderItem
import app.util3.AppHelper
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * Lists the postpaid products returned by the presenter. Picking one opens
 * CyviZoFormActivity.
 */
class CyviZoProductsActivity : BaseViewBindingActivity<ToolbarListBinding4>(), ProductAdapter.ProductSelectListener, CyviZoView {

    /**
     * Koin resolves this lazily on first use and passes this activity as a definition parameter,
     * so the presenter is first created inside initViews.
     */
    private val service: CyviZoPresenter by inject { parametersOf(this) }

    private var adapter: ProductAdapter? = null

    override fun createBinding(): ToolbarListBinding4 {
        val inflater = layoutInflater
        val binding = inflater.inflate(R.layout.activity_postpaid_products, null, false)
        // Each required view is looked up by ID, and the first missing one throws the
        // NullPointerException built by createMissingViewError, which carries the resource name.
        val appBar: MNCNewToolbar = binding.findViewById(R.id.appBar) ?: throw createMissingViewError(binding, R.id.appBar)
        val imgDebitMaintenance: ImageView = binding.findViewById(R.id.img_debit_maintenance) ?: throw createMissingViewError(binding, R.id.img_debit_maintenance)
        val llError: LinearLayout = binding.findViewById(R.id.ll_error) ?: throw createMissingViewError(binding, R.id.ll_error)
        val rvPostpaid: VerticalRecyclerView = binding.findViewById(R.id.rv_postpaid) ?: throw createMissingViewError(binding, R.id.rv_postpaid)
        val tvMaintenance: TextView = binding.findViewById(R.id.tv_maintenance) ?: throw createMissingViewError(binding, R.id.tv_maintenance)
        val tvMessageMaintenance: TextView = binding.findViewById(R.id.tv_message_maintenance) ?: throw createMissingViewError(binding, R.id.tv_message_maintenance)
        // The root is cast to ConstraintLayout, so a layout whose root is any other view type
        // fails here with a ClassCastException.
        return ToolbarListBinding4(binding as ConstraintLayout, appBar, imgDebitMaintenance, llError, rvPostpaid, tvMaintenance, tvMessageMaintenance)
    }

    private fun createMissingViewError(root: View, id: Int): NullPointerException {
        val resourceName = root.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The request is sent before the adapter is created. Results come back through
        // showProductList, which reaches the adapter only through a safe call.
        service.requestBillDetail(RequestPostpaidProduct("mobile-postpaid", "postpaid"))
        val items = emptyList<BillerProviderItem>()
        adapter = ProductAdapter(this)
        binding.recyclerList.adapter = adapter
        // The list starts empty, so nothing is listed until the presenter delivers products.
        adapter?.addItems(items)
    }

    override fun initListeners() {}

    override fun setLoading(loading: Boolean) = if (loading) tools.showLoading(this) else tools.dismissDialog()

    /**
     * requestType is ignored, so any failure replaces the list with the error view and records the
     * exception.
     */
    override fun onError(e: Throwable, requestType: RequestStatus) {
        showErrorView()
        AppHelper.recordException(e)
    }

    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
        showErrorView()
        AppHelper.logMessage(errorMessage)
    }

    /**
     * Gson turns the item into a JSON string under "postpaid_item", so the next screen receives
     * text rather than the object itself.
     */
    override fun onProductSelected(item: BillerProductItem) {
        val gson = Gson()
        val intent = Intent(this, CyviZoFormActivity::class.java).apply {
            putExtra("postpaid_item", gson.toJson(item))
            putExtra("extra_data_from_favorite", "")
        }
        startActivity(intent)
    }

    override fun showProductList(list: List<BillerProviderItem>) {
        // An empty result is handled like a failure and shows the error view instead of an empty
        // list. A non-empty result is added to the adapter.
        if (list.isEmpty()) showErrorView() else adapter?.addItems(list)
    }

    fun showErrorView() {
        // Hides the list and shows contentContainer. Nothing in this class makes the list visible
        // again afterwards.
        binding.recyclerList.visibility = View.GONE
        binding.contentContainer.visibility = View.VISIBLE
    }

    /**
     * These CyviZoView callbacks have no effect on this screen, which only uses the product list.
     */
    override fun showCategories(sourceAccounts: List<AccountDetail>) {}

    override fun showBillers(list: List<ProviderItem>) {}

    override fun showInquiryResult(result: InquiryResult) {}

    override fun showPaymentResult(response: PaymentResultResponse) {}

    override fun onDestroy() {
        // Releases the presenter first, before the base class tears the activity down.
        service.dispose()
        super.onDestroy()
    }

}
