/*
 * Lists credit card types. Each row has an image, a title, an English or default-language
 * description, a choose button, and a collapsible list of benefits. ListAdapter with DiffUtil
 * matches items by title and compares their contents by equality. A row takes focus when it
 * matches the given selected position, or, when no position is given, when its code equals
 * cardType. The choose button focuses the row and reports the item and its position to onClick.
 */
package app.qualebex.benefits

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elvera.mbanking.R
import app.qualebex.model.CcCardTypeResp
import app.format.setClickListener
import com.elvera.mbanking.databinding.ItemListCreditCardTypeBinding
import app.util2.splitAndJoin

class CreditCardTypeAdapter(
    private val selectedPosition: Int?,
    private val languageCode: String,
    private val cardType: String,

    val onClick: (CcCardTypeResp, Int) -> Unit,
) : ListAdapter<CcCardTypeResp, CreditCardTypeAdapter.CreditCardViewHolder>(diffCallback) {

    /**
     * One flag for the whole adapter, not per row; a tap on any row's header sets it to that row's new state.
     */
    var hasSelection: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreditCardViewHolder {
        return CreditCardViewHolder(ItemListCreditCardTypeBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_list_credit_card_type, parent, false)
        ))
    }

    override fun onBindViewHolder(holder: CreditCardViewHolder, position: Int) {
        val item = getItem(position)

        with(holder) {
            with(binding) {
                // A given selectedPosition takes precedence. For example, with selectedPosition 2
                // the third row takes focus whatever cardType is.
                if (selectedPosition != null) {
                    if (bindingAdapterPosition == selectedPosition) secondLayout.requestFocus()
                } else {
                    if (cardType == item.code) secondLayout.requestFocus()
                }

                Glide.with(holder.itemView.context)
                    .load(item.image)
                    .placeholder(R.drawable.item_card_placeholder)
                    .into(firstIcon)

                subtitleText.text = item.title.splitAndJoin()
                titleText.text = if (languageCode == "en") item.descriptionEn else item.description

                nextButton.text = itemView.resources.getString(R.string.choose_card)
                nextButton.setClickListener {
                    secondLayout.requestFocus()
                    onClick.invoke(item, bindingAdapterPosition)
                }

                // Expands or collapses the benefit list
                recyclerView.visibility = View.GONE
                // Every bind hides the list first, so a recycled row never keeps an earlier
                // expansion. A tap flips the visibility and stores the new state in the shared
                // flag.
                firstLayout.setOnClickListener {
                    hasSelection = recyclerView.visibility != View.VISIBLE
                    recyclerView.visibility = if (hasSelection) View.VISIBLE else View.GONE
                }

                // A fresh benefit adapter is built on every bind and filled before it is attached,
                // so its rows need no change notification.
                val adapter = BenefitListAdapter()
                recyclerView.layoutManager = LinearLayoutManager(holder.itemView.context)
                val list = if (languageCode == "en") item.benefitEn else item.benefit
                adapter.updateBenefits(list)
                recyclerView.setHasFixedSize(true)
                recyclerView.adapter = adapter
            }
        }
    }

    inner class CreditCardViewHolder(val binding: ItemListCreditCardTypeBinding)
        : RecyclerView.ViewHolder(binding.root)

    class CreditCardDiffCallback : DiffUtil.ItemCallback<CcCardTypeResp>() {
        /**
         * Two card types with the same title are treated as one item when diffing, even if their
         * other fields differ.
         */
        override fun areItemsTheSame(oldItem: CcCardTypeResp, newItem: CcCardTypeResp) =
            oldItem.title == newItem.title

        override fun areContentsTheSame(oldItem: CcCardTypeResp, newItem: CcCardTypeResp) =
            oldItem == newItem
    }

    companion object {
        private val diffCallback = CreditCardDiffCallback()
    }
}
