/*
 * Shows a list of banks and lets the user pick one. Each row shows the bank name. A tap reaches
 * into the bottom sheet behind the selection callback: it hides the keyboard, passes the chosen
 * item to the sheet's listener and closes the sheet. DiffUtil keys rows by bank id, so list
 * updates animate per bank.
 */
package app.debit.cardtype

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BankListItemBinding
import app.payment.model.BankItemAndMethodItem
import app.format.hideKeyboard
import app.format.setClickListener
import app.ui.sheet.ProxyCallback

class BankListAdapter :
    ListAdapter<BankItemAndMethodItem, BankListAdapter.BankViewHolder>(DIFF_CALLBACK) {

    var selectionCallback: BankSelectionCallback? = null


    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BankItemAndMethodItem>() {
            override fun areItemsTheSame(
                oldItem: BankItemAndMethodItem,
                newItem: BankItemAndMethodItem,
            ): Boolean {
                // Row identity is the bank id alone, so two entries with the same idBank count as
                // the same row even if their other fields differ.
                return oldItem.idBank == newItem.idBank
            }

            override fun areContentsTheSame(
                oldItem: BankItemAndMethodItem,
                newItem: BankItemAndMethodItem,
            ): Boolean {
                // Content check uses equals, so any field change redraws a row that shares an
                // idBank.
                return oldItem == newItem
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankViewHolder {
        val binding = BankListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BankViewHolder(binding)

    }

    override fun onBindViewHolder(holder: BankViewHolder, position: Int) {
        with(holder) {
            binding.titleText.text = getItem(position).bankName
            itemView.setClickListener {
                // The property is copied to a local so the null check holds for the whole block.
                // Any non-null callback is later cast to ProxyCallback, and a callback of another
                // type would throw a ClassCastException on tap.
                val callback = selectionCallback
                if (callback != null) {
                    // adapterPosition is read at tap time rather than using the captured position,
                    // because the list may have changed since the row was bound.
                    val selected = getItem(adapterPosition)
                    // Hand the chosen bank to the sheet's listener, then close the sheet
                    val sheet = (callback as ProxyCallback).owner
                    // The keyboard is hidden through the recycler view before the listener runs
                    // and the sheet is dismissed.
                    sheet.binding.bankRecycler.hideKeyboard()
                    sheet.listener?.onBankSelected(selected)
                    sheet.bottomSheet.dismiss()
                }
            }
        }

    }



    inner class BankViewHolder(val binding: BankListItemBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    /**
     * A marker with no members; the adapter only works with it once it has been cast to
     * ProxyCallback.
     */
    interface BankSelectionCallback

}
