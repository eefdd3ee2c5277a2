/*
 * Shows a list of card models as rows where only the masked card number is visible, and passes a
 * tapped row's model to onItemClick. The rows come from the list submitted to ListAdapter, which
 * diffs the old and new lists with diffCallback so that only changed rows are rebound.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elvera.mbanking.databinding.TwoTextRowBinding
import m.i.a.w.payment.CCModel
import app.util3.maskCardNumber

class BankAccountAdapter(
    val onItemClick: (CCModel) -> Unit
) :
    ListAdapter<CCModel, BankAccountAdapter.BankViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankViewHolder {
        return BankViewHolder(TwoTextRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: BankViewHolder, position: Int) {
        val data: CCModel = currentList[position]
        holder.binding.titleText.text = maskCardNumber(data.cardNumber)
        // The row layout has a second text that this list does not use, so it is hidden on every
        // bind.
        holder.binding.valueText.isVisible = false
        holder.itemView.setOnClickListener {
            // The position is read when the click happens, not captured at bind time, so a row
            // moved by a later diff still reports its current item. NO_POSITION means the holder
            // is being removed or is not yet laid out.
            val clickedPosition = holder.adapterPosition
            if (clickedPosition != RecyclerView.NO_POSITION) onItemClick(currentList[clickedPosition])
        }
    }

    class BankViewHolder(val binding: TwoTextRowBinding) : RecyclerView.ViewHolder(binding.root)

        companion object {
        val diffCallback = object : DiffUtil.ItemCallback<CCModel>() {
            // DiffUtil treats two entries as the same row when their card numbers match. For such
            // a pair, areContentsTheSame then uses the model's equals to decide whether to rebind.
            override fun areItemsTheSame(oldItem: CCModel, newItem: CCModel): Boolean {
                return oldItem.cardNumber == newItem.cardNumber
            }

            override fun areContentsTheSame(oldItem: CCModel, newItem: CCModel): Boolean =
                oldItem == newItem
        }
    }
}
