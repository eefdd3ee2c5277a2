/*
 * Binds favorite-transfer items into list rows, diffed by ListAdapter through DIFF_CALLBACK.
 * onBindViewHolder fills each row's text, "new" badge, avatar initials and divider, then attaches
 * three click actions that receive this adapter. Because listener and showFavoriteAction are
 * mutable fields read at bind or click time, set them before rows are bound for the change to show
 * on every row.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.format.hide
import app.format.setClickListener
import app.format.setVisible
import app.format.show
import app.model.ColorIconModel
import app.payment.model.FavoriteTransferItem
import com.elvera.mbanking.databinding.FavoriteTransferBinding
import app.util2.pickAvatarColor
import app.util2.toInitials

/**
 * showFavoriteAction is read only in onBindViewHolder, so changing it affects rows bound
 * afterwards, not rows already on screen.
 */
class FavoriteAdapter(
    var showFavoriteAction: Boolean = true
) : ListAdapter<FavoriteTransferItem, FavoriteAdapter.FavoriteViewHolder>(DIFF_CALLBACK) {

    interface FavoriteListener {
        fun onItemClick(item: FavoriteTransferItem)
        fun onFavoriteClick(item: FavoriteTransferItem)
        fun onInitialClick(item: FavoriteTransferItem, color: ColorIconModel)
    }

    /**
     * Optional receiver for the row, favorite and initials clicks; it stays null until the host
     * assigns it.
     */
    var listener: FavoriteListener? = null

    inner class FavoriteViewHolder(
        val binding: FavoriteTransferBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteViewHolder {
        val binding = FavoriteTransferBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return FavoriteViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FavoriteViewHolder, position: Int) {
        val item = getItem(position)

        with(holder.binding) {
            tvFavoriteAlias.text = item.favoriteAlias
            // bankName sits behind a nullable favoriteAdditionalInfo, so a missing value leaves
            // the bank text empty instead of throwing.
            tvFavoriteBank.text = item.favoriteAdditionalInfo?.bankName
            tvFavoriteNumber.text = item.favoriteNumber
            tvBadgeNew.setVisible(item.isJustFavorite)

            // The avatar color comes from favoriteNumber, not the alias, and the same color object
            // is passed below to the initials click action.
            val color = pickAvatarColor(tvInitialName.context, item.favoriteNumber)

            tvInitialName.text = item.favoriteAlias.toInitials()
            tvInitialName.background.setTint(color.backgroundColor)
            tvInitialName.setTextColor(color.textColor)

            // Hides the divider only under the last row: with 3 items, positions 0 and 1 show it
            // and position 2 does not.
            viewDivider.setVisible(position != itemCount - 1)

            if (showFavoriteAction) {
                btnFavorite.show()
                btnFavorite.setClickListener(
                    action = DepositClickHandler(this@FavoriteAdapter, item)
                )
            } else {
                btnFavorite.hide()
            }

            tvInitialName.setClickListener(
                action = TransactionClickHandler(this@FavoriteAdapter, item, color)
            )

            // The row click gets the holder rather than the item, so the clicked entry is not
            // fixed at bind time.
            holder.itemView.setClickListener(
                action = TransactionSelectHandler(this@FavoriteAdapter, holder)
            )
        }
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FavoriteTransferItem>() {
            override fun areItemsTheSame(
                old: FavoriteTransferItem,
                new: FavoriteTransferItem
            ): Boolean {
                return old == new
            }

            override fun areContentsTheSame(
                old: FavoriteTransferItem,
                new: FavoriteTransferItem
            ): Boolean {
                return old.favoriteId == new.favoriteId
            }
        }
    }
}
