/*
 * Shows transaction notifications under date headers and handles taps on them. onViewReady opens a
 * Realm and calls setupRecycler, which shows the shimmer, attaches a NotificationAdapter and calls
 * loadData. loadData asks the presenter for NOTIFICATION_LIST. The presenter answers through
 * showFilteredItems, which converts the response into header and body rows in the shared items
 * list, or through onError or onMessage. onStop notes whether that load is still unanswered, and
 * onResume repeats it. Tapping a row can open a card transaction detail screen and can separately
 * send a read request for an unread notification.
 */
package app.api2

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.elvera.mbanking.activity.PostedTransactionDetailActivity
import com.elvera.mbanking.restfulapi.URL
import org.json.JSONException
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import event.EventListRequest
import app.ui.callbacks.DividerItemDecoration
import app.ui.adapter.NotificationAdapter
import com.elvera.mbanking.databinding.FragmentNotifTransBinding
import app.format.hide
import app.format.show
import app.util.AppUtils
import app.util2.showFragmentError
import app.util3.AppHelper
import app.util3.RealmHelper
import app.model.NotificationItem
import app.model.TextValue
import app.model.TransactionData
import io.realm.Realm
import app.feature.listener.RequestStatus
import app.history.transactions.TransactionView
import app.pin.card.handlers.RatePresenter
import billing.model.HistoryNewResp
import billing.model.NotifNewResp
import billing.model.NotifVoucherNewResp

