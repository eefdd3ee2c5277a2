/*
 * Lists payment detail lines as pairs of label and value, one row for each DetailPaymentItem.
 * Updates go through ListAdapter diffing: rows are matched by title and redrawn only when the
 * whole item differs by equals.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.payment.model.detail.DetailPaymentItem
import com.elvera.mbanking.databinding.TwoLabelBinding
import com.elvera.mbanking.R

class ConfirmationAdapter : ListAdapter<DetailPaymentItem, ConfirmationAdapter.ConfirmationHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConfirmationHolder {
        val binding = TwoLabelBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.item_detail_base_confirmation, parent, false)
        )
        return ConfirmationHolder(binding)
    }

    override fun onBindViewHolder(holder: ConfirmationHolder, position: Int) {
        val item = getItem(position)
        holder.binding.run {
            // title fills textTwo and data fills textOne.
            textTwo.text = item.title
            textOne.text = item.data
        }
    }

    inner class ConfirmationHolder(val binding: TwoLabelBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<DetailPaymentItem>() {
            override fun areItemsTheSame(
                oldItem: DetailPaymentItem,
                newItem: DetailPaymentItem
            ): Boolean = oldItem.title == newItem.title

            override fun areContentsTheSame(
                oldItem: DetailPaymentItem,
                newItem: DetailPaymentItem
            ): Boolean = oldItem == newItem
        }
    }
}
