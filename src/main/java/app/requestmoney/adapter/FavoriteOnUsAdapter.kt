/*
 * Lists favourite on-us transfer destinations, each row showing the name, bank, spaced-out account
 * number, an initials badge and a check mark for the selected entry. Lists are handed in through
 * ListAdapter and compared with DIFF_CALLBACK. Row clicks report the entry's number to the
 * listener registered with setOnItemClickListener. That listener must be set before any row is
 * clicked, or before rows are bound while selectedPosition is set.
 */
package app.requestmoney.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.format.setStyledText
import app.format.setVisible
import app.requestmoney.FavoriteTransferOnUsModel
import com.elvera.mbanking.databinding.DetailRowBinding
import app.util2.groupWithSpacesDefaults
import app.util2.removeWhitespace
import app.util2.splitAndJoin

class FavoriteOnUsAdapter : ListAdapter<FavoriteTransferOnUsModel, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * When non-null, this row position decides the check mark, replacing the number match made
     * earlier in onBindViewHolder.
     */
    @JvmField var selectedPosition: Int? = null
    /**
     * Number used to pick the checked row when selectedPosition is null; its whitespace is removed
     * before comparing.
     */
    var selectedNumber: String? = null
    /**
     * Read on click and during binding with selectedPosition set; using it before
     * setOnItemClickListener throws UninitializedPropertyAccessException.
     */
    private lateinit var onItemClickCallback: ItemClickListener

    fun setOnItemClickListener(itemClickListener: ItemClickListener) {
        this.onItemClickCallback = itemClickListener
    }

    interface ItemClickListener {
        fun onItemClick(number: String)
    }

    inner class FavoriteOnUsHolder(val binding: DetailRowBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {

        val DIFF_CALLBACK: DiffUtil.ItemCallback<FavoriteTransferOnUsModel> = object : DiffUtil.ItemCallback<FavoriteTransferOnUsModel>() {
            override fun areItemsTheSame(oldItem: FavoriteTransferOnUsModel, newItem: FavoriteTransferOnUsModel): Boolean {
                return oldItem == newItem
            }
            override fun areContentsTheSame(oldItem: FavoriteTransferOnUsModel, newItem: FavoriteTransferOnUsModel): Boolean {
                return oldItem.favoriteId == newItem.favoriteId
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FavoriteOnUsHolder(
                DetailRowBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val favoriteOnUs = getItem(position)
        holder as FavoriteOnUsHolder
        holder.binding.apply {

            tvFavoriteName.text = favoriteOnUs.favoriteName?.splitAndJoin()
            tvFavoriteBank.text = favoriteOnUs.bankName
            // Whitespace is stripped first, so numbers already stored with spaces are regrouped
            // the same way as plain ones.
            tvFavoriteNumber.text = favoriteOnUs.favoriteNumber
                ?.removeWhitespace()
                ?.groupWithSpacesDefaults()
            // The stored number is compared as it is, so the check appears only when it equals the
            // selected number with its whitespace removed.
            imgCheck.setVisible(selectedNumber?.removeWhitespace() == favoriteOnUs.favoriteNumber)
            tvInitialName.setStyledText(favoriteOnUs.favoriteName, favoriteOnUs.favoriteNumber)
            // Hides the divider on the last row only, so nothing is drawn under the final entry.
            viewDivider.setVisible(holder.adapterPosition != (itemCount - 1))

            holder.itemView.setOnClickListener {
                this@FavoriteOnUsAdapter.onItemClickCallback.onItemClick(
                        favoriteOnUs.favoriteNumber.orEmpty()
                )
            }
        }

        // Binding the row at selectedPosition also fires the click callback with that row's
        // number, so a preset selection reaches the listener once the row is shown.
        if (selectedPosition != null) {
            holder.binding.apply {
                imgCheck.setVisible(selectedPosition?.equals(holder.adapterPosition) == true)
                if (selectedPosition?.equals(holder.adapterPosition) == true) {
                    this@FavoriteOnUsAdapter.onItemClickCallback.onItemClick(favoriteOnUs.favoriteNumber.orEmpty())
                }
            }
        }
    }
}
