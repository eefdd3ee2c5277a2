/*
 * Switches the transfer screen between its favorite and history tabs by matching the tab's text
 * against localized strings. The history tab has three paths: it shows items already loaded, calls
 * loadFavorites when an accounts JSON is cached, or asks the notifier for the account list. A tab
 * whose text matches neither string changes nothing.
 */
package app.transfer.listener

import app.account.model.AccountListSibsReq
import com.google.android.material.tabs.TabLayout
import com.elvera.mbanking.R
import com.elvera.mbanking.view.transferNew.view.TransferNewActivity

class TransferTabListener(
    private val activity: TransferNewActivity
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Matching is on the displayed text, so renaming either string resource without the tab
        // label breaks the switch.
        when (tab.text) {
            activity.getString(R.string.favorit) -> {
                activity.isHistoryTab = false
                activity.refreshView()
            }

            activity.getString(R.string.riwayat_transfer) -> {
                activity.isHistoryTab = true

                // History is only fetched when nothing is loaded yet, so reopening the tab reuses
                // the stored items.
                if (activity.historyItems.isNullOrEmpty()) {

                    if (activity.globals.accountsJson != null &&
                        activity.globals.accountsJson != ""
                    ) {
                        activity.loadFavorites()
                    } else {
                        // Without cached account JSON, an account list request of type 01001 with
                        // the decrypted c318 preference goes to notifier.inquire.
                        val accountReq = AccountListSibsReq()
                        accountReq.accType = "01001"
                        accountReq.c318 = activity.encryptedTools.getDecryptedPref("c318")
                        activity.notifier.inquire(accountReq)
                    }
                } else {
                    activity.showHistoryList()
                }

                // The search field is cleared on every history selection, whichever path ran
                // above.
                activity.binding.etSearch.text.clear()
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        // No action needed
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
        // No action needed
    }
}
