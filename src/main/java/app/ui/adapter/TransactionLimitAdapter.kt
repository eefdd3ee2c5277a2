/*
 * Lists fee limit items as cards whose header shows the description for the saved language and
 * whose expandable section holds the daily maximum and the per-transaction maximum and minimum,
 * each parsed and currency-formatted. Each card records whether it is open in the tag of its
 * second layout, and toggleLimits flips that tag together with the arrow rotation and the expand
 * or collapse. On bind, every row except the one at expandedPosition is reset to collapsed, and
 * that row is toggled.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.format.CurrencyFormatter
import app.format.collapse
import app.format.expand
import app.info.InfoFeeLimitItem
import com.elvera.mbanking.databinding.CardInfoBinding
import app.util2.getSavedLanguage
import app.util2.parseAmountToLong

class TransactionLimitAdapter :
    ListAdapter<InfoFeeLimitItem, TransactionLimitAdapter.TransactionLimitViewHolder>(DIFF_CALLBACK) {
    /**
     * Starts as NO_POSITION, so on bind any row whose adapterPosition differs is reset to
     * collapsed.
     */
    @JvmField var expandedPosition = RecyclerView.NO_POSITION
    /**
     * Holds the state set by the most recent toggle on any row; each row keeps its own state in
     * the tag of its second layout.
     */
    @JvmField var expanded = false

    inner class TransactionLimitViewHolder(val binding: CardInfoBinding) :
        RecyclerView.ViewHolder(binding.cardView)

    /**
     * Returning the position gives each row its own view type, so a holder is reused only for the
     * same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TransactionLimitViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = CardInfoBinding.inflate(inflater, parent, false)
        return TransactionLimitViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TransactionLimitViewHolder, position: Int) {
        val currentItem = getItem(position)
        val binding = holder.binding

        // Only "en" selects limitDescEn; any other saved value uses limitDescId.
        val lang = getSavedLanguage(holder.itemView.context)

        // Map item fields to the UI, using formatter for numeric values
        binding.hintText.text = if (lang == "en") currentItem.limitDescEn else currentItem.limitDescId
        // A null amount sets null text, which shows empty; otherwise the string is parsed to a
        // Long before formatting.
        binding.titleText.text = currentItem.limitMaxDaily?.let { limitMaxDaily ->
            CurrencyFormatter.formatCurrency(
                limitMaxDaily.parseAmountToLong()
            )
        }
        binding.valueText.text = currentItem.limitMaxTrx?.let { limitMaxTrx ->
            CurrencyFormatter.formatCurrency(
                limitMaxTrx.parseAmountToLong()
            )
        }
        binding.subtitleText.text = currentItem.limitMinTrx?.let { limitMinTrx ->
            CurrencyFormatter.formatCurrency(
                limitMinTrx.parseAmountToLong()
            )
        }

        // Set layout listener
        binding.firstLayout.setOnClickListener {
            // Tapping toggles only this row's own tag, so several rows can be open at once.
            toggleLimits(binding)
        }

        // A row that is not at expandedPosition is forced closed with its tag set to false, even
        // if it was open before rebinding.
        if (expandedPosition != holder.adapterPosition) {
            // Collapse other items
            binding.iconImage.animate().rotation(0f).setDuration(300)
            binding.secondLayout.tag = false
            binding.secondLayout.collapse()
        } else {
            // Toggle current item
            toggleLimits(holder.binding)
        }
    }

    /**
     * The tag starts null and null counts as closed, so the first call expands: null becomes true,
     * and the next call turns true into false.
     */
    fun toggleLimits(binding: CardInfoBinding) {
        if (binding.secondLayout.tag != true) {
            expanded = true
            binding.secondLayout.tag = true
            binding.iconImage.animate().rotation(180f).setDuration(300)
            binding.secondLayout.expand()
        } else {
            expanded = false
            binding.secondLayout.tag = false
            binding.iconImage.animate().rotation(0f).setDuration(300)
            binding.secondLayout.collapse()
        }
    }

    companion object {

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<InfoFeeLimitItem>() {

            override fun areItemsTheSame(
                oldItem: InfoFeeLimitItem,
                newItem: InfoFeeLimitItem
            ): Boolean {
                // Rows count as the same item only when equals holds for the whole object; their
                // contents are then compared by limitId alone.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: InfoFeeLimitItem,
                newItem: InfoFeeLimitItem
            ): Boolean {
                return oldItem.limitId == newItem.limitId
            }
        }
    }
}
