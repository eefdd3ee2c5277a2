/*
 * Hosts five notification tabs in one container and keeps the shown child in step with the tab
 * styling. Each select method records the tab number in currentTab, swaps its child fragment in
 * through showChildFragment, then restyles all five tab labels. showChildFragment removes the
 * other tagged children in the same transaction, so at most one of them stays attached, and it
 * refreshes a tab that was already present. onViewReady wires the tab clicks and picks the first
 * tab from the shared GlobalPrefs extras, clearing them so that this routing happens once.
 */
package app.deposit.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.api2.NotifFragment
import app.api2.NotifPromoFragment
import app.api2.NotifTransFragment
import app.api2.ViewBindingFragment
import app.history.transactions.TransactionHistoryFragment
import app.voucher.ui.VoucherFragment
import app.format.setClickListener
import app.util3.GlobalPrefs
import com.elvera.mbanking.R
import com.elvera.mbanking.databinding.FragmentNotifBinding

class NotificationFragment : ViewBindingFragment<FragmentNotifBinding>() {

    companion object {
        const val DEFAULT_TAB = 0
    }

    /**
     * Shared singleton. onViewReady reads its extras to choose the opening tab, and
     * resetChannelExtras clears them.
     */
    private val globals by lazy { GlobalPrefs.getInstance() }

    /**
     * Each tab's fragment is created once on first use and reused, so the refresh calls in
     * showChildFragment act on the same instance that was added.
     */
    private val buktiFragment by lazy { TransactionHistoryFragment() }
    private val notifFragment by lazy { NotifTransFragment() }
    private val promoFragment by lazy { NotifPromoFragment() }
    private val voucherFragment by lazy { VoucherFragment() }
    private val infoFragment by lazy { NotifFragment() }

    /**
     * Tab codes set by the select methods: 1 notif, 2 promo, 3 voucher, 4 info, 5 transaction
     * proof. BuktiClickHandler compares against 5. Stays 1 until onViewReady selects a tab.
     */
    @JvmField var currentTab = 1


    /**
     * Swaps the child tagged tag into view. The same transaction first removes every other child
     * found under the five tags.
     */
    private fun showChildFragment(fragment: Fragment, tag: String) {
        val fragmentManager = childFragmentManager
        val ft = fragmentManager.beginTransaction()

        // Reflects only transactions that have already executed; one still pending from an earlier
        // commit is not seen.
        val currentFragmentByTag = fragmentManager.findFragmentByTag(tag)

        if (currentFragmentByTag != null) {
            // The requested tab is still attached, for example NOTIF while NOTIF is showing. The
            // other four tags are removed, and NOTIF is kept and shown rather than added twice.
            removeChildFragments(ft, *arrayOf("BUKTITRX", "NOTIF", "PROMOSI", "VOUCHER", "INFO").filter { it != tag }.toTypedArray())
            ft.show(currentFragmentByTag)
        } else {

            // There is no child under this tag, for example because switching away removed it. All
            // five tags are cleared, and the lazily created fragment is added to frameNotif under
            // the tag.
            removeChildFragments(ft, "BUKTITRX", "NOTIF", "PROMOSI", "VOUCHER", "INFO")
            ft.add(R.id.frameNotif, fragment, tag)

        }

        // commit only schedules the transaction, so the refresh calls below run before the
        // removals and the show take effect. commit also throws if called after the host state is
        // saved.
        ft.commit()

        // A tab that already existed refreshes its content
        when {
            // Only the already-attached path refreshes. A freshly added fragment gets no call
            // here, and PROMOSI gets none in either case.
            tag == "BUKTITRX" && currentFragmentByTag != null -> {
                buktiFragment.fetchHistory()
            }

            tag == "NOTIF" && currentFragmentByTag != null -> {
                notifFragment.setupRecycler()
            }

            tag == "PROMOSI" && currentFragmentByTag != null -> {}

            tag == "VOUCHER" && currentFragmentByTag != null -> {
                voucherFragment.showListTab()
            }

            tag == "INFO" && currentFragmentByTag != null -> {
                infoFragment.requestNotifications()
            }
        }
    }

