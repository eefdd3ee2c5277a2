/*
 * Displays banks by name from a submitted list and reports the tapped bank to an optional
 * listener. ListAdapter diffs each new list itself, using bankcode as the row identity and equals
 * for the content check, so callers replace the data through submitList rather than changing it in
 * place.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.format.setClickListener
import app.model.TrfBankListResultItem
import app.ui.binding.BankListItemBinding

class BankListAdapter : ListAdapter<TrfBankListResultItem, BankListAdapter.BankHolder>(itemCallback) {

    var listener: BankListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankHolder {
        val binding = BankListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BankHolder(binding)
    }

    override fun onBindViewHolder(holder: BankHolder, position: Int) {
        val bank = getItem(position)
        holder.binding.titleText.text = bank.bankname
        holder.itemView.setClickListener {
            // The position is read when the tap happens and the item is fetched then, so after a
            // diff moves rows the bank reported is the one now shown; NO_POSITION means the row is
            // leaving the list, and that case is ignored.
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION) listener?.onBankSelected(getItem(pos))
        }
    }

    inner class BankHolder(val binding: BankListItemBinding) : RecyclerView.ViewHolder(binding.root)

    interface BankListener {
        fun onBankSelected(bankData: TrfBankListResultItem)
    }

    companion object {
        private val itemCallback = object : DiffUtil.ItemCallback<TrfBankListResultItem>() {
            override fun areItemsTheSame(oldItem: TrfBankListResultItem, newItem: TrfBankListResultItem): Boolean {
                // Two banks with the same bankcode count as one row that moved or changed, not as
                // a removal plus an insert.
                return oldItem.bankcode == newItem.bankcode
            }

            override fun areContentsTheSame(oldItem: TrfBankListResultItem, newItem: TrfBankListResultItem): Boolean {
                return oldItem == newItem
            }
        }
    }
}