class NotifTransFragment : ViewBindingFragment<FragmentNotifTransBinding>(),
    NotificationAdapter.NotificationClickListener,
    TransactionView {


    /**
     * These TransactionView callbacks do nothing in this fragment; only showFilteredItems, onError
     * and onMessage affect the screen.
     */
    override fun showHistory(data: List<app.model.TransactionData>) {
    }

    override fun showFilterOptions(data: NotifVoucherNewResp) {

    }

    override fun applyFilter(data: HistoryNewResp) {

    }

    override fun clearItems() {

    }

    /**
     * Injected with this fragment as its parameter, so the presenter can call back into the
     * TransactionView methods.
     */
    private val presenter: RatePresenter by inject { parametersOf(this) }

    override fun createBindingInflater(): (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentNotifTransBinding = TransBindingInflater

    private var adapter: NotificationAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Holds TextValue headers and NotificationItem bodies. showFilteredItems appends to it, and
     * only loadData replaces it with a new list.
     */
    private var items = mutableListOf<Any>()
    private var sessionManager: RealmHelper? = null
    /**
     * Written in onStop and read in onResume; loadData sets it back to false.
     */
    private var reloadOnResume = false
    lateinit var sessionScope: Realm

    override fun showFilteredItems(dataNotif: List<NotifNewResp>) {
        try {

            // Entries are kept in response order: a "header" adds a TextValue with its date and a
            // "body" adds a NotificationItem. Entries of any other type are skipped. For example,
            // header, body, body gives one date row followed by two notification rows.
            for (i in dataNotif) {
                if (i.type == "header") {
                    val temp = i.date
                    items.add(app.model.TextValue(temp))
                } else if (i.type == "body") {
                    val id = i.id
                    val title = i.title
                    val content = i.content
                    val time = i.time
                    val channel = i.channel
                    val read = i.readflag
                    // Matched ignoring case. A CC3 body also stores the reference, authorization
                    // and card numbers that onNotificationClick puts into the detail screen.
                    if (channel.equals("CC3", true)) {
                        val ref = i.acquirerReferenceNumber
                        val author = i.authNumber
                        val pan = i.cardNumber
                        items.add(
                            app.model.NotificationItem(
                                id,
                                channel,
                                title,
                                content,
                                time,
                                read,
                                ref,
                                author,
                                pan
                            )
                        )
                    } else {
                        // This constructor takes no title, so title is read but not passed on for
                        // channels other than CC3.
                        items.add(app.model.NotificationItem(id, channel, content, time, read))
                    }
                }

            }
            // Hands the list to the adapter and redraws every row with notifyDataSetChanged.
            adapter?.apply {
                this.items = this@NotifTransFragment.items
                notifyDataSetChanged()
            }
            binding?.apply {
                recyclerNotif.show()
                rvListKosong.hide()
                shimmerNotif.hide()
            }

        } catch (ex: Exception) {
            binding?.apply {
                recyclerNotif.hide()
                rvListKosong.show()
                shimmerNotif.hide()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (reloadOnResume) loadData()
    }

    override fun onViewReady(view: View, state: Bundle?) {
        this.sessionScope = RealmHelper.openRealm(activity)
        this.sessionManager = RealmHelper(sessionScope)
        setupRecycler()
    }

    /**
     * A load still running here is dropped and asked again in onResume.
     */
    override fun onStop() {
        // The shimmer is shown only by setupRecycler and hidden by each result or error callback,
        // so it is still visible only while the first load is unanswered.
        reloadOnResume = binding?.shimmerNotif?.visibility == View.VISIBLE
        presenter.clear()
        super.onStop()
    }

    override fun onError(e: Throwable, requestType: app.feature.listener.RequestStatus) {
        binding?.apply {
            recyclerNotif.hide()
            rvListKosong.show()
            shimmerNotif.hide()
        }
        // The empty layout is shown first, then the error goes to showFragmentError with an empty
        // callback.
        showFragmentError(util, e) {}
    }

    override fun onMessage(errorMessage: String, requestType: app.feature.listener.RequestStatus) {
        binding?.apply {
            recyclerNotif.hide()
            rvListKosong.show()
            shimmerNotif.hide()
        }
    }

    override fun onNotificationClick(model: app.model.NotificationItem, position: Int) {
        // The exact match opens the detail screen with the card number, reference and
        // authorization numbers, plus the isFromNotificationKey flag set to true.
        if (model.channel == "CC3") {
            val intent = Intent(activity, PostedTransactionDetailActivity::class.java)
            intent.putExtra("card_number", model.cardNumber)
            intent.putExtra("acquirer_reference_number", model.acquirerReferenceNumber)
            intent.putExtra("authorization_number", model.authNumber)
            intent.putExtra("isFromNotificationKey", true)
            startActivity(intent)
        }
        // This check runs whether or not the detail screen was opened, so an unread CC3 tap does
        // both.
        if (!model.isReadFlag) {
            val id = model.notifId
            val channel = model.channel
            val c318 = sessionManager?.getDecryptedPref("c318")
            val obj = org.json.JSONObject()
            try {
                obj.put("c318", AppHelper.filterInput(c318, "string"))
                obj.put("id", AppHelper.filterInput(id, "string"))
                obj.put("channel", AppHelper.filterInput(channel, "string"))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // The body is encrypted by AppHelper.encryptJson, and the Authorization header carries
            // a bearer value from a decrypted preference. The response goes to a ReadFlagListener
            // holding this fragment; the local model's read flag is not changed here.
            val request = AppUtils.createPair(URL.NOTIFICATION_READ, "Host", "MBANKING")
            request.addHeaders("Authorization", "Bearer ${sessionManager?.getDecryptedPref("363a")}")
            request.addJSONObjectBody(AppHelper.encryptJson(obj))
            request.setPriority(com.androidnetworking.common.Priority.HIGH)
            request.setOkHttpClient(AppHelper.createDefaultHttpClient())
            com.androidnetworking.common.ANRequest<Any>(request).getAsJSONObject(ReadFlagListener(this))
        }
    }

    private fun loadData() {
        reloadOnResume = false
        if (items.size != 0) {
            // A new list replaces the old one, so the adapter keeps showing the old rows until
            // showFilteredItems passes it the new list.
            items = mutableListOf()
        }
        val c318 =
            sessionManager?.getDecryptedPref("c318")

        val listReq = EventListRequest().apply {
            this.c318 = c318
        }
        // Only c318 is set on the request; the list URL is passed separately.
        presenter.loadInterestRate(listReq, URL.NOTIFICATION_LIST)
    }


    fun setupRecycler() {
        binding?.apply {
            recyclerNotif.hide()
            rvListKosong.hide()
            // The shimmer must be visible before loadData runs, because onStop uses it to tell
            // whether the load has been answered.
            shimmerNotif.show()
            adapter = NotificationAdapter(this@NotifTransFragment)
            layoutManager = LinearLayoutManager(activity)
            recyclerNotif.adapter = adapter
            recyclerNotif.layoutManager = layoutManager
            recyclerNotif.adapter = adapter
            recyclerNotif.addItemDecoration(
                app.ui.callbacks.DividerItemDecoration(
                    activity
                )
            )
        }
        loadData()
    }

    companion object {
        const val initialIndex: Int = 0
    }
}