    /**
     * Queues a remove on the caller's transaction for each tag that currently has a fragment. Tags
     * with none are skipped, and nothing is committed here.
     */
    private fun removeChildFragments(transaction: FragmentTransaction, vararg tag: String) {
        childFragmentManager.let {
            tag.forEach { tagItem ->
                it.findFragmentByTag(tagItem)?.run {
                    transaction.remove(this)
                }
            }
        }
    }

    /**
     * Each select method follows the same order: set currentTab, swap the child, then restyle. The
     * chosen label gets white text and tab_button_active, and the other four get greyish text and
     * tab_button_unactive.
     */
    fun selectBuktiTab() {
        currentTab = 5
        showChildFragment(buktiFragment, "BUKTITRX")

        binding?.let {

            // Text colours need a Context and are skipped without one, while the backgrounds below
            // are set whenever the binding exists.
            context?.run {
                it.txtVoucher.setTextColor(ContextCompat.getColor(this, R.color.colorGreyish))
                it.txtNotification.setTextColor(ContextCompat.getColor(this, R.color.colorGreyish))
                it.txtPromosi.setTextColor(ContextCompat.getColor(this, R.color.colorGreyish))
                it.txtInformasi.setTextColor(ContextCompat.getColor(this, R.color.colorGreyish))
                it.txtBuktiTransaksi.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
            }

            it.txtVoucher.setBackgroundResource(R.drawable.tab_button_unactive)
            it.txtNotification.setBackgroundResource(R.drawable.tab_button_unactive)
            it.txtPromosi.setBackgroundResource(R.drawable.tab_button_unactive)
            it.txtInformasi.setBackgroundResource(R.drawable.tab_button_unactive)
            it.txtBuktiTransaksi.setBackgroundResource(R.drawable.tab_button_active)
        }
    }

    /**
     * Tab code 4. Re-selecting it while INFO is attached triggers requestNotifications.
     */
    fun selectInfoTab() {
        currentTab = 4
        showChildFragment(infoFragment, "INFO")
        binding?.let {
            context?.run {
                it.txtVoucher.setTextColor(ContextCompat.getColor(this, R.color.colorGreyish))
                it.txtNotification.setTextColor(ContextCompat.getColor(this, R.color.colorGreyish))
                it.txtPromosi.setTextColor(ContextCompat.getColor(this, R.color.colorGreyish))
                it.txtInformasi.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
                it.txtBuktiTransaksi.setTextColor(ContextCompat.getColor(this, R.color.colorGreyish))
            }

            it.txtVoucher.setBackgroundResource(R.drawable.tab_button_unactive)
            it.txtNotification.setBackgroundResource(R.drawable.tab_button_unactive)
            it.txtPromosi.setBackgroundResource(R.drawable.tab_button_unactive)
            it.txtInformasi.setBackgroundResource(R.drawable.tab_button_active)
            it.txtBuktiTransaksi.setBackgroundResource(R.drawable.tab_button_unactive)
        }
    }

    fun selectNotifTab() {
        // Unlike the other select methods, this one does nothing without a Context, leaving
        // currentTab and the shown child unchanged.
        context ?: return
        currentTab = 1
        showChildFragment(notifFragment, "NOTIF")

        binding?.let {

            context?.run {
                it.txtVoucher.setTextColor(ContextCompat.getColor(this, R.color.colorGreyish))
                it.txtNotification.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
                it.txtPromosi.setTextColor(ContextCompat.getColor(this, R.color.colorGreyish))
                it.txtInformasi.setTextColor(ContextCompat.getColor(this, R.color.colorGreyish))
                it.txtBuktiTransaksi.setTextColor(ContextCompat.getColor(this, R.color.colorGreyish))
            }


            it.txtVoucher.setBackgroundResource(R.drawable.tab_button_unactive)
            it.txtNotification.setBackgroundResource(R.drawable.tab_button_active)
            it.txtPromosi.setBackgroundResource(R.drawable.tab_button_unactive)
            it.txtInformasi.setBackgroundResource(R.drawable.tab_button_unactive)
            it.txtBuktiTransaksi.setBackgroundResource(R.drawable.tab_button_unactive)
        }
    }

