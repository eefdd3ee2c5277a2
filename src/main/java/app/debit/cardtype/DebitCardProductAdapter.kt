package app.debit.cardtype

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.bank.mobile.binding.ItemDebitCardProductBinding
import app.bank.mobile.card.CardType
import app.bank.mobile.card.parseCardType
import app.debit.model.DebitCardProductModel
import app.format.CurrencyFormatter
import app.bank.mobile.format.disable
import app.bank.mobile.format.loadImage
import com.elvera.mbanking.R

/**
 * Rows are matched by codeCard, so a card keeps its row across submitList calls even when its
 * other fields change.
 */
class DebitCardProductAdapter :
    ListAdapter<DebitCardProductModel, DebitCardProductAdapter.DebitCardViewHolder>(DIFF_CALLBACK) {

    /**
     * Only affects DIGITAL items: when this is DIGITAL they are drawn greyed out and disabled.
     * Null leaves every card type in its normal style.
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
                // codeCard is the identity key; two items with equal codes count as the same card.
                return oldItem.codeCard == newItem.codeCard
            }

            override fun areContentsTheSame(
                oldItem: DebitCardProductModel,
                newItem: DebitCardProductModel,
            ): Boolean {
                // Any difference found by the model's equals rebinds the row.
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

    /**
     * Inner so bind can read cardCategory and onItemClickCallback from the adapter.
     */
    inner class DebitCardViewHolder(val binding: ItemDebitCardProductBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DebitCardProductModel) {
            val mContext = binding.root.context
            binding.debitCardType.let {
                it.cardTypeTitle = item.title
                it.cardTypeSubTitle = item.description
                it.cardTypeText = item.typeCard
                // Only an exact 0 shows the free label. A null cost leaves cardFee null rather
                // than free, and other values are passed to CurrencyFormatter.
                it.cardFee = if (item.costCard == 0L) {
                    mContext.getString(R.string.free)
                } else {
                    item.costCard?.let { cost -> CurrencyFormatter.formatCurrency(cost) }
                }
                // The style comes from codeCard. Any type other than MASTERCARD or DIGITAL,
                // including an unrecognised code, gets the GPN look.
                when (parseCardType(item.codeCard)) {
                    CardType.GPN -> {
                        bindGpnCard(mContext, item)
                    }
                    CardType.MASTERCARD -> {
                        it.cardFeeTitle = mContext.getString(R.string.physical_card_fee)
                        it.cardTypeBg = R.drawable.bg_debit_mastercard
                        it.cardTypeTextColor = R.color.colorBrownishOrange_e6941c
                        it.cardTypeTitleBg = R.drawable.bg_rect_yellow_debit_mastercard
                        it.setCardImage(R.drawable.ic_mastercard_new, item.urlImage)

                    }
                    CardType.DIGITAL -> {
                        it.cardFeeTitle = mContext.getString(R.string.digital_card_fee)
                        it.cardTypeBg = R.drawable.bg_debit_mastercard_digital
                        it.cardTypeTextColor = R.color.colorRed_ff5f00
                        it.cardTypeTitleBg = R.drawable.bg_rect_orange_debit_mastercard
                        it.setCardImage(R.drawable.ic_mastercard_new, item.urlImage)
                        // Digital card shown greyed out when the adapter's category is DIGITAL
                        if (cardCategory == CardType.DIGITAL) {
                            with(it.binding) {
                                root.disable()
                                titleText.setTextColor(ContextCompat.getColor(it.cardContext, R.color.colorGreyDisable))
                                subtitleText.setTextColor(ContextCompat.getColor(it.cardContext, R.color.colorGreyDisable))
                                feeText.setTextColor(ContextCompat.getColor(it.cardContext, R.color.colorGreyDisable))
                                imgCardTypeLogo.loadImage(null, R.drawable.ic_mastercard_gray)
                                cardText.setTextColor(ContextCompat.getColor(it.cardContext, R.color.colorGreyDisable2))
                                cardText.setBackgroundResource(R.drawable.bg_rect_debit_gray)
                                backgroundImage.setImageResource(R.drawable.bg_debit_type_disable)
                                dotImage.setImageResource(R.drawable.ic_small_card_dot_grey)
                            }

                        }

                    }
                    else -> bindGpnCard(mContext, item)
                }
                // Set on every bind so a recycled holder reports the item it currently shows, not
                // the one it was first bound to.
                it.setOnItemClickCallback {
                    onItemClickCallback?.onItemClick(item)
                }

            }
        }

        /**
         * Shared by the GPN branch and the fallback branch. It sets the physical card fee title
         * and GPN colours, with ic_gpn_new as the image used alongside urlImage.
         */
        fun bindGpnCard(
            context: Context,
            item: DebitCardProductModel,
        ) {
            binding.debitCardType.let {
                it.cardFeeTitle = context.getString(R.string.physical_card_fee)
                it.cardTypeBg = R.drawable.bg_debit_gpn
                it.cardTypeTextColor = R.color.colorDarkSlateBlue
                it.cardTypeTitleBg = R.drawable.bg_rect_blue_debit_gpn
                it.setCardImage(R.drawable.ic_gpn_new, item.urlImage)

            }
        }
    }

}
