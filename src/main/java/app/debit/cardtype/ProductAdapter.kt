/*
 * Shows bill products as cards with a title and a formatted price, and highlights one chosen card.
 * A tap stores the position, reports the item through onItemClickCallback, then rebinds every row
 * so onBindViewHolder can swap the backgrounds.
 */
package app.debit.cardtype

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.payment.model.BillProductItem
import com.elvera.mbanking.databinding.DualCardBinding
import app.format.formatAmount
import app.format.setClickListener
import app.util2.parseAmountToLong
import com.elvera.mbanking.R

class ProductAdapter :
        ListAdapter<BillProductItem, ProductAdapter.ProductViewHolder>(diffCallback) {

    /**
     * A value of -1 leaves every card unhighlighted until the first tap. The selection is kept by
     * index, so a list submitted in a new order highlights the same index, not the same product.
     */
    var selectedPosition = -1
    /**
     * This must be assigned before any card is tapped, because the click handler calls it with no
     * check and an unset lateinit throws.
     */
    lateinit var onItemClickCallback: OnItemClickCallback

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        return ProductViewHolder(
                DualCardBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
        )
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            titleText.text = item.title
            // A null price sets the value text to null instead of running the parse and format
            // chain.
            valueText.text = item.price?.let { it.parseAmountToLong().formatAmount() }
        }

        holder.itemView.setClickListener {
            selectedPosition = holder.adapterPosition
            onItemClickCallback.onItemClick(item)
            // Rebinding all rows is what clears the background of the previously selected card.
            notifyDataSetChanged()
        }

        // Highlight the selected product card
        holder.binding.cardLayout.setBackgroundResource(
                if (selectedPosition == holder.adapterPosition) {
                    R.drawable.background_rounded_yellow_no_filled_softwhite_radius_5
                } else {
                    R.drawable.card_edge_outline_thin
                }
        )
    }

    inner class ProductViewHolder(val binding: DualCardBinding) :
            RecyclerView.ViewHolder(binding.root)

    interface OnItemClickCallback {
        fun onItemClick(data: BillProductItem)
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<BillProductItem>() {
            override fun areContentsTheSame(
                    oldItem: BillProductItem,
                    newItem: BillProductItem
            ): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                    oldItem: BillProductItem,
                    newItem: BillProductItem
            ): Boolean {
                // Rows are matched by id, so a product whose other fields change is updated in
                // place. areContentsTheSame then compares the items with equals.
                return oldItem.id == newItem.id
            }
        }
    }
}