    fun selectPromoTab() {
        currentTab = 2
        showChildFragment(promoFragment, "PROMOSI")

        binding?.let {

            context?.run {
                it.txtVoucher.setTextColor(ContextCompat.getColor(this, R.color.colorGreyish))
                it.txtNotification.setTextColor(ContextCompat.getColor(this, R.color.colorGreyish))
                it.txtPromosi.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
                it.txtInformasi.setTextColor(ContextCompat.getColor(this, R.color.colorGreyish))
                it.txtBuktiTransaksi.setTextColor(ContextCompat.getColor(this, R.color.colorGreyish))
            }

            it.txtVoucher.setBackgroundResource(R.drawable.tab_button_unactive)
            it.txtNotification.setBackgroundResource(R.drawable.tab_button_unactive)
            it.txtPromosi.setBackgroundResource(R.drawable.tab_button_active)
            it.txtInformasi.setBackgroundResource(R.drawable.tab_button_unactive)
            it.txtBuktiTransaksi.setBackgroundResource(R.drawable.tab_button_unactive)
        }
    }

    /**
     * Tab code 3. Re-selecting it while VOUCHER is attached calls showListTab.
     */
    fun selectVoucherTab() {
        currentTab = 3
        showChildFragment(voucherFragment, "VOUCHER")

        binding?.let {

            context?.run {
                it.txtVoucher.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
                it.txtNotification.setTextColor(ContextCompat.getColor(this, R.color.colorGreyish))
                it.txtPromosi.setTextColor(ContextCompat.getColor(this, R.color.colorGreyish))
                it.txtInformasi.setTextColor(ContextCompat.getColor(this, R.color.colorGreyish))
                it.txtBuktiTransaksi.setTextColor(ContextCompat.getColor(this, R.color.colorGreyish))
            }

            it.txtVoucher.setBackgroundResource(R.drawable.tab_button_active)
            it.txtNotification.setBackgroundResource(R.drawable.tab_button_unactive)
            it.txtPromosi.setBackgroundResource(R.drawable.tab_button_unactive)
            it.txtInformasi.setBackgroundResource(R.drawable.tab_button_unactive)
            it.txtBuktiTransaksi.setBackgroundResource(R.drawable.tab_button_unactive)
        }
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        //do view setup here
        binding?.let { fragmentBinding ->
            fragmentBinding.txtBuktiTransaksi.setClickListener(action = BuktiClickHandler(this))

            fragmentBinding.txtNotification.setOnClickListener(TabOneAltClickListener(this))

            fragmentBinding.txtPromosi.setOnClickListener(TabOneClickListener(this))
            fragmentBinding.txtInformasi.setOnClickListener(TabTwoClickListener(this))
            fragmentBinding.txtVoucher.setOnClickListener(TabThreeClickListener(this))
        }


        // With no extras, the transaction-proof tab opens and currentTab becomes 5.
        if (globals.extras == null) {
            selectBuktiTab()
        } else {
            if (globals.extras!!["channel"] == "PROMO") {
                // The voucher tab opens only when notification_type is exactly VOUCHER. The
                // condition reduces to notification_type != VOUCHER, so type PROMO, null or
                // anything else opens the promo tab.
                if (globals.extras!!["notification_type"] == "PROMO" || globals.extras!!["notification_type"] != "VOUCHER") {
                    // Extras are cleared before the tab is selected, so a later onViewReady with
                    // no new extras falls back to the transaction-proof tab.
                    resetChannelExtras()
                    selectPromoTab()

                } else {
                    resetChannelExtras()
                    selectVoucherTab()
                }
            } else if (globals.extras!!["channel"] == "INFO") {
                resetChannelExtras()
                selectInfoTab()
            } else {
                // Any other channel, including a missing one, opens the notif tab. If there is no
                // Context at that point, the extras are still cleared but no tab is selected.
                resetChannelExtras()
                selectNotifTab()
            }
        }
    }

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentNotifBinding =
        FragmentNotifBinding::inflate

    /**
     * Writes null to the shared GlobalPrefs instance, so every reader of extras, not just this
     * fragment, sees them cleared.
     */
    private fun resetChannelExtras() {
        globals.extras = null
    }
}
