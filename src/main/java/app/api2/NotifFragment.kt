/*
 * Loads the user's notifications from a remote service and shows them in a RecyclerView, with a
 * shimmer placeholder while loading and an empty-state view on no data or failure. onViewReady
 * wires the adapter and layout manager, then calls requestNotifications, which builds a JSON
 * request from a decrypted stored preference and the OS release, shows the shimmer and hands the
 * request to the presenter. The presenter answers through showNotifications, onError or onMessage.
 * The first of these flattens the results into a mixed list of date headers and notification rows;
 * the other two fall back to the empty state. The Realm store and preferences open lazily on first
 * use, and the presenter is cleared in onDestroyView.
 */
package app.api2

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.deposit.tabs.NotificationView
import app.feature.listener.RequestStatus
import app.format.hide
import app.format.show
import app.history.handler.NotifInformPresenter
import app.history.handler.NotifInformPresenterImpl
import app.model.NotificationItem
import app.model.TextValue
import app.notification.model.NotifResult
import io.realm.Realm
import app.remote.transfer.TransferApiClient
import app.ui.adapter.NotificationAdapter
import com.elvera.mbanking.databinding.FragmentNotifPromoBinding
import app.ui.callbacks.DividerItemDecoration
import app.util3.AppHelper
import app.util3.RealmHelper
import com.androidnetworking.error.ANError
import com.elvera.mbanking.R
import org.json.JSONException
import org.json.JSONObject

class NotifFragment : ViewBindingFragment<FragmentNotifPromoBinding>(),
    NotificationAdapter.NotificationClickListener,
    NotificationView {
        /**
         * Opened from the activity on first access, so it must first be touched while the fragment
         * is attached; requestNotifications reaches it through preferences.
         */
        private val store: Realm by lazy { RealmHelper.openRealm(activity) }

        // Preferences
        private val preferences: RealmHelper by lazy { RealmHelper(store) }

        // layoutManager: a new one for each view, since a RecyclerView takes only one not yet attached
        private val layoutManager: LinearLayoutManager
            get() = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        // Notification adapter
        private val adapter: NotificationAdapter by lazy {
            NotificationAdapter( this)
        }

        // Notification presenter
        private val presenter: NotifInformPresenter by lazy {
            // The presenter gets its own API client over a separate Realm opened from the
            // application context, not the store above, and reports back to this fragment as its
            // view.
            NotifInformPresenterImpl(
                TransferApiClient(RealmHelper(RealmHelper.openRealm(requireActivity().applicationContext))),
                this
            )
        }

        // notifications list
        private var notifications: ArrayList<Any> = ArrayList()

        override fun showNotifications(items: List<NotifResult>) {
            if (items.isEmpty()) {
                // show message that the list is empty
                showEmptyState()
            } else {
                binding?.let {
                    it.recyclerNotif.show()
                    it.rvListKosong.hide()
                    it.shimmerNotif.hide()
                }
                // Cleared first so a repeated load replaces the previous rows instead of appending
                // to them.
                notifications.clear()
                for (index in items.indices) {
                    // iterate through the list
                    // get current notification
                    val notification = items[index]
                    // Example: [header(date A), body(id 1), body(id 2)] becomes [TextValue(A),
                    // NotificationItem(1), NotificationItem(2)]; entries of any other type are
                    // dropped.
                    if (notification.type.equals("header")) {
                        // if header
                        notifications.add(TextValue(notification.date))
                    } else if (notification.type.equals("body")) {
                        notifications.add(
                            NotificationItem(
                                notification.id,
                                notification.channel,
                                notification.content,
                                notification.time,
                                notification.readflag!!
                            )
                        )
                    }
                }
                // update adapter
                adapter.items = notifications
                // A full refresh, since the whole list is rebuilt on each load.
                adapter.notifyDataSetChanged()
            }
        }

        /**
         * Taps on a row are accepted but trigger no action.
         */
        override fun onNotificationClick(item: NotificationItem, position: Int) {
        }

        override fun onDestroyView() {
            // clear presenter
            presenter.clear()
            super.onDestroyView()
        }

        /**
         * Every failure first switches the list area to the empty state and is recorded; only
         * ANError gets a user-facing dialog.
         */
        override fun onError(e: Throwable, requestType: RequestStatus) {
            util.dismissDialog()
            showEmptyState()
            if (e is ANError) {
                val code = e.errorCode.toString()
                e.toString()
                AppHelper.recordException(e)
                // A nonzero code is passed as text to the shared code handler; a code of zero is
                // treated as a lost connection and shows the no-internet dialog.
                if (e.errorCode != 0) {
                    util.handleErrorCodeSimple(activity, code)
                } else {
                    util.showDismissibleFailedDialog(
                        activity,
                        R.drawable.no_internet_ss,
                        getString(R.string.no_internet),
                        getString(R.string.koneksi_terputus)
                    )
                }
            } else {
                AppHelper.recordException(e)
            }
        }

        override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentNotifPromoBinding =
            FragmentNotifPromoBinding::inflate

        /**
         * The RecyclerView is wired before the first request, so results always have an adapter to
         * land in; each view creation starts a fresh load.
         */
        override fun onViewReady(view: View, savedInstanceState: Bundle?) {
            binding?.recyclerNotif?.apply {
                adapter = this@NotifFragment.adapter
                layoutManager = this@NotifFragment.layoutManager
                adapter = this@NotifFragment.adapter
                addItemDecoration(DividerItemDecoration(activity))
            }
            requestNotifications()
        }

        /**
         * Can be called again to reload. A JSONException is recorded, and the request is still
         * sent with whatever fields were already put.
         */
        fun requestNotifications() {
            val obj = JSONObject()
            try {
                // populate the json object
                obj.put("c318", AppHelper.filterInput(preferences.getDecryptedPref("c318"), "string"))
                // Produces a value such as "android 13" from the device's release string.
                obj.put("os", "android " + Build.VERSION.RELEASE)
            } catch (e: JSONException) {
                AppHelper.recordException(e)
            }
            obj.toString()
            binding?.let {
                it.recyclerNotif.hide()
                it.rvListKosong.hide()
                // The shimmer stays visible until one of the presenter callbacks replaces it.
                it.shimmerNotif.show()
            }
            presenter.loadNotifInform(AppHelper.globalReq(obj))
        }

        /**
         * A server-reported failure: the message is localized, then split into a title and a body,
         * which are shown in a dismissible dialog with a cross icon.
         */
        override fun onMessage(errorMessage: String, requestType: RequestStatus) {
            showEmptyState()
            val localizedMessage = util.pickLocalizedText(activity, errorMessage)
            val title = util.extractMessage(activity, localizedMessage, "t")
            val description = util.extractMessage(activity, localizedMessage, "b")
            util.showDismissibleFailedDialog(
                activity,
                R.drawable.cross_ic,
                title,
                description
            )
        }

        /**
         * Shared by the empty-result, onError and onMessage paths; it shows only the empty-list
         * view.
         */
        private fun showEmptyState() {
            binding?.let {
                it.recyclerNotif.hide()
                it.rvListKosong.show()
                it.shimmerNotif.hide()
            }
        }
    }
