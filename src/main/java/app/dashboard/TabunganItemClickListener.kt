/*
 * Account action listener for the dashboard list. On a detail click it serializes the chosen
 * account to JSON and opens the card screen with it. Copy clicks and account clicks do nothing.
 */
package app.dashboard

import android.content.Intent
import app.ui.adapter.AccountDashboardAdapter
import app.ui.callbacks.JsonHelper
import com.elvera.mbanking.mvvm.presentation.debit.view.MyCardActivity

class TabunganItemClickListener(
    private val fragment: RekeningFragment
) : AccountDashboardAdapter.AccountActionListener {
    override fun onCopyClick(position: Int) {
    }

    override fun onAccountClick(position: Int) {
    }

    override fun onDetailClick(position: Int) {
        val list = fragment.accountList
        // Returns early when the list is null or empty, or when the position is -1.
        if (list == null || list.isEmpty() || position == -1) return

        // If the fragment has no context, this whole expression is null and the elvis operator on
        // the start call returns without opening anything.
        val intent = fragment.context?.let { context ->
            list[position].let { item ->
                Intent(context, MyCardActivity::class.java).apply {
                    // Lazily create the shared JSON helper (double-checked locking)
                    if (JsonHelper.instance == null) {
                        synchronized(JsonHelper::class.java) {
                            if (JsonHelper.instance == null) {
                                JsonHelper.instance = JsonHelper()
                            }
                        }
                    }
                    // The !! relies on the block above, which assigns the instance whenever it was
                    // null.
                    val jsonHelper = JsonHelper.instance!!
                    // The account is passed as a JSON string under the extra key "tabungan_model".
                    putExtra("tabungan_model", jsonHelper.toJson(item))
                }
            }
        }
        fragment.startActivity(intent ?: return)
    }
}
