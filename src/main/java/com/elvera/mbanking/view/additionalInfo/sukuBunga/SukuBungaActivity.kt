/*
 * Shows the interest rates for one account type chosen by a code passed in the intent extra.
 * initViews maps the code to a title and subtitle and asks the injected presenter to load rates.
 * The presenter's callbacks then switch the screen between the shimmer, the list and the error
 * layout.
 */
package com.elvera.mbanking.view.additionalInfo.sukuBunga

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.ui.adapter.InterestRateAdapter
import app.ui.listener.BaseViewBindingActivity
import app.info.InfoFeeLimitResults
import app.info.KursTTResults
import app.info.ProductInfo
import app.info.ProductMotionResp
import com.elvera.mbanking.databinding.ShimmerToolbarListBinding
import app.format.hide
import app.format.show
import billing.model.InterestRateRequest
import billing.model.InterestRateResponse
import app.history.view.CardHistoryView
import app.history.presenter.HistoryPresenter
import app.feature.listener.RequestStatus
import app.util3.GlobalPrefs
import com.google.gson.Gson
import com.elvera.mbanking.R
import app.util2.showErrorDialog
import app.util2.showMessageDialog
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class SukuBungaActivity : BaseViewBindingActivity<ViewBinding>(), CardHistoryView {

    private var title : String = ""
    private lateinit var adapter: InterestRateAdapter

    /**
     * Koin resolves this on first use, with this activity as the parameter, so the presenter can
     * call back into this view. The access in onDestroy creates it even when initViews returned
     * early.
     */
    private val presenter : Lazy<HistoryPresenter> = inject { parametersOf(this) }

    private val rateProvider: Lazy<GlobalPrefs?> = lazy { GlobalPrefs.getInstance() }

    override fun initListeners() { }

    override fun initViews(savedInstanceState: Bundle?) {
        // If the extra is missing, nothing is set or requested.
        val card: String = intent.getStringExtra("EXTRA_TIPE_SUKU_BUNGA") ?: return
        // A code other than these three leaves the title and subtitle empty, but the request below
        // is still sent with that code.
        val data = when(card){
            "01001" ->{
                title = getString(R.string.tabungan)
                getString(R.string.informasi_suku_bunga_tabungan)
            }
            "01002" -> {
                title = getString(R.string.deposito)
                getString(R.string.informasi_suku_bunga_deposito)
            }
            "01003" ->{
                title = getString(R.string.giro)
                getString(R.string.informasi_suku_bunga_giro)
            }
            else -> ""
        }
        ui.toolbar.setText(title)
        ui.titleText.text = title
        ui.subtitleText.text = data

        val request = InterestRateRequest()
        request.accType = card
        presenter.value.loadStatement(request, card)

        Gson().toJson(request)
    }

    /**
     * The cast succeeds only while binding is the ShimmerToolbarListBinding that createBinding
     * inflates.
     */
    val ui: ShimmerToolbarListBinding
        get() = binding as ShimmerToolbarListBinding

    override fun createBinding(): ViewBinding = ShimmerToolbarListBinding.inflate(layoutInflater)

    override fun showLoading() {
        ui.shimmerSukuBunga.hide()
    }

    override fun showResult(data: InfoFeeLimitResults) { }

    override fun showCards(data: List<ProductMotionResp>) { }

    override fun showItem(data: ProductInfo) {}

    /**
     * A null item passes the first filter and is dropped by the second. An item whose name is null
     * passes the first filter. If arrayInterestRate is null, null is submitted.
     */
    override fun showCardInfo(data: InterestRateResponse, type: String) {

        // Only items with a product name and at least one rate are listed
        val filterData = data.arrayInterestRate?.filter { it?.accProdName != "" }?.filter { it?.listInterestRate?.isNotEmpty() == true }

        adapter = InterestRateAdapter()
        adapter.submitList(filterData)

        ui.rvData.adapter = adapter
        ui.rvData.show()
    }

    override fun showDetails(data: KursTTResults) {}

    /**
     * showCardInfo shows the list again, and showLoading hides the shimmer.
     */
    override fun showProgress() {
        ui.rvData.hide()
        ui.layoutJudul.show()
        ui.shimmerSukuBunga.show()
    }

    override fun onError(e: Throwable, requestType: RequestStatus) { showErrorDialog(tools, e) { showErrorState() } }

    override fun onMessage(errorMessage: String, requestType: RequestStatus) { showMessageDialog(tools, errorMessage, requestType, 0, null, { showErrorState() }) }

    /**
     * Runs only from the dialog callbacks of onError and onMessage.
     */
    private fun showErrorState(){
        showLoading()
        ui.layoutError.show()
        ui.layoutJudul.hide()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.value.clear()
    }
}
