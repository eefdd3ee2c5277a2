/*
 * Lists terms-and-conditions entries and opens the detail of the one the user picks. initViews
 * decodes the DATA_LIST JSON array into the adapter. A selection stores the item and asks the
 * presenter for its detail in the current language. The presenter, injected with this activity as
 * its view, reports back through showLoading, showTncList, onError and onMessage. showTncList then
 * starts TNCDetailActivity with the selected item and the first returned item as JSON extras.
 */
package com.elvera.mbanking.view.tnc

import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.ui.adapter.TncAdapter
import app.ui.listener.BaseViewBindingActivity
import com.elvera.mbanking.databinding.VerticalListBinding
import app.feature.listener.RequestStatus
import app.tnc.view.TncView
import app.tnc.model.TNCModel
import app.tnc.model.TncDetailRequest
import app.kvision.transaction.list.TncPresenter
import app.format.setClickListener
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.androidnetworking.error.ANError
import app.util2.isSelectedLanguageEnglish
import app.util2.showErrorDialog
import app.util2.showMessageDialog
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class TNCListActivity : BaseViewBindingActivity<ViewBinding>(), TncAdapter.TncListener, TncView {
    /**
     * Koin builds the presenter on first access, passing this activity as its parameter.
     */
    private val presenter by inject<TncPresenter> { parametersOf(this) }
    private var adapter: TncAdapter? = null
    private var selectedTnc: TNCModel? = null
    private var language = ""

    override fun onTncSelected(item: TNCModel) {
        selectedTnc = item
        // An English selection sends en, and any other language sends id.
        language = if (isSelectedLanguageEnglish(this)) "en" else "id"
        presenter.fetchTncDetail(TncDetailRequest(language, item.code))
    }

    override fun onDestroy() {
        // The presenter is disposed before the base class runs its own teardown.
        presenter.dispose()
        super.onDestroy()
    }

    override fun createBinding(): ViewBinding = VerticalListBinding.inflate(layoutInflater)

    override fun showLoading(isShow: Boolean) {
        if (isShow) tools.showLoading(this) else tools.dismissDialog()
    }

    override fun showTncList(items: List<TNCModel>) {
        val dataTnc = Gson().toJson(selectedTnc)
        // Only the first returned item is read, as the description, so the response needs at least
        // one item.
        val dataTncDesc = Gson().toJson(items[0])
        startActivity(Intent(this@TNCListActivity, TNCDetailActivity::class.java).apply {
            putExtra("data_tnc", dataTnc)
            putExtra("data_tnc_desc", dataTncDesc)
        })
    }

    override fun updateTncList(item: List<TNCModel>) {
        /*do nothing*/
    }

    // The last argument of the dialog helpers marks which parameters keep their defaults
    override fun onError(throwable: Throwable, action: RequestStatus) {
        // A failure counts as not found when it is an ANError whose cause text contains 404. It
        // then shows a fixed info message instead of the generic error dialog.
        if (throwable is ANError && throwable.cause.toString().contains("404")) {
            showMessageDialog(tools, getString(R.string.info_request_failed), null, 0, null, null)
        } else {
            showErrorDialog(tools, throwable)
        }
    }

    override fun onMessage(message: String, action: RequestStatus) {
        showMessageDialog(tools, message, action, 0, null, null)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        val binding = binding as VerticalListBinding
        val arrayList =
            Gson().fromJson(intent.getStringExtra("DATA_LIST"), Array<TNCModel>::class.java)
        val tncList = arrayList.toList()

        adapter = TncAdapter(this)
        binding.recyclerView.adapter = adapter
        adapter?.addItems(tncList)

    }

    override fun initListeners() {
        val binding = binding as VerticalListBinding
        binding.imgBack.setClickListener {
            finish()
        }
    }

}
