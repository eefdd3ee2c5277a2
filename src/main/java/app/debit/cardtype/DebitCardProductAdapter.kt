/*
 * Shows debit card products as styled card rows. Each row's title, subtitle, type label and fee
 * come from the model. The card's colours, background and logo are chosen by parsing codeCard into
 * a CardType, and unknown types fall back to the GPN style. When the adapter's cardCategory is
 * DIGITAL, digital card rows are also disabled and greyed out. Every bound row gets a click
 * callback built from this adapter and its item.
 */
package app.debit.cardtype

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elvera.mbanking.databinding.ItemDebitCardProductBinding
import app.ui.callbacks.CardType
import app.ui.callbacks.parseCardType
import app.debit.model.DebitCardProductModel
import app.format.CurrencyFormatter
import app.format.disable
import app.format.loadImage
import com.elvera.mbanking.R

class DebitCardProductAdapter :
    ListAdapter<DebitCardProductModel, DebitCardProductAdapter.DebitCardViewHolder>(DIFF_CALLBACK) {

    /**
     * Set by the owner before items are bound. It only changes how DIGITAL rows look, and setting
     * it later does not restyle rows that are already bound.
     */
    var cardCategory: CardType? = null
    var onItemClickCallback: DebitCardClickCallback? = null

    interface DebitCardClickCallback {
        fun onItemClick(item: DebitCardProductModel)
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DebitCardProductModel>() {
            override fun areItemsTheSame(
                oldItem: DebitCardProductModel,
                newItem: DebitCardProductModel,
            ): Boolean {
                // Rows are matched by codeCard, so products sharing a card code are treated as one
                // row across updates.
                return oldItem.codeCard == newItem.codeCard
            }

            override fun areContentsTheSame(
                oldItem: DebitCardProductModel,
                newItem: DebitCardProductModel,
            ): Boolean {
                return oldItem == newItem
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DebitCardViewHolder {
        val binding = ItemDebitCardProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DebitCardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DebitCardViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class DebitCardViewHolder(val binding: ItemDebitCardProductBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Text is set first, then a style branch runs per card type, then the click callback is
         * attached. All styling is reapplied on every bind because views are recycled.
         */
        fun bind(item: DebitCardProductModel) {
            val mContext = binding.root.context
            binding.debitCardType.let {
                it.setCardTypeTitle(item.title)
                it.setCardTypeSubTitle(item.description)
                it.setCardTypeText(item.typeCard)
                // The fee label has three cases. A cost of 0 shows the localized "free" string. A
                // null cost passes null to setCardFee. Any other value, for example 15000, is
                // passed through CurrencyFormatter.formatCurrency.
                it.setCardFee(if (item.costCard == 0L) {
                    mContext.getString(R.string.free)
                } else {
                    item.costCard?.let { cost -> CurrencyFormatter.formatCurrency(cost) }
                })
                // codeCard decides the style. MASTERCARD and DIGITAL get their own backgrounds,
                // colours and fee titles, and every other parsed type, GPN included, uses
                // bindGpnCard.
                when (item.codeCard.parseCardType()) {
                    CardType.GPN -> {
                        bindGpnCard(mContext, item)
                    }
                    CardType.MASTERCARD -> {
                        it.setCardFeeTitle(mContext.getString(R.string.physical_card_fee))
                        it.setCardTypeBg(R.drawable.bg_debit_mastercard)
                        it.setCardTypeTextColor(R.color.colorBrownishOrange_e6941c)
                        it.setCardTypeTitleBg(R.drawable.bg_rect_yellow_debit_mastercard)
                        it.loadImage(R.drawable.ic_mastercard_new, item.urlImage)

                    }
                    CardType.DIGITAL -> {
                        it.setCardFeeTitle(mContext.getString(R.string.digital_card_fee))
                        it.setCardTypeBg(R.drawable.bg_debit_mastercard_digital)
                        it.setCardTypeTextColor(R.color.colorRed_ff5f00)
                        it.setCardTypeTitleBg(R.drawable.bg_rect_orange_debit_mastercard)
                        // The Mastercard logo is the fallback resource here, with item.urlImage
                        // passed as the image source.
                        it.loadImage(R.drawable.ic_mastercard_new, item.urlImage)
                        // Digital card shown greyed out when the adapter's category is DIGITAL
                        if (cardCategory == CardType.DIGITAL) {
                            with(it.binding) {
                                // The whole card view is disabled, then each text, logo and badge
                                // is switched to its grey resource.
                                root.disable()
                                tvTitleCardType.setTextColor(ContextCompat.getColor(it.context, R.color.colorGreyDisable))
                                tvSubTitleCardType.setTextColor(ContextCompat.getColor(it.context, R.color.colorGreyDisable))
                                tvCardFee.setTextColor(ContextCompat.getColor(it.context, R.color.colorGreyDisable))
                                imgCardTypeLogo.loadImage(null, R.drawable.ic_mastercard_gray)
                                tvCardType.setTextColor(ContextCompat.getColor(it.context, R.color.colorGreyDisable2))
                                tvCardType.setBackgroundResource(R.drawable.bg_rect_debit_gray)
                                imgCardType.setImageResource(R.drawable.bg_debit_type_disable)
                                dotImage.setImageResource(R.drawable.ic_small_card_dot_grey)
                            }

                        }

                    }
                    else -> bindGpnCard(mContext, item)
                }
                // A new CardTypeHolder is made on each bind, so a recycled row always reports the
                // item it currently shows.
                it.setOnItemClickCallback(CardTypeHolder(this@DebitCardProductAdapter, item))

            }
        }

        /**
         * Applies the physical-card fee title and the blue GPN background, text colour, title
         * badge and logo. It is used both for GPN codes and as the fallback for any unmatched card
         * type.
         */
        fun bindGpnCard(
            context: Context,
            item: DebitCardProductModel,
        ) {
            binding.debitCardType.let {
                it.setCardFeeTitle(context.getString(R.string.physical_card_fee))
                it.setCardTypeBg(R.drawable.bg_debit_gpn)
                it.setCardTypeTextColor(R.color.colorDarkSlateBlue)
                it.setCardTypeTitleBg(R.drawable.bg_rect_blue_debit_gpn)
                it.loadImage(R.drawable.ic_gpn_new, item.urlImage)

            }
        }
    }

}
