/*
 * Shows time deposits as cards, and can add a loading row that is kept as a null entry at the end
 * of the list. getItemViewType maps real items to type 0 and null to type 1, and
 * onCreateViewHolder picks the layout from that type. setLoading, which isLoading also calls, adds
 * or removes that null entry in the very list passed to the constructor, and dataList exposes that
 * same list.
 */
package app.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.format.inflateLayout
import app.format.setClickListener
import app.model.AccountDetail
import com.elvera.mbanking.databinding.ItemMyTimeDepositBinding
import com.elvera.mbanking.databinding.ItemLoadingRecyclerviewBinding
import com.elvera.mbanking.R
import java.util.Locale

class DepositListAdapter(private var items: MutableList<AccountDetail?>,
                         private var clickListener: (data: AccountDetail) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    open class DepositBaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        open fun bind(data: AccountDetail, clickListener: (data: AccountDetail) -> Unit) {}
    }

    inner class DepositViewHolder(val binding: ItemMyTimeDepositBinding) : DepositBaseViewHolder(binding.root) {

        override fun bind(data: AccountDetail, clickListener: (AccountDetail) -> Unit) {

            binding.textThree.text = data.accProdName
            binding.textTwo.text = data.accNo

            try {
                // The balance is the IDR-converted amount, so it is always shown after "Rp",
                // whatever the account currency, so 100 gives "Rp100".
                binding.textOne.text = "Rp${data.accBalIdr}"
            } catch (ex: Exception) { }

            // Only the card's button, not the whole row, triggers the callback with this deposit.
            binding.button.setClickListener {
                clickListener(data)
            }
        }
    }

    class LoadingViewHolder(view: View) : DepositBaseViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        if (viewType == 0) {
            val view = parent.inflateLayout(R.layout.item_my_time_deposit)
            val binding = ItemMyTimeDepositBinding.bind(view)
            return DepositViewHolder(binding)
        }

        val view = parent.inflateLayout(R.layout.item_loading_recyclerview)
        val binding = ItemLoadingRecyclerviewBinding.bind(view)
        return LoadingViewHolder(binding.root)
    }

    /**
     * A null entry is the loading row, so the early return skips binding and LoadingViewHolder
     * keeps its static layout.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DepositBaseViewHolder).bind(items[position] ?: return, clickListener)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = if (items[position] != null) 0 else 1

    /** The deposits with the trailing loading row, as the list screen reads them. */
    val dataList: List<AccountDetail?> get() = items

    /** Whether the loading row shows; setting it adds or removes the row ([setLoading]). */
    var isLoading: Boolean = false
        /**
         * The setter is renamed on the JVM because its default name, setLoading(Boolean), would
         * clash with the setLoading function below.
         */
        @JvmName("setLoadingRow")
        set(value) {
            field = value
            setLoading(value)
        }

    fun setLoading(isLoading: Boolean) {

        // With no deposits, no loading row is ever added, so isLoading can read true while no
        // loading row shows.
        if (items.size == 0) return

        // Checking the last entry keeps at most one loading row. For example, [a, b] becomes [a,
        // b, null], and a second true call leaves the list unchanged.
        if (isLoading && items.lastOrNull() != null) {
            items.add(null)
        } else if (!isLoading && items.lastOrNull() == null) {
            items.removeLast()
        }
        notifyDataSetChanged()
    }
}
