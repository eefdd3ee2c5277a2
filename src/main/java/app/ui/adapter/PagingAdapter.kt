/*
 * Shows a paged list of accounts in which a null entry stands for a loading row at the end. The
 * caller supplies the mutable items list and toggles the loading row through setLoading, while
 * each account row reports taps through clickListener and records the highlighted row in
 * selectedPosition and lastSelectedPosition. When lockSelectedAccount is on, a row whose number
 * equals selectedAccountNumber and is not highlighted is drawn grey and disabled. A list holding
 * exactly one account selects it while binding, without a tap.
 */
package app.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.format.formatCurrency
import app.format.hide
import app.format.inflateLayout
import app.format.setClickListener
import app.model.AccountDetail
import app.ui.binding.AccountSummaryBinding
import app.ui.binding.PendingBinding
import app.util2.parseAmountToLong
import com.elvera.mbanking.R

class PagingAdapter(
    accNo: String,
    data: MutableList<AccountDetail?>,
    private var clickListener: (AccountDetail) -> Unit
) : RecyclerView.Adapter<PagingAdapter.PagingViewHolder>() {

    var lockSelectedAccount = false
    var items = data
    /**
     * -1 means no row is highlighted; it takes the holder's adapterPosition when a row is chosen.
     */
    var selectedPosition = -1
    private var lastSelectedPosition = -1
    var selectedAccountNumber = ""
    /**
     * Stays true until the first tap, which then forces a full rebind once.
     */
    private var initialLoad = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagingViewHolder {
        // View type 0 is an account row and anything else is the loading row, matching
        // getItemViewType.
        return if (viewType == 0) {
            TransferViewHolder(AccountSummaryBinding.bind(parent.inflateLayout(R.layout.list_transfer_paging)))
        } else {
            LoadingViewHolder(PendingBinding.bind(parent.inflateLayout(R.layout.item_loading_paging)).root)
        }
    }

    /**
     * A null entry maps to type 1, the loading row.
     */
    override fun getItemViewType(position: Int) = if (items[position] == null) 1 else 0

    override fun onBindViewHolder(holder: PagingViewHolder, position: Int) {
        // Null entries are not bound, so the loading row only shows its inflated layout.
        items[position]?.also {
            holder.bind(it, clickListener, position)
        }
    }

    fun setLoading(isLoading: Boolean) {
        // On an empty list nothing changes. Example: [A, B] with true becomes [A, B, null];
        // another true leaves it as is because the last entry is already null; false then removes
        // the trailing null.
        if (items.isNotEmpty()) {
            if (isLoading && items.lastOrNull() != null) {
                items.add(null)
            } else if (!isLoading && items.lastOrNull() == null) {
                items.removeLast()
            }
            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = items.size

    open class PagingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        open fun bind(
            data: AccountDetail,
            clickListener: (AccountDetail) -> Unit,
            position: Int
        ) {
        }
    }

    class LoadingViewHolder(view: View) : PagingViewHolder(view)

    inner class TransferViewHolder(private val binding: AccountSummaryBinding) :
        PagingViewHolder(binding.root) {
        /**
         * Captured once when the holder is created, so each bind can undo the grey, disabled state
         * that a reused holder may still carry from an earlier locked row.
         */
        private val defaultNumberColors = binding.tvAccountNumber.textColors
        private val defaultDetailClickable = binding.llAccountInfo.isClickable
        private val defaultDetailEnabled = binding.llAccountInfo.isEnabled

        override fun bind(
            data: AccountDetail,
            clickListener: (AccountDetail) -> Unit,
            position: Int
        ) {
            // Groups the number in fours for reading: 1234567890 becomes 1234 5678 90.
            val numberParts = data.accNo.chunked(4)
            val formattedNumber = numberParts.joinToString(" ")

            binding.tvAccountNumber.text = formattedNumber
            binding.tvAccountType.text = data.accProdName
            try {
                binding.tvAccountBalance.text = data.accBal.parseAmountToLong()
                    .formatCurrency(data.accCurr)
            } catch (error: NumberFormatException) {
                // If the balance text cannot be parsed, it is shown as received.
                binding.tvAccountBalance.text = data.accBal
            }

            binding.tvTitleAccountBalance.hide()
            binding.tvAccountBalance.hide()

            // With a single account the row is chosen while binding, and clickListener fires on
            // each bind of it without any tap.
            if (items.size == 1) {
                clickListener(data)
                selectedPosition = adapterPosition
            } else {
                itemView.setClickListener {
                    clickListener(data)
                    selectedPosition = adapterPosition

                    // Rebinds the previously highlighted row and then the new one so only those
                    // two redraw; on the first tap all rows are also rebound once.
                    if (lastSelectedPosition != -1) {
                        notifyItemRangeChanged(lastSelectedPosition, 1, null)
                    }
                    lastSelectedPosition = selectedPosition
                    notifyItemRangeChanged(selectedPosition, 1, null)

                    if (initialLoad) {
                        initialLoad = false
                        notifyDataSetChanged()
                    }
                }
            }

            val detailLayout = binding.llAccountInfo
            detailLayout.isClickable = defaultDetailClickable
            detailLayout.isEnabled = defaultDetailEnabled
            binding.tvAccountNumber.setTextColor(defaultNumberColors)
            // The highlight depends on the bound position matching selectedPosition, which is why
            // a tap notifies both the old and the new position.
            if (position == selectedPosition) {
                detailLayout.background =
                    ContextCompat.getDrawable(
                        detailLayout.context,
                        R.drawable.background_rounded_yellow_no_fill
                    )
            } else {
                detailLayout.background =
                    ContextCompat.getDrawable(
                        detailLayout.context,
                        R.drawable.card_edge_outline_paging
                    )
                // Only a row that is not highlighted can be locked.
                if (lockSelectedAccount && selectedAccountNumber == data.accNo) {
                    detailLayout.isClickable = false
                    detailLayout.isEnabled = false
                    binding.tvAccountNumber.setTextColor(
                        ContextCompat.getColor(
                            detailLayout.context,
                            R.color.colorCoolGrey
                        )
                    )
                }
            }
        }
    }
}
