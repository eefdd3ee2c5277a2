/*
 * Displays an installment history list fetched through a presenter, with a loading dialog while
 * the request runs and an error panel when it fails. createBinding inflates the layout and wraps
 * its required views in a RecyclerListBinding5. initViews then attaches the adapter and starts the
 * load. The presenter answers through showInstallmentList or showLoadingError, and both of them
 * dismiss the dialog. The adapter and presenter are built lazily on first use, and the presenter
 * is cleared in onDestroy.
 */
package com.elvera.mbanking.view.installment.history

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.appbar.AppBarLayout
import com.elvera.mbanking.R
import com.elvera.mbanking.customview.VerticalRecyclerView
import app.ui.adapter.InstallmentHistoryAdapter
import app.ui.listener.BaseViewBindingActivity
import app.net.card.CardServiceImpl
import app.ui.binding.InstallmentEmptyBinding
import app.ui.binding.RecyclerListBinding5
import app.installment.InstallmentHistoryResponse
import app.installment2.KreditSummaryContract
import app.installment2.KreditSummaryPresenter
import app.util3.RealmHelper
import app.installment.history.InstallmentHistoryCloseListener
import app.installment.history.InstallmentHistoryView
import app.installment.history.OpenInstallmentDetailAction
import androidx.viewbinding.ViewBinding

class InstallmentHistoryActivity : BaseViewBindingActivity<ViewBinding>(), InstallmentHistoryView {

    private val adapter: Lazy<InstallmentHistoryAdapter> = lazy {
        InstallmentHistoryAdapter(OpenInstallmentDetailAction(this@InstallmentHistoryActivity))
    }

    /**
     * Lazy, so the Realm is opened with the application context only when the presenter is first
     * used, not when the activity is constructed.
     */
    private val presenter: Lazy<KreditSummaryContract> = lazy {
        KreditSummaryPresenter(
            this@InstallmentHistoryActivity,
            CardServiceImpl(RealmHelper(RealmHelper.openRealm(applicationContext)))
        )
    }

    companion object {
        const val DEFAULT_CODE: Int = 0
    }

    override fun createBinding(): androidx.viewbinding.ViewBinding {
        // Inflated with no parent and attachToRoot false, so the root gets no layout params from a
        // container. Each required child is then looked up, and a missing one aborts with a
        // NullPointerException that names it.
        val root: View = layoutInflater.inflate(R.layout.activity_history_installment, null, false)
        val appBar: AppBarLayout = root.findViewById(R.id.appBar) ?: throw getNullPointerException(id_view = R.id.appBar, root)

        val headerTitle: TextView =
            root.findViewById(R.id.headerTitle) ?: throw getNullPointerException(id_view = R.id.headerTitle, root)

        val emptyLayout: View =
            root.findViewById(R.id.historyInstallmentEmptyLayout)
                ?: throw getNullPointerException(id_view = R.id.historyInstallmentEmptyLayout, root)
        val emptyBinding: InstallmentEmptyBinding = InstallmentEmptyBinding.bind(emptyLayout)

        val historyRecyclerView: VerticalRecyclerView =
            root.findViewById(R.id.historyRecyclerView)
                ?: throw getNullPointerException(id_view = R.id.historyRecyclerView, root)
        val imageBack: ImageView = root.findViewById(R.id.imageBack) ?: throw getNullPointerException(id_view = R.id.imageBack, root)

        // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
        // ClassCastException.
        return RecyclerListBinding5(
            root as ConstraintLayout,
            appBar,
            headerTitle,
            emptyBinding,
            historyRecyclerView,
            imageBack
        )
    }

    override fun initViews(savedInstanceState: Bundle?) {
        (binding as RecyclerListBinding5).itemList.adapter = adapter.value
        // The adapter is attached before the load starts, so a response can fill it straight away.
        // The dialog shown next is dismissed by either view callback.
        presenter.value.loadKreditSummary()
        tools.showLoading(this@InstallmentHistoryActivity)
    }

    override fun initListeners() {
        (binding as RecyclerListBinding5).logoImage.setOnClickListener(InstallmentHistoryCloseListener(this@InstallmentHistoryActivity))
    }

    override fun showInstallmentList(response: InstallmentHistoryResponse) {
        val results = response.results
        val data = results?.historyDetail
        // Rows are replaced only when there are results with a non-empty history. With null
        // results, a null list or an empty list, the rows and the panel visibility stay as they
        // were, but the dialog is still dismissed.
        if (results != null && data != null && data.isNotEmpty()) {
            (binding as RecyclerListBinding5).headerSection.root.visibility = View.GONE
            val adapter = this@InstallmentHistoryActivity.adapter.value
            val dataList = data.toList()
            // Clearing before adding replaces the previous rows instead of appending: 3 old rows
            // and 2 new ones leave 2.
            adapter.items.clear()
            adapter.items.addAll(dataList)
            adapter.notifyDataSetChanged()
        }
        tools.dismissDialog()
    }

    override fun showLoadingError() {
        tools.dismissDialog()
        (binding as RecyclerListBinding5).headerSection.root.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        // Reading value here creates the presenter, and opens its Realm, if nothing used it before
        // destruction. clear runs before super.onDestroy.
        presenter.value.clear()
        super.onDestroy()
    }

    /**
     * The message carries the full resource name, e.g. "com.elvera.mbanking:id/appBar", not the raw
     * integer id.
     */
    private fun getNullPointerException(
        @IdRes id_view: Int,
        root: View
    ): NullPointerException {
        val name: String = root.resources.getResourceName(id_view)

        return NullPointerException("Missing required view with ID: $name")
    }
}
