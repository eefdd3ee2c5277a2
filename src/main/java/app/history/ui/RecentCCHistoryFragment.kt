/*
 * Fragment that lists a card's recent transactions and opens a detail screen when one is tapped.
 * When its view is ready, it reads the card number from its arguments and builds a BasePresenter
 * over a CardRemoteSource, along with the adapter. If a number was given, it subscribes to the
 * presenter's repository directly, with ListResponseConsumer and ListErrorConsumer. The fragment
 * is handed to the presenter as its RecentHistoryView. Those methods switch between the data and
 * empty views, show dialogs and fill the adapter. The subscription sits in the presenter's
 * disposable, which is disposed when the view is destroyed.
 */
package app.history.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.api2.ViewBindingFragment
import app.card.datasource.CardRemoteSource
import app.format.hide
import app.format.isVisible
import app.format.show
import app.model.CardTransaction
import app.presenter.list.BasePresenter
import app.presenter.list.ListErrorConsumer
import app.presenter.list.ListResponseConsumer
import app.ui.adapter.TransactionHistoryCcAdapter
import app.ui.callbacks.JsonHelper
import app.util3.RealmHelper
import com.elvera.mbanking.R
import com.elvera.mbanking.activity.PostedTransactionDetailActivity
import com.elvera.mbanking.databinding.FragmentRecentHistoryBinding

class RecentCCHistoryFragment :
    ViewBindingFragment<FragmentRecentHistoryBinding>(),
    RecentHistoryView,
    TransactionHistoryCcAdapter.OnTransactionClickListener {

    private lateinit var adapter: TransactionHistoryCcAdapter
    private lateinit var presenter: BasePresenter

    /**
     * An empty string means no card number was passed, and loading is then skipped.
     */
    private var cardNumber: String = ""

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        arguments?.let {
            cardNumber = it.getString("card_number") ?: ""
        }

        // presenter and adapter are created only here, so this block must run before either is
        // used further down.
        context?.let { ctx ->
            val realm = RealmHelper.openRealm(ctx)
            presenter = BasePresenter(CardRemoteSource(RealmHelper(realm)), this@RecentCCHistoryFragment)
            adapter = TransactionHistoryCcAdapter(this@RecentCCHistoryFragment)
        }

        if ((cardNumber.length) > 0) {
            presenter.view.showLoading()
            // The subscription is held in presenter.disposable so onDestroyView can cancel it.
            presenter.disposable.add(
                presenter.repository.getCardInfo(cardNumber)
                    .observeOn(presenter.mainSchedulers)
                    .subscribe(
                        ListResponseConsumer(presenter),
                        ListErrorConsumer(presenter),
                        io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                        io.reactivex.internal.functions.Functions.emptyConsumer()
                    )
            )
        }

        // If binding is null here, the adapter is not attached.
        binding?.transactionHistoryCCRecyclerView?.adapter = adapter
    }

    override fun hideLoading() {
        // The dialog is dismissed only if one is showing, so repeated hideLoading calls do nothing
        // extra.
        if (util.isDialogShowing) {
            util.dismissDialog()
        }
    }

    override fun showLoading() {
        context?.let {
            util.showLoading(it)
        }
    }

    override fun showEmptyState() {
        binding?.run {
            recentCCHistoryDataView.hide()
            recentCCHistoryEmptyView.show()
        }
    }

    override fun showErrorMessage(message: String) {
        context?.let {
            // The message first goes through util.pickLocalizedText. util.extractMessage is then
            // called with keys t and b to get the dialog's title and body.
            val responseMessage = util.pickLocalizedText(it, message)
            val title = util.extractMessage(it, responseMessage, "t")
            val body = util.extractMessage(it, responseMessage, "b")
            util.showDismissibleFailedDialog(it, R.drawable.cross_ic, title, body)
        }
    }

    override fun showTimeoutError(code: Int) {
        // code is not used, so every timeout shows the same dialog.
        context?.let {
            util.showDismissibleFailedDialog(it, R.drawable.cross_ic, "Oops", getString(R.string.timeout))
        }
    }

    override fun showStatements(statements: List<CardTransaction>) {
        binding?.run {
            // The data view is restored only if the empty state was visible. The items are
            // replaced either way.
            if (recentCCHistoryEmptyView.isVisible()) {
                recentCCHistoryDataView.show()
                recentCCHistoryEmptyView.hide()
            }

            adapter.replaceItems(statements)
        }
    }

    override fun onDestroyView() {
        // Disposing first means no result arrives after teardown. Clearing the adapter drops the
        // RecyclerView's reference to it.
        presenter.disposable.dispose()
        binding?.transactionHistoryCCRecyclerView?.adapter = null
        super.onDestroyView()
    }

    override fun onTransactionClick(model: CardTransaction) {
        val intent = Intent(activity, PostedTransactionDetailActivity::class.java)
        // lazily create the shared JSON helper
        if (JsonHelper.instance == null) {
            synchronized(JsonHelper::class.java) {
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = JsonHelper()
                }
            }
        }
        val helper = JsonHelper.instance!!
        // The tapped transaction travels as a JSON string, alongside the card number, under these
        // extra keys.
        intent.putExtra("detailJsonStringKey", helper.toJson(model))
        intent.putExtra("cardNumberStringKey", cardNumber)
        startActivity(intent)
    }

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentRecentHistoryBinding =
        FragmentBindingInflater
}
