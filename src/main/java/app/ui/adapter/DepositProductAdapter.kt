/*
 * Binds deposit tenor entries into card rows through BaseListAdapter. onCreateViewHolder inflates
 * each card, and DepositViewHolder.bind fills in the rate, the tenor with a month label, a
 * description in the chosen language, the category and the formatted minimum amount. The category
 * name picks a pair of drawables from getCardStyle. Taps reach the listener through
 * DepositClickAction. Comparing an item with emptyProduct decides whether the llDepositoMulai
 * section shows.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.format.CurrencyFormatter
import app.format.setClickListener
import app.deposito.model.DepositoTenorModel
import com.elvera.mbanking.databinding.ItemDepositInterestAndPeriodBinding
import app.util2.isSelectedLanguageEnglish
import com.elvera.mbanking.R

/**
 * The list is handed to BaseListAdapter. listener is mutable, and DepositClickAction reads it when
 * a tap happens, so replacing it also redirects taps on rows that are already bound.
 */
class DepositProductAdapter(
    data: MutableList<DepositoTenorModel>,
    internal var listener: OnDepositClickListener
) : BaseListAdapter<DepositoTenorModel, DepositProductAdapter.DepositViewHolder>(data) {

    interface OnDepositClickListener {
        fun onDepositClick(deposit: DepositoTenorModel)
    }

    /**
     * Each bound item is compared with this value using ==. A matching item shows llDepositoMulai
     * and every other item hides it. Replacing the value only affects rows bound after the change.
     */
    var emptyProduct = DepositoTenorModel()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemDepositInterestAndPeriodBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DepositViewHolder(binding)
    }

    inner class DepositViewHolder(val binding: ItemDepositInterestAndPeriodBinding) :
        BaseListAdapter<DepositoTenorModel, DepositProductAdapter.DepositViewHolder>.BaseHolder(binding.root) {
        override fun bind(item: DepositoTenorModel) {
            binding.run {
                tvRate.text = item.interestRate

                // For example, a tenor of 12 becomes "12" plus a space plus the localized
                // R.string.bulan text.
                tvPeriod.text = "${item.tenor} ${itemView.context.getString(R.string.bulan)}"
                tvDesc.text =
                    if (isSelectedLanguageEnglish(itemView.context)) item.descriptionEn else item.descriptionId
                tvCategory.text = item.depoTypeName
                // A null minAmount sets the text to null, which empties the field instead of
                // leaving the text from a recycled row.
                tvStartAmount.text = item.minAmount?.let {
                    CurrencyFormatter.formatCurrency(it, "IDR")
                }
                // getCardStyle runs once for each drawable with the same name. A null depoTypeName
                // becomes "" and gets the bronze default.
                tvCategory.setBackgroundResource(getCardStyle(item.depoTypeName.orEmpty()).iconRes)
                flCategory.setBackgroundResource(getCardStyle(item.depoTypeName.orEmpty()).backgroundRes)
                // A new action is built on every bind, so a recycled holder never keeps the tap
                // target of its previous item.
                cvHolder.setClickListener(action =
                    DepositClickAction(
                        this@DepositProductAdapter,
                        item
                    )
                )

                // Both branches set visibility because holders are recycled. Setting only VISIBLE
                // would leave a reused row still showing the section.
                if (item == emptyProduct) {
                    llDepositoMulai.visibility = View.VISIBLE
                } else {
                    llDepositoMulai.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Holds the adapter instead of its listener so that the current listener is used at tap time.
     */
    private class DepositClickAction(
        private val block: DepositProductAdapter,
        private val item: DepositoTenorModel
    ) : Function1<View, Unit> {
        override fun invoke(it: View) {
            block.listener.onDepositClick(item)
        }
    }

    companion object {
        /**
         * The match is exact and case-sensitive. For example, "gold" or "GOLD" misses "Gold" and
         * falls to the else branch, which returns the bronze pair.
         */
        fun getCardStyle(code: String): DepositTenorBackground {
            return when (code) {
                "Bronze" -> {
                    DepositTenorBackground(
                        iconRes = R.drawable.ic_rect_bronze,
                        backgroundRes = R.drawable.bg_item_deposit_bronze
                    )
                }

                "Silver" -> {
                    DepositTenorBackground(
                        iconRes = R.drawable.ic_rect_silver,
                        backgroundRes = R.drawable.bg_item_deposit_silver
                    )
                }

                "Gold" -> {
                    DepositTenorBackground(
                        iconRes = R.drawable.ic_rect_gold,
                        backgroundRes = R.drawable.bg_item_deposit_gold
                    )
                }

                "Diamond" -> {
                    DepositTenorBackground(
                        iconRes = R.drawable.ic_rect_diamond,
                        backgroundRes = R.drawable.bg_item_deposit_diamond
                    )
                }

                else -> {
                    DepositTenorBackground(
                        iconRes = R.drawable.ic_rect_bronze,
                        backgroundRes = R.drawable.bg_item_deposit_bronze
                    )
                }
            }
        }
    }
}
