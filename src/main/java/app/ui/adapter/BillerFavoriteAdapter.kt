/*
 * Shows a list of favourite bills, one row per FavoriteBill, with its alias, number, a badge
 * driven by isJustFavorite and a logo. Each row reports taps through the optional listener in
 * three separate ways: the logo, the favourite button and the rest of the row, so the host decides
 * what each tap means. The list is replaced through submitList, and DiffUtil matches rows by
 * favoriteId to work out which rows changed.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.format.loadImage
import app.format.setClickListener
import app.format.setVisible
import com.elvera.mbanking.databinding.BillerFavoriteItemBinding
import bill.payment.model.FavoriteBill
import com.elvera.mbanking.R

class BillerFavoriteAdapter : ListAdapter<FavoriteBill, RecyclerView.ViewHolder>(diffCallback) {
    /**
     * Null means taps do nothing; the property is read when the tap happens, so a listener set
     * after binding still receives taps.
     */
    var listener: FavoriteActionListener? = null

    inner class FavoriteViewHolder(val binding: BillerFavoriteItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface FavoriteActionListener {
        fun onItemClick(bill: FavoriteBill)

        fun onFavoriteToggle(bill: FavoriteBill)

        fun onItemSelected(bill: FavoriteBill)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = BillerFavoriteItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FavoriteViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // The cast holds because onCreateViewHolder only ever creates FavoriteViewHolder.
        with((holder as FavoriteViewHolder).binding) {
            tvFavoriteAlias.text = item.favoriteAlias
            tvFavoriteNumber.text = item.favoriteNumber
            tvBadgeNew.setVisible(item.isJustFavorite)

            imgFavoriteLogo.loadImage(
                item.billerParam?.imageUrl,
                R.drawable.motion_logo
            )

            // The divider is hidden only on the final row; with 3 items, position 2 has no divider
            // and positions 0 and 1 do.
            viewDivider.setVisible(position != itemCount - 1)

            // Tapping the logo opens the item. The favourite button asks to delete it.
            imgFavoriteLogo.setClickListener {
                listener?.onItemClick(item)
            }

            btnFavorite.setClickListener(true) {
                listener?.onFavoriteToggle(item)
            }

            // A tap anywhere else on the row selects the item.
            holder.itemView.setClickListener(
                action = {
                    listener?.onItemSelected(item)
                }
            )
        }
    }

    companion object {
        /**
         * Rows with the same favoriteId count as one item, and contents are compared with equals,
         * so a change to any compared field rebinds that row.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<FavoriteBill>() {
            override fun areItemsTheSame(
                oldItem: FavoriteBill,
                newItem: FavoriteBill
            ): Boolean = oldItem.favoriteId == newItem.favoriteId

            override fun areContentsTheSame(
                oldItem: FavoriteBill,
                newItem: FavoriteBill
            ): Boolean = oldItem == newItem
        }
    }
}
