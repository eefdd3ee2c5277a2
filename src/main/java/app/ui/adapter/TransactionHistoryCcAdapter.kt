/*
 * Renders card transactions through BaseListAdapter. Each row shows a formatted date, the
 * description, and the billing amount after the IDR label. Taps go through a
 * DebouncedClickListener subclass whose onSafeClick passes the bound transaction to the listener.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.CardTransaction
import com.elvera.mbanking.databinding.ItemHistoryTransactionCcBinding
import app.util3.AppHelper
import app.util3.DebouncedClickListener
import com.elvera.mbanking.R

class TransactionHistoryCcAdapter(
    private val listener: OnTransactionClickListener,
    data: MutableList<CardTransaction> = ArrayList()
) : BaseListAdapter<CardTransaction, TransactionHistoryCcAdapter.TransactionViewHolder>(data) {

    interface OnTransactionClickListener {
        fun onTransactionClick(transaction: CardTransaction)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemHistoryTransactionCcBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TransactionViewHolder(binding)
    }

    inner class TransactionViewHolder(val binding: ItemHistoryTransactionCcBinding) :
        BaseListAdapter<CardTransaction, TransactionHistoryCcAdapter.TransactionViewHolder>.BaseHolder(binding.root) {
        override fun bind(item: CardTransaction) {
            binding.run {
                // If AppHelper.formatDate throws an Exception, the catch shows the raw
                // transactionDate string, so a bad date does not stop the row from binding.
                try {
                    AppHelper.formatDate(root.context, item.transactionDate)
                        .also { dateCCTransactionTextView.text = it }
                } catch (e: Exception) {
                    dateCCTransactionTextView.text = item.transactionDate
                }

                nameCCTransactionHistoryTextView.text = item.description
                // billingAmount is inserted as its own string form with no currency formatting.
                // The row shows the label, a space, then the amount.
                priceCCTransactionHistoryTextView.text = "${root.context.getString(R.string.idr)} ${item.billingAmount}"

                // A new listener object is created on each bind, replacing the one left on a
                // recycled row.
                root.setOnClickListener(object : DebouncedClickListener() {
                    override fun onSafeClick(v: View?) {
                        listener.onTransactionClick(item)
                    }
                })
            }
        }
    }
}
